package app.chatbot;

import W.l_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ua.r_2;

public abstract class ScreenUtils {
    public static final r_2 getScreenSizeDp(l_2 composer, int i) {
        composer.U(857309361);
        if (W.o_2.H()) {
            W.o_2.Q(857309361, i, -1, "ca.zalvorio.makeshiftcommon.util.getScreenSizeInDp (ComposeUtils.kt:8)");
        }
        Configuration configuration = (Configuration) composer.D(AndroidCompositionLocals_androidKt.f());
        // Size comes from the configuration in dp, not in pixels.
        r_2 size = new r_2((float) configuration.screenWidthDp, (float) configuration.screenHeightDp);
        if (W.o_2.H()) {
            W.o_2.P();
        }
        composer.J();
        return size;
    }

    public static final boolean isTablet(l_2 composer, int i) {
        composer.U(309324457);
        if (W.o_2.H()) {
            W.o_2.Q(309324457, i, -1, "ca.zalvorio.makeshiftcommon.util.isTablet (ComposeUtils.kt:17)");
        }
        Configuration configuration = (Configuration) composer.D(AndroidCompositionLocals_androidKt.f());
        boolean tablet = true;
        // A device counts as a tablet when its width is at least 600dp, or when its smallest width
        // is at least 600dp. For example, a 400dp-wide screen with a smallest width of 600 still
        // counts.
        if (configuration.screenWidthDp < 600) {
            tablet = configuration.smallestScreenWidthDp >= 600;
        }
        if (W.o_2.H()) {
            W.o_2.P();
        }
        composer.J();
        return tablet;
    }
}
