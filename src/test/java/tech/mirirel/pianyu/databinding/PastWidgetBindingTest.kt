/*
 * Checks PastWidgetBinding on its own. Inflating must give a binding whose fields are the layout's
 * views with their ids, and bind must refuse a view tree that lacks one of them.
 */
package tech.mirirel.pianyu.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.mirirel.pianyu.R

@RunWith(RobolectricTestRunner::class)
class PastWidgetBindingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun inflateBindsTheFourViewsOfTheLayout() {
        val binding = PastWidgetBinding.inflate(LayoutInflater.from(app))
        // The root and the rlPastWidget field are the same object, so the layout's top view is
        // rl_past_widget itself.
        assertSame(binding.root, binding.rlPastWidget)
        assertEquals(R.id.rl_past_widget, binding.root.id)
        assertEquals(R.id.iv_image, binding.ivImage.id)
        assertEquals(R.id.tv_content, binding.tvContent.id)
        assertEquals(R.id.tv_previous_thoughts, binding.tvPreviousThoughts.id)
    }

    @Test
    fun bindNamesTheMissingView() {
        val root = FrameLayout(app)
        root.addView(ImageView(app).apply { id = R.id.iv_image })
        root.addView(TextView(app).apply { id = R.id.tv_previous_thoughts })
        // The tree holds iv_image and tv_previous_thoughts but no tv_content, so bind throws a
        // NullPointerException whose message ends with the missing view's id name.
        val error = assertThrows(NullPointerException::class.java) { PastWidgetBinding.bind(root) }
        assertTrue(error.message!!.endsWith("tv_content"))
    }
}
