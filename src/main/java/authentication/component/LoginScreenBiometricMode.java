/*
 * Shows the biometric sign-in panel of the login screen, animated in and out as uiState's login
 * mode becomes or stops being Biometric. biometricMode first works out which arguments changed and
 * skips work when it may. Otherwise it fills in default no-op callbacks and Modifier.Companion,
 * builds enter and exit transitions from durationMillis, and hands BiometricModeContent to
 * AnimatedVisibilityKt.f. BiometricModeContent lays out a column with the user name from uiConfig,
 * a primary button wired to onPrimary and a link button wired to onSecondary. Each run ends by
 * registering a restart lambda that goes back through updateBiometricMode and restartBiometricMode
 * into biometricMode with the same arguments.
 */
package authentication.component;

import authentication.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import app.debug.ui.AuthenticationUiConfig;
import app.debug.ui.AuthenticationUiState;
import app.debug.ui.ButtonState;
import app.debug.ui.LoginScreenMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.TextKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class LoginScreenBiometricMode {
    /**
     * Background colour for the panel's column, read through getBiometricBackgroundColor and built
     * once when the class loads.
     */
    private static final long biometricBackgroundColor = ColorKt.d(4282958554L);

    /**
     * Target of the restart lambda registered at the end of biometricMode. force is passed on but
     * the delegate does not use it, so only changed and defaults steer the next run.
     */
    public static Unit updateBiometricMode(AuthenticationUiConfig uiConfig, AuthenticationUiState uiState, Function0 onPrimary, Function0 onSecondary, int durationMillis, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        return restartBiometricMode(uiConfig, uiState, onPrimary, onSecondary, durationMillis, modifier, changed, defaults, composer, force);
    }

    /**
     * Static bridge so the cached exit lambda can reach the private computeExitOffset; the int
     * comes back unchanged.
     */
    public static int exitOffset(int offset) {
        return computeExitOffset(offset);
    }

    /**
     * Static bridge so the cached enter lambda can reach the private computeEnterOffset; the int
     * comes back unchanged.
     */
    public static int enterOffset(int offset) {
        return computeEnterOffset(offset);
    }

    /**
     * Bits of defaults mark arguments the caller left out: 1 uiConfig, 2 uiState, 4 onPrimary, 8
     * onSecondary, 16 durationMillis, 32 modifier. changed carries a three-bit slot per argument
     * in the same order, starting at bit 1, so the slot masks are 6, 48, 384, 3072, 24576 and
     * 196608; modifier's slot, for example, is 6 << 15 = 196608. Only the callbacks and modifier
     * get substitutes; uiConfig, uiState and durationMillis are used as given.
     */
    public static final void biometricMode(AuthenticationUiConfig uiConfig, AuthenticationUiState uiState, Function0 onPrimary, Function0 onSecondary, int durationMillis, Modifier modifier, Composer composer, int changed, int defaults) {
        int i;
        Function0 onSecondary2;
        int i2;
        Function0 onPrimary2;
        Modifier modifier2;
        Composer composer2;
        // A null uiConfig or uiState stops the call here, before any composer work.
        Intrinsics.checkNotNullParameter(uiConfig, "uiConfig");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer restartComposer = composer.r(-604443979);
        // Collect which arguments changed since the previous composition
        if ((defaults & 1) != 0) {
            // A left-out argument gets its whole slot set to 6. A slot the caller left at 0
            // becomes 4 or 2 from the composer check on the argument, and a slot the caller
            // already filled is kept.
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            // Bit 3 of changed picks which of the composer's two checks, T or l, is applied to
            // uiConfig.
            i = changed | (((changed & 8) == 0 ? restartComposer.T(uiConfig) : restartComposer.l(uiConfig)) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= restartComposer.T(uiState) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
            onPrimary2 = onPrimary;
        } else if ((changed & 384) == 0) {
            onPrimary2 = onPrimary;
            i |= restartComposer.l(onPrimary2) ? 256 : 128;
        } else {
            onPrimary2 = onPrimary;
        }
        if ((defaults & 8) != 0) {
            i |= 3072;
            onSecondary2 = onSecondary;
        } else if ((changed & 3072) == 0) {
            onSecondary2 = onSecondary;
            i |= restartComposer.l(onSecondary2) ? 2048 : 1024;
        } else {
            onSecondary2 = onSecondary;
        }
        if ((defaults & 16) != 0) {
            i |= 24576;
        } else if ((changed & 24576) == 0) {
            // durationMillis is an int, so it goes through i instead of the object checks used for
            // the other arguments.
            i |= restartComposer.i(durationMillis) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            i2 = i | 196608;
            modifier2 = modifier;
        } else if ((changed & 196608) == 0) {
            modifier2 = modifier;
            i2 = i | (restartComposer.T(modifier2) ? 131072 : 65536);
        } else {
            i2 = i;
            modifier2 = modifier;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((i2 & 74899) == 74898 && restartComposer.u()) {
            restartComposer.A();
            composer2 = restartComposer;
        } else {
            // Only the defaults path replaces onPrimary. The no-op lambda is created only while
            // g() still returns Composer.a.a(), and is then handed to L. On later runs the value
            // from g() is reused, so the content keeps receiving the same callback instance.
            if ((defaults & 4) != 0) {
                restartComposer.U(1322914220);
                Object cachedOnPrimary = restartComposer.g();
                if (cachedOnPrimary == Composer.a.a()) {
                    cachedOnPrimary = (Function0) LoginScreenBiometricMode::onPrimaryNoOp;
                    restartComposer.L(cachedOnPrimary);
                }
                onPrimary2 = (Function0) cachedOnPrimary;
                restartComposer.J();
            }
            if ((defaults & 8) != 0) {
                restartComposer.U(1322915532);
                Object cachedOnSecondary = restartComposer.g();
                if (cachedOnSecondary == Composer.a.a()) {
                    cachedOnSecondary = (Function0) LoginScreenBiometricMode::onSecondaryNoOp;
                    restartComposer.L(cachedOnSecondary);
                }
                onSecondary2 = (Function0) cachedOnSecondary;
                restartComposer.J();
            }
            // A left-out modifier becomes Modifier.Companion. The restart lambda also captures
            // this resolved value through modifier2 further down.
            Modifier modifier3 = (defaults & 32) != 0 ? Modifier.Companion : modifier2;
            // The trace call here and ComposerKt.P() after the content both run only when
            // ComposerKt.H() is true.
            if (ComposerKt.H()) {
                ComposerKt.Q(-604443979, i2, -1, "ca.zalvorio.authentication.component.LoginScreenBiometricMode (LoginScreenBiometricMode.kt:44)");
            }
            LoginScreenMode loginScreenMode = uiState.getLoginScreenMode();
            LoginScreenMode targetMode = LoginScreenMode.Biometric;
            // visible is true only for LoginScreenMode.Biometric. Any other mode, such as
            // ForgotPassword, hides this panel through the exit transition.
            boolean visible = loginScreenMode == targetMode;
            // Four tweens are built from the same durationMillis, two per transition, so changing
            // the timing means changing all four calls.
            TweenSpec enterSpec = AnimationSpecKt.j(durationMillis, 0, null, 6, null);
            restartComposer.U(1322922960);
            Object cachedEnterOffset = restartComposer.g();
            if (cachedEnterOffset == Composer.a.a()) {
                // The offset lambda is built once and reused, as with the default callbacks, so
                // the transition gets the same function object across runs.
                cachedEnterOffset = (Function1) offset -> enterOffset((Integer) offset);
                restartComposer.L(cachedEnterOffset);
            }
            Function1 enterOffsetFn = (Function1) cachedEnterOffset;
            restartComposer.J();
            EnterTransition enterTransition = EnterExitTransitionKt.A(enterSpec, enterOffsetFn).c(EnterExitTransitionKt.o(AnimationSpecKt.j(durationMillis, 0, null, 6, null), 0.0f, 2, null));
            TweenSpec exitSpec = AnimationSpecKt.j(durationMillis, 0, null, 6, null);
            restartComposer.U(1322930064);
            Object cachedExitOffset = restartComposer.g();
            if (cachedExitOffset == Composer.a.a()) {
                cachedExitOffset = (Function1) offset -> exitOffset((Integer) offset);
                restartComposer.L(cachedExitOffset);
            }
            Function1 exitOffsetFn = (Function1) cachedExitOffset;
            restartComposer.J();
            ExitTransition exitTransition = EnterExitTransitionKt.C(exitSpec, exitOffsetFn).c(EnterExitTransitionKt.q(AnimationSpecKt.j(durationMillis, 0, null, 6, null), 0.0f, 2, null));
            composer2 = restartComposer;
            // (i2 >> 12) & 112 moves modifier's slot from bits 16-18 down to bits 4-6, the second
            // argument's slot; 131072 becomes 32 and 196608 becomes 48. OR-ing in 196608 fills the
            // sixth argument's slot, the content lambda. The trailing 16 marks the fifth argument,
            // passed as null, as left out.
            AnimatedVisibilityKt.f(visible, modifier3, enterTransition, exitTransition, null, ComposableLambdaKt.d(426232029, true, new BiometricModeContent(uiConfig, onPrimary2, onSecondary2), restartComposer, 54), composer2, ((i2 >> 12) & 112) | 196608, 16);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
            // Only the running path writes back the resolved modifier; on the skip path modifier2
            // keeps the caller's value.
            modifier2 = modifier3;
        }
        // Register how to recompose this call with the same arguments
        ScopeUpdateScope updateScope = composer2.y();
        // When y() returns null, no restart is registered.
        if (updateScope != null) {
            // The lambda captures the resolved callbacks and modifier but the original changed and
            // defaults, so a restart resolves defaults again from those same bits.
            Function0 restartOnPrimary = onPrimary2;
            Function0 restartOnSecondary = onSecondary2;
            Modifier restartModifier = modifier2;
            updateScope.a((nextComposer, force) -> updateBiometricMode(uiConfig, uiState, restartOnPrimary, restartOnSecondary, durationMillis, restartModifier, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Default for onPrimary when the caller leaves it out; it only returns Unit.
     */
    private static final Unit onPrimaryNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onSecondary when the caller leaves it out; it only returns Unit.
     */
    private static final Unit onSecondaryNoOp() {
        return Unit.INSTANCE;
    }

    // Content enters offset by its full size
    private static final int computeEnterOffset(int offset) {
        // Returns its input as is: 180 in gives 180 out.
        return offset;
    }

    // Content exits offset by its full size
    private static final int computeExitOffset(int offset) {
        // Returns its input as is: 180 in gives 180 out.
        return offset;
    }

    /**
     * Content block handed to AnimatedVisibilityKt.f. It holds the config and the callbacks as
     * resolved when biometricMode ran, and a new instance is made on each run of that body.
     */
    static final class BiometricModeContent implements Function3 {
        final AuthenticationUiConfig uiConfig;
        final Function0 onPrimary;
        final Function0 onSecondary;

        BiometricModeContent(AuthenticationUiConfig uiConfig, Function0 onPrimary, Function0 onSecondary) {
            this.uiConfig = uiConfig;
            this.onPrimary = onPrimary;
            this.onSecondary = onSecondary;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // Generic Function3 entry. It unboxes changed, forwards to the typed invoke and
            // returns Unit.
            invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
            if (ComposerKt.H()) {
                ComposerKt.Q(426232029, $changed, -1, "ca.zalvorio.authentication.component.LoginScreenBiometricMode.<anonymous> (LoginScreenBiometricMode.kt:57)");
            }
            // The column modifier is built inside out: a size call on Modifier.Companion, then the
            // biometric background colour, then padding with 32 and 40 dp.
            Modifier contentModifier = PaddingKt.j(BackgroundKt.b(SizeKt.x(Modifier.Companion, null, false, 3, null), LoginScreenBiometricMode.getBiometricBackgroundColor(), null, 2, null), Dp.k(32), Dp.k(40));
            Arrangement.Vertical vertical = Arrangement.a.h();
            Alignment.Horizontal horizontal = Alignment.a.g();
            AuthenticationUiConfig authenticationUiConfig = this.uiConfig;
            Function0 function0 = this.onPrimary;
            Function0 function02 = this.onSecondary;
            // The 54 fills the first two argument slots, arrangement and alignment, as 6 + 48.
            MeasurePolicy measurePolicy = ColumnKt.a(vertical, horizontal, $composer, 54);
            int compositeKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap localMap = $composer.G();
            Modifier materializedModifier = ComposedModifierKt.e($composer, contentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 nodeFactory = companion.a();
            // ComposablesKt.c() is called when w() returns null, before the node is opened.
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            // When o() is true, z is called with nodeFactory; otherwise I() is called.
            if ($composer.o()) {
                $composer.z(nodeFactory);
            } else {
                $composer.I();
            }
            Composer updater = Updater.a($composer);
            Updater.c(updater, measurePolicy, companion.c());
            Updater.c(updater, localMap, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            // The key hash is stored with L and applied through v only when o() is true or the
            // value from g() differs from compositeKeyHash, so an unchanged hash triggers no
            // setter call.
            if (updater.o() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                updater.L(compositeKeyHash);
                updater.v(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, companion.d());
            ColumnScope columnScope = ColumnScope.a;
            Modifier.Companion companion2 = Modifier.Companion;
            // 24 dp spacers sit above the name, above the primary button and above the link
            // button.
            SpacerKt.a(SizeKt.i(companion2, Dp.k(24)), $composer, 6);
            String userName = authenticationUiConfig.getUserName();
            FontFamily fontFamily = FontFamily.o.d();
            FontWeight fontWeight = FontWeight.o.c();
            long fontSize = TextUnitKt.h(24);
            Color.Companion companion3 = Color.b;
            long textColor = companion3.h();
            int textAlign = TextAlign.a.b();
            Modifier nameModifier = PaddingKt.i(companion2, Dp.k(6));
            // Shows the user name from uiConfig at font size 24 with 6 dp of padding.
            TextKt.b(userName, nameModifier, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, textAlign, false, 1, 0, null, null, $composer, 200112, 3120, 120720);
            SpacerKt.a(SizeKt.i(companion2, Dp.k(24)), $composer, 6);
            String primaryText = StringResources_androidKt.b(R.string.biometric_sign_in, $composer, 0);
            ButtonState buttonState = ButtonState.ENABLED;
            // The primary button uses the biometric_sign_in string and calls onPrimary. Its state
            // is fixed at ENABLED, so it does not follow uiState.
            AuthButtonKt.AuthButton(SizeKt.h(companion2, 0.0f, 1, null), 0L, 0L, primaryText, function0, buttonState, null, null, $composer, 196614, 198);
            SpacerKt.a(SizeKt.i(companion2, Dp.k(24)), $composer, 6);
            String secondaryText = StringResources_androidKt.b(R.string.email_sign_in, $composer, 0);
            float k = Dp.k(0);
            // The link button uses the email_sign_in string and calls onSecondary, with 0 dp as
            // its Dp argument and the same fixed ENABLED state.
            AuthLinkButtonKt.AuthLinkButton(SizeKt.h(companion2, 0.0f, 1, null), 0L, 0L, secondaryText, function02, buttonState, Dp.h(k), null, $composer, 1769478, 134);
            // This single R() call pairs with the single t() call made for the column.
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    private static final Unit restartBiometricMode(AuthenticationUiConfig authenticationUiConfig, AuthenticationUiState authenticationUiState, Function0 onPrimary, Function0 onSecondary, int durationMillis, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // force is dropped. changed gets bit 0 set before passing through RecomposeScopeImplKt.a,
        // and defaults passes through unchanged.
        biometricMode(authenticationUiConfig, authenticationUiState, onPrimary, onSecondary, durationMillis, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Read by BiometricModeContent for the column background.
     */
    public static final long getBiometricBackgroundColor() {
        return biometricBackgroundColor;
    }
}
