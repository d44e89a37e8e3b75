/*
 * Draws one calendar day as a clickable Surface holding a row: a leading spacer, the day-of-month
 * text, then a dot when the day has data or a trailing spacer when it has none. calendarButton
 * first folds $changed and $default into $dirty and fills in an omitted modifier and text style.
 * It then picks border color, border shape, text color and text decoration from the DayState
 * subclass and keeps them in Ref holders that the nested content lambdas read. A click passes the
 * button's date to onClick, and the restart hook re-enters calendarButton with the same arguments.
 */
package calendar;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;

public abstract class CalendarButtonKt {
    /**
     * Bits of $default mark arguments the caller left out: 1 modifier, 2 buttonColors, 4 state, 8
     * color, 16 onClick. Only modifier and buttonColors get replacement values. state and onClick
     * must be non-null. $changed carries one three-bit slot per argument, starting at bit 1.
     */
    public static final void calendarButton(Modifier modifier, TextStyle buttonColors, CalendarButtonUiState state, long color, Function1 onClick, Composer $composer, int $changed, int $default) {
        Modifier modifier2;
        int $dirty;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The key 256455645 given to r reappears in the ComposerKt.Q trace call below.
        Composer composer = $composer.r(256455645);
        final int i = $default & 1;
        // A left-out modifier gets slot value 6 without consulting T. Otherwise T(modifier) picks
        // 4 or 2, unless the caller already set that slot.
        if (i != 0) {
            modifier2 = modifier;
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = $changed | (composer.T(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        TextStyle buttonColors2 = buttonColors;
        // The buttonColors slot (mask 48) gets 16 when the argument was left out, or 32 or 16 from
        // T otherwise. It is skipped when the caller already set either bit.
        if (($changed & 48) == 0) {
            int changedColors;
            if (($default & 2) == 0) {
                changedColors = composer.T(buttonColors2) ? 32 : 16;
            } else {
                changedColors = 16;
            }
            $dirty |= changedColors;
        }
        // The state, color and onClick slots follow the same pattern at masks 384, 3072 and 24576.
        // They take all bits when defaulted, otherwise the larger value (256, 2048, 16384) when l
        // or j reports true and the smaller one when it reports false.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.l(state) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.j(color) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.l(onClick) ? 16384 : 8192;
        }
        // 9363 keeps the lower flag of each slot (2, 16, 128, 1024, 8192) plus bit 0. Equality
        // with 9362 needs all five lower flags set and bit 0 clear, and the body is replaced by
        // A() only when u() also holds.
        if (($dirty & 9363) == 9362 && composer.u()) {
            composer.A();
        } else {
            composer.q();
            // Bit 0 of $changed is set by restartCalendarButton. With it set and H() false, the
            // default values are not recomputed, but the buttonColors slot is still cleared when
            // that argument was defaulted.
            if (($changed & 1) != 0 && !composer.H()) {
                composer.A();
                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
            } else {
                if (i != 0) {
                    modifier2 = Modifier.Companion;
                }
                // -113 is ~112, so this clears bits 16, 32 and 64, emptying the buttonColors slot
                // now that the style comes from the theme's body typography.
                if (($default & 2) != 0) {
                    buttonColors2 = MakeShiftTheme.INSTANCE.getTypography(composer, 6).getBody();
                    $dirty &= -113;
                }
            }
            composer.S();
            if (ComposerKt.H()) {
                ComposerKt.Q(256455645, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.button.CalendarButton (CalendarButton.kt:76)");
            }
            // Java lets the anonymous content classes capture only effectively final locals.
            // Values that the state branches reassign therefore live in final LongRef and
            // ObjectRef holders whose element can still change. They start as the unselected
            // defaults.
            LongRef borderColor = new LongRef();
            Color.Companion colorCompanion = Color.Companion;
            borderColor.element = colorCompanion.f();
            ObjectRef paddingValues = new ObjectRef();
            paddingValues.element = androidx.compose.foundation.layout.PaddingKt.j(modifier2, Dp.k(8), Dp.k(8));
            ObjectRef borderRound = new ObjectRef();
            borderRound.element = RoundedCornerShapeKt.f();
            LongRef buttonTextColor = new LongRef();
            MakeShiftTheme makeShiftTheme = MakeShiftTheme.INSTANCE;
            buttonTextColor.element = makeShiftTheme.getColors(composer, 6).getTextPrimary();
            // Day of month as plain text, e.g. the 7th gives "7", with no zero padding.
            String date = String.valueOf(state.getButtonDate().getDayOfMonth());
            ObjectRef font = new ObjectRef();
            TextDecoration.Companion decorations = TextDecoration.Companion;
            font.element = decorations.c();
            // Unselected days keep the default border color and shape and change only the text
            // color, by DayType: CURRENT uses textPrimary, while PREVIOUS and NEXT use outline.
            if (state.getState() instanceof UnselectedDayState) {
                composer.U(532578275);
                long unselectedColor;
                if (state.getDayType() == DayType.CURRENT) {
                    composer.U(532652551);
                    unselectedColor = makeShiftTheme.getColors(composer, 6).getTextPrimary();
                    composer.J();
                } else {
                    composer.U(532725959);
                    unselectedColor = makeShiftTheme.getColors(composer, 6).getOutline();
                    composer.J();
                }
                buttonTextColor.element = unselectedColor;
                composer.J();
            } else if (state.getState() instanceof SelectedDayState) {
                composer.U(532841744);
                borderColor.element = color;
                borderRound.element = MaterialTheme.INSTANCE.b(composer, MaterialTheme.$stable).c();
                buttonTextColor.element = makeShiftTheme.getColors(composer, 6).getButtonTextColor();
                font.element = state.isToday() ? decorations.d() : decorations.c();
                composer.J();
            } else if (state.getState() instanceof CurrentDayState) {
                composer.U(533121736);
                borderColor.element = Color.m(color, 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
                borderRound.element = RoundedCornerShapeKt.f();
                buttonTextColor.element = makeShiftTheme.getColors(composer, 6).getTextPrimary();
                font.element = decorations.d();
                composer.J();
            } else {
                // Any DayState subclass other than the three tested ends here. getState() never
                // returns null because the constructor rejects it.
                composer.U(-1368294502);
                composer.J();
                throw new NoWhenBranchMatchedException();
            }
            // Passed to the Surface as its color whatever the day state is. The state affects only
            // the inner background.
            long colorUnselected = colorCompanion.f();
            composer.U(-1368266392);
            // The click lambda is rebuilt when l(state) reports true or when the onClick slot of
            // $dirty (mask 57344) equals 16384. The non-short-circuit | makes l(state) run every
            // time.
            boolean changed = composer.l(state) | (($dirty & 57344) == 16384);
            Object rememberedValue = composer.g();
            // The lambda is also built when g() returns the same object as Composer.Companion.a().
            // The new lambda is stored with L so that later passes reuse it.
            if (changed || rememberedValue == Composer.Companion.a()) {
                Function0 function0 = () -> onCalendarButtonClick(onClick, state);
                rememberedValue = function0;
                composer.L(function0);
            }
            composer.J();
            final TextStyle buttonStyle = buttonColors2;
            SurfaceKt.b((Function0) rememberedValue, null, false, null, colorUnselected, 0L, null, 0.0f, null, ComposableLambdaKt.d(-1688171804, true, new Function2() {
                public final void invoke(Composer $composer2, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer2.u()) {
                        $composer2.A();
                        return;
                    }
                    if (ComposerKt.H()) {
                        ComposerKt.Q(-1688171804, $changed2, -1, "ca.zalvorio.makeshift.designsystem.component.button.CalendarButton.<anonymous> (CalendarButton.kt:116)");
                    }
                    // The row modifier combines paddingValues, borderColor and borderRound as they
                    // stand after the state branch, because the Ref elements are read only when
                    // this lambda runs.
                    Modifier shape = BackgroundKt.a((Modifier) paddingValues.element, borderColor.element, (Shape) borderRound.element);
                    Alignment.Companion alignments = Alignment.Companion;
                    Alignment.Vertical aligment = alignments.i();
                    TextStyle textStyle = buttonStyle;
                    CalendarButtonUiState calendarButtonUiState = state;
                    long dotColor = color;
                    String str = date;
                    LongRef textColor = buttonTextColor;
                    ObjectRef decoration = font;
                    // The Row is emitted inline. The measure policy comes from RowKt.a, the node
                    // is created through z(factory) or reused through I(), and Updater.c then
                    // writes the measure policy, local map and modifier onto it.
                    MeasurePolicy measurePolicy = RowKt.a(Arrangement.INSTANCE.g(), aligment, $composer2, 48);
                    int keyHash = ComposablesKt.a($composer2, 0);
                    CompositionLocalMap localMap = $composer2.G();
                    Modifier materialized = ComposedModifierKt.e($composer2, shape);
                    ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
                    Function0 factory = nodes.a();
                    if ($composer2.w() == null) {
                        ComposablesKt.c();
                    }
                    $composer2.t();
                    if ($composer2.o()) {
                        $composer2.z(factory);
                    } else {
                        $composer2.I();
                    }
                    Composer updater = Updater.a($composer2);
                    Function2 setMeasurePolicy = nodes.c();
                    Updater.c(updater, measurePolicy, setMeasurePolicy);
                    Function2 setLocalMap = nodes.e();
                    Updater.c(updater, localMap, setLocalMap);
                    Function2 setCompositeKeyHash = nodes.b();
                    // The key hash is written only when o() holds or the value from g() differs
                    // from keyHash, so an unchanged hash is left alone.
                    if (updater.o() || !Intrinsics.areEqual(updater.g(), Integer.valueOf(keyHash))) {
                        updater.L(Integer.valueOf(keyHash));
                        updater.v(Integer.valueOf(keyHash), setCompositeKeyHash);
                    }
                    Function2 setModifier = nodes.d();
                    Updater.c(updater, materialized, setModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The else branch for days without data emits a spacer built the same way, so
                    // the text always sits between two elements.
                    SpacerKt.a(SizeKt.n(Modifier.Companion, Dp.k(12)), $composer2, 6);
                    TextKt.a(textStyle, ComposableLambdaKt.d(374146123, true, new Function2() {
                        public final void invoke(Composer $composer3, int $changed3) {
                            if (($changed3 & 3) == 2 && $composer3.u()) {
                                $composer3.A();
                                return;
                            }
                            if (ComposerKt.H()) {
                                ComposerKt.Q(374146123, $changed3, -1, "ca.zalvorio.makeshift.designsystem.component.button.CalendarButton.<anonymous>.<anonymous>.<anonymous> (CalendarButton.kt:124)");
                            }
                            TextKt.b(str, null, textColor.element, 0L, null, null, null, 0L, (TextDecoration) decoration.element, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 130810);
                            if (ComposerKt.H()) {
                                ComposerKt.P();
                            }
                        }

                        @Override
                        public Object invoke(Object p1, Object p2) {
                            invoke((Composer) p1, ((Number) p2).intValue());
                            return Unit.INSTANCE;
                        }
                    }, $composer2, 54), $composer2, 48);
                    // Any nonzero dataCount, negative values included, draws the dot. Zero draws a
                    // spacer instead.
                    if (calendarButtonUiState.getDataCount() != 0) {
                        $composer2.U(-2062956922);
                        Painter dotPainter = PainterResources_androidKt.c(MakeShiftTheme.INSTANCE.getDrawables($composer2, 6).getCalendarDot(), $composer2, 0);
                        Modifier paddingValues2 = SizeKt.i(SizeKt.r(Modifier.Companion, Dp.k(4)), Dp.k(12));
                        Alignment aligment2 = alignments.e();
                        $composer2.U(1596030442);
                        // Selected days tint the dot depending on the system dark theme; other days use the given color.
                        ColorFilter tint = calendarButtonUiState.getState() instanceof SelectedDayState ? ((DarkThemeKt) null).a($composer2, 0) ? ColorFilter.Companion.b(ColorFilter.Companion, Color.Companion.a(), 0, 2, null) : ColorFilter.Companion.b(ColorFilter.Companion, Color.Companion.h(), 0, 2, null) : ColorFilter.Companion.b(ColorFilter.Companion, dotColor, 0, 2, null);
                        $composer2.J();
                        ((ImageKt) null).a(dotPainter, "", paddingValues2, aligment2, null, 0.0f, tint, $composer2, 3504, 48);
                        $composer2.J();
                    } else {
                        $composer2.U(-2062265839);
                        SpacerKt.a(SizeKt.n(Modifier.Companion, Dp.k(12)), $composer2, 6);
                        $composer2.J();
                    }
                    $composer2.R();
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, 805330944, 494);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // y() may return null. Only when it returns a scope is a restart lambda registered,
        // capturing the modifier and style resolved in this pass.
        ScopeUpdateScope endRestartGroup = composer.y();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final TextStyle buttonColors3 = buttonColors2;
            endRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    return CalendarButtonKt.restartCalendarButton(modifier3, buttonColors3, state, color, onClick, $changed, $default, (Composer) p1, ((Integer) p2).intValue());
                }
            });
        }
    }

    /**
     * Called by the remembered click lambda. It passes the button's LocalDate, not the whole
     * state, to onClick.
     */
    private static final Unit onCalendarButtonClick(Function1 $onClick, CalendarButtonUiState $state) {
        $onClick.invoke($state.getButtonDate());
        return Unit.INSTANCE;
    }

    /**
     * Reruns calendarButton with the captured arguments and $default, setting bit 0 of $changed
     * before handing it to RecomposeScopeImplKt.a. The trailing int i is ignored.
     */
    private static final Unit restartCalendarButton(Modifier modifier, TextStyle buttonColors, CalendarButtonUiState $state, long color, Function1 $onClick, int $changed, int $default, Composer $composer, int i) {
        calendarButton(modifier, buttonColors, $state, color, $onClick, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
