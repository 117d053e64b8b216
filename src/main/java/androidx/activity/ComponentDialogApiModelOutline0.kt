/*
 * A stateless set of static helpers, each wrapping exactly one Android platform constructor,
 * setter or call with no added logic. Nullable receivers are force-unwrapped, so a null receiver
 * throws NullPointerException before the platform is reached. The three empty methods do nothing.
 */
package androidx.activity

import android.app.NotificationChannel
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorSpace
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.SearchView

object ComponentDialogApiModelOutline0 {
    /**
     * JvmStatic lets Java callers invoke these directly on the class rather than through its
     * instance.
     */
    @JvmStatic
    fun emptyOutline() {}

    @JvmStatic
    fun newRgbColorSpace(
        name: String?,
        primaries: FloatArray?,
        whitePoint: FloatArray?,
        transferParameters: ColorSpace.Rgb.TransferParameters?
    ): ColorSpace.Rgb {
        // Arguments pass through unchanged, so any validation of the arrays is left to the
        // platform constructor.
        return ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)
    }

    @JvmStatic
    fun setInputMethodMode(complete: SearchView.SearchAutoComplete?, inputMethodMode: Int) {
        // The unwrap fails fast on a null view before the mode is written.
        complete!!.inputMethodMode = inputMethodMode
    }

    @JvmStatic
    fun refreshAutoCompleteResults(complete: SearchView.SearchAutoComplete?) {
        complete!!.refreshAutoCompleteResults()
    }

    @JvmStatic
    fun emptyOutlineFirst() {}

    @JvmStatic
    fun newNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration?, colorMode: Int) {
        // Mutates the caller's Configuration in place; nothing is copied or returned.
        configuration!!.colorMode = colorMode
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog?): OnBackInvokedDispatcher? {
        return dialog!!.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams?, layoutInDisplayCutoutMode: Int) {
        params!!.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun newBlendModeColorFilter(color: Int, mode: BlendMode?): BlendModeColorFilter {
        // A null mode is forwarded as is, not replaced by a default.
        return BlendModeColorFilter(color, mode)
    }

    @JvmStatic
    fun emptyOutlineSecond() {}
}
