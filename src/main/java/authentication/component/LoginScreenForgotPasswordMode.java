/*
 * Shows the forgot-password controls of the login screen, animated in and out as uiState's login
 * mode becomes or stops being ForgotPassword. forgotPasswordMode gathers change flags, skips when
 * allowed, fills in no-op callbacks and builds enter and exit transitions from durationMillis. It
 * then passes ForgotPasswordModeContent to AnimatedVisibilityKt.f and registers a restart through
 * updateForgotPasswordMode. The content puts a spacer above a row holding a cancel link button
 * wired to onPrimary and a send-email button wired to onSecondary. uiEnabled feeds only the
 * send-email button's modifier, and that button's state comes from
 * uiState.getSendEmailButtonState().
 */
package authentication.component;

import authentication.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import app.debug.ui.AuthenticationUiState;
import app.debug.ui.ButtonState;
import app.debug.ui.LoginScreenMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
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

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import java.util.Locale;

public abstract class LoginScreenForgotPasswordMode {
    /**
     * One colour is used for the cancel button's colour argument and for both button borders, read
     * through getForgotPasswordBackgroundColor.
     */
    private static final long forgotPasswordBackgroundColor = ColorKt.d(4281697439L);

    /**
     * Static bridge so the cached enter lambda can reach the private computeEnterOffset.
     */
    public static int enterOffset(int i) {
        return computeEnterOffset(i);
    }

    /**
     * Static bridge so the cached exit lambda can reach the private computeExitOffset.
     */
    public static int exitOffset(int i) {
        return computeExitOffset(i);
    }

    /**
     * Target of the restart lambda. Unlike the biometric version it has no modifier argument, and
     * force is again not used by the delegate.
     */
    public static Unit updateForgotPasswordMode(AuthenticationUiState authenticationUiState, boolean uiEnabled, Function0 onPrimary, Function0 onSecondary, int durationMillis, int changed, int defaults, Composer composer, int force) {
        return restartForgotPasswordMode(authenticationUiState, uiEnabled, onPrimary, onSecondary, durationMillis, changed, defaults, composer, force);
    }

    /**
     * Bits of defaults mark arguments the caller left out: 1 uiState, 2 uiEnabled, 4 onPrimary, 8
     * onSecondary, 16 durationMillis. Slots in changed use masks 6, 48, 384, 3072 and 24576 in
     * that order. Only the two callbacks get substitutes when left out; uiState, uiEnabled and
     * durationMillis are used as given.
     */
    public static final void forgotPasswordMode(AuthenticationUiState uiState, boolean uiEnabled, Function0 onPrimary, Function0 onSecondary, int durationMillis, Composer composer, int changed, int defaults) {
        int i1;
        int i;
        int i2;
        Function0 onPrimary2;
        int i3;
        Function0 onSecondary2;
        int i4;
        Composer composer2;
        Function0 onSecondary3;
        Function0 onPrimary3;
        // A null uiState stops the call here; uiEnabled is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer restartComposer = composer.r(1102011854);
        // Collect which arguments changed since the previous composition
        if ((defaults & 1) != 0) {
            // A left-out argument gets its whole slot set to 6. A slot the caller left at 0
            // becomes 4 or 2 from the composer check, and a filled slot is kept.
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = changed | (restartComposer.T(uiState) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((defaults & 2) != 0) {
            i1 = i | 48;
        } else if ((changed & 48) == 0) {
            // uiEnabled is a boolean, so it is checked with d. The other arguments use T, l or i
            // according to their type.
            i1 = i | (restartComposer.d(uiEnabled) ? 32 : 16);
        } else {
            i1 = i;
        }
        if ((defaults & 4) != 0) {
            i2 = i1 | 384;
            onPrimary2 = onPrimary;
        } else if ((changed & 384) == 0) {
            onPrimary2 = onPrimary;
            i2 = i1 | (restartComposer.l(onPrimary2) ? 256 : 128);
        } else {
            i2 = i1;
            onPrimary2 = onPrimary;
        }
        if ((defaults & 8) != 0) {
            i3 = i2 | 3072;
            onSecondary2 = onSecondary;
        } else if ((changed & 3072) == 0) {
            onSecondary2 = onSecondary;
            i3 = i2 | (restartComposer.l(onSecondary2) ? 2048 : 1024);
        } else {
            i3 = i2;
            onSecondary2 = onSecondary;
        }
        if ((defaults & 16) != 0) {
            i4 = i3 | 24576;
        } else if ((changed & 24576) == 0) {
            i4 = i3 | (restartComposer.i(durationMillis) ? 16384 : 8192);
        } else {
            i4 = i3;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((i4 & 9363) == 9362 && restartComposer.u()) {
            // On the skip path the caller's callbacks go into onPrimary3 and onSecondary3, so the
            // restart lambda below has values on both paths.
            restartComposer.A();
            composer2 = restartComposer;
            onSecondary3 = onSecondary2;
            onPrimary3 = onPrimary2;
        } else {
            // The no-op default is created only while g() returns Composer.a.a(), handed to L, and
            // read back from g() on later runs, so the same instance is reused.
            if ((defaults & 4) != 0) {
                restartComposer.U(-2026008876);
                Object cachedOnPrimary = restartComposer.g();
                if (cachedOnPrimary == Composer.a.a()) {
                    cachedOnPrimary = (Function0) LoginScreenForgotPasswordMode::onPrimaryNoOp;
                    restartComposer.L(cachedOnPrimary);
                }
                onPrimary2 = (Function0) cachedOnPrimary;
                restartComposer.J();
            }
            if ((defaults & 8) != 0) {
                restartComposer.U(-2026007564);
                Object cachedOnSecondary = restartComposer.g();
                if (cachedOnSecondary == Composer.a.a()) {
                    cachedOnSecondary = (Function0) LoginScreenForgotPasswordMode::onSecondaryNoOp;
                    restartComposer.L(cachedOnSecondary);
                }
                onSecondary2 = (Function0) cachedOnSecondary;
                restartComposer.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(1102011854, i4, -1, "ca.zalvorio.authentication.component.LoginScreenForgotPasswordMode (LoginScreenForgotPasswordMode.kt:38)");
            }
            LoginScreenMode loginScreenMode = uiState.getLoginScreenMode();
            LoginScreenMode targetMode = LoginScreenMode.ForgotPassword;
            // visible is true only for LoginScreenMode.ForgotPassword. Switching to Biometric
            // hides this block while the biometric panel shows, and each block uses its own
            // durationMillis.
            boolean visible = loginScreenMode == targetMode;
            // As in the biometric panel, four tweens share durationMillis, two for entering and
            // two for exiting.
            TweenSpec enterSpec = AnimationSpecKt.j(durationMillis, 0, null, 6, null);
            restartComposer.U(-2026001064);
            Object cachedEnterOffset = restartComposer.g();
            if (cachedEnterOffset == Composer.a.a()) {
                // Built once and reused, so the enter transition receives the same offset function
                // across runs.
                cachedEnterOffset = (Function1) obj -> enterOffset((Integer) obj);
                restartComposer.L(cachedEnterOffset);
            }
            Function1 enterOffsetFn = (Function1) cachedEnterOffset;
            restartComposer.J();
            EnterTransition enterTransition = EnterExitTransitionKt.A(enterSpec, enterOffsetFn).c(EnterExitTransitionKt.o(AnimationSpecKt.j(durationMillis, 0, null, 6, null), 0.0f, 2, null));
            TweenSpec exitSpec = AnimationSpecKt.j(durationMillis, 0, null, 6, null);
            restartComposer.U(-2025993960);
            Object cachedExitOffset = restartComposer.g();
            if (cachedExitOffset == Composer.a.a()) {
                cachedExitOffset = (Function1) obj -> exitOffset((Integer) obj);
                restartComposer.L(cachedExitOffset);
            }
            Function1 exitOffsetFn = (Function1) cachedExitOffset;
            restartComposer.J();
            ExitTransition exitTransition = EnterExitTransitionKt.C(exitSpec, exitOffsetFn).c(EnterExitTransitionKt.q(AnimationSpecKt.j(durationMillis, 0, null, 6, null), 0.0f, 2, null));
            composer2 = restartComposer;
            onSecondary3 = onSecondary2;
            onPrimary3 = onPrimary2;
            // The flags 196608 fill the sixth argument's slot, the content lambda. The defaults 18
            // = 2 + 16 mark the second argument (modifier, passed as null) and the fifth (null) as
            // left out. A new content object is built on each run with the resolved callbacks.
            AnimatedVisibilityKt.f(visible, null, enterTransition, exitTransition, null, ComposableLambdaKt.d(526164470, true, new ForgotPasswordModeContent(onPrimary3, uiEnabled, onSecondary3, uiState), restartComposer, 54), restartComposer, 196608, 18);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // Register how to recompose this call with the same arguments
        ScopeUpdateScope updateScope = composer2.y();
        // No restart is registered when y() returns null.
        if (updateScope != null) {
            // Captures onPrimary3 and onSecondary3, the resolved callbacks, with the original
            // changed and defaults, so defaults are resolved again on restart.
            updateScope.a((nextComposer, force) -> updateForgotPasswordMode(uiState, uiEnabled, onPrimary3, onSecondary3, durationMillis, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Default for onPrimary (the cancel action) when the caller leaves it out; it only returns
     * Unit.
     */
    private static final Unit onPrimaryNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onSecondary (the send-email action) when the caller leaves it out; it only
     * returns Unit.
     */
    private static final Unit onSecondaryNoOp() {
        return Unit.INSTANCE;
    }

    // Content enters offset by its full size
    private static final int computeEnterOffset(int i) {
        // Identity: 240 in, 240 out.
        return i;
    }

    // Content exits offset by its full size
    private static final int computeExitOffset(int i) {
        // Identity: 240 in, 240 out.
        return i;
    }

    /**
     * Content block for AnimatedVisibilityKt.f. It keeps the callbacks, uiEnabled and uiState
     * captured when forgotPasswordMode ran, and draws an outer column that holds a row of two
     * buttons.
     */
    static final class ForgotPasswordModeContent implements Function3 {
        final Function0 onPrimary;
        final boolean uiEnabled;
        final Function0 onSecondary;
        final AuthenticationUiState uiState;

        ForgotPasswordModeContent(Function0 onPrimary, boolean uiEnabled, Function0 onSecondary, AuthenticationUiState uiState) {
            this.onPrimary = onPrimary;
            this.uiEnabled = uiEnabled;
            this.onSecondary = onSecondary;
            this.uiState = uiState;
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
                ComposerKt.Q(526164470, $changed, -1, "ca.zalvorio.authentication.component.LoginScreenForgotPasswordMode.<anonymous> (LoginScreenForgotPasswordMode.kt:51)");
            }
            Alignment.Companion alignment = Alignment.a;
            Alignment.Horizontal horizontal = alignment.g();
            Function0 function0 = this.onPrimary;
            boolean z = this.uiEnabled;
            Function0 function02 = this.onSecondary;
            AuthenticationUiState authenticationUiState = this.uiState;
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.a;
            // The 48 fills the second argument's slot, the horizontal alignment, and leaves the
            // arrangement's slot at 0.
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.h(), horizontal, $composer, 48);
            int columnKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.G();
            // The column carries only Modifier.Companion, so it gets no size or background of its
            // own here.
            Modifier columnModifier = ComposedModifierKt.e($composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 columnFactory = companion2.a();
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            if ($composer.o()) {
                $composer.z(columnFactory);
            } else {
                $composer.I();
            }
            Composer columnUpdater = Updater.a($composer);
            Updater.c(columnUpdater, columnMeasurePolicy, companion2.c());
            Updater.c(columnUpdater, columnLocalMap, companion2.e());
            Function2 setColumnKeyHash = companion2.b();
            // The hash is stored and applied only when o() is true or the stored value differs, so
            // an unchanged hash triggers no setter call.
            if (columnUpdater.o() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                columnUpdater.L(columnKeyHash);
                columnUpdater.v(columnKeyHash, setColumnKeyHash);
            }
            Updater.c(columnUpdater, columnModifier, companion2.d());
            ColumnScope columnScope = ColumnScope.a;
            // 26 dp gap above the button row.
            SpacerKt.a(SizeKt.i(companion, Dp.k(26)), $composer, 6);
            // The row repeats the column's node steps: its own measure policy, key hash, locals
            // and modifier, all set before its children are emitted.
            Modifier rowModifier = SizeKt.h(companion, 0.0f, 1, null);
            // The 6 fills only the first argument's slot, the arrangement.
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.d(), alignment.l(), $composer, 6);
            int rowKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap rowLocalMap = $composer.G();
            Modifier materializedRowModifier = ComposedModifierKt.e($composer, rowModifier);
            Function0 rowFactory = companion2.a();
            if ($composer.w() == null) {
                ComposablesKt.c();
            }
            $composer.t();
            if ($composer.o()) {
                $composer.z(rowFactory);
            } else {
                $composer.I();
            }
            Composer rowUpdater = Updater.a($composer);
            Updater.c(rowUpdater, rowMeasurePolicy, companion2.c());
            Updater.c(rowUpdater, rowLocalMap, companion2.e());
            Function2 setRowKeyHash = companion2.b();
            if (rowUpdater.o() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                rowUpdater.L(rowKeyHash);
                rowUpdater.v(rowKeyHash, setRowKeyHash);
            }
            Updater.c(rowUpdater, materializedRowModifier, companion2.d());
            RowScope rowScope = RowScope.a;
            // The cancel button comes first in the row and receives Dp 140 through SizeKt.r.
            Modifier primaryModifier = SizeKt.r(companion, Dp.k(140));
            Color.Companion companion3 = Color.b;
            long primaryContentColor = companion3.f();
            String primaryLabel = StringResources_androidKt.b(R.string.cancel, $composer, 0);
            Locale locale = Locale.ROOT;
            String upperCase = primaryLabel.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            long forgotPasswordBackgroundColor = LoginScreenForgotPasswordMode.getForgotPasswordBackgroundColor();
            ButtonState buttonState = ButtonState.ENABLED;
            float k = Dp.k(0);
            // 2 dp border in the panel colour; the send-email button below uses a 1 dp border of
            // the same colour.
            BorderStroke borderStroke = BorderStrokeKt.a(Dp.k(2), LoginScreenForgotPasswordMode.getForgotPasswordBackgroundColor());
            // The cancel link calls onPrimary with its state fixed at ENABLED. uiEnabled is not
            // passed to it, so it stays usable whatever that flag holds.
            AuthLinkButtonKt.AuthLinkButton(primaryModifier, primaryContentColor, forgotPasswordBackgroundColor, upperCase, function0, buttonState, Dp.h(k), borderStroke, $composer, 14352822, 0);
            // The send-email modifier chains a size call with
            // InteractionDefaults.interactionModifier, which receives uiEnabled. This is the only
            // place uiEnabled is used.
            Modifier secondaryModifier = SizeKt.z(companion, null, false, 3, null).e(InteractionDefaults.interactionModifier(null, z, null, $composer, 0, 5));
            long secondaryContentColor = companion3.h();
            String upperCase2 = StringResources_androidKt.b(R.string.send_email, $composer, 0).toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            // The state comes from uiState.getSendEmailButtonState(), so this button can differ
            // from the always-ENABLED cancel link. Clicking it calls onSecondary.
            AuthButtonKt.AuthButton(secondaryModifier, 0L, secondaryContentColor, upperCase2, function02, authenticationUiState.getSendEmailButtonState(), null, BorderStrokeKt.a(Dp.k(1), LoginScreenForgotPasswordMode.getForgotPasswordBackgroundColor()), $composer, 12583296, 66);
            // Two R() calls match the two t() calls made above, closing the row and then the
            // column.
            $composer.R();
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    private static final Unit restartForgotPasswordMode(AuthenticationUiState authenticationUiState, boolean uiEnabled, Function0 onPrimary, Function0 onSecondary, int durationMillis, int changed, int defaults, Composer composer, int force) {
        // force is dropped. changed gets bit 0 set before passing through RecomposeScopeImplKt.a,
        // and defaults passes through unchanged.
        forgotPasswordMode(authenticationUiState, uiEnabled, onPrimary, onSecondary, durationMillis, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Read by ForgotPasswordModeContent for the cancel button colour and both borders.
     */
    public static final long getForgotPasswordBackgroundColor() {
        return forgotPasswordBackgroundColor;
    }
}
