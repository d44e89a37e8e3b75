/*
 * Names five shift-exchange actions as enum constants, with an EnumEntries list built once from
 * values().
 */
package app.ui.card2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShiftExchangeAction {
   DROP_SHIFT,
   EXCHANGE,
   REVOKE_EXCHANGE,
   SEE_EXCHANGE_OFFERS,
   SEE_WORKING_WITH;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
