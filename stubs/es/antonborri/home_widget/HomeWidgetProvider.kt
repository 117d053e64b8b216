// Replacement for the home_widget plugin, written from MoneyWidgetProvider's calls.
package es.antonborri.home_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.SharedPreferences

abstract class HomeWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // This stub reads "home_widget", whereas the plugin reads "HomeWidgetPreferences".
        onUpdate(context, appWidgetManager, appWidgetIds, context.getSharedPreferences("home_widget", 0))
    }

    abstract fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, widgetData: SharedPreferences)
}
