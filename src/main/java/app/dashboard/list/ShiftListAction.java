/*
 * Lets the card-click logic be passed wherever a one-argument function is expected. The five
 * captured values are fixed when the object is built and are read again on every invoke, with only
 * the incoming state varying between calls.
 */
package app.dashboard.list;

import app.model.AnnouncementUiState;
import app.core.DataResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A function object that binds five captured values and hands each incoming state, together with
 * them, to AnnouncementListKt's card-click handler.
 */
public final class ShiftListAction implements Function1 {
   public final boolean $visible;
   public final DataResult $itemState;
   public final Function0 $actionType;
   public final Function1 $onClick;
   public final AnnouncementUiState $content;

   public ShiftListAction(boolean visible, DataResult itemState, Function0 actionType, Function1 onClick, AnnouncementUiState content) {
      this.$visible = visible;
      this.$itemState = itemState;
      this.$actionType = actionType;
      this.$onClick = onClick;
      this.$content = content;
   }

   @Override
   public final Object invoke(Object state) {
      // The argument must be an AnnouncementUiState or the cast throws ClassCastException;
      // whatever handleCardClick returns is passed back unchanged.
      return AnnouncementListKt.handleCardClick(this.$visible, this.$itemState, this.$actionType, this.$onClick, this.$content, (AnnouncementUiState)state);
   }
}
