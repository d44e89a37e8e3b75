/*
 * Draws the weekly-summary section from a DataResult. While Empty it shows a column with the
 * section label and a loading view; on Success it draws the summary card only when the date range
 * text is non-empty; on Error it shows the same labelled column holding an error card whose reload
 * sends ActionType.WEEKLY_SUMMARY. The Empty and Error branches each build their column node
 * directly through the composer, and the $dirty skip check and restart scope follow the same
 * pattern as UpcomingShiftList.render.
 */
package app.dashboard.list;

import action.ActionType;
import dashboard.DashboardStrings;
import app.designsystem.StateCardType;
import app.model.WeeklySummaryUiState;
import app.core.DataResult;
import app.ui.card2.ItemListStateCardKt;
import strings.Strings;
import dashboard.card.WeeklySummaryCardKt;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.NoWhenBranchMatchedException;

public abstract class WeeklySummaryCard {
   /**
    * itemState owns slot bits 2/4/8 and onReloadClick 16/32/64, with value 1 as the force bit; bit
    * 8 chooses identity over equality for the state comparison.
    */
   public static final void render(DataResult itemState, Function1 onReloadClick, Composer $composer, final int $changed) {
      Intrinsics.checkNotNullParameter(itemState, "itemState");
      Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
      Composer $composer2 = $composer.startRestartGroup(-1982647192);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= (($changed & 8) == 0 ? $composer2.changed(itemState) : $composer2.changedInstance(itemState)) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(onReloadClick) ? 32 : 16;
      }

      // Recompose unless no parameter changed and the composer allows skipping
      if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1982647192, $dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.list.WeeklySummaryState (WeeklySummaryState.kt:30)");
         }

         if (itemState instanceof DataResult.Empty) {
            $composer2.startReplaceableGroup(1923521720);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.h(modifierCompanion, 0.0F, 1, (Object)null);
            MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
            int themeStable = MakeShiftTheme.$stable;
            Modifier baseModifier = BackgroundKt.b(fillModifier, theme.getColors($composer2, themeStable).getBackground(), null, 2, (Object)null);
            Alignment.Horizontal alignment = Alignment.Companion.g();
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), alignment, $composer2, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, baseModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // Node building needs an applier; when there is none, invalidApplier is called before
            // any node work starts.
            if ($composer2.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            // startReusableNode must be paired with the endNode at the end of this branch; a node
            // is created only while the composer is inserting, otherwise the existing node at this
            // position is reused.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
               $composer2.createNode(nodeConstructor);
            } else {
               $composer2.useNode();
            }

            Composer nodeComposer = Updater.a($composer2);
            Updater.c(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The hash is kept in the node composer's remembered slot and applied only on
            // insertion or when it differs from the stored value, so an unchanged hash causes no
            // update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
               nodeComposer.updateRememberedValue(compositeKeyHash);
               nodeComposer.apply(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.c(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance scope = ColumnScopeInstance.a;
            // The column's children are emitted in order: a spacer built from 20, the section
            // label, another spacer built from 20, then the loading view.
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k((float)20)), $composer2, 6);
            String label = StringResources_androidKt.stringResource(DashboardStrings.weeklySummaryLabel, $composer2, 0);
            long labelColor = theme.getColors($composer2, themeStable).getOnBackground();
            // Default mask 233 (1 + 8 + 32 + 64 + 128) leaves parameters 0, 3, 5, 6 and 7, passed
            // as null or 0, to their defaults, while the style, text and color are given.
            MakeShiftTextFieldKt.MakeShiftTextField((Modifier)null, theme.getTypography($composer2, themeStable).getLabelSmall(), label, 0, labelColor, null, 0, 0, $composer2, 0, 233);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k((float)20)), $composer2, 6);
            // Mask 1 with a null title leaves the title to its default, so the loading view here
            // has no title of its own.
            DashboardLoadingKt.dashboardLoading((String)null, $composer2, 0, 1);
            // endNode closes the column node before the replaceable group ends, the reverse of the
            // order they were opened.
            $composer2.endNode();
            $composer2.endReplaceableGroup();
         } else if (itemState instanceof DataResult.Success) {
            $composer2.startReplaceableGroup(1924468212);
            // The data must be a WeeklySummaryUiState or the cast fails, and a Success with an
            // empty date range draws nothing at all.
            if (((WeeklySummaryUiState)((DataResult.Success)itemState).getData()).getSummaryDateRange().length() > 0) {
               WeeklySummaryCardKt.weeklySummaryCard((WeeklySummaryUiState)((DataResult.Success)itemState).getData(), $composer2, 0);
            }

            $composer2.endReplaceableGroup();
         } else if (itemState instanceof DataResult.Error) {
            $composer2.startReplaceableGroup(1924671262);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.h(modifierCompanion, 0.0F, 1, (Object)null);
            MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
            int themeStable = MakeShiftTheme.$stable;
            Modifier baseModifier = BackgroundKt.b(fillModifier, theme.getColors($composer2, themeStable).getBackground(), null, 2, (Object)null);
            Alignment.Horizontal alignment = Alignment.Companion.g();
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), alignment, $composer2, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, baseModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
               $composer2.createNode(nodeConstructor);
            } else {
               $composer2.useNode();
            }

            Composer nodeComposer = Updater.a($composer2);
            Updater.c(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
               nodeComposer.updateRememberedValue(compositeKeyHash);
               nodeComposer.apply(compositeKeyHash, setCompositeKeyHash);
            }

            Updater.c(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance scope = ColumnScopeInstance.a;
            // The Error column differs from the loading one only in its first spacer, built from
            // 24 instead of 20, and in holding an error card in place of the loading view.
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k((float)24)), $composer2, 6);
            String label = StringResources_androidKt.stringResource(DashboardStrings.weeklySummaryLabel, $composer2, 0);
            long labelColor = theme.getColors($composer2, themeStable).getOnBackground();
            MakeShiftTextFieldKt.MakeShiftTextField((Modifier)null, theme.getTypography($composer2, themeStable).getLabelSmall(), label, 0, labelColor, null, 0, 0, $composer2, 0, 233);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k((float)20)), $composer2, 6);
            StateCardType stateType = StateCardType.ERROR;
            String footer = StringResources_androidKt.stringResource(Strings.loadError, $composer2, 0);
            $composer2.startReplaceableGroup(-830111484);
            // 112 is onReloadClick's slot and 32 means it changed, which rebuilds the remembered
            // reload wrapper.
            boolean invalid$iv$iv = ($dirty & 112) == 32;
            Object it$iv$iv = $composer2.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
               it$iv$iv = (Function0) () -> render$lambda$9$lambda$8$lambda$7(onReloadClick);
               $composer2.updateRememberedValue(it$iv$iv);
            }

            $composer2.endReplaceableGroup();
            // Default mask 21 (1 + 4 + 16) leaves the modifier, the null title and the fifth
            // parameter to their defaults, and 48 fills the slot of the constant stateType.
            ItemListStateCardKt.ItemListStateCard((Modifier)null, stateType, (String)null, footer, null, (Function0)it$iv$iv, $composer2, 48, 21);
            $composer2.endNode();
            $composer2.endReplaceableGroup();
         } else {
            $composer2.startReplaceableGroup(-1739066652);
            $composer2.endReplaceableGroup();
            // Any other DataResult subtype closes its group and then throws.
            throw new NoWhenBranchMatchedException();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         // Compose calls this to rerun render on its own when something it read is invalidated,
         // passing this call's arguments again.
         restartScope.updateScope((composer, force) -> render$lambda$10(itemState, onReloadClick, $changed, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit render$lambda$9$lambda$8$lambda$7(Function1 $onReloadClick) {
      // Reload from this card names ActionType.WEEKLY_SUMMARY whichever error produced it.
      $onReloadClick.invoke(ActionType.WEEKLY_SUMMARY);
      return Unit.INSTANCE;
   }

   private static final Unit render$lambda$10(DataResult itemState, Function1 onReloadClick, int $changed, Composer $composer, int $force) {
      // OR-ing in the force bit, value 1, before updateChangedFlags makes the rerun recompose
      // rather than skip.
      render(itemState, onReloadClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

}
