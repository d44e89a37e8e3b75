/*
 * Screen size helpers for composables, both reading the Configuration obtained from the composer
 * and bracketing the work with the same composer.U/J and ComposerKt.Q/P calls as the chat color
 * getters.
 */
package app.chatbot;

import androidx.compose.runtime.Composer;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Pair;

public abstract class ScreenUtils {
    public static final Pair getScreenSizeDp(Composer composer, int i) {
        composer.U(857309361);
        if (androidx.compose.runtime.ComposerKt.H()) {
            androidx.compose.runtime.ComposerKt.Q(857309361, i, -1, "ca.zalvorio.makeshiftcommon.util.getScreenSizeInDp (ComposeUtils.kt:8)");
        }
        Configuration configuration = (Configuration) composer.D(AndroidCompositionLocals_androidKt.f());
        // Width comes first, height second, both as Float dp values converted from the integer
        // fields.
        Pair size = new Pair((float) configuration.screenWidthDp, (float) configuration.screenHeightDp);
        if (androidx.compose.runtime.ComposerKt.H()) {
            androidx.compose.runtime.ComposerKt.P();
        }
        composer.J();
        return size;
    }

    public static final boolean isTablet(Composer composer, int i) {
        composer.U(309324457);
        if (androidx.compose.runtime.ComposerKt.H()) {
            androidx.compose.runtime.ComposerKt.Q(309324457, i, -1, "ca.zalvorio.makeshiftcommon.util.isTablet (ComposeUtils.kt:17)");
        }
        Configuration configuration = (Configuration) composer.D(AndroidCompositionLocals_androidKt.f());
        // A width of at least 600 dp counts as a tablet; otherwise the smallest width decides, so
        // width 640 with smallest width 360 gives true, while 400 and 400 gives false.
        boolean tablet = true;
        if (configuration.screenWidthDp < 600) {
            tablet = configuration.smallestScreenWidthDp >= 600;
        }
        if (androidx.compose.runtime.ComposerKt.H()) {
            androidx.compose.runtime.ComposerKt.P();
        }
        composer.J();
        return tablet;
    }
}
