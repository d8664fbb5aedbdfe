/*
 * Checks ComponentDialogApiHelper's static methods under Robolectric, using an activity and a
 * dialog built new for each test. The first test shows the dialog, then checks that the back
 * dispatcher returned is the window's own and not the activity's. It also checks that a callback
 * registered through that dispatcher becomes the top callback on the view root's dispatcher. The
 * other tests check that setters reach a Configuration and the window attributes, and that factory
 * helpers keep the values passed in.
 */
package androidx.activity;

import static androidx.activity.ComponentDialogApiHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.WindowManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import android.window.WindowOnBackInvokedDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ComponentDialogApiHelperTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets its own activity and
   * dialog, and the dialog uses that started activity as its context.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final ComponentDialog dialog = new ComponentDialog(activity);

  @Test
  public void backCallbackRegistersOnTheDialogsOwnDispatcher() {
    ShadowApplication.setEnableOnBackInvokedCallback(true); // the manifest's android:enableOnBackInvokedCallback
    dialog.show();
    // Idling the main looper runs the work that show() posted, so the decor view has a view root
    // by the time its dispatcher is read below.
    shadowOf(Looper.getMainLooper()).idle();
    OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher(dialog);
    assertSame(dialog.getWindow().getOnBackInvokedDispatcher(), dispatcher);
    assertNotSame(activity.getOnBackInvokedDispatcher(), dispatcher);

    // Declared as Object, so the helper's cast does the work; the lambda itself implements
    // OnBackInvokedCallback.
    Object callback = (OnBackInvokedCallback) () -> {};
    dispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT, castToOnBackInvokedCallback(callback));
    WindowOnBackInvokedDispatcher registered =
        dialog.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
    // assertSame proves the very object passed in was registered, not a wrapper.
    assertSame(callback, registered.getTopCallback());

    // A String is not a callback, so the helper throws ClassCastException instead of returning
    // anything.
    assertThrows(ClassCastException.class, () -> castToOnBackInvokedCallback("back"));
  }

  @Test
  public void settersShowInConfigurationAndWindow() {
    Configuration configuration = new Configuration();
    setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES);
    assertTrue(configuration.isScreenHdr());

    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
    setLayoutInDisplayCutoutMode(
        attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    // Setting the changed params back on the window is what makes the later getAttributes() read
    // show the new cutout mode.
    dialog.getWindow().setAttributes(attributes);
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
        dialog.getWindow().getAttributes().layoutInDisplayCutoutMode);
  }

  @Test
  public void buildersCarryWhatTheyWereGiven() {
    Context context = RuntimeEnvironment.getApplication();
    Size size = new Size(640, 480);
    // The 640 by 480 size given together with the SurfaceTexture class comes back unchanged from
    // getConfiguredSize().
    assertEquals(size, createOutputConfiguration(size, SurfaceTexture.class).getConfiguredSize());

    SliceSpec spec = createSliceSpec("list", 2);
    assertEquals("list", spec.getType());
    assertEquals(2, spec.getRevision());
    Uri uri = Uri.parse("content://com.norvinor/slice");
    Slice.Builder builder = createSliceBuilder(uri, spec);
    assertEquals(uri, builder.build().getUri());
    assertSame(spec, builder.build().getSpec());
    // A builder made from another builder gets a child URI: the parent's ".../slice" becomes
    // ".../slice/_gen/0", the first generated child.
    assertEquals(Uri.parse("content://com.norvinor/slice/_gen/0"),
        copySliceBuilder(builder).build().getUri());

    Intent intent = new Intent("com.norvinor.SYNC");
    assertSame(intent, createJobWorkItem(intent).getIntent());

    // The controller reports the package of the context the session was created with.
    assertEquals(context.getPackageName(),
        createMediaSession(context, "player", new Bundle()).getController().getPackageName());

    assertEquals("share", createShortcutInfoBuilder(context, "share")
        .setShortLabel("Share").build().getId());
  }
}
