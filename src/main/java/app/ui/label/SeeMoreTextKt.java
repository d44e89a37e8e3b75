/*
 * Renders a clickable text that calls the given callback when clicked, with a call to K_2.a before
 * and after it taking modifiers built from 6 and 30. The text and callback are checked against the
 * previous composition through the change bits, and the body is skipped when those bits allow it
 * and the composer is skipping. The click lambda is stored in the composer and rebuilt only when
 * the callback changes. After the group ends, a restart scope calls SeeMoreText again with the
 * same arguments when recomposition needs it.
 */
package app.ui.label;

import ui.label.MakeShiftClickableTextKt;

import designsystem.theme.MakeShiftTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.Modifier;

import y.K_2;

public abstract class SeeMoreTextKt {
    public static final void SeeMoreText(final String text, final Function0 onSeeMoreClick, Composer composer, final int $changed) {
        int $dirty;
        Composer $composer = composer.startRestartGroup(-900340999);
        // When the caller gives no change information for the text, the composer is asked whether
        // it changed, and the answer is folded into $dirty.
        if (($changed & 6) == 0) {
            $dirty = 2 | $changed;
            if ($composer.changed(text)) {
                $dirty = 4 | $changed;
            }
        } else {
            $dirty = $changed;
        }
        // The callback is compared by instance, and the result sets one of two bits in $dirty.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onSeeMoreClick) ? 32 : 16;
        }
        // If this test fails, the body is skipped and the composer jumps to the end of the group.
        if (($dirty & 19) != 18 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-900340999, $dirty, -1, "ca.zalvorio.makeshift.schedule.ui.label.SeeMoreText (SeeMoreText.kt:14)");
            }
            K_2.a(r_2.i(Modifier.Companion, Dp.k(6)), $composer, 6);
            TextStyle textStyle = MakeShiftTheme.INSTANCE.getTypography($composer, MakeShiftTheme.$stable).g();
            $composer.U(163060987);
            int $dirty2 = $dirty;
            // The stored lambda is made again only when the callback's bits mark it changed or
            // nothing has been stored yet; otherwise the same instance is passed to the clickable
            // text.
            boolean invalid$iv = ($dirty2 & 112) == 32;
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0) () -> invokeCallback(onSeeMoreClick);
                $composer.updateRememberedValue(it$iv);
            }
            $composer.J();
            // The text's change bits are shifted and masked into the slot this call uses for its
            // third argument.
            MakeShiftClickableTextKt.MakeShiftClickableText(null, textStyle, text, 0, 0L, null, (Function0) it$iv, $composer, ($dirty2 << 6) & 896, 57);
            K_2.a(r_2.i(Modifier.Companion, Dp.k(30)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda passes $changed through updateChangedFlags with its lowest bit
            // set.
            endRestartGroup.updateScope((obj, obj2) -> rebuildSeeMoreText(text, onSeeMoreClick, $changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Wraps the callback so it fits the Unit-returning lambda that the clickable text receives.
     */
    private static final Unit invokeCallback(Function0 $onSeeMoreClick) {
        $onSeeMoreClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit rebuildSeeMoreText(String str, Function0 function0, int $changed, Composer composer, int i) {
        SeeMoreText(str, function0, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
