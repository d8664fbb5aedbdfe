/*
 * Wraps framework constructors, getters and field writes from newer Android APIs in one-line
 * static helpers, so callers reach those APIs only through this object. Each helper is @JvmStatic,
 * so Java code calls it as a static method; an extension helper takes its receiver as the first
 * argument. No state is shared and calls can come in any order, but on a device without the
 * wrapped API a call fails at run time, so callers need to guard by API level.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.app.slice.Slice
import android.app.slice.SliceSpec
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.hardware.camera2.params.OutputConfiguration
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Utility class so we avoid ClassVerificationFailures.
 */
object ComponentDialogApiHelper {
    /**
     * Java sees this as a static getOnBackInvokedDispatcher(ComponentDialog) that reads the
     * dialog's dispatcher property.
     */
    @JvmStatic
    fun ComponentDialog.getOnBackInvokedDispatcher(): OnBackInvokedDispatcher = onBackInvokedDispatcher

    @JvmStatic
    fun noOp() {
    }

    /**
     * Unchecked cast: a receiver that is not an OnBackInvokedCallback throws ClassCastException
     * here.
     */
    @JvmStatic
    fun Any.castToOnBackInvokedCallback() : OnBackInvokedCallback = this as OnBackInvokedCallback

    @JvmStatic
    fun noOpSecondary() {
    }

    /**
     * Set the colorMode property on Configuration.
     */
    @JvmStatic
    fun Configuration.setColorMode(colorMode: Int) {
        // Writes the public field on the receiver in place, so the change affects every holder of
        // this Configuration.
        this.colorMode = colorMode
    }
    /**
     * Set the layoutInDisplayCutoutMode property on LayoutParams.
     */
    @JvmStatic
    fun WindowManager.LayoutParams.setLayoutInDisplayCutoutMode(layoutInDisplayCutoutMode: Int) {
        // Mutates these LayoutParams only; the window sees the new mode only once the params are
        // applied to it.
        this.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    /**
     * Creates an [OutputConfiguration] instance.
     */
    @JvmStatic
    fun <T> createOutputConfiguration(size: Size, klass: Class<T>): OutputConfiguration {
        // The class argument picks the output target type for the given size, as the framework
        // constructor expects.
        return OutputConfiguration(size, klass)
    }

    /**
     * Creates an [SliceSpec] instance.
     */
    @JvmStatic
    fun createSliceSpec(type: String, revision: Int): SliceSpec {
        return SliceSpec(type, revision)
    }
    /**
     * Creates a [Slice.Builder] instance.
     */
    @JvmStatic
    fun createSliceBuilder(uri: Uri, spec: SliceSpec): Slice.Builder {
        return Slice.Builder(uri, spec)
    }

    /**
     * Copy constructor.
     */
    @JvmStatic
    fun copySliceBuilder(builder: Slice.Builder): Slice.Builder {
        return Slice.Builder(builder)
    }

    /**
     * Creates a [JobWorkItem] instance
     */
    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    /**
     * Creates a [MediaSession] instance
     */
    @JvmStatic
    fun createMediaSession(context: Context, tag: String, sessionInfo: Bundle): MediaSession {
        return MediaSession(context, tag, sessionInfo)
    }

    /**
     * Creates a [android.content.pm.ShortcutInfo.Builder] instance
     */
    @JvmStatic
    fun createShortcutInfoBuilder(
        context: Context,
        id: String
    ): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }
}
