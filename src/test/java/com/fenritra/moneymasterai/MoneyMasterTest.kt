/*
 * Robolectric tests that check the launcher entry, the home-screen widget, and the forwarding
 * helpers on ComponentDialogApiModelOutline0. placeWidgets writes values into the "home_widget"
 * shared preferences and creates two widgets. It then broadcasts an update to them and drains the
 * main looper, so MoneyWidgetProvider has finished rendering before any view is read. The widget
 * tests then read the rendered text and visibility through two small View extensions.
 */
package com.fenritra.moneymasterai

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialogApiModelOutline0
import androidx.appcompat.widget.SearchView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoneyMasterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherIntentOpensMainActivity() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The activity's manifest theme must be R.style.LaunchTheme, not just any theme.
        assertEquals(R.style.LaunchTheme, activity.packageManager.getActivityInfo(activity.componentName, 0).theme)
    }

    private fun placeWidgets(hasData: Boolean, vararg texts: Pair<String, String>): List<View> {
        // The same shadow manager creates the widget ids and later returns the view rendered for
        // each id.
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val ids = manager.createWidgets(MoneyWidgetProvider::class.java, R.layout.money_widget, 2)
        val editor = app.getSharedPreferences("home_widget", 0).edit().putBoolean("mm_has_data", hasData)
        for ((key, text) in texts) editor.putString(key, text)
        // commit writes synchronously, so the provider sees these values when the broadcast
        // arrives.
        editor.commit()
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        app.sendBroadcast(update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        // The broadcast is only delivered when the looper idles, so without this step the views
        // would be unrendered.
        shadowOf(Looper.getMainLooper()).idle()
        return ids.map { manager.getViewFor(it) }
    }

    /**
     * The string template turns each CharSequence into a String, so the lists compare by value.
     */
    private fun View.texts(vararg ids: Int) = ids.map { "${findViewById<TextView>(it)!!.text}" }

    /**
     * The order is balance first, then expenses, and the expected pairs follow that order.
     */
    private fun View.visibilities() = listOf(R.id.mm_balance, R.id.mm_expenses).map { findViewById<View>(it)!!.visibility }

    @Test
    fun widgetsShowSavedData() {
        // Both widgets must show the same saved values.
        for (widget in placeWidgets(true, "mm_title" to "May", "mm_balance" to "$9", "mm_caption" to "Left", "mm_expenses" to "$1")) {
            assertEquals(listOf("May", "$9", "Left", "$1"), widget.texts(R.id.mm_title, R.id.mm_balance, R.id.mm_caption, R.id.mm_expenses))
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), widget.visibilities())
        }
    }

    @Test
    fun widgetsWithoutDataShowTheEmptyState() {
        // Only the first widget is checked; with no data, "mm_empty" supplies the caption.
        val widget = placeWidgets(false, "mm_empty" to "Add one").first()
        assertEquals(listOf("MONEYMASTER AI", "Add one"), widget.texts(R.id.mm_title, R.id.mm_caption))
        // The balance is removed from the layout, while the expenses view still keeps its space.
        assertEquals(listOf(View.GONE, View.INVISIBLE), widget.visibilities())
    }

    @Test
    fun tapsOpenMainActivity() {
        val widget = placeWidgets(false).first()
        // A root tap must start MainActivity with no data, and the plus button must start it with
        // the quick-add URI.
        for ((id, data) in listOf(R.id.mm_root to null, R.id.mm_plus to Uri.parse("moneymasterai://app/quick-add"))) {
            widget.findViewById<View>(id)!!.performClick()
            // nextStartedActivity removes the entry from the queue, so each loop pass sees only
            // its own start.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name to data, started.component!!.className to started.data)
        }
    }

    @Test
    fun forwardersMakeOrSetTheirObjectsAndThrowOnNull() = with(ComponentDialogApiModelOutline0) {
        emptyOutline()
        emptyOutlineFirst()
        emptyOutlineSecond()
        val sRgb = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        // SearchView needs an AppCompat-themed context, and its search_src_text child is the
        // SearchAutoComplete under test.
        val complete = SearchView(android.view.ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat))
            .findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
        setInputMethodMode(complete, 2)
        refreshAutoCompleteResults(complete)
        val channel = newNotificationChannel("c", "C", 2)
        val config = Configuration().also { setColorMode(it, 8) }
        val dialog = androidx.activity.ComponentDialog(app)
        val params = android.view.WindowManager.LayoutParams().also { setLayoutInDisplayCutoutMode(it, 3) }
        val filter = newBlendModeColorFilter(7, BlendMode.MULTIPLY)
        // Each expected value pairs by position with the actual value below it, for example the
        // colour 7 with filter.color and MULTIPLY with filter.mode.
        assertEquals(
            listOf("T", 2, "c", 2, 8, dialog.onBackInvokedDispatcher, 3, 7, BlendMode.MULTIPLY),
            listOf(
                newRgbColorSpace("T", sRgb.primaries, sRgb.whitePoint, sRgb.transferParameters).name, complete.inputMethodMode,
                channel.id, channel.importance, config.colorMode, getOnBackInvokedDispatcher(dialog),
                params.layoutInDisplayCutoutMode, filter.color, filter.mode
            )
        )
        // Only the helpers that take an existing object are checked with null, and each must throw
        // NullPointerException.
        for (call in listOf(
            { setInputMethodMode(null, 0) }, { refreshAutoCompleteResults(null) }, { setColorMode(null, 0) },
            { getOnBackInvokedDispatcher(null) }, { setLayoutInDisplayCutoutMode(null, 0) }
        )) assertThrows(NullPointerException::class.java) { call() }
    }
}
