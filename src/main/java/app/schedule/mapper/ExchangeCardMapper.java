/*
 * Turns an exchange paired with its department into the state for an expandable exchange card.
 * toUiState formats the card date and the shift time range in the exchange's own time zone, using
 * the user's preferences and a default text resource. It then attaches detail rows built from the
 * department and the exchange details.
 */
package app.schedule.mapper;

import app.chatbot.ResourceHelper;

import session.SessionManager;

import app.core.FilterType;

import date.format.DateFormatter;
import date.format.DateFormatter2;

import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState;
import ca.zalvorio.makeshift.common.model.domain.Department;
import ca.zalvorio.makeshift.schedule.model.domain.Exchange;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.resources.Strings;

public final class ExchangeCardMapper {
  private final ResourceHelper resourceHelper;
  private final SessionManager sessionManager;

  public ExchangeCardMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
    this.resourceHelper = resourceHelper;
    this.sessionManager = sessionManager;
  }

  public ExchangeExpandableCardUiState toUiState(Pair<Exchange, Department> input) {
    long id = input.getFirst().getId();
    String date = DateFormatter2.INSTANCE.formatCardDate(input.getFirst().getDate(), input.getFirst().getTimeZone());
    // The hide-ends-at flag, the default text and the session preferences all go to the formatter,
    // which decides how the range reads.
    String shiftTime = DateFormatter.INSTANCE.formatTimeRange(input.getFirst().getStartTime(),
            input.getFirst().getEndTime(), input.getFirst().getTimeZone(),
            input.getFirst().getHideEndsAt(),
            resourceHelper.getString(Strings.DEFAULT_TEXT), sessionManager.getPreferences());
    // The detail rows draw on both halves of the pair: the department supplies the location row,
    // and the exchange details supply the department and user rows.
    List<CardDetailsUiState> details = buildDetails(input.getFirst(), input.getSecond());

    // the last state argument takes its default value
    return new ExchangeExpandableCardUiState(id, shiftTime, date, details, 0, false, false);
  }



  /**
   * Rows are added in a fixed order, LOCATION, DEPARTMENT, USER, and a row is skipped when all of
   * its text is empty. For example, a department whose name and location name are both empty, on
   * an exchange with a job site, yields no LOCATION row but does yield a DEPARTMENT row.
   */
  private List<CardDetailsUiState> buildDetails(Exchange exchange, Department department) {
    List<CardDetailsUiState> uiStateList = new ArrayList();
    String department2 = exchange.getDetails().getPositionName();
    // A null position or job site name becomes an empty string, so the length checks below treat
    // missing and blank names alike.
    if (department2 == null)
      department2 = "";
    String jabsite2 = exchange.getDetails().getJobSiteName();
    if (jabsite2 == null)
      jabsite2 = "";

    String locationName = department.getLocationName();
    String name = department.getName();
    if (locationName.length() > 0 || name.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.LOCATION, locationName, name));
    if (department2.length() > 0 || jabsite2.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.DEPARTMENT, jabsite2, department2));

    String userName = exchange.getDetails().getUserName();
    // A USER row needs a non-empty user name and carries an empty second text.
    if (userName.length() > 0)
      uiStateList.add(new CardDetailsUiState(FilterType.USER, userName, ""));
    return uiStateList;
  }
}
