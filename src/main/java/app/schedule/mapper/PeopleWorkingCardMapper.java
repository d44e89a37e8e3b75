/*
 * Turns a shift paired with its department into the state for a card listing people working.
 * Unlike the expandable cards, the formatted time range is added as a detail row rather than a
 * separate field. The card holds only the shift id, the detail rows and the default text resource.
 */
package app.schedule.mapper;

import app.chatbot.ResourceHelper;

import session.SessionManager;

import app.core.FilterType;

import date.format.DateFormatter;

import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState;
import ca.zalvorio.makeshift.common.model.domain.Department;
import ca.zalvorio.makeshift.schedule.model.domain.Shift;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.resources.Strings;

public final class PeopleWorkingCardMapper {
  private final ResourceHelper resourceHelper;
  private final SessionManager sessionManager;

  public PeopleWorkingCardMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
    this.resourceHelper = resourceHelper;
    this.sessionManager = sessionManager;
  }

  public PeopleWorkingCardUiState toUiState(Pair<Shift, Department> input) {
    List<CardDetailsUiState> details = buildDetails(input.getFirst(), input.getSecond());
    // The same default text resource goes both to the card and, inside buildDetails, to the time
    // formatter.
    return new PeopleWorkingCardUiState(input.getFirst().getId(), details, resourceHelper.getString(Strings.DEFAULT_TEXT));
  }



  /**
   * Rows are added in the order LOCATION, DEPARTMENT, TIME, and each is skipped when its text is
   * empty. For example, a shift with no position or job site in a department with a name still
   * gets the LOCATION row and, if the range formats to text, the TIME row.
   */
  private List<CardDetailsUiState> buildDetails(Shift shift, Department department) {
    List<CardDetailsUiState> uiStateList = new ArrayList();
    String locationName = department.getLocationName();
    String name = department.getName();
    if (locationName.length() > 0 || name.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.LOCATION, locationName, name));
    String jabsite2 = shift.getDetails().getJobSiteName();
    // A null job site or position name becomes an empty string before the length checks.
    if (jabsite2 == null)
      jabsite2 = "";
    String department2 = shift.getDetails().getPositionName();
    if (department2 == null)
      department2 = "";
    if (jabsite2.length() > 0 || department2.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.DEPARTMENT, jabsite2, department2));

    // The range is formatted in the shift's own time zone and honours the hide-ends-at flag and
    // the session preferences.
    String shiftTime = DateFormatter.INSTANCE.formatTimeRange(shift.getStartTime(),
            shift.getEndTime(), shift.getTimeZone(), shift.getHideEndsAt(),
            resourceHelper.getString(Strings.DEFAULT_TEXT), sessionManager.getPreferences());
    // An empty formatted range adds no TIME row, and the row's second text is always empty.
    if (shiftTime.length()>0)
      uiStateList.add(new CardDetailsUiState(FilterType.TIME, shiftTime,""));

    return uiStateList;
  }

}
