package com.calvevik.one.export

import android.graphics.Color
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.calvevik.one.R
import com.calvevik.one.export.presentation.ExportActivity
import com.calvevik.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * ExportActivity as it opens: one title shows, light on the bar; the rationale that leads to the
 * privacy policy has its text; file export, the screen's default, is the checked option.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ExportActivityTest {

    @Test
    fun theScreenOpensWithOneLightTitleItsRationaleAndFileExportChecked() {
        // visible() attaches the window; without it isShown is false for every view and the
        // toolbar filter below finds nothing.
        val screen = Robolectric.buildActivity(ExportActivity::class.java).setup().visible().get()
        val toolbar = screen.findViewById<Toolbar>(R.id.tb_toolbar)
        val title = screen.findViewById<TextView>(R.id.toolbar_title)
        // Only direct toolbar children count, and a text view that is hidden or fully transparent
        // is left out.
        val shown = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<TextView>().filter { it.isShown && Color.alpha(it.currentTextColor) > 0 }
        assertEquals(listOf(title), shown)
        // Luminance above 0.8 means near-white text.
        assertTrue(Color.luminance(title.currentTextColor) > 0.8f)
        assertTrue(screen.findViewById<TextView>(R.id.data_export_rationale).text.isNotBlank())
        assertTrue(screen.findViewById<RadioButton>(R.id.rb_file).isChecked)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandInServer.start()
        }
    }
}
