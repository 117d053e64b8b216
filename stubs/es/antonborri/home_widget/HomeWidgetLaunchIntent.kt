// Replacement for the home_widget plugin, written from MoneyWidgetProvider's calls.
package es.antonborri.home_widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

object HomeWidgetLaunchIntent {
    /**
     * Sets no intent action, unlike home_widget's, which sets one.
     */
    fun getActivity(context: Context, activityClass: Class<*>, uri: Uri? = null): PendingIntent =
        PendingIntent.getActivity(context, 0, Intent(context, activityClass).setData(uri), PendingIntent.FLAG_IMMUTABLE)
}
