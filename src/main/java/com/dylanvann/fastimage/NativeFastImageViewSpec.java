/*
 * Defines the JavaScript-callable contract for image loading: a concrete subclass implements
 * preloading a list of sources plus clearing the memory and disk caches, where the two cache calls
 * report back through a Promise.
 */
package com.dylanvann.fastimage;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeFastImageViewSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "FastImageView";

  public NativeFastImageViewSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void preload(ReadableArray sources);

  @ReactMethod
  public abstract void clearMemoryCache(Promise promise);

  @ReactMethod
  public abstract void clearDiskCache(Promise promise);

  /**
   * React Native registers the module under the name returned here, so JavaScript looks it up as
   * FastImageView.
   */
  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }
}
