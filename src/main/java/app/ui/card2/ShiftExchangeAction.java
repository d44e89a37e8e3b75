package app.ui.card2;

import Ba.EnumEntries;
import Ba.EnumEntriesKt;

/**
 * Actions offered on a shift exchange card.
 */
public enum ShiftExchangeAction {
   DROP_SHIFT,
   EXCHANGE,
   REVOKE_EXCHANGE,
   SEE_EXCHANGE_OFFERS,
   SEE_WORKING_WITH;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
