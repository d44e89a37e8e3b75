package app.ui.card2;

import Ba.EnumEntries;
import Ba.EnumEntriesKt;

/**
 * Actions offered on a shift request card.
 */
public enum ShiftRequestAction {
   EXCHANGE,
   REQUEST_SHIFT,
   CANCEL_REQUEST,
   SEE_WORKING_WITH;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
