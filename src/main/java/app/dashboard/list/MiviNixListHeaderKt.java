/*
 * Renders a titled section: a full-width surface holding a column with a title row above a
 * single-column lazy grid of expandable cards, one per element of zenvaVan. The grid builder,
 * buildGrid, declares one item per list element and supplies three per-item functions.
 * ShiftItemKeyFunction keys each item by its id through itemKey, ShiftContentTypeFunction gives
 * the content type, and ShiftItemContent draws a card with a ShiftItemClickHandler that reports
 * the list and clicked index to onCardClicked. The builder is remembered and rebuilt only when the
 * list instance or the callback changes.
 */
package app.dashboard.list;

import androidx.compose.ui.text.style.TextAlign;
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
import androidx.compose.ui.unit.Dp;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MiviNixListHeaderKt {
        /**
         * Each argument owns a two-bit slot in $changed: title bits 0-1, zenvaVan bits 3-4,
         * onCardClicked bits 6-7. A caller that sets a slot already knows whether that argument
         * changed, so it is not compared again here.
         */
        public static final void miviNixListHeader(final String title, final List<MiviNixExpandableCardUiState> zenvaVan, final Function2<? super List<MiviNixExpandableCardUiState>, ? super Integer, Unit> onCardClicked, Composer composer, final int $changed) {
                int $dirty;
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(zenvaVan, "zenvaVan");
                Intrinsics.checkNotNullParameter(onCardClicked, "onCardClicked");
                Composer composerStartRestartGroup = composer.startRestartGroup(-1941858208);
                // Bits 1-3 (mask 6) belong to title. When the caller left them unset, title is
                // compared with changed and recorded as 4 (differs) or 2 (same).
                if (($changed & 6) == 0) {
                        $dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | $changed;
                } else {
                        $dirty = $changed;
                }
                if (($changed & 48) == 0) {
                        // zenvaVan goes through changedInstance, so a new list object counts as
                        // changed even when its elements are equal. 32 means differs and 16 means
                        // same.
                        $dirty |= composerStartRestartGroup.changedInstance(zenvaVan) ? 32 : 16;
                }
                if (($changed & 384) == 0) {
                        $dirty |= composerStartRestartGroup.changedInstance(onCardClicked) ? 256 : 128;
                }
                // The header skips only when every slot holds its 'same' code and bit 0 is clear:
                // 2|16|128 = 146. For example, a new callback instance gives 256 instead of 128,
                // the masked value drops to 18, and the body runs.
                if (($dirty & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1941858208, $dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.list.MiviNixListHeader (MiviNixListHeader.kt:32)");
                        }
                        Modifier surfaceModifier = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                        MakeShiftTheme makeShiftTheme = MakeShiftTheme.INSTANCE;
                        int themeStable = MakeShiftTheme.$stable;
                        long surfaceColor = makeShiftTheme.getColors(composerStartRestartGroup, themeStable).getSurface();
                        // The same zero value feeds the border stroke and the argument after it,
                        // and the stroke takes the surface colour itself, so it matches the
                        // background.
                        float f = 0;
                        // The surface content is a remembered composable lambda under a fixed key.
                        // It closes over title, zenvaVan and onCardClicked.
                        SurfaceKt.a(surfaceModifier, null, surfaceColor, 0L, BorderStrokeKt.a(Dp.k(f), makeShiftTheme.getColors(composerStartRestartGroup, themeStable).getSurface()), Dp.k(f), ComposableLambdaKt.rememberComposableLambda(-1835424739, true, new Function2() {

                                public final void invoke(Composer composer, int $changed) {
                                        // The content lambda has no parameters of its own, so only
                                        // mask 3 is checked. A value of 2 with a skipping composer
                                        // skips the whole content.
                                        if (($changed & 3) == 2 && composer.getSkipping()) {
                                                composer.skipToGroupEnd();
                                        } else {
                                                if (ComposerKt.isTraceInProgress()) {
                                                        ComposerKt.traceEventStart(-1835424739, $changed, -1, "ca.zalvorio.makeshift.dashboard.ui.list.MiviNixListHeader.<anonymous> (MiviNixListHeader.kt:40)");
                                                }
                                                // Local copies of the captured arguments, so the
                                                // grid builder below can close over them.
                                                final List<MiviNixExpandableCardUiState> list = zenvaVan;
                                                final Function2<? super List<MiviNixExpandableCardUiState>, ? super Integer, Unit> cardClickHandler = onCardClicked;
                                                String str = title;
                                                Modifier.Companion companion = Modifier.Companion;
                                                Arrangement arrangement = Arrangement.INSTANCE;
                                                Arrangement.Vertical columnArrangement = arrangement.h();
                                                Alignment.Companion companion2 = Alignment.Companion;
                                                MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, companion2.k(), composer, 0);
                                                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                                                Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                                                ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                                                Function0<ComposeUiNode> constructor = companion3.getConstructor();
                                                if (composer.getApplier() == null) {
                                                        ComposablesKt.invalidApplier();
                                                }
                                                // This is the same create-or-reuse sequence used for
                                                // every node. The node is constructed on first
                                                // composition and reused afterwards, then its
                                                // measure policy, locals, key hash and modifier are
                                                // written.
                                                composer.startReusableNode();
                                                if (composer.getInserting()) {
                                                        composer.createNode(constructor);
                                                } else {
                                                        composer.useNode();
                                                }
                                                Composer updaterComposer = Updater.a(composer);
                                                Updater.c(updaterComposer, measurePolicyColumnMeasurePolicy, companion3.getSetMeasurePolicy());
                                                Updater.c(updaterComposer, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
                                                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion3.getSetCompositeKeyHash();
                                                // The key hash is written only for a new node or
                                                // when it differs from the value remembered for this
                                                // node.
                                                if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                                                        updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                                                        updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                                                }
                                                Updater.c(updaterComposer, modifierMaterializeModifier, companion3.getSetModifier());
                                                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                                                // Header row holding the title
                                                Alignment.Vertical rowAlignment = companion2.i();
                                                // The outer row spans the section. The title sits in
                                                // a second row nested inside it, which has its own
                                                // arrangement and alignment.
                                                Modifier rowModifier = SizeKt.h(companion, 0.0f, 1, null);
                                                MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), rowAlignment, composer, 54);
                                                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                                                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                                                Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
                                                if (composer.getApplier() == null) {
                                                        ComposablesKt.invalidApplier();
                                                }
                                                composer.startReusableNode();
                                                if (composer.getInserting()) {
                                                        composer.createNode(constructor2);
                                                } else {
                                                        composer.useNode();
                                                }
                                                Composer updaterComposer2 = Updater.a(composer);
                                                Updater.c(updaterComposer2, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
                                                Updater.c(updaterComposer2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                                                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
                                                if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                                                        updaterComposer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                                                        updaterComposer2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
                                                }
                                                Updater.c(updaterComposer2, modifierMaterializeModifier2, companion3.getSetModifier());
                                                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                                                // The inner row holds only the text field and uses
                                                // the bare Modifier.Companion as its modifier.
                                                MeasurePolicy measurePolicyRowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.g(), companion2.l(), composer, 0);
                                                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                                                Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, companion);
                                                Function0<ComposeUiNode> constructor3 = companion3.getConstructor();
                                                if (composer.getApplier() == null) {
                                                        ComposablesKt.invalidApplier();
                                                }
                                                composer.startReusableNode();
                                                if (composer.getInserting()) {
                                                        composer.createNode(constructor3);
                                                } else {
                                                        composer.useNode();
                                                }
                                                Composer updaterComposer3 = Updater.a(composer);
                                                Updater.c(updaterComposer3, measurePolicyRowMeasurePolicy2, companion3.getSetMeasurePolicy());
                                                Updater.c(updaterComposer3, currentCompositionLocalMap3, companion3.getSetResolvedCompositionLocals());
                                                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash3 = companion3.getSetCompositeKeyHash();
                                                if (updaterComposer3.getInserting() || !Intrinsics.areEqual(updaterComposer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                                                        updaterComposer3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
                                                        updaterComposer3.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
                                                }
                                                Updater.c(updaterComposer3, modifierMaterializeModifier3, companion3.getSetModifier());
                                                MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
                                                int stable = MakeShiftTheme.$stable;
                                                TextStyle titleStyle = theme.getTypography(composer, stable).getTitle();
                                                long onSurface = theme.getColors(composer, stable).getOnSurface();
                                                // Draws the title argument with the theme's title
                                                // typography and onSurface colour.
                                                MakeShiftTextFieldKt.MakeShiftTextField(null, titleStyle, str, TextAlign.Companion.a(), onSurface, null, 0, 0, composer, 0, 225);
                                                // The first endNode closes the inner row and the
                                                // second closes the outer row. The column stays open
                                                // so the grid becomes its next child.
                                                composer.endNode();
                                                composer.endNode();
                                                // Single-column grid of the available shift cards
                                                GridCells.Fixed fixed = new GridCells.Fixed(1);
                                                // The grid's background reuses the surface colour,
                                                // so grid and surrounding Surface share one colour.
                                                Modifier gridModifier = SizeKt.h(SizeKt.k(BackgroundKt.b(companion, theme.getColors(composer, stable).getSurface(), null, 2, null), 0.0f, Dp.k(2000), 1, null), 0.0f, 1, null);
                                                Arrangement.HorizontalOrVertical spacedBy = arrangement.o(Dp.k(8));
                                                composer.U(1517915748);
                                                // The list is compared by instance and the callback
                                                // with changed. If either reports a change, the
                                                // remembered grid builder is replaced.
                                                boolean zChangedInstance = composer.changedInstance(list);
                                                boolean zChanged = zChangedInstance | composer.changed(cardClickHandler);
                                                Object objRememberedValue = composer.rememberedValue();
                                                // For example, a pass with the same list object and
                                                // callback finds both checks false and a filled
                                                // slot, so last pass's builder is reused unchanged.
                                                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                                                        objRememberedValue = (Function1) scope -> buildGrid(list, cardClickHandler, (LazyGridScope) scope);
                                                        composer.updateRememberedValue(objRememberedValue);
                                                }
                                                Function1 gridContent = (Function1) objRememberedValue;
                                                composer.J();
                                                // GridCells.Fixed(1) gives a single column, so the
                                                // cards stack vertically with the spacing value
                                                // passed alongside.
                                                LazyGridDslKt.LazyVerticalGrid(fixed, gridModifier, null, null, false, spacedBy, null, null, false, gridContent, composer, 100859904, 220);
                                                // Closes the column node that holds the title rows
                                                // and the grid.
                                                composer.endNode();
                                                if (ComposerKt.isTraceInProgress()) {
                                                        ComposerKt.traceEventEnd();
                                                }
                                        }
                                }

                                @Override
                                public Object invoke(Object composer, Object changed) {
                                        invoke((Composer) composer, ((Number) changed).intValue());
                                        return Unit.INSTANCE;
                                }
                        }, composerStartRestartGroup, 54), composerStartRestartGroup, 1769478, 10);
                        if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                        }
                } else {
                        composerStartRestartGroup.skipToGroupEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                        scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, force) -> miviNixListHeader$lambda$0(title, zenvaVan, onCardClicked, $changed, (Composer) nextComposer, (Integer) force));
                }
        }

        /**
         * The key ignores the index and uses the item's id, so a card keeps its item state when
         * positions shift. Ids must be unique within the list, because the lazy grid does not
         * accept two items with the same key.
         */
        private static final Object itemKey(int index, MiviNixExpandableCardUiState item) {
                Intrinsics.checkNotNullParameter(item, "item");
                return item.getId();
        }

        /**
         * The grid content builder declares data.size() items and supplies a key function, a
         * content-type function and the per-item composable, with the span argument left null. An
         * empty list declares zero items, so the grid shows no cards.
         */
        private static final Unit buildGrid(List<MiviNixExpandableCardUiState> data, Function2<? super List<MiviNixExpandableCardUiState>, ? super Integer, Unit> onCardClicked, LazyGridScope LazyVerticalGrid) {
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                // Adapts the grid's untyped (index, item) pair to itemKey's typed parameters.
                Function2 keyFunction = (index, item) -> itemKey((Integer) index, (MiviNixExpandableCardUiState) item);
                // The same list object is passed as both the item source and the list reported on
                // click. The index handed to onCardClicked therefore always indexes the list the
                // card was drawn from.
                LazyVerticalGrid.items(data.size(), new ShiftItemKeyFunction(keyFunction, data), null, new ShiftContentTypeFunction(data), ComposableLambdaKt.composableLambdaInstance(1229287273, true, new ShiftItemContent(data, onCardClicked, data)));
                return Unit.INSTANCE;
        }

        /**
         * Restart entry: the OR with 1 sets bit 0 inside mask 147, so the rerun header cannot skip
         * its body.
         */
        private static final Unit miviNixListHeader$lambda$0(String title, List zenvaVan, Function2 onCardClicked, int $changed, Composer composer, int force) {
                miviNixListHeader(title, zenvaVan, onCardClicked, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
        }
}
