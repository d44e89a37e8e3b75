/*
 * Names four offer-related actions as enum constants, with an EnumEntries list built once from
 * values().
 */
package app.ui.card2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferAction {
   EXCHANGE,
   MAKE_OFFER,
   CANCEL_OFFER,
   SEE_WORKING_WITH;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
