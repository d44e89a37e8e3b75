/*
 * Composes a titled list of exchange cards. SurfaceKt.a wraps a column whose first child is a row
 * holding the title text and whose second child is a one-column lazy grid. The grid content is a
 * cached lambda that calls addItems, which registers one item per exchange and supplies
 * ExchangeItemAccessor and ExchangeItemContent; that content builds click handlers which call
 * onCardClicked. The column, rows and grid are emitted inside a Function2 passed through
 * ComposableLambdaKt.d, and the layout nodes follow a fixed sequence.
 */
package app.dashboard.list;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.label.MakeShiftTextFieldKt;

import app.model.ExchangeSelectionDetails;
import app.model.ExchangeUiState;

import theme.AppTheme;

public abstract class ExchangeListHeaderKt {
    /**
     * changed holds title's state in mask 6, exchanges in 48 and onCardClicked in 384;
     * ExchangeItemList passes only the title slot, so the other two are always checked here when
     * called from there.
     */
    public static final void ExchangeListHeader(String title, List<ExchangeUiState> exchanges, Function1<? super ExchangeSelectionDetails, Unit> onCardClicked, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter (title, "title");
        Intrinsics.checkNotNullParameter (exchanges, "exchanges");
        Intrinsics.checkNotNullParameter (onCardClicked, "onCardClicked");
        composer = composer.r (-58676087);
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            dirty = (composer.T (title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.l (exchanges) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.l (onCardClicked) ? 256 : 128;
        }
        // 147 is bit 0 plus 2, 16 and 128; for example, title 2, exchanges 16 and onCardClicked
        // 128 with bit 0 clear give 146, and only then is composer.u() consulted.
        if ((dirty & 147) == 146 && composer.u ()) {
            composer.A ();
        } else {
            if (ComposerKt.H ()) {
                ComposerKt.Q (-58676087, dirty, -1,
                        "ca.zalvorio.makeshift.dashboard.ui.list.ExchangeListHeader (ExchangeListHeader.kt:32)");
            }
            Modifier surfaceModifier = SizeKt.h (Modifier.Companion, 0.0F, 1, null);
            AppTheme surfaceTheme = AppTheme.INSTANCE;
            int surfaceThemeStable = AppTheme.$stable;
            // The same surface colour feeds both the colour argument and the border stroke, which
            // is built from noSize.
            long surfaceColor = surfaceTheme.getColors (composer, surfaceThemeStable).getSurfaceColor ();
            float noSize = 0;
            SurfaceKt.a (surfaceModifier, null, surfaceColor, 0L, BorderStrokeKt.a (Dp.k (noSize), surfaceTheme.getColors (composer, surfaceThemeStable).getSurfaceColor ()), Dp.k (noSize),
                    ComposableLambdaKt.d (-1848727572, true, new Function2 () {
                public final void invoke (Composer composer, int changed) {
                    // Only bits 0 and 1 matter here: value 2 with bit 0 clear is the one case
                    // where composer.u() is consulted.
                    if ((changed & 3) == 2 && composer.u ()) {
                        composer.A ();
                    } else {
                        if (ComposerKt.H ()) {
                            ComposerKt.Q (-1848727572, changed, -1,
                                    "ca.zalvorio.makeshift.dashboard.ui.list.ExchangeListHeader.<anonymous> (ExchangeListHeader.kt:40)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical columnArrangement = arrangement.h ();
                        Alignment.Companion alignment = Alignment.Companion;

                        // Column node
                        MeasurePolicy columnPolicy = ColumnKt.a (columnArrangement, alignment.k (), composer, 0);
                        int columnKeyHash = ComposablesKt.a (composer, 0);
                        CompositionLocalMap columnLocals = composer.G ();
                        Modifier columnModifier = ComposedModifierKt.e (composer, modifierCompanion);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0 columnFactory = uiNode.a ();
                        if (composer.w () == null) {
                            ComposablesKt.c ();
                        }
                        composer.t ();
                        if (composer.o ()) {
                            composer.z (columnFactory);
                        } else {
                            composer.I ();
                        }
                        Composer columnUpdater = Updater.a (composer);
                        Updater.c (columnUpdater, columnPolicy, uiNode.c ());
                        Updater.c (columnUpdater, columnLocals, uiNode.e ());
                        Function2 setColumnKeyHash = uiNode.b ();
                        // The key hash is stored, and passed with setColumnKeyHash to v, only when
                        // the updater reports o() or its stored value differs from columnKeyHash;
                        // an unchanged hash skips both calls.
                        if (columnUpdater.o () || !Intrinsics.areEqual (columnUpdater.g (), columnKeyHash)) {
                            columnUpdater.L (columnKeyHash);
                            columnUpdater.v (columnKeyHash, setColumnKeyHash);
                        }
                        Updater.c (columnUpdater, columnModifier, uiNode.d ());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

                        // Row node holding the title
                        Alignment.Vertical rowAlignment = alignment.i ();
                        Modifier rowModifier = SizeKt.h (modifierCompanion, 0.0F, 1, null);
                        // 54 is passed as the changed value for this policy, while the column and
                        // inner-row policies get 0.
                        MeasurePolicy rowPolicy = RowKt.b (arrangement.e (), rowAlignment, composer, 54);
                        int rowKeyHash = ComposablesKt.a (composer, 0);
                        CompositionLocalMap rowLocals = composer.G ();
                        Modifier rowMaterialized = ComposedModifierKt.e (composer, rowModifier);
                        Function0 rowFactory = uiNode.a ();
                        if (composer.w () == null) {
                            ComposablesKt.c ();
                        }
                        composer.t ();
                        if (composer.o ()) {
                            composer.z (rowFactory);
                        } else {
                            composer.I ();
                        }
                        Composer rowUpdater = Updater.a (composer);
                        Updater.c (rowUpdater, rowPolicy, uiNode.c ());
                        Updater.c (rowUpdater, rowLocals, uiNode.e ());
                        Function2 setRowKeyHash = uiNode.b ();
                        if (rowUpdater.o () || !Intrinsics.areEqual (rowUpdater.g (), rowKeyHash)) {
                            rowUpdater.L (rowKeyHash);
                            rowUpdater.v (rowKeyHash, setRowKeyHash);
                        }
                        Updater.c (rowUpdater, rowMaterialized, uiNode.d ());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

                        // Inner row with the title text
                        MeasurePolicy titlePolicy = RowKt.b (arrangement.g (), alignment.l (), composer, 0);
                        int titleKeyHash = ComposablesKt.a (composer, 0);
                        CompositionLocalMap titleLocals = composer.G ();
                        Modifier titleModifier = ComposedModifierKt.e (composer, modifierCompanion);
                        Function0 titleFactory = uiNode.a ();
                        if (composer.w () == null) {
                            ComposablesKt.c ();
                        }
                        composer.t ();
                        if (composer.o ()) {
                            composer.z (titleFactory);
                        } else {
                            composer.I ();
                        }
                        Composer titleUpdater = Updater.a (composer);
                        Updater.c (titleUpdater, titlePolicy, uiNode.c ());
                        Updater.c (titleUpdater, titleLocals, uiNode.e ());
                        Function2 setTitleKeyHash = uiNode.b ();
                        if (titleUpdater.o () || !Intrinsics.areEqual (titleUpdater.g (), titleKeyHash)) {
                            titleUpdater.L (titleKeyHash);
                            titleUpdater.v (titleKeyHash, setTitleKeyHash);
                        }
                        Updater.c (titleUpdater, titleModifier, uiNode.d ());
                        AppTheme gridTheme = AppTheme.INSTANCE;
                        int gridThemeStable = AppTheme.$stable;
                        // gridTheme supplies the title's style and colour as well as the grid
                        // background below.
                        TextStyle titleStyle = gridTheme.getTypography (composer, gridThemeStable).getTitleStyle ();
                        long titleColor = gridTheme.getColors (composer, gridThemeStable).getTextColor ();
                        MakeShiftTextFieldKt.MakeShiftTextField (null, titleStyle, title, TextAlign.Companion.a (), titleColor, null, 0, 0, composer, 0, 225);
                        // These two composer.R() calls pair with the inner-row and row blocks
                        // begun above, so the grid that follows is a child of the column beside
                        // the title row; the R() after the grid pairs with the column block.
                        composer.R ();
                        composer.R ();

                        // Single column grid of exchange cards
                        GridCells.Fixed gridCells = new GridCells.Fixed (1);
                        Modifier gridModifier = SizeKt.h (SizeKt.k (BackgroundKt.b (modifierCompanion, gridTheme.getColors (composer, gridThemeStable).getSurfaceColor (), null, 2, null),
                                0.0F, Dp.k (2000), 1, null), 0.0F, 1, null);
                        composer.U (573113249);
                        // The grid content lambda captures exchanges and onCardClicked, so both
                        // are checked; | runs both checks every time, and a new lambda is stored
                        // through composer.L only when either check reports true or composer.g()
                        // returns Composer.Companion.a().
                        boolean gridInvalid = composer.l (exchanges) | composer.T (onCardClicked);
                        Object gridCached = composer.g ();
                        if (gridInvalid || gridCached == Composer.Companion.a ()) {
                            gridCached = (Function1) gridScope -> addItems$lambda$3$2$0 (exchanges, onCardClicked, (LazyGridScope) gridScope);
                            composer.L (gridCached);
                        }
                        Function1 gridContent = (Function1) gridCached;
                        composer.J ();
                        // gridContent is the tenth argument; the grid invokes it with its scope,
                        // which reaches addItems.
                        LazyGridDslKt.a (gridCells, gridModifier, null, null, false, null, null, null, false, gridContent, composer, 100663296, 252);
                        composer.R ();
                        if (ComposerKt.H ()) {
                            ComposerKt.P ();
                        }
                    }
                }

                @Override
                public Object invoke (Object o, Object o1) {
                    // Untyped Function2 bridge: it casts the composer, unboxes the Number and
                    // returns Unit after the typed invoke.
                    invoke ((Composer) o, ((Number) o1).intValue ());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, 1769478, 10);
            if (ComposerKt.H ()) {
                ComposerKt.P ();
            }
        }
        // Re-run this composable when its scope gets invalidated
        ScopeUpdateScope scope = composer.y ();
        if (scope != null) {
            // Hands the original changed, not dirty, with bit 0 set through
            // RecomposeScopeImplKt.a; the lambda's second argument is ignored.
            scope.updateScope ((nextComposer, force) -> ExchangeListHeaderUpdate$lambda$4 (title, exchanges, onCardClicked, changed, (Composer) nextComposer, (Integer) force));
        }
    }


    /**
     * Registers exchanges.size() grid items. ExchangeItemAccessor, built from the shared
     * ExchangeItemKeyFactory and the list, is the fourth argument. ExchangeItemContent, wrapped
     * under key 699646206 to match its own trace key, composes each card and carries
     * onCardClicked.
     */
    private static final Unit addItems$lambda$3$2$0 (List $exchanges, Function1 $onCardClicked, LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter ($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        ExchangeItemKeyFactory keyFactory = ExchangeItemKeyFactory.INSTANCE;
        $this$LazyVerticalGrid.d ($exchanges.size (), null, null, new ExchangeItemAccessor (keyFactory, $exchanges), ComposableLambdaKt.b (699646206, true, new ExchangeItemContent ($exchanges, $onCardClicked)));
        return Unit.INSTANCE;
    }


    private static final Unit ExchangeListHeaderUpdate$lambda$4 (String title, List exchanges, Function1 onCardClicked, int changed, Composer composer, int changed1) {
        // The argument list is the same as the first call; only the composer and the flags differ.
        ExchangeListHeader (title, exchanges, onCardClicked, composer, RecomposeScopeImplKt.a (changed | 1));
        return Unit.INSTANCE;
    }
}
