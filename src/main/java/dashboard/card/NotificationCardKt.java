/*
 * Draws one notification card. NotificationCard fills in omitted arguments, uses a per-parameter
 * bit word to decide whether its body can be skipped, and otherwise emits a surface whose content
 * is an outer row holding an inner row (icon and message text) and a trailing tap area. Two stored
 * lambdas turn taps into calls of onNotificationIsClicked and onNotificationIsDismissed with
 * notification.getId(); each is rebuilt only when its inputs report a change. On both the skip and
 * the run path, a restart lambda is registered so that recomposeNotificationCard can call
 * NotificationCard again with the same arguments and the original $default.
 */
package dashboard.card;

import androidx.compose.ui.layout.MeasurePolicy;

import theme.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import ui.label.MakeShiftTextFieldKt;

import androidx.compose.ui.node.ComposeUiNode;

import app.model.NotificationUiState;

import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material.SurfaceKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Abstract and holding only static members, so it cannot be instantiated; NotificationCard is its
 * only public member.
 */
public abstract class NotificationCardKt {
    /**
     * Draws one notification as a bordered, rounded surface. Tapping the card passes the
     * notification id to onNotificationIsClicked, and tapping the trailing area passes it to
     * onNotificationIsDismissed. When padding and z-index are left to their defaults, both become
     * zero.
     */
    public static final void NotificationCard(
            Modifier modifier,
            int padding,
            float zIndex,
            NotificationUiState notification,
            Function1 onNotificationIsDismissed,
            Function1 onNotificationIsClicked,
            Composer composer,
            int $changed,
            int $default) {

        Modifier modifier2;

        // $dirty starts as the caller's $changed and gains one three-bit group per parameter,
        // starting at bit 1: 6, 48, 384, 3072, 24576 and 196608 are the full groups of modifier,
        // padding, zIndex, notification, onNotificationIsDismissed and onNotificationIsClicked.
        int $dirty = $changed;
        Composer $composer = composer.r(-1777660517);

        int modifierDefault = $default & 1;
        // A set default bit fills the whole group without a composer check, and a caller-supplied
        // nonzero group is also kept without a check; only an empty group is filled from the check
        // result (4 when true, 2 when false).
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.T(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }

        // Worked case: a $default of 6 means padding and zIndex were omitted, so paddingDefault is
        // 2 and zIndexDefault is 4, their groups become 48 and 384, and the run path below sets
        // padding to 0 and zIndex to 0.0F.
        int paddingDefault = $default & 2;
        if (paddingDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.i(padding) ? 32 : 16;
        }
        int zIndexDefault = $default & 4;
        if (zIndexDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.h(zIndex) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.T(notification) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.l(onNotificationIsDismissed) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.l(onNotificationIsClicked) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and the lower bit of each group (2, 16, 128, 1024, 8192, 65536), so
        // equality with 74898 needs all six of those bits and a clear bit 0. A group set to 4, 32,
        // 256, 2048, 16384 or 131072 by a true check lacks its lower bit, so a changed
        // notification, for example, always leads into the body; even a match skips only if u()
        // also returns true.
        if (($dirty & 74899) == 74898 && $composer.u()) {
            $composer.A();
        } else {
            // Defaults are applied only on the run path, after the skip test, so a skipped call
            // never reads the default values.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (paddingDefault != 0) {
                padding = 0;
            }
            if (zIndexDefault != 0) {
                zIndex = 0.0F;
            }
            // Q here and P at the end of this branch are guarded by the same ComposerKt.H() test.
            if (ComposerKt.H()) {
                ComposerKt.Q(-1777660517, $dirty, -1, "com.example.rota.dashboard.ui.card.NotificationCard (NotificationCard.kt:44)");
            }

            // The size animation runs before the z-index and the horizontal padding, so the
            // padding sits outside the animated area. The padding argument is read as dp,
            // so a padding of 8 gives 8 dp on the left and on the right.
            Modifier padding3 = PaddingKt.k(androidx.compose.ui.ZIndexModifierKt.zIndex(AnimationModifierKt.b(modifier2, AnimationSpecKt.h(0.0F, 50.0F, null, 5, null), null, 2, null), zIndex), Dp.k(padding), 0.0F, 2, null);

            $composer.U(355944472);
            // The mask 458752 isolates the onNotificationIsClicked group and 7168 the notification
            // group, and the lambda is rebuilt when either group is exactly 131072 or 2048, the
            // values a true check sets. The bitwise | evaluates both comparisons. Defaulted groups
            // such as 196608 or 3072 do not match, so in that case the stored lambda is kept.
            boolean clickable$iv$iv = (($dirty & 458752) == 131072) | (($dirty & 7168) == 2048);

            Object it$iv$iv = $composer.g();
            // A stored value equal to Composer.Companion.a() also leads to building a new lambda
            // and handing it to L, even if neither group matched.
            if (clickable$iv$iv || it$iv$iv == Composer.Companion.a()) {
                // The lambda captures the current callback and notification, so a reused lambda
                // keeps the pair it was built with; this is why a change to either must rebuild
                // it.
                it$iv$iv = (Function0) () -> notifyCardClicked(onNotificationIsClicked, notification);
                $composer.L(it$iv$iv);
            }
            Function0 value = (Function0) it$iv$iv;

            $composer.J();
            // The tap handler goes onto padding3, which already carries the animation, z-index and
            // padding steps, so the padded strip is part of the tappable card.
            Modifier card = ClickableKt.d(padding3, false, null, null, value, 7, null);

            // Background and border colors are read from AppTheme on each run of this branch, not
            // passed in, so callers cannot set them.
            long j = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getNotificationBackground();
            BorderStroke border = BorderStrokeKt.a(Dp.k(1), AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getNotificationBorder());
            SurfaceKt.a(card, androidx.compose.foundation.shape.RoundedCornerShapeKt.c(Dp.k(4)), j, 0L, border, 0.0F, ComposableLambdaKt.d(1727089304, true, new Function2() {
                // Sends only notification.getId() to the dismissal callback, reading the id when
                // the tap happens from the notification the stored lambda captured.
                private static final Unit notifyDismissed(Function1 onNotificationIsDismissed, NotificationUiState notification) {
                    onNotificationIsDismissed.invoke(notification.getId());
                    return Unit.INSTANCE;
                }

                // Surface content. It checks only the low two bits of its own $changed: skipping
                // needs them to equal 2 and u() to return true. Otherwise it emits three nested
                // nodes: the outer row, the icon-and-message row, and a trailing box.
                public final void content(Composer $composer2, int $changed) {
                    if (($changed & 3) == 2 && $composer2.u()) {
                        $composer2.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(1727089304, $changed, -1, "com.example.rota.dashboard.ui.card.NotificationCard.<anonymous> (NotificationCard.kt:55)");
                        }
                        // Despite its name, left4 is plain Modifier.Companion; every child
                        // modifier below starts from it.
                        Modifier.Companion left4 = Modifier.Companion;
                        // paddingModifier chains padding with 12, 10 and 10 onto left4 and then
                        // IntrinsicSize.Max, in that order, and is used only by the outer row.
                        Modifier paddingModifier = IntrinsicKt.a(PaddingKt.m(left4, Dp.k(12), Dp.k(10), 0.0F, Dp.k(10), 4, null), IntrinsicSize.Max);
                        Alignment.Vertical vertical = Alignment.Companion.i();
                        Arrangement.Horizontal horizontal = Arrangement.INSTANCE.d();

                        MeasurePolicy $composer3 = RowKt.b(horizontal, vertical, $composer2, 54);
                        // The key hash and the composition-local map are read, and the modifier is
                        // resolved through ComposedModifierKt.e, before the node is opened,
                        // because all three are applied to the node right after it exists.
                        int compositeKeyHash$iv = ComposablesKt.a($composer2, 0);
                        CompositionLocalMap currentComposition$iv = $composer2.G();

                        Modifier modifier$iv = ComposedModifierKt.e($composer2, paddingModifier);

                        ComposeUiNode.Companion composeNode$iv$iv = ComposeUiNode.Companion;

                        Function0 factory$iv$iv = composeNode$iv$iv.a();
                        if ($composer2.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer2.t();
                        if ($composer2.o()) {
                            $composer2.z(factory$iv$iv);
                        } else {
                            $composer2.I();
                        }

                        // The updater applies the measure policy, then the locals map, then the
                        // key hash, and finally the modifier. The key hash is written and block is
                        // run only when o() is true or the stored value differs from
                        // compositeKeyHash$iv, so an unchanged hash causes no write.
                        Composer $this$ComposeNode_u24lambda_u2452 = Updater.a($composer2);
                        Updater.c($this$ComposeNode_u24lambda_u2452, $composer3, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2452, currentComposition$iv, composeNode$iv$iv.e());
                        Function2 block$iv$iv = composeNode$iv$iv.b();
                        if ($this$ComposeNode_u24lambda_u2452.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2452.g(), Integer.valueOf(compositeKeyHash$iv))) {
                            $this$ComposeNode_u24lambda_u2452.L(Integer.valueOf(compositeKeyHash$iv));
                            $this$ComposeNode_u24lambda_u2452.v(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2452, modifier$iv, composeNode$iv$iv.d());
                        RowScopeInstance $this$Row_u24lambda_u245_u24lambda_u240 = RowScopeInstance.INSTANCE;

                        // Icon and message row
                        Modifier rowModifier = IntrinsicKt.a(left4, IntrinsicSize.Max);
                        // The icon-and-message row repeats the same sequence with its own policy,
                        // key hash, map and rowModifier, and shares composeNode$iv$iv with the
                        // outer row.
                        MeasurePolicy $composer5 = RowKt.b(Arrangement.INSTANCE.g(), Alignment.Companion.i(), $composer2, 54);
                        int compositeKeyHash$iv3 = ComposablesKt.a($composer2, 0);
                        CompositionLocalMap currentComposition$iv3 = $composer2.G();

                        Modifier modifier$iv6 = ComposedModifierKt.e($composer2, rowModifier);

                        Function0 factory$iv$iv3 = composeNode$iv$iv.a();
                        if ($composer2.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer2.t();
                        if ($composer2.o()) {
                            $composer2.z(factory$iv$iv3);
                        } else {
                            $composer2.I();
                        }

                        Composer $this$ComposeNode_u24lambda_u2454 = Updater.a($composer2);
                        Updater.c($this$ComposeNode_u24lambda_u2454, $composer5, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2454, currentComposition$iv3, composeNode$iv$iv.e());
                        Function2 block$iv$iv3 = composeNode$iv$iv.b();
                        if ($this$ComposeNode_u24lambda_u2454.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2454.g(), Integer.valueOf(compositeKeyHash$iv3))) {
                            $this$ComposeNode_u24lambda_u2454.L(Integer.valueOf(compositeKeyHash$iv3));
                            $this$ComposeNode_u24lambda_u2454.v(Integer.valueOf(compositeKeyHash$iv3), block$iv$iv3);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2454, modifier$iv6, composeNode$iv$iv.d());

                        // The icon comes from the AppTheme icon set and carries the text
                        // "Notification". Its size of 16 and the spacer's 10 are fixed, and
                        // neither depends on the padding argument.
                        Modifier modifier$iv2 = SizeKt.n(left4, Dp.k(16));
                        ImageKt.a(PainterResources_androidKt.c(AppTheme.INSTANCE.getIcons($composer2, AppTheme.$stable).getNotification(), $composer2, 0), "Notification", modifier$iv2, null, null, 0.0F, null, $composer2, 432, 120);
                        SpacerKt.a(SizeKt.r(left4, Dp.k(10)), $composer2, 6);
                        Modifier modifier$iv3 = SizeKt.g(left4, 0.9F);
                        // The message is read from notification.getMessage() on every run. Its
                        // style is the theme body style copied through TextStyle.c with fontWeight
                        // and a unit built from 16 replaced, and it is drawn in the theme
                        // notification text color.
                        String str = notification.getMessage();
                        TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer2, AppTheme.$stable).getBody();
                        FontWeight fontWeight = FontWeight.Companion.d();
                        long color = AppTheme.INSTANCE.getColors($composer2, AppTheme.$stable).getNotificationText();
                        MakeShiftTextFieldKt.MakeShiftTextField(modifier$iv3, TextStyle.c(textStyle, 0L, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(16), null, null, null, 0, 0, null, 16646139, null), str, 0, color, null, 0, 0, $composer2, 6, 232);
                        // This R() closes the sequence of the icon-and-message row, so the text is
                        // that row's last child and the box below is a sibling of the row.
                        $composer2.R();

                        // Clickable area that reports the dismissal
                        modifier$iv3 = SizeKt.d(SizeKt.h(left4, 0.0F, 1, null), 0.0F, 1, null);
                        // modifier$iv3 is reused for the trailing area after the text has consumed
                        // its earlier value. Unlike the card-level lambda, this one decides by
                        // calling T on both the callback and notification on each run, and the
                        // non-short-circuit | makes both calls even when the first returns true.
                        $composer2.U(2127187877);
                        boolean clickable$iv$iv = $composer2.T(onNotificationIsDismissed) | $composer2.T(notification);
                        Object it$iv$iv = $composer2.g();
                        if (clickable$iv$iv || it$iv$iv == Composer.Companion.a()) {
                            // Captures onNotificationIsDismissed and notification for
                            // notifyDismissed, so a stale stored lambda would dismiss the
                            // notification it was built for.
                            it$iv$iv = (Function0) () -> notifyDismissed(onNotificationIsDismissed, notification);
                            $composer2.L(it$iv$iv);
                        }
                        Function0 value$iv$iv = (Function0) it$iv$iv;
                        $composer2.J();
                        // Two size steps on left4 come first, and value$iv$iv is attached last as
                        // the tap handler of the trailing box.
                        Modifier modifier$iv4 = ClickableKt.d(modifier$iv3, false, null, null, value$iv$iv, 7, null);

                        Alignment alignment = Alignment.Companion.m();
                        // The box takes Alignment.Companion.m() and false for its measure policy
                        // and gets no children; only its own node sequence is emitted.
                        MeasurePolicy $composer4 = BoxKt.h(alignment, false);
                        int compositeKeyHash$iv2 = ComposablesKt.a($composer2, 0);
                        CompositionLocalMap currentComposition$iv2 = $composer2.G();

                        Modifier modifier$iv5 = ComposedModifierKt.e($composer2, modifier$iv4);

                        Function0 factory$iv$iv2 = composeNode$iv$iv.a();
                        if ($composer2.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer2.t();
                        if ($composer2.o()) {
                            $composer2.z(factory$iv$iv2);
                        } else {
                            $composer2.I();
                        }

                        Composer $this$ComposeNode_u24lambda_u2456 = Updater.a($composer2);
                        Updater.c($this$ComposeNode_u24lambda_u2456, $composer4, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2456, currentComposition$iv2, composeNode$iv$iv.e());
                        Function2 block$iv$iv2 = composeNode$iv$iv.b();
                        if ($this$ComposeNode_u24lambda_u2456.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2456.g(), Integer.valueOf(compositeKeyHash$iv2))) {
                            $this$ComposeNode_u24lambda_u2456.L(Integer.valueOf(compositeKeyHash$iv2));
                            $this$ComposeNode_u24lambda_u2456.v(Integer.valueOf(compositeKeyHash$iv2), block$iv$iv2);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2456, modifier$iv5, composeNode$iv$iv.d());
                        BoxScopeInstance $this$Box = BoxScopeInstance.INSTANCE;

                        // These two R() calls, together with the one after the text, balance the
                        // three t() calls of this lambda: first the box, then the outer row.
                        $composer2.R();
                        $composer2.R();

                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    // Adapter for the untyped Function2: the second argument must be a Number, and
                    // its int value becomes the content's $changed.
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, 1572864, 40);

            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // A restart lambda is registered after both the skip and the run path, but only when y()
        // returns a scope.
        ScopeUpdateScope scope = $composer.y();
        if (scope != null) {
            // Copies into new locals are needed because modifier2, padding and zIndex are assigned
            // more than once, and a Java lambda can capture only effectively final variables.
            Modifier modifier3 = modifier2;
            int padding2 = padding;
            float zIndex2 = zIndex;
            // The restart passes the original $changed and $default rather than $dirty, so the
            // defaults are applied again on every restart.
            scope.a((nextComposer, force) -> recomposeNotificationCard(modifier3, padding2, zIndex2, notification, onNotificationIsDismissed, onNotificationIsClicked, $changed, $default, (Composer) nextComposer, ((Integer) force).intValue()));
        }
    }

    /**
     * Called from the stored card lambda on a tap; it reads the id from the captured notification
     * at that moment.
     */
    private static final Unit notifyCardClicked(Function1 onNotificationIsClicked, NotificationUiState notification) {
        onNotificationIsClicked.invoke(notification.getId());
        return Unit.INSTANCE;
    }

    /**
     * Calls NotificationCard with the captured arguments, $changed with bit 0 set and passed
     * through RecomposeScopeImplKt.a, and $default unchanged.
     */
    private static final Unit recomposeNotificationCard(Modifier modifier, int padding, float zIndex, NotificationUiState notification, Function1 onNotificationIsDismissed, Function1 onNotificationIsClicked, int $changed, int $default, Composer composer, int $dirty) {
        NotificationCard(modifier, padding, zIndex, notification, onNotificationIsDismissed, onNotificationIsClicked, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
