/*
 * Checks under Robolectric that MainActivity can be built, taken through setup and reach the
 * resumed state without throwing.
 */
package tech.mirirel.pianyu

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun theLauncherActivityStartsAndResumes() {
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).setup().get().isResumed)
    }
}
