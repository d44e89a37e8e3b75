/*
 * Holds the display state of one exchange card: record id, user id, department id, a card date
 * text, a time text, an ordered list of ExchangeCardDetailsUiState rows and the date string used
 * for calendar selection. Fields are fixed at construction, and equality and hashing span all
 * seven, comparing the rows one by one in order.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExchangeUiState {
   private final long id;
   private final long userId;
   private final int departmentId;
   @NotNull
   private final String cardDate;
   @NotNull
   private final String time;
   @NotNull
   private final List<ExchangeCardDetailsUiState> details;
   @NotNull
   private final String calendarSelectionDate;

   /**
    * The four reference parameters are null-checked before assignment; the three numeric ids
    * accept any value, zero included.
    */
   public ExchangeUiState(long id, long userId, int departmentId, @NotNull String cardDate, @NotNull String time, @NotNull List<ExchangeCardDetailsUiState> details, @NotNull String calendarSelectionDate) {
      Intrinsics.checkNotNullParameter(cardDate, "cardDate");
      Intrinsics.checkNotNullParameter(time, "time");
      Intrinsics.checkNotNullParameter(details, "details");
      Intrinsics.checkNotNullParameter(calendarSelectionDate, "calendarSelectionDate");
      this.id = id;
      this.userId = userId;
      this.departmentId = departmentId;
      this.cardDate = cardDate;
      this.time = time;
      // The row list is stored by reference, so a caller that changes it afterwards also changes
      // what equals and hashCode see.
      this.details = details;
      this.calendarSelectionDate = calendarSelectionDate;
   }

   @NotNull
   public final String getCardDate() {
      return this.cardDate;
   }

   @NotNull
   public final List<ExchangeCardDetailsUiState> getDetails() {
      return this.details;
   }

   public final long getId() {
      return this.id;
   }

   @NotNull
   public final String getTime() {
      return this.time;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExchangeUiState)) {
         return false;
      } else {
         ExchangeUiState that = (ExchangeUiState)other;
         // The two long ids and departmentId are compared before any string, so states for
         // different records or users are rejected without string or list comparison.
         if (this.id != that.id) {
            return false;
         } else if (this.userId != that.userId) {
            return false;
         } else if (this.departmentId != that.departmentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.cardDate, that.cardDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.calendarSelectionDate, that.calendarSelectionDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds id and userId to 32 bits each; for id 3 and userId 4 the running value
      // after two steps is 3*31 + 4 = 97, then departmentId and the rest follow.
      return (((((Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31 + Integer.hashCode(this.departmentId)) * 31 + this.cardDate.hashCode()) * 31 + this.time.hashCode()) * 31 + this.details.hashCode()) * 31 + this.calendarSelectionDate.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      long id = this.id;
      long userId = this.userId;
      int departmentId = this.departmentId;
      String cardDate = this.cardDate;
      String time = this.time;
      List details = this.details;
      String calendarSelectionDate = this.calendarSelectionDate;
      return "ExchangeUiState(id=" + id + ", userId=" + userId + ", departmentId=" + departmentId + ", cardDate=" + cardDate + ", time=" + time + ", details=" + details + ", calendarSelectionDate=" + calendarSelectionDate + ")";
   }
}
