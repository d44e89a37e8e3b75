/*
 * Draws a shift card and its list of detail lines. QualeMex builds a tappable surface whose
 * content is an outer row: a vertical divider, then an inner row holding a column with the shift's
 * card date, its time and the detail list. DetailsList passes its list unchanged to
 * DetailsListContent, which emits a column with one CombinedTextLabel per detail, passing 4 to
 * every label but the last, which gets 0. Each of the two bodies registers a restart lambda that
 * calls it again through a recompose helper with bit 0 of $changed set. When no click handler is
 * passed, a stored no-op takes its place.
 */
package dashboard.card;

import androidx.compose.material3.DividerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.SurfaceKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import java.util.List;

import app.model.QualeMexDetailsUiState;
import app.model.ShiftUiState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;

import kotlin.Unit;

import ui.label.CombinedTextLabelKt;
import ui.label.MakeShiftTextFieldKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import theme.AppTheme;

/**
 * Abstract and holding only static members; QualeMex and DetailsList are its public members.
 */
public abstract class QualeMexKt {
    /**
     * The default click action, stored when onCardClicked is omitted, so the card always has a
     * handler to call.
     */
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Wraps the chosen handler, so the stored click lambda calls whichever Function0 it captured,
     * whether the default or the one passed in.
     */
    private static final Unit invokeAction(Function0 onClick$iv$iv) {
        onClick$iv$iv.invoke();
        return Unit.INSTANCE;
    }

    public static final void QualeMex(
            ShiftUiState shift,
            Function0 onCardClicked,
            Composer composer,
            int $changed,
            int $default) {
        Function0 onCardClicked2;

        // Two groups exist in $dirty: 6 for shift and 48 for onCardClicked. Bit 0 of $default
        // marks shift as omitted, and bit 1 marks onCardClicked.
        int $dirty = $changed;
        Composer $composer2 = composer.r(723847784);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.l(shift) ? 4 : 2) | $changed;
        }

        // Worked case: with $default of 2, clickDefault is 2, the group becomes 48 with no check,
        // and the run path replaces onCardClicked2 with the stored doNothing lambda.
        int clickDefault = $default & 2;
        if (clickDefault != 0) {
            $dirty |= 48;
            onCardClicked2 = onCardClicked;
        } else if (($changed & 48) == 0) {
            onCardClicked2 = onCardClicked;
            $dirty |= $composer2.l(onCardClicked) ? 32 : 16;
        } else {
            onCardClicked2 = onCardClicked;
        }
        // 19 keeps bit 0 and the lower bits 2 and 16 of the two groups, so equality with 18 needs
        // both lower bits and a clear bit 0. A shift check that returned true leaves group 4,
        // which lacks bit 2, so the body runs; when the test matches, the body is skipped only if
        // u() also returns true.
        if (($dirty & 19) == 18 && $composer2.u()) {
            $composer2.A();
        } else {
            // Without a click handler a remembered no-op is used
            if (clickDefault != 0) {
                // The no-op is built only when the stored value equals Composer.Companion.a(). It
                // has no inputs, so nothing else causes it to be rebuilt.
                $composer2.U(-13923271);
                Object defaultClick = $composer2.g();
                if (defaultClick == Composer.Companion.a()) {
                    defaultClick = (Function0) () -> doNothing();
                    $composer2.L(defaultClick);
                }
                onCardClicked2 = (Function0) defaultClick;
                $composer2.J();
            }

            if (ComposerKt.H()) {
                ComposerKt.Q(723847784, $dirty, -1, "com.example.rota.dashboard.ui.card.QualeMex (QualeMex.kt:33)");
            }

            Modifier.Companion shiftModifier = Modifier.Companion;
            $composer2.U(-13921077);
            // The wrapper is rebuilt only when the onCardClicked group is exactly 32, the value of
            // a true check. A defaulted handler gives 48, and 48 & 112 is 48, so the wrapper
            // around the stored no-op is kept.
            boolean clickChanged = ($dirty & 112) == 32;
            Object value = $composer2.g();
            if (clickChanged || value == Composer.Companion.a()) {
                // onCardClicked2 is assigned on several paths and cannot be captured directly, so
                // it is copied into a local that the lambda can capture.
                Function0 clickAction = onCardClicked2;
                value = (Function0) () -> invokeAction(clickAction);
                $composer2.L(value);
            }
            Function0 cardClick = (Function0) value;
            $composer2.J();
            // The click step is applied to Modifier.Companion before the padding step, and the
            // resulting chain is the surface's only modifier.
            Modifier rightPadding = PaddingKt.k(ClickableKt.d(shiftModifier, false, null, null, cardClick, 7, null), 0.0F, Dp.k(4), 1, null);

            // Border and background are read from the AppTheme card colors on each run, so the
            // card has no color parameters of its own.
            BorderStroke border = BorderStrokeKt.a(Dp.k(1), AppTheme.INSTANCE.getColors($composer2, AppTheme.$stable).getCardBorder());
            long backgroundColor = AppTheme.INSTANCE.getColors($composer2, AppTheme.$stable).getCardBackground();
            SurfaceKt.a(rightPadding, androidx.compose.foundation.shape.RoundedCornerShapeKt.c(Dp.k(6)), backgroundColor, 0L, border, Dp.k(0), ComposableLambdaKt.d(635089061, true, new Function2() {
                // Surface content. It skips only when its low two bits equal 2 and u() is true.
                // Otherwise it emits the outer row, the divider, the inner row and the column of
                // texts and details, in that nesting.
                public final void content(Composer $composer22, int $changed) {
                    if (($changed & 3) == 2 && $composer22.u()) {
                        $composer22.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(635089061, $changed, -1, "com.example.rota.dashboard.ui.card.QualeMex.<anonymous> (QualeMex.kt:43)");
                        }

                        Modifier.Companion innerShiftModifier = Modifier.Companion;

                        // The outer row's modifier chains a width step, IntrinsicSize.Min and then
                        // padding with 12, 12, 10 and 12, in that order.
                        Modifier innerShiftModifierWidth = IntrinsicKt.a(SizeKt.h(innerShiftModifier, 0.0F, 1, null), IntrinsicSize.Min);
                        Modifier innerShiftModifierSurface = PaddingKt.l(innerShiftModifierWidth, Dp.k(12), Dp.k(12), Dp.k(10), Dp.k(12));
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Horizontal horizontal = arrangement.b();
                        Alignment.Vertical verticalCenter = Alignment.Companion.l();
                        MeasurePolicy shiftSurface = RowKt.b(horizontal, verticalCenter, $composer22, 54);
                        int compositeKeyHash$iv = ComposablesKt.a($composer22, 0);
                        CompositionLocalMap currentComposition$iv = $composer22.G();

                        // The same sequence as in the other cards: the modifier is resolved
                        // through ComposedModifierKt.e, the node is created through the factory or
                        // reused, and then the policy, locals, key hash and modifier are applied
                        // in that order.
                        Modifier modifier$iv = ComposedModifierKt.e($composer22, innerShiftModifierSurface);
                        ComposeUiNode.Companion composeNode$iv$iv = ComposeUiNode.Companion;

                        Function0 factory$iv$iv = composeNode$iv$iv.a();
                        if ($composer22.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer22.t();
                        if ($composer22.o()) {
                            $composer22.z(factory$iv$iv);
                        } else {
                            $composer22.I();
                        }

                        Composer $this$ComposeNode_u24lambda_u2455 = Updater.a($composer22);
                        Updater.c($this$ComposeNode_u24lambda_u2455, shiftSurface, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2455, currentComposition$iv, composeNode$iv$iv.e());
                        Function2 block$iv$iv = composeNode$iv$iv.b();

                        // The key hash write and the block call happen only when o() is true or
                        // the stored value differs from compositeKeyHash$iv.
                        if ($this$ComposeNode_u24lambda_u2455.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2455.g(), Integer.valueOf(compositeKeyHash$iv))) {
                            $this$ComposeNode_u24lambda_u2455.L(Integer.valueOf(compositeKeyHash$iv));
                            $this$ComposeNode_u24lambda_u2455.v(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2455, modifier$iv, composeNode$iv$iv.d());
                        RowScopeInstance $this$Row = RowScopeInstance.INSTANCE;

                        // The divider is the outer row's first child and uses the theme divider
                        // color; its modifier adds padding 12 and then a height step.
                        long localFillColor = AppTheme.INSTANCE.getColors($composer22, AppTheme.$stable).getDivider();

                        Modifier dividerModifier = PaddingKt.m(innerShiftModifier, 0.0F, 0.0F, Dp.k(12), 0.0F, 11, null);
                        DividerKt.VerticalDivider(SizeKt.d(dividerModifier, 0.0F, 1, null), 0.0F, localFillColor, $composer22, 6, 2);

                        // The inner row's modifier stacks two size steps, then an offset built
                        // from 0 and -4 through Dp.k.
                        Modifier innerOffsetDate = OffsetKt.b(SizeKt.d(SizeKt.h(innerShiftModifier, 0.0F, 1, null), 0.0F, 1, null), Dp.k(0), Dp.k(-4));

                        // The inner row repeats the sequence with its own key hash and map, and
                        // has exactly one child, the column below.
                        MeasurePolicy innerShiftSurface = RowKt.b(arrangement.b(), Alignment.Companion.i(), $composer22, 54);
                        int compositeKeyHash$iv2 = ComposablesKt.a($composer22, 0);
                        CompositionLocalMap currentComposition$iv2 = $composer22.G();

                        Modifier modifier$iv2 = ComposedModifierKt.e($composer22, innerOffsetDate);
                        Function0 factory$iv$iv2 = composeNode$iv$iv.a();
                        if ($composer22.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer22.t();
                        if ($composer22.o()) {
                            $composer22.z(factory$iv$iv2);
                        } else {
                            $composer22.I();
                        }

                        Composer $this$ComposeNode_u24lambda_u2457 = Updater.a($composer22);
                        Updater.c($this$ComposeNode_u24lambda_u2457, innerShiftSurface, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2457, currentComposition$iv2, composeNode$iv$iv.e());
                        Function2 block$iv$iv2 = composeNode$iv$iv.b();

                        if ($this$ComposeNode_u24lambda_u2457.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2457.g(), Integer.valueOf(compositeKeyHash$iv2))) {
                            $this$ComposeNode_u24lambda_u2457.L(Integer.valueOf(compositeKeyHash$iv2));
                            $this$ComposeNode_u24lambda_u2457.v(Integer.valueOf(compositeKeyHash$iv2), block$iv$iv2);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2457, modifier$iv2, composeNode$iv$iv.d());

                        Modifier $this$Column = SizeKt.h(innerShiftModifier, 0.0F, 1, null);

                        // The column's policy comes from arrangement.h() and
                        // Alignment.Companion.k(), and it is passed 0 where both rows pass 54.
                        MeasurePolicy innerShiftRow = ColumnKt.a(arrangement.h(), Alignment.Companion.k(), $composer22, 0);
                        int compositeKeyHash$iv3 = ComposablesKt.a($composer22, 0);
                        CompositionLocalMap currentComposition$iv3 = $composer22.G();

                        Modifier modifier$iv3 = ComposedModifierKt.e($composer22, $this$Column);
                        Function0 factory$iv$iv3 = composeNode$iv$iv.a();
                        if ($composer22.w() == null) {
                            ComposablesKt.c();
                        }

                        $composer22.t();
                        if ($composer22.o()) {
                            $composer22.z(factory$iv$iv3);
                        } else {
                            $composer22.I();
                        }

                        Composer $this$ComposeNode_u24lambda_u2459 = Updater.a($composer22);
                        Updater.c($this$ComposeNode_u24lambda_u2459, innerShiftRow, composeNode$iv$iv.c());
                        Updater.c($this$ComposeNode_u24lambda_u2459, currentComposition$iv3, composeNode$iv$iv.e());
                        Function2 block$iv$iv3 = composeNode$iv$iv.b();

                        if ($this$ComposeNode_u24lambda_u2459.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2459.g(), Integer.valueOf(compositeKeyHash$iv3))) {
                            $this$ComposeNode_u24lambda_u2459.L(Integer.valueOf(compositeKeyHash$iv3));
                            $this$ComposeNode_u24lambda_u2459.v(Integer.valueOf(compositeKeyHash$iv3), block$iv$iv3);
                        }

                        Updater.c($this$ComposeNode_u24lambda_u2459, modifier$iv3, composeNode$iv$iv.d());

                        ColumnScopeInstance labelColor = ColumnScopeInstance.INSTANCE;

                        // The card date comes first, in the theme title style, with every other
                        // setting left at its default.
                        String firstValue = shift.getCardDate();
                        MakeShiftTextFieldKt.MakeShiftTextField(
                                null,
                                AppTheme.INSTANCE.getTypography($composer22, AppTheme.$stable).getTitle(),
                                firstValue,
                                0,
                                0L,
                                null,
                                0,
                                0,
                                $composer22,
                                0,
                                249
                        );

                        // The time comes second, in the theme label style and the theme secondary
                        // text color.
                        String secondValue = shift.getTime();
                        TextStyle secondLabel = AppTheme.INSTANCE.getTypography($composer22, AppTheme.$stable).getLabel();
                        long secondValueFill = AppTheme.INSTANCE.getColors($composer22, AppTheme.$stable).getSecondaryText();

                        MakeShiftTextFieldKt.MakeShiftTextField(
                                null,
                                secondLabel,
                                secondValue,
                                0,
                                secondValueFill,
                                null,
                                0,
                                0,
                                $composer22,
                                0,
                                233
                        );

                        // The details come last in the column; shift.getDetails() is handed on as
                        // is, and DetailsList adds its own column node inside this one.
                        QualeMexKt.DetailsList(shift.getDetails(), $composer22, 0);
                        // These three R() calls balance the three t() calls of this lambda in
                        // reverse order: column, inner row, outer row.
                        $composer22.R();

                        $composer22.R();
                        $composer22.R();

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
            }, $composer2, 54), $composer2, 1769472, 8);

            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // A restart lambda is registered after both the skip and the run path, whenever y()
        // returns a scope.
        ScopeUpdateScope scope = $composer2.y();
        if (scope != null) {
            // On the run path the captured onCardClicked2 may be the stored no-op, but the restart
            // still passes the original $default, so the default is resolved again.
            Function0 onCardClicked3 = onCardClicked2;
            scope.a((nextComposer, force) -> recomposeQualeMex(shift, onCardClicked3, $changed, $default, (Composer) nextComposer, ((Integer) force).intValue()));
        }

    }

    /**
     * Calls QualeMex again with $changed with bit 0 set and passed through RecomposeScopeImplKt.a,
     * and with $default unchanged.
     */
    private static final Unit recomposeQualeMex(ShiftUiState shift, Function0 onCardClicked, int $changed, int $default, Composer composer, int $changed2) {
        QualeMex(shift, onCardClicked, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Only one group (6) exists, for details, and there is no $default word, so a list must always
     * be supplied.
     */
    private static final void DetailsListContent(List details, Composer composer, int $changed) {
        int $dirty = $changed;
        Composer $composer = composer.r(139829041);
        if (($changed & 6) == 0) {
            $dirty = ($composer.l(details) ? 4 : 2) | $changed;
        }

        // Mask 3 looks only at bits 0 and 1. A details check that returned true sets 4, leaving
        // bit 1 clear, so the body runs; a false check sets 2, which allows the skip when u() is
        // true.
        if (($dirty & 3) == 2 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(139829041, $dirty, -1, "com.example.rota.dashboard.ui.card.DetailsList (QualeMex.kt:87)");
            }

            Modifier.Companion detailsModifier = Modifier.Companion;
            // The column uses only Modifier.Companion and wraps every label emitted by the loop.
            MeasurePolicy detailsColumn = ColumnKt.a(Arrangement.INSTANCE.h(), Alignment.Companion.k(), $composer, 0);
            int compositeKeyHash$iv = ComposablesKt.a($composer, 0);
            CompositionLocalMap currentComposition$iv = $composer.G();
            Modifier modifier$iv = ComposedModifierKt.e($composer, detailsModifier);

            ComposeUiNode.Companion composeNode$iv$iv = ComposeUiNode.Companion;
            Function0 factory$iv$iv = composeNode$iv$iv.a();
            if ($composer.w() == null) {
                ComposablesKt.c();
            }

            $composer.t();
            if ($composer.o()) {
                $composer.z(factory$iv$iv);
            } else {
                $composer.I();
            }

            Composer $this$ComposeNode_u24lambda_u2455 = Updater.a($composer);
            Updater.c($this$ComposeNode_u24lambda_u2455, detailsColumn, composeNode$iv$iv.c());
            Updater.c($this$ComposeNode_u24lambda_u2455, currentComposition$iv, composeNode$iv$iv.e());
            Function2 block$iv$iv = composeNode$iv$iv.b();

            if ($this$ComposeNode_u24lambda_u2455.o() || !Intrinsics.areEqual($this$ComposeNode_u24lambda_u2455.g(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$ComposeNode_u24lambda_u2455.L(Integer.valueOf(compositeKeyHash$iv));
                $this$ComposeNode_u24lambda_u2455.v(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }

            Updater.c($this$ComposeNode_u24lambda_u2455, modifier$iv, composeNode$iv$iv.d());

            ColumnScopeInstance colorPrimaryLabel = ColumnScopeInstance.INSTANCE;

            $composer.U(1138831782);
            // index tracks the position of the current element; an int that runs past its maximum
            // wraps to a negative value, and the check inside the loop turns that case into a
            // CollectionsKt.throwIndexOverflow call.
            int index = 0;

            for (Object item$iv$iv : details) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Each element is cast to QualeMexDetailsUiState, so an element of any other type
                // throws ClassCastException here.
                QualeMexDetailsUiState space2 = (QualeMexDetailsUiState) item$iv$iv;
                // The last detail gets no spacing below it
                boolean isLast = index == CollectionsKt.getLastIndex(details);

                // Worked case: with three details, getLastIndex gives 2, so indices 0, 1 and 2
                // pass 4, 4 and 0 to Dp.k. An empty list runs no iteration and leaves the column
                // empty.
                CombinedTextLabelKt.CombinedTextLabel(
                        null,
                        space2.getIconType(),
                        space2.getStartDetails(),
                        space2.getEndDetails(),
                        AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getSecondaryText(),
                        Dp.k(isLast ? (float) 0 : 4),
                        $composer,
                        0,
                        1
                );

                // index advances only after the label, so isLast is always tested against the
                // current element's own position.
                index = nextIndex;
            }

            // J() follows the loop just as U(1138831782) preceded it, and R() then closes the
            // column sequence opened before the loop.
            $composer.J();
            $composer.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // The restart lambda captures only details and the original $changed.
        ScopeUpdateScope data = $composer.y();
        if (data != null) {
            data.a((nextComposer, force) -> recomposeDetailsListContent(details, $changed, (Composer) nextComposer, ((Integer) force).intValue()));
        }

    }

    /**
     * Calls DetailsListContent again with $changed with bit 0 set and passed through
     * RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeDetailsListContent(List details, int $changed, Composer composer, int $changed2) {
        DetailsListContent(details, composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry that forwards its arguments unchanged. It registers no restart of its own, so
     * restarts run DetailsListContent directly.
     */
    public static final void DetailsList(List details, Composer composer, int $changed) {
        DetailsListContent(details, composer, $changed);
    }
}
