/*
 * Draws each home-screen widget instance from values in the SharedPreferences that
 * HomeWidgetProvider passes in. A boolean flag chooses between two layouts: a filled one with
 * balance, caption and expenses, or an empty one with only a caption. Every instance gets two tap
 * targets that open MainActivity, one plain and one carrying a quick-add deep link.
 */
package com.fenritra.moneymasterai

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import es.antonborri.home_widget.HomeWidgetLaunchIntent
import es.antonborri.home_widget.HomeWidgetProvider

class MoneyWidgetProvider : HomeWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetData: SharedPreferences
    ) {
        // Read once, before the loop, so every instance shows the same filled or empty state.
        val hasData = widgetData.getBoolean("mm_has_data", false)
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.money_widget)

            views.setTextViewText(
                R.id.mm_title,
                widgetData.getString("mm_title", "MONEYMASTER AI")
            )

            if (hasData) {
                views.setTextViewText(R.id.mm_balance, widgetData.getString("mm_balance", ""))
                views.setTextViewText(R.id.mm_caption, widgetData.getString("mm_caption", ""))
                views.setTextViewText(R.id.mm_expenses, widgetData.getString("mm_expenses", ""))
                views.setViewVisibility(R.id.mm_balance, View.VISIBLE)
                views.setViewVisibility(R.id.mm_expenses, View.VISIBLE)
            } else {
                views.setTextViewText(R.id.mm_caption, widgetData.getString("mm_empty", "MoneyMaster AI"))
                views.setViewVisibility(R.id.mm_balance, View.GONE)
                // INVISIBLE keeps the expenses view's space in the layout, while GONE collapses
                // the balance view.
                views.setViewVisibility(R.id.mm_expenses, View.INVISIBLE)
            }

            views.setOnClickPendingIntent(
                R.id.mm_root,
                HomeWidgetLaunchIntent.getActivity(context, MainActivity::class.java)
            )
            // The plus button's launch carries a deep link URI, so it differs from the plain root
            // tap.
            views.setOnClickPendingIntent(
                R.id.mm_plus,
                HomeWidgetLaunchIntent.getActivity(
                    context,
                    MainActivity::class.java,
                    Uri.parse("moneymasterai://app/quick-add")
                )
            )

            // Pushes the rebuilt views to this instance; until this call the widget keeps its old
            // content.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
