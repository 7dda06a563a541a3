/*
 * Drives PastWidget under Robolectric against a SQLite file that each test fills with RecordTable
 * rows, then reads the widget's views back through PastWidgetBinding. addRecords has to run before
 * place when a test wants the rows shown, because the placed widget's views are read at once.
 * place keeps the widget id so that a later step can call the same provider again. tappedId clicks
 * the widget's root view and returns the id extra of the MainActivity intent that the click
 * starts.
 */
package tech.mirirel.pianyu

import android.appwidget.AppWidgetManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.mirirel.pianyu.databinding.PastWidgetBinding
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PastWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private var widgetId = 0
    private var rows = 0

    private fun addRecords(vararg types: Int) =
        SQLiteDatabase.openOrCreateDatabase(File(app.getDir("flutter", 0), "PianYu.db"), null).use { db ->
            db.execSQL("create table if not exists RecordTable (id integer primary key, content text, createTime text, type integer)")
            // Each row's content carries a running count, so in a table that starts empty the
            // number in "Thought N" equals the row's id, and a test can compare the shown text
            // with the tapped id.
            for (type in types) db.execSQL("insert into RecordTable (content, createTime, type) values (?, ?, ?)", arrayOf<Any>("Thought ${++rows}", "2023-05-01T08:30:00", type))
        }

    private fun place(): PastWidgetBinding {
        widgetId = widgets.createWidget(PastWidget::class.java, R.layout.past_widget)
        return PastWidgetBinding.bind(widgets.getViewFor(widgetId))
    }

    /**
     * Fails the test unless the click started MainActivity.
     */
    private fun tappedId(widget: PastWidgetBinding): Int {
        widget.rlPastWidget.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The default of -2 marks a missing extra, so it cannot be mistaken for the -1 that a
        // placeholder tap carries.
        return intent.getIntExtra("id", -2)
    }

    @Test
    fun moreThanEightThoughtsShowOneInTheLightLookAndTheTapOpensIt() {
        // Nine type-0 rows make the widget show one of them. Its createTime of 2023-05-01T08:30:00
        // is shown as 2023.05.01, and the tap carries that row's id.
        addRecords(0, 0, 0, 0, 0, 0, 0, 0, 0)
        val widget = place()
        assertEquals("Thought ${tappedId(widget)}", widget.tvContent.text.toString())
        assertEquals("2023.05.01", widget.tvPreviousThoughts.text.toString())
        assertEquals(app.getColor(R.color.widget_body_text_color), widget.tvContent.currentTextColor)
    }

    @Test
    fun eightThoughtsOfTypeZeroShowThePlaceholderAndTheTapCarriesMinusOne() {
        // Eight type-0 rows plus two of type 1 still give the placeholder text and an id of -1, so
        // the type-1 rows do not count toward showing a thought.
        addRecords(0, 0, 0, 0, 0, 0, 0, 0, 1, 1)
        val widget = place()
        assertEquals(app.getString(R.string.thoughts_none), widget.tvContent.text.toString())
        assertEquals(app.getString(R.string.previous_thoughts), widget.tvPreviousThoughts.text.toString())
        assertEquals(-1, tappedId(widget))
    }

    @Test
    fun aDatabaseThatCannotBeOpenedShowsThePlaceholder() {
        // No rows are added, so no database file exists when the widget is placed.
        assertEquals(app.getString(R.string.thoughts_none), place().tvContent.text.toString())
    }

    @Test
    fun aResizeRefreshesTheWidget() {
        addRecords(0, 0, 0, 0, 0, 0, 0, 0)
        val widget = place()
        // The ninth row arrives after placement, and only the options-changed call below can bring
        // it onto the view, which is bound afresh to read the update.
        addRecords(0)
        widgets.getAppWidgetProviderFor(widgetId).onAppWidgetOptionsChanged(app, AppWidgetManager.getInstance(app), widgetId, Bundle())
        assertNotEquals(app.getString(R.string.thoughts_none), PastWidgetBinding.bind(widgets.getViewFor(widgetId)).tvContent.text.toString())
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeShowsTheNightTextColour() {
        addRecords(0)
        assertEquals(app.getColor(R.color.widget_body_text_night_color), place().tvContent.currentTextColor)
    }
}
