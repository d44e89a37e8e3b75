/*
 * Turns a shift paired with its department into the state for an expandable card of the user's own
 * shift. toUiState formats the card date and the shift time range in the shift's time zone, using
 * the user's preferences and a default text resource. It also keeps the shift's department id on
 * the state. Detail rows come from the department and the shift details only, with no user row.
 */
package app.schedule.mapper;

import app.chatbot.ResourceHelper;

import session.SessionManager;

import app.core.FilterType;

import date.format.DateFormatter;
import date.format.DateFormatter2;

import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState;
import ca.zalvorio.makeshift.common.model.domain.Department;
import ca.zalvorio.makeshift.schedule.model.domain.Shift;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.resources.Strings;

public final class MyQualeMexMapper {
  private final ResourceHelper resourceHelper;
  private final SessionManager sessionManager;

  public MyQualeMexMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
    this.resourceHelper = resourceHelper;
    this.sessionManager = sessionManager;
  }

  public MyShiftExpandableCardUiState toUiState(Pair<Shift, Department> input) {
    long id = input.getFirst().getId();
    // The department id is read from the shift, not from the paired Department, and is passed into
    // the state beside the card id.
    int departmentId = input.getFirst().getDepartmentId();
    String date = DateFormatter2.INSTANCE.formatCardDate(input.getFirst().getDate(), input.getFirst().getTimeZone());
    String shiftTime = DateFormatter.INSTANCE.formatTimeRange(input.getFirst().getStartTime(),
            input.getFirst().getEndTime(), input.getFirst().getTimeZone(),
            input.getFirst().getHideEndsAt(),
            resourceHelper.getString(Strings.DEFAULT_TEXT), sessionManager.getPreferences());
    // Detail rows combine the department's location and name with the shift's job site and
    // position.
    List<CardDetailsUiState> details = buildDetails(input.getFirst(), input.getSecond());

    // the last state argument takes its default value
    return new MyShiftExpandableCardUiState(id, departmentId, shiftTime, date, details, 0,0, false);
  }



  /**
   * Rows are added in the order LOCATION, then DEPARTMENT, and each is skipped when all of its
   * text is empty. For example, a shift with neither a position nor a job site gets at most the
   * LOCATION row.
   */
  private List<CardDetailsUiState> buildDetails(Shift shift, Department department) {
    List<CardDetailsUiState> uiStateList = new ArrayList();
    String department2 = shift.getDetails().getPositionName();
    // A null position or job site name becomes an empty string, so the length checks treat missing
    // and blank names alike.
    if (department2 == null)
      department2 = "";
    String jabsite2 = shift.getDetails().getJobSiteName();
    if (jabsite2 == null)
      jabsite2 = "";

    String locationName = department.getLocationName();
    String name = department.getName();
    if (locationName.length() > 0 || name.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.LOCATION, locationName, name));
    if (department2.length() > 0 || jabsite2.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.DEPARTMENT, jabsite2, department2));


    return uiStateList;
  }
}
