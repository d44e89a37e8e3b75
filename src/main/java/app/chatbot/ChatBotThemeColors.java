/*
 * Color lookups for the chat UI, where each getter chooses between a LIVE and an EMPLOYEE value
 * for the given ChatBotUiThemeStyle. The values are static long fields set once when the class
 * loads, most from ColorKt.d in their initializers and three in the static block. Every
 * style-based getter keeps the same order: null-check the style, call composer.U with a fixed key,
 * call ComposerKt.Q when ComposerKt.H() is true, pick the color, call ComposerKt.P under the same
 * test, then composer.J. Only getAccentColor skips the composer and returns its field directly.
 */
package app.chatbot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class ChatBotThemeColors {

    private static final long liveBackgroundColor = ColorKt.d(0xFF121212L);
    private static final long employeeBackgroundColor = ColorKt.d(0xFFFAFAFAL);
    /**
     * accentColor and sendBackgroundColor are separate fields built from the same literal, so
     * changing one leaves the other as is.
     */
    private static final long accentColor = ColorKt.d(0xFF1784E3L);
    private static final long liveInputTextColor = ColorKt.d(0xFFF7F7F7L);
    private static final long employeeInputTextColor = ColorKt.d(0xFF434D57L);
    private static final long liveInputBorderColor = ColorKt.d(0xFFFFFFFFL);
    private static final long employeeInputBorderColor = ColorKt.d(0xFFE1E3E5L);
    private static final long liveReceivedBackgroundColor = ColorKt.d(0xFF434D57L);
    private static final long employeeReceivedBackgroundColor = ColorKt.d(0xFFF5F5F5L);
    private static final long sendBackgroundColor = ColorKt.d(0xFF1784E3L);
    /**
     * These three are assigned in the static block below rather than at declaration.
     */
    private static final long sendTextColor;
    private static final long employeeReceivedTextColor;
    private static final long defaultColor;


    static {
        sendTextColor = Color.b.h();
        // Built from the same literal as employeeInputTextColor and liveReceivedBackgroundColor,
        // but held in its own field.
        employeeReceivedTextColor = ColorKt.d(0xFF434D57L);
        defaultColor = Color.b.a();
    }

    public static final long getBackgroundColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(-1044954485);
        if (ComposerKt.H()) {
            // The key given to ComposerKt.Q matches the one given to composer.U just above, and i
            // is the caller's int passed through unchanged; each getter uses its own key.
            ComposerKt.Q(-1044954485, i, -1, "ca.zalvorio.makeshiftcommon.util.getBackgroundColor (ChatBotThemeUtil.kt:25)");
        }
        // With only two constants in ChatBotUiThemeStyle, the default branch throws
        // NoWhenBranchMatchedException only if a constant is added without a case here; null has
        // already been rejected above.
        long color = switch (chatBotUiThemeStyle) {
            case LIVE -> liveBackgroundColor;
            case EMPLOYEE -> employeeBackgroundColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // Paired with the composer.U call at entry; a throw from the default branch skips both
        // this and ComposerKt.P.
        composer.J();
        return color;
    }

    public static final long getAccentColor() {
        // Style-independent, so unlike the other getters it needs no Composer.
        return accentColor;
    }

    public static final long getInputBorderColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(1261263011);
        if (ComposerKt.H()) {
            ComposerKt.Q(1261263011, i, -1, "ca.zalvorio.makeshiftcommon.util.getInputBorderColor (ChatBotThemeUtil.kt:41)");
        }
        long color = switch (chatBotUiThemeStyle) {
            case LIVE -> liveInputBorderColor;
            case EMPLOYEE -> employeeInputBorderColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }

    public static final long getInputTextColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(-1636421020);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1636421020, i, -1, "ca.zalvorio.makeshiftcommon.util.getInputTextColor (ChatBotThemeUtil.kt:33)");
        }
        long color = switch (chatBotUiThemeStyle) {
            case LIVE -> liveInputTextColor;
            case EMPLOYEE ->  employeeInputTextColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }

    public static final long getMessageReceivedBackgroundColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(10294371);
        if (ComposerKt.H()) {
            ComposerKt.Q(10294371, i, -1, "ca.zalvorio.makeshiftcommon.util.getMessageReceivedBackgroundColor (ChatBotThemeUtil.kt:49)");
        }

        long color = switch (chatBotUiThemeStyle) {
            case LIVE -> liveReceivedBackgroundColor;
            case EMPLOYEE -> employeeReceivedBackgroundColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }

    public static final long getMessageReceivedTextColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(-159988702);
        if (ComposerKt.H()) {
            ComposerKt.Q(-159988702, i, -1, "ca.zalvorio.makeshiftcommon.util.getMessageReceivedTextColor (ChatBotThemeUtil.kt:65)");
        }
        long color = switch (chatBotUiThemeStyle) {
            // LIVE received text reuses sendTextColor, the same value sent messages use for both
            // styles.
            case LIVE -> sendTextColor;
            case EMPLOYEE -> employeeReceivedTextColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }

    public static final long getMessageSendBackgroundColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(-1310022006);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1310022006, i, -1, "ca.zalvorio.makeshiftcommon.util.getMessageSendBackgroundColor (ChatBotThemeUtil.kt:57)");
        }
        long color = switch (chatBotUiThemeStyle) {
            // Both styles get sendBackgroundColor, so sent messages look the same in LIVE and
            // EMPLOYEE.
            case LIVE -> sendBackgroundColor;
            case EMPLOYEE -> sendBackgroundColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }

    public static final long getMessageSendTextColor(ChatBotUiThemeStyle chatBotUiThemeStyle, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(chatBotUiThemeStyle, "chatBotUiThemeStyle");
        composer.U(1296744329);
        if (ComposerKt.H()) {
            ComposerKt.Q(1296744329, i, -1, "ca.zalvorio.makeshiftcommon.util.getMessageSendTextColor (ChatBotThemeUtil.kt:73)");
        }
        long color = switch (chatBotUiThemeStyle) {
            // As with the background, the style has no effect on sent text color, though it is
            // still checked for null.
            case LIVE -> sendTextColor;
            case EMPLOYEE -> sendTextColor;
            default -> throw new NoWhenBranchMatchedException();
        };
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return color;
    }
}
