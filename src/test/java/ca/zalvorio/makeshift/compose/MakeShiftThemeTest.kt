package ca.zalvorio.makeshift.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeHosts
import designsystem.theme.MakeShiftTheme
import designsystem.theme.MakeShiftThemeKt
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppTheme

/** The decompiled design-system theme provides its light or dark colours, its typography and its drawables to what it wraps. */
@RunWith(RobolectricTestRunner::class)
class MakeShiftThemeTest {

    @Composable
    private fun ThemeReadout(label: String) {
        val colors = MakeShiftTheme.INSTANCE.getColors(currentComposer, 0)
        val typography = AppTheme.typography
        val drawables = AppTheme.icons
        Text("$label light=${colors.isLight()} same=${colors.background == AppTheme.colors.background}")
        Text("$label title=${typography.title.fontSize} icon=${drawables.userIcon != 0}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun content(label: String): Function2<Composer, Int, Unit> {
        val block: @Composable () -> Unit = { ThemeReadout(label) }
        return block as Function2<Composer, Int, Unit>
    }

    @Test
    fun lightAndDarkThemesProvideTheirColoursTypographyAndDrawables() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                MakeShiftThemeKt.MakeShiftTheme(null, false, content("day"), currentComposer, 0, 3)
                MakeShiftThemeKt.MakeShiftTheme(null, true, content("night"), currentComposer, 0, 1)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val tree = ComposeHosts.of(activity)
        assertNotNull(tree.findText("day light=true same=true"))
        assertNotNull(tree.findText("night light=false same=true"))
        assertNotNull(tree.findText("day title=22.0.sp icon=true"))
    }
}
