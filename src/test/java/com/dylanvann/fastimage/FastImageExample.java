/*
 * Runs the FastImageView module end to end under Robolectric. A local HTTP server serves a PNG
 * made here, and a ReactApplicationContext resumed with an activity hosts the module. Preload is
 * called from a background thread, and the main looper is idled until Glide has written both
 * images to its disk cache. The memory and disk caches are then cleared with promises that print
 * how they settle, and a few ComponentDialogApiHelper results are printed. The static helpers are
 * package-visible so FastImageViewModuleTest can reuse them.
 */
package com.dylanvann.fastimage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.activity.ComponentDialog;
import androidx.activity.ComponentDialogApiHelper;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not a test: does the React Native host's part for the FastImageView module under
 * Robolectric, then shows ComponentDialogApiHelper at work. Run: mvn -q test -Dtest=FastImageExample
 */
@RunWith(RobolectricTestRunner.class)
public class FastImageExample {
  @Test
  public void run() throws Exception {
    // Synchronized because the server's handler thread adds paths while the test thread reads
    // them.
    List<String> fetched = Collections.synchronizedList(new ArrayList<>());
    HttpServer server = serveImage(fetched);
    // The URL uses the port the server actually bound, since it was asked for port 0.
    String host = "http://127.0.0.1:" + server.getAddress().getPort();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
    // Resuming gives the context a current activity; FastImageViewModuleTest shows that without
    // one, preload fetches nothing.
    context.onHostResume(activity);
    NativeFastImageViewSpec module = new FastImageViewModule(context);
    System.out.println("module: " + module.getName());

    onModulesThread(() -> module.preload(JavaOnlyArray.of(
        JavaOnlyMap.of("uri", host + "/logo.png"), JavaOnlyMap.of("uri", host + "/banner.png"))));
    File diskCache = new File(context.getCacheDir(), "image_manager_disk_cache");
    // Waits for two cache files, one per URI passed to preload.
    int cachedImages = awaitCached(diskCache, 2).size();
    System.out.println("fetched " + fetched + ", images in the disk cache: " + cachedImages);
    onModulesThread(() -> module.clearMemoryCache(printing("clearMemoryCache")));
    // Idling here lets any work the memory clear posted to the main looper run before the disk
    // clear starts.
    shadowOf(Looper.getMainLooper()).idle();
    onModulesThread(() -> module.clearDiskCache(printing("clearDiskCache")));
    System.out.println("images in the disk cache after clearDiskCache: " + cached(diskCache).size());
    server.stop(0);

    ComponentDialog dialog = new ComponentDialog(activity);
    System.out.println("dialog back dispatcher: " + ComponentDialogApiHelper.getOnBackInvokedDispatcher(dialog));
    Configuration configuration = new Configuration();
    ComponentDialogApiHelper.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
    System.out.println("HDR after setColorMode: " + configuration.isScreenHdr());
    System.out.println("shortcut: " + ComponentDialogApiHelper.createShortcutInfoBuilder(activity, "share")
        .setShortLabel("Share").build().getId());
  }

  /** Serves a PNG made here on 127.0.0.1, recording each path asked for. */
  static HttpServer serveImage(List<String> fetched) throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // An 8 by 8 bitmap keeps the body small; PNG is lossless, so the quality value of 100 has no
    // effect.
    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      fetched.add(exchange.getRequestURI().getPath());
      // The declared length must equal the bytes written, so both come from the same buffer.
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    server.start();
    return server;
  }

  /** Calls the module as React Native does, from a thread other than the main one. */
  static void onModulesThread(Runnable method) throws InterruptedException {
    Thread thread = new Thread(method);
    thread.start();
    // join() blocks until the method returns, so the caller sees its effects right after.
    thread.join();
  }

  static List<String> cached(File diskCache) {
    // Only names ending in ".0" are counted; the tests expect one such file for each image
    // fetched.
    String[] entries = diskCache.list((dir, name) -> name.endsWith(".0"));
    // File.list returns null when the directory does not exist yet, which is counted as no
    // entries.
    return entries == null ? List.of() : List.of(entries);
  }

  /** Runs the main looper until Glide's disk cache holds this many entries, for five seconds at most. */
  static List<String> awaitCached(File diskCache, int count) throws InterruptedException {
    // 200 rounds of 25 ms give the five seconds; the loop stops early once the count is reached,
    // and the caller asserts on whatever is cached.
    for (int i = 0; i < 200 && cached(diskCache).size() < count; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    return cached(diskCache);
  }

  private static Promise printing(String method) {
    return new PromiseImpl(
        args -> System.out.println(method + " resolved"), args -> System.out.println(method + " rejected"));
  }
}
