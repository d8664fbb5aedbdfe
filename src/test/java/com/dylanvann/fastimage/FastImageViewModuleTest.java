/*
 * Tests FastImageViewModule's preload and cache clearing against a local image server. Each test
 * gets its own context, disk cache directory, module, list of fetched paths and list of settled
 * promises. Before each test the server starts and the context is resumed with an activity. After
 * each test the server stops and Glide is torn down, so the next test starts with a fresh Glide
 * instance.
 */
package com.dylanvann.fastimage;

import static com.dylanvann.fastimage.FastImageExample.awaitCached;
import static com.dylanvann.fastimage.FastImageExample.cached;
import static com.dylanvann.fastimage.FastImageExample.onModulesThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.bumptech.glide.Glide;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FastImageViewModuleTest {
  private final List<String> fetched = Collections.synchronizedList(new ArrayList<>());
  /**
   * Outcomes are recorded in the order the promises settle, and the assertions compare that order.
   */
  private final List<String> settled = new ArrayList<>();
  private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final File diskCache = new File(context.getCacheDir(), "image_manager_disk_cache");
  private final NativeFastImageViewSpec module = new FastImageViewModule(context);
  private HttpServer server;

  @Before
  public void serveAndResume() throws Exception {
    server = FastImageExample.serveImage(fetched);
    context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
  }

  @After
  public void stop() {
    server.stop(0);
    // Without tearDown, the next test would reuse the Glide instance built around this test's
    // context.
    Glide.tearDown();
  }

  private JavaOnlyMap source(String uri) {
    return JavaOnlyMap.of("uri", uri.isEmpty() ? uri : "http://127.0.0.1:" + server.getAddress().getPort() + uri);
  }

  private Promise promise(String name) {
    return new PromiseImpl(args -> settled.add(name + " resolved"), args -> settled.add(name + " rejected"));
  }

  @Test
  public void preloadFetchesEachSourceIntoTheDiskCacheAndSkipsAnEmptyUri() throws Exception {
    onModulesThread(() -> module.preload(JavaOnlyArray.of(source("/a.png"), source(""), source("/b.png"))));
    assertEquals(2, awaitCached(diskCache, 2).size());
    // Sorted because the two fetches may reach the server in either order.
    fetched.sort(null);
    assertEquals(List.of("/a.png", "/b.png"), fetched);
  }

  @Test
  public void clearsResolveAndEmptyTheDiskCache() throws Exception {
    onModulesThread(() -> module.preload(JavaOnlyArray.of(source("/a.png"))));
    assertEquals(1, awaitCached(diskCache, 1).size());
    onModulesThread(() -> module.clearMemoryCache(promise("memory")));
    // Main-looper work from the memory clear runs before the disk clear is called.
    shadowOf(Looper.getMainLooper()).idle();
    onModulesThread(() -> module.clearDiskCache(promise("disk")));
    assertEquals(List.of("memory resolved", "disk resolved"), settled);
    assertEquals(List.of(), cached(diskCache));
  }

  @Test
  public void withoutAnActivityPreloadFetchesNothingAndClearsResolveAtOnce() throws Exception {
    // Destroying the host leaves the context with no current activity.
    context.onHostDestroy();
    onModulesThread(() -> module.preload(JavaOnlyArray.of(source("/a.png"))));
    onModulesThread(() -> module.clearMemoryCache(promise("memory")));
    onModulesThread(() -> module.clearDiskCache(promise("disk")));
    // Checked before any looper idling, so both promises must have resolved during the calls
    // themselves.
    assertEquals(List.of("memory resolved", "disk resolved"), settled);
    // Idling afterwards gives any posted load a chance to run before the check that nothing was
    // fetched.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(), fetched);
    // Glide never created its cache directory, since no image was loaded.
    assertFalse(diskCache.exists());
  }
}
