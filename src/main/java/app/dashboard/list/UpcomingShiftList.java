/*
 * Draws a titled list of upcoming shifts chosen from the DataResult state: a loading view while
 * Empty, the shift list with a see-more footer on a non-empty Success, an empty-state card on an
 * empty Success, and an error card on an Error that carries an error. Each click callback is
 * wrapped in a lambda kept in the composer's remembered slots and rebuilt only when what it
 * captures changes. The $dirty flags gathered at entry decide skipping and feed the flags passed
 * to child calls, and the restart scope lets Compose rerun render with the same arguments.
 */
package app.dashboard.list;

import action.ActionType;
import app.designsystem.StateCardType;
import app.core.DataResult;
import app.schedule.data.DashboardScreen;
import app.ui.card2.ItemListStateCardKt;
import strings.Strings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class UpcomingShiftList {
   /**
    * Each parameter owns a three-bit slot in $changed and $dirty, starting above bit value 1 (the
    * force bit): itemState uses 2/4/8, listTitle 16/32/64, and so on up to actionType at
    * 524288/1048576/2097152. Within a slot the low bit means unchanged and the middle bit changed;
    * a slot the caller already filled is kept, otherwise the composer is asked.
    */
   public static final void render(DataResult itemState, String listTitle, String listFooter, Function1 onShiftClick, Function1 onSeeMoreClick, Function1 onReloadClick, ActionType actionType, Composer $composer, final int $changed) {
      Intrinsics.checkNotNullParameter(itemState, "itemState");
      Intrinsics.checkNotNullParameter(listTitle, "listTitle");
      Intrinsics.checkNotNullParameter(listFooter, "listFooter");
      Intrinsics.checkNotNullParameter(onShiftClick, "onShiftClick");
      Intrinsics.checkNotNullParameter(onSeeMoreClick, "onSeeMoreClick");
      Intrinsics.checkNotNullParameter(onReloadClick, "onReloadClick");
      Intrinsics.checkNotNullParameter(actionType, "actionType");
      Composer $composer2 = $composer.startRestartGroup(-693960100);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         // With bit 8 clear the state is compared by equality through changed; with it set,
         // changedInstance compares identity instead.
         $dirty |= (($changed & 8) == 0 ? $composer2.changed(itemState) : $composer2.changedInstance(itemState)) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(listTitle) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer2.changed(listFooter) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer2.changedInstance(onShiftClick) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer2.changedInstance(onSeeMoreClick) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer2.changedInstance(onReloadClick) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer2.changed(actionType) ? 1048576 : 524288;
      }

      // Recompose unless no parameter changed and the composer allows skipping
      if (($dirty & 599187) != 599186 || !$composer2.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-693960100, $dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.list.UpcomingShiftItemList (UpcomingShiftItemList.kt:21)");
         }

         if (itemState instanceof DataResult.Empty) {
            $composer2.startReplaceableGroup(-2074584771);
            // $dirty >> 3 & 14 moves listTitle's slot (16/32/64) down to the first slot; a changed
            // title, 32, becomes 4 for dashboardLoading's first parameter.
            DashboardLoadingKt.dashboardLoading(listTitle, $composer2, $dirty >> 3 & 14, 0);
            $composer2.endReplaceableGroup();
         } else if (itemState instanceof DataResult.Success) {
            $composer2.startReplaceableGroup(-2074379551);
            // The data is read as a Collection here and as a List below, so a Success must carry a
            // list; a zero-size list takes the empty-state branch.
            if (!((Collection)((DataResult.Success)itemState).getData()).isEmpty()) {
               $composer2.startReplaceableGroup(-2074345296);
               $composer2.startReplaceableGroup(-1729478178);
               // 7168 is onShiftClick's whole slot, and equality with 2048 means the callback
               // changed, so the remembered wrapper is replaced; an Empty marker in the slot means
               // first composition.
               boolean invalid$iv$iv = ($dirty & 7168) == 2048;
               Object it$iv$iv = $composer2.rememberedValue();
               if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                  it$iv$iv = (Function1) it -> render$lambda$3$lambda$1$lambda$0(onShiftClick, (String) it);
                  $composer2.updateRememberedValue(it$iv$iv);
               }

               $composer2.endReplaceableGroup();
               Function1 onItemClick = (Function1)it$iv$iv;
               ShiftListHeaderKt.ShiftListWithHeader(listTitle, (List)((DataResult.Success)itemState).getData(), onItemClick, $composer2, $dirty >> 3 & 14);
               $composer2.startReplaceableGroup(-1729474136);
               // This wrapper captures onSeeMoreClick (slot 57344, changed at 16384) and
               // actionType (slot 3670016, changed at 1048576), so a change in either rebuilds it.
               boolean invalidSeeMore = ($dirty & 57344) == 16384 | ($dirty & 3670016) == 1048576;
               Object seeMoreClick = $composer2.rememberedValue();
               if (invalidSeeMore || seeMoreClick == Composer.Companion.getEmpty()) {
                  // The ActionType the footer passes in is only null-checked; onSeeMoreClick
                  // receives the captured actionType instead.
                  seeMoreClick = (Function1) it -> render$lambda$4$lambda$3$lambda$2(onSeeMoreClick, actionType, (ActionType) it);
                  $composer2.updateRememberedValue(seeMoreClick);
               }

               $composer2.endReplaceableGroup();
               // $dirty >> 6 & 14 moves listFooter's slot (128/256/512) to the first slot for
               // seeMoreText.
               DashboardScreen.seeMoreText(listFooter, (Function1)seeMoreClick, $composer2, $dirty >> 6 & 14);
               $composer2.endReplaceableGroup();
            } else {
               $composer2.startReplaceableGroup(-2074013720);
               StateCardType stateType = StateCardType.EMPTY;
               String footer = StringResources_androidKt.stringResource(Strings.emptyUpcomingShifts, $composer2, 0);
               $composer2.startReplaceableGroup(-1729463626);
               // Only onReloadClick's slot (458752, changed at 131072) is checked, because this
               // wrapper captures nothing else.
               boolean invalid$iv$iv = ($dirty & 458752) == 131072;
               Object it$iv$iv = $composer2.rememberedValue();
               if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                  // Reload from the empty state sends the fixed ActionType.UPCOMING_SHIFT, not the
                  // actionType parameter.
                  it$iv$iv = (Function0) () -> render$lambda$7$lambda$6$lambda$5$lambda$4(onReloadClick);
                  $composer2.updateRememberedValue(it$iv$iv);
               }

               $composer2.endReplaceableGroup();
               // $dirty << 3 & 896 moves listTitle's slot (16/32/64) up to the third slot
               // (128/256/512), matching its argument position, and 48 fills the second slot for
               // the constant stateType. The default mask 17 (1 + 16) leaves the first and fifth
               // parameters, passed as null, to their defaults.
               ItemListStateCardKt.ItemListStateCard(null, stateType, listTitle, footer, null, (Function0)it$iv$iv, $composer2, $dirty << 3 & 896 | 48, 17);
               $composer2.endReplaceableGroup();
            }

            $composer2.endReplaceableGroup();
         } else if (itemState instanceof DataResult.Error) {
            $composer2.startReplaceableGroup(-2073636512);
            // An Error whose error is null draws nothing, but its group is still opened and closed
            // so later slot positions stay aligned.
            if (((DataResult.Error)itemState).getError() != null) {
               StateCardType stateType = StateCardType.ERROR;
               String footer = StringResources_androidKt.stringResource(Strings.loadError, $composer2, 0);
               $composer2.startReplaceableGroup(511850118);
               // Rebuilt when onReloadClick or actionType changes, because this wrapper forwards
               // the actionType parameter on reload.
               boolean invalid$iv$iv = ($dirty & 458752) == 131072 | ($dirty & 3670016) == 1048576;
               Object it$iv$iv = $composer2.rememberedValue();
               if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                  it$iv$iv = (Function0) () -> render$lambda$9$lambda$8$lambda$7$lambda$6(onReloadClick, actionType);
                  $composer2.updateRememberedValue(it$iv$iv);
               }

               $composer2.endReplaceableGroup();
               ItemListStateCardKt.ItemListStateCard(null, stateType, listTitle, footer, null, (Function0)it$iv$iv, $composer2, $dirty << 3 & 896 | 48, 17);
               Unit unit = Unit.INSTANCE;
            }

            $composer2.endReplaceableGroup();
         } else {
            $composer2.startReplaceableGroup(-1729490449);
            $composer2.endReplaceableGroup();
            // Any DataResult other than Empty, Success or Error ends here, with its group closed
            // before the throw.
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
         // reusing this call's arguments.
         restartScope.updateScope((composer, force) -> render$lambda$10(itemState, listTitle, listFooter, onShiftClick, onSeeMoreClick, onReloadClick, actionType, $changed, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit render$lambda$3$lambda$1$lambda$0(Function1 $onShiftClick, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $onShiftClick.invoke(it);
      return Unit.INSTANCE;
   }

   private static final Unit render$lambda$4$lambda$3$lambda$2(Function1 $onSeeMoreClick, ActionType $actionType, ActionType it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $onSeeMoreClick.invoke($actionType);
      return Unit.INSTANCE;
   }

   private static final Unit render$lambda$7$lambda$6$lambda$5$lambda$4(Function1 $onReloadClick) {
      $onReloadClick.invoke(ActionType.UPCOMING_SHIFT);
      return Unit.INSTANCE;
   }

   private static final Unit render$lambda$9$lambda$8$lambda$7$lambda$6(Function1 $onReloadClick, ActionType $actionType) {
      $onReloadClick.invoke($actionType);
      return Unit.INSTANCE;
   }

   private static final Unit render$lambda$10(DataResult itemState, String listTitle, String listFooter, Function1 onShiftClick, Function1 onSeeMoreClick, Function1 onReloadClick, ActionType actionType, int $changed, Composer $composer, int $force) {
      // OR-ing in the force bit, value 1, before updateChangedFlags makes the rerun recompose
      // rather than skip.
      render(itemState, listTitle, listFooter, onShiftClick, onSeeMoreClick, onReloadClick, actionType, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
