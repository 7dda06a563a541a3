/*
 * Runs the app by hand inside Robolectric. It copies a given database into the app's storage,
 * starts MainActivity and places one PastWidget. It then prints what the widget shows and what its
 * tap starts, and asserts nothing, so it fails only if a step throws.
 */
package tech.mirirel.pianyu

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.mirirel.pianyu.databinding.PastWidgetBinding
import java.io.File

/** The app's start in Robolectric, its host: mvn test -Dtest=Start -Ddb=PianYu.db [-Dnight]. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // The night qualifier is set before the application and any view exist, so the widget
        // later inflates with night resources.
        if (System.getProperty("night") != null) RuntimeEnvironment.setQualifiers("+night")
        val app = RuntimeEnvironment.getApplication()
        // The db property must name a readable file, and copyTo overwrites any copy already at the
        // destination.
        File(System.getProperty("db")).copyTo(File(app.getDir("flutter", 0), "PianYu.db"), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Started: ${activity.componentName.className}")

        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        widgets.bindAppWidgetIdIfAllowed(1, ComponentName(app, PastWidget::class.java))
        // Limiting the update broadcast to this package delivers it only to the app's own
        // receivers, with widget id 1 as the one to draw.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        // Idling the main looper delivers the broadcast before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val widget = PastWidgetBinding.bind(shadowOf(widgets).getViewFor(1))
        println("Content: ${widget.tvContent.text}")
        println("Date: ${widget.tvPreviousThoughts.text}")
        val night = widget.tvContent.currentTextColor == app.getColor(R.color.widget_body_text_night_color)
        println("Look: ${if (night) "night" else "light"}")

        widget.rlPastWidget.performClick()
        val tap = shadowOf(app).nextStartedActivity
        // An id of -2 shows that the tap carried no id extra.
        println("Tap starts: $tap, id=${tap.getIntExtra("id", -2)}")
    }
}
