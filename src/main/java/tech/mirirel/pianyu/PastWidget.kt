/*
 * Drives a home-screen widget that shows one past record. Both onUpdate and
 * onAppWidgetOptionsChanged call updateAppWidget. It reads a record through DBUtils, picks light
 * or night styling, fills in the text, and attaches a click that opens MainActivity with the
 * record id. onDeleted, onEnabled and onDisabled only log, while onReceive and onRestored call the
 * base class first and then log.
 */
package tech.mirirel.pianyu

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews

class PastWidget : AppWidgetProvider() {
    private val TAG: String = "PastWidget"

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateAppWidget(context)
        Log.d(TAG, "onUpdate: ")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Log.d(TAG, "onDeleted: ")
    }

    override fun onEnabled(context: Context) {
        Log.d(TAG, "onEnabled: ")
    }

    override fun onDisabled(context: Context) {
        Log.d(TAG, "onDisabled: ")
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        // The !! throws if the system passes a null context. Any option change, such as a resize,
        // redraws every instance and not only appWidgetId.
        updateAppWidget(context!!)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.d(TAG, "onAppWidgetOptionsChanged: ")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Log.d(TAG, "onReceive: ")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Log.d(TAG, "onRestored: ")
    }

    /**
     * Redraws every instance of this provider, not only the ids given to onUpdate. The database is
     * queried once, and the same RemoteViews is reused for each id, so all instances show the same
     * record.
     */
    private fun updateAppWidget(context: Context) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds: IntArray? = appWidgetManager.getAppWidgetIds(ComponentName(context, PastWidget::class.java))

        val remoteViews = RemoteViews(context.packageName, R.layout.past_widget)
        // For the placeholder, the id is -1, so a click still opens MainActivity but carries -1 as
        // the id extra.
        val pastRecord: RecordBean = DBUtils(context).queryPastRecord()

        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                if (isDarkMode(context)) {
                    remoteViews.setInt(R.id.rl_past_widget, "setBackgroundResource", R.drawable.app_widget_night_background);
                    remoteViews.setTextColor(R.id.tv_content,context.resources.getColor(R.color.widget_body_text_night_color))
                    remoteViews.setImageViewResource(R.id.iv_image,R.mipmap.night_widget_image)
                } else {
                    remoteViews.setInt(R.id.rl_past_widget, "setBackgroundResource", R.drawable.app_widget_background);
                    remoteViews.setTextColor(R.id.tv_content, context.resources.getColor(R.color.widget_body_text_color));
                    remoteViews.setImageViewResource(R.id.iv_image,R.mipmap.light_widget_image)
                }

                remoteViews.setTextViewText(R.id.tv_content, pastRecord.content)
                // For a real record this shows the date in the form yyyy.MM.dd. For the
                // placeholder it shows the fallback string that DBUtils passed as createTime.
                remoteViews.setTextViewText(R.id.tv_previous_thoughts, pastRecord.createTime)
                remoteViews.setOnClickPendingIntent(R.id.rl_past_widget, createPendingIntent(context, pastRecord.id))
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    /**
     * Masking keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED are both
     * treated as light.
     */
    private fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Every instance uses request code 0, and FLAG_UPDATE_CURRENT replaces the extras of any
     * matching PendingIntent. A click therefore delivers the id from the most recently built
     * intent.
     */
    private fun createPendingIntent(context: Context, id: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).putExtra("id", id)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
