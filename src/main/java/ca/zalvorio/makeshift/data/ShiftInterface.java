/*
 * Contract shared by the shift entities. It pairs raw stored fields (calendar date, start and end
 * instants, id, notes, time zone) with pre-formatted display strings, which Shift's helpers
 * compute and store through these setters. getTimeZone names the zone in which the start and end
 * times are formatted.
 */
package ca.zalvorio.makeshift.data;

import java.util.Date;

public interface ShiftInterface {
   Short getDayOfMonth();
   void setDayOfMonth(Short dayOfMonth);
   void setBreaksString(String breaksString);
   void setDate(Date date);
   String getBreaksString();
   String getShortName();
   String getShiftNotes();
   void setShiftNotes(String notesString);
   Date getEndDate();
   Date getStartDate();
   Department getDepartment();
   JobSite getJobSite();
   void setFormattedLongShiftDate(String formattedDate);
   String getFormattedLongShiftDate();
   void setFormattedShortShiftDate(String formattedDate);
   String getFormattedShortShiftDate();
   void setYearAndMonthSortKey(Integer yearMonthSortKey);
   void setFormattedShiftTime(String formattedTime);
   Integer getYearAndMonthSortKey();
   String getFormattedShiftTime();
   String getOvertimeMultiplier();
   void setOvertimeMultiplier(String overtimeMultiplier);
   void setId(Long id);
   Long getId();
   String getTimeZone();
   Date getDate();
   /**
    * Boxed, so null is possible; Shift treats null the same as false.
    */
   Boolean getHideEndTime();
   void setHideEndTime(Boolean hideEndTime);
   String getCompiledNotes();
   String getFormattedMonthAndYear();
   void setFormattedMonthAndYear(String formattedLongMonthAndYear);
   String getName();
   void setPosition(String positionName);
   String getPosition();
}
