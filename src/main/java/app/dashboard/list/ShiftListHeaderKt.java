/*
 * Draws a titled list of shift cards inside a full-width surface, with the title row above a lazy
 * grid of one column. The grid content passes one entry per shift: ItemAtFunction maps an index to
 * the shift's id, ItemTypeFunction maps every index to null through NullKeyFunction, and
 * GridItemRenderer draws each cell and routes clicks to onCardClicked. All three adapters read the
 * same shifts list, so a given index means the same shift in each. When y() returns a scope, it is
 * given a lambda that calls ShiftListWithHeader again with the same arguments.
 */
package app.dashboard.list;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.SurfaceKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.model.ShiftUiState;

import theme.AppTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.Unit;

import ui.label.MakeShiftTextFieldKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.ui.ComposedModifierKt;

public abstract class ShiftListHeaderKt {
    /**
     * title, shifts and onCardClicked must be non-null or the call throws. $dirty gets 4/2 for
     * title (compared with T), 32/16 for shifts and 256/128 for onCardClicked (both compared with
     * l), each only when the caller left that slot of $changed at zero.
     */
    public static final void ShiftListWithHeader(final String title, final List shifts, final Function1 onCardClicked, Composer $composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(shifts, "shifts");
        Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
        Composer $composer2 = $composer.r(1534500595);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.T(title) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.l(shifts) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.l(onCardClicked) ? 256 : 128;
        }
        // 147 is 146 plus the low bit, and 146 = 2+16+128 is the "unchanged" value of the three
        // slots. So the whole surface is skipped only when all three read unchanged, the low bit
        // is clear and u() is true.
        if (($dirty & 147) == 146 && $composer2.u()) {
            $composer2.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1534500595, $dirty, -1, "org.example.app.dashboard.ui.list.ShiftListWithHeader (ShiftListHeader.kt:31)");
            }
            Modifier maxWidth$default = SizeKt.h(Modifier.a_5, 0.0f, 1, null);
            // dp2 is 0, so the border stroke is built with Dp.k(0), and the same zero is passed
            // again as a separate Dp argument.
            float dp2 = 0;
            // The fill and the border read the same background color from AppTheme.
            long surfaceColor = AppTheme.INSTANCE.getColors($composer2, AppTheme.ZERO).getBackground();
            long borderColor = AppTheme.INSTANCE.getColors($composer2, AppTheme.ZERO).getBackground();
            SurfaceKt.a(maxWidth$default, null, surfaceColor, 0L, BorderStrokeKt.a(Dp.k(dp2), borderColor), Dp.k(dp2), ComposableLambdaKt.d(1438783254, true, new Function2() {
                // Supplies the value that ItemAtFunction returns for each index, namely the
                // shift's id.
                private static final Object shiftKey(ShiftUiState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.getId();
                }

                // Builds the grid content from shifts.size() entries, passing an ItemAtFunction
                // for ids, a null third argument, an ItemTypeFunction that always yields null and
                // a GridItemRenderer for each cell. With an empty list the count is 0.
                private static final Unit ShiftListWithHeader$lambda$4$lambda$3(List $shifts, Function1 $onCardClicked, LazyGridScope LazyVerticalGrid) {
                    Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                    Function1 keySelector = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return shiftKey((ShiftUiState) obj);
                        }
                    };
                    NullKeyFunction contentType = NullKeyFunction.NULL_KEY;
                    LazyVerticalGrid.d($shifts.size(), new ItemAtFunction(keySelector, $shifts), null, new ItemTypeFunction(contentType, $shifts), ComposableLambdaKt.b(699646206, true, new GridItemRenderer($shifts, $onCardClicked)));
                    return Unit.INSTANCE;
                }

                // Runs as the surface's content. It is skipped only when ($changed2 & 3) == 2 and
                // u() is true; otherwise it copies title, shifts and onCardClicked into locals
                // that the nested grid lambda captures.
                public final void ShiftHeaderContent(Composer $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.u()) {
                        $composer3.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(1438783254, $changed2, -1, "org.example.app.dashboard.ui.list.ShiftListWithHeader.<anonymous> (ShiftListHeader.kt:39)");
                        }
                        final List $shifts = shifts;
                        final Function1 $onCardClicked = onCardClicked;
                        final String str = title;
                        Modifier.Companion companion = Modifier.a_5;
                        Arrangement arrangement = Arrangement.a;
                        Arrangement.Vertical verticalArrangement = arrangement.h();
                        Alignment.Companion alignment = Alignment.a;

                        // Outer column: header row above the shift grid.
                        MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), $composer3, 0);
                        // Each of the three layout nodes below repeats one fixed sequence. It
                        // reads the key hash, local map and modifier, checks that w() is non-null,
                        // calls t(), then calls z(factory) when o() is true or I() otherwise, and
                        // writes the policy, map, hash and modifier through Updater. Each t() is
                        // paired with one later R().
                        int compoundKeyHash$iv = ComposablesKt.a($composer3, 0);
                        CompositionLocalMap localMap$iv = $composer3.G();
                        Modifier modifier$iv = ComposedModifierKt.e($composer3, companion);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
                        Function0 factory$iv = nodeCompanion.a();
                        if ($composer3.w() == null) {
                            ComposablesKt.c();
                        }
                        $composer3.t();
                        if ($composer3.o()) {
                            $composer3.z(factory$iv);
                        } else {
                            $composer3.I();
                        }
                        Composer $composer$iv = Updater.a($composer3);
                        Updater.c($composer$iv, measurePolicy, nodeCompanion.c());
                        Updater.c($composer$iv, localMap$iv, nodeCompanion.e());
                        Function2 function2$iv = nodeCompanion.b();
                        // The key hash is stored, and v() is called, only when o() is true or g()
                        // differs from compoundKeyHash$iv. An unchanged hash is not written again.
                        if ($composer$iv.o() || !Intrinsics.areEqual($composer$iv.g(), Integer.valueOf(compoundKeyHash$iv))) {
                            $composer$iv.L(Integer.valueOf(compoundKeyHash$iv));
                            $composer$iv.v(Integer.valueOf(compoundKeyHash$iv), function2$iv);
                        }
                        Updater.c($composer$iv, modifier$iv, nodeCompanion.d());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.a;

                        // Full-width header row.
                        Alignment.Vertical vertical = alignment.i();
                        Modifier modifier = SizeKt.h(companion, 0.0f, 1, null);
                        MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.e(), vertical, $composer3, 54);
                        int compoundKeyHash$iv2 = ComposablesKt.a($composer3, 0);
                        CompositionLocalMap localMap$iv2 = $composer3.G();
                        Modifier modifier$iv2 = ComposedModifierKt.e($composer3, modifier);
                        Function0 factory$iv2 = nodeCompanion.a();
                        if ($composer3.w() == null) {
                            ComposablesKt.c();
                        }
                        $composer3.t();
                        if ($composer3.o()) {
                            $composer3.z(factory$iv2);
                        } else {
                            $composer3.I();
                        }
                        Composer $composer$iv2 = Updater.a($composer3);
                        Updater.c($composer$iv2, rowMeasurePolicy, nodeCompanion.c());
                        Updater.c($composer$iv2, localMap$iv2, nodeCompanion.e());
                        Function2 function2$iv2 = nodeCompanion.b();
                        if ($composer$iv2.o() || !Intrinsics.areEqual($composer$iv2.g(), Integer.valueOf(compoundKeyHash$iv2))) {
                            $composer$iv2.L(Integer.valueOf(compoundKeyHash$iv2));
                            $composer$iv2.v(Integer.valueOf(compoundKeyHash$iv2), function2$iv2);
                        }
                        Updater.c($composer$iv2, modifier$iv2, nodeCompanion.d());
                        RowScopeInstance rowScope = RowScopeInstance.a;

                        // Inner row holding the title.
                        MeasurePolicy rowMeasurePolicy2 = RowKt.b(arrangement.g(), alignment.l(), $composer3, 0);
                        int compoundKeyHash$iv3 = ComposablesKt.a($composer3, 0);
                        CompositionLocalMap localMap$iv3 = $composer3.G();
                        Modifier modifier$iv3 = ComposedModifierKt.e($composer3, companion);
                        Function0 factory$iv3 = nodeCompanion.a();
                        if ($composer3.w() == null) {
                            ComposablesKt.c();
                        }
                        $composer3.t();
                        if ($composer3.o()) {
                            $composer3.z(factory$iv3);
                        } else {
                            $composer3.I();
                        }
                        Composer $composer$iv3 = Updater.a($composer3);
                        Updater.c($composer$iv3, rowMeasurePolicy2, nodeCompanion.c());
                        Updater.c($composer$iv3, localMap$iv3, nodeCompanion.e());
                        Function2 function2$iv3 = nodeCompanion.b();
                        if ($composer$iv3.o() || !Intrinsics.areEqual($composer$iv3.g(), Integer.valueOf(compoundKeyHash$iv3))) {
                            $composer$iv3.L(Integer.valueOf(compoundKeyHash$iv3));
                            $composer$iv3.v(Integer.valueOf(compoundKeyHash$iv3), function2$iv3);
                        }
                        Updater.c($composer$iv3, modifier$iv3, nodeCompanion.d());
                        AppTheme theme = AppTheme.INSTANCE;
                        TextStyle titleStyle = theme.getTypography($composer3, AppTheme.ZERO).getTitle();
                        long textColor = theme.getColors($composer3, AppTheme.ZERO).getOnBackground();
                        // The title string goes in as the third argument, with the theme's title
                        // style and its onBackground color. The other arguments are passed as null
                        // or 0 with the flag words 0 and 225.
                        MakeShiftTextFieldKt.MakeShiftTextField(null, titleStyle, str, TextAlign.Companion.a(), textColor, null, 0, 0, $composer3, 0, 225);
                        // The first R() closes the inner title row and the second closes the
                        // full-width header row; the column stays open for the grid until the R()
                        // after it.
                        $composer3.R();
                        $composer3.R();

                        // Single-column grid of shift cards.
                        GridCells.Fixed gridCells = new GridCells.Fixed(1);
                        // The grid modifier chains BackgroundKt.b with the theme background,
                        // SizeKt.k with Dp.k(2000), then SizeKt.h.
                        Modifier gridModifier = SizeKt.h(SizeKt.k(BackgroundKt.b(companion, theme.getColors($composer3, AppTheme.ZERO).getBackground(), null, 2, null), 0.0f, Dp.k(2000), 1, null), 0.0f, 1, null);
                        $composer3.U(1308980020);
                        // The grid content lambda is rebuilt when l($shifts) or T($onCardClicked)
                        // is true or g() returns Composer.a.a(). Otherwise the earlier lambda,
                        // built from a list that compared equal, is reused.
                        boolean changed = $composer3.l($shifts) | $composer3.T($onCardClicked);
                        Object next$iv = $composer3.g();
                        if (changed || next$iv == Composer.a.a()) {
                            Function1 function13 = new Function1() {
                                @Override
                                public final Object invoke(Object obj) {
                                    return ShiftListWithHeader$lambda$4$lambda$3($shifts, $onCardClicked, (LazyGridScope) obj);
                                }
                            };
                            $composer3.L(function13);
                            next$iv = function13;
                        }
                        $composer3.J();
                        // Only the one-column cell layout, the modifier and the content lambda are
                        // passed with real values; the remaining arguments are null or false.
                        LazyGridDslKt.a(gridCells, gridModifier, null, null, false, null, null, null, false, (Function1) next$iv, $composer3, 100663296, 252);
                        $composer3.R();
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    ShiftHeaderContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 1769478, 10);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // When y() returns a scope, it is given a lambda that calls ShiftListWithHeader again with
        // the same title, shifts and callback.
        ScopeUpdateScope scopeUpdateScope = $composer2.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((obj, obj2) -> ShiftListHeaderKt.ShiftListWithHeader$lambda$0(title, shifts, onCardClicked, $changed, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Sets the low bit of the original $changed and passes it through RecomposeScopeImplKt.a
     * before calling ShiftListWithHeader with the captured arguments.
     */
    private static final Unit ShiftListWithHeader$lambda$0(String str, List list, Function1 function1, int i, Composer $composer, int i2) {
        ShiftListWithHeader(str, list, function1, $composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }
}
