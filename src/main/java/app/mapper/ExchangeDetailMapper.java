/*
 * Turns an (Exchange2, Department) pair into the ExchangeUiState for an exchange card. It carries
 * the exchange's id, the offering user's id and the department id. The date is formatted as a card
 * date and a calendar date in the exchange's time zone. The time range depends on the hide-ends
 * flag, the HIDE_ENDS_LABEL string and the session's 24-hour setting. buildLabels adds up to three
 * label rows.
 */
package app.mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import session.SessionManager;
import date.format.DateFormatter;
import date.format.DateFormatter2;

import app.chatbot.ResourceHelper;
import app.core.FilterType;
import app.model.Exchange2;
import app.model.ExchangeCardDetailsUiState;
import app.model.ExchangeUiState;

import ca.zalvorio.makeshift.common.model.domain.Department;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeDetailMapper {

    public static final int FLAGS = SessionManager.FLAGS | ResourceHelper.DEFAULT_SIZE;
    private final ResourceHelper resourceHelper;
    private final SessionManager sessionManager;

    public ExchangeDetailMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceHelper");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.resourceHelper = resourceHelper;
        this.sessionManager = sessionManager;
    }

    /**
     * The raw Pair must hold an Exchange2 first and a Department second, or the casts throw
     * ClassCastException.
     */
    public ExchangeUiState toDisplayItem(Pair input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new ExchangeUiState(
                ((Exchange2) input.getFirst()).getId(),
                ((Exchange2) input.getFirst()).getDetails().getUserId(),
                ((Exchange2) input.getFirst()).getDepartmentId(),
                DateFormatter2.INSTANCE.formatCardDate(((Exchange2) input.getFirst()).getDate(), ((Exchange2) input.getFirst()).getTimeZone()),
                DateFormatter.INSTANCE.formatTimeRange(((Exchange2) input.getFirst()).getStartTime(), ((Exchange2) input.getFirst()).getEndTime(), ((Exchange2) input.getFirst()).getTimeZone(), ((Exchange2) input.getFirst()).getHideEndsAt(), resourceHelper.getString2(Strings.HIDE_ENDS_LABEL), sessionManager.is24HourFormat()),
                buildLabels((Exchange2) input.getFirst(), (Department) input.getSecond()),
                DateFormatter2.INSTANCE.formatCalendarDate(((Exchange2) input.getFirst()).getDate(), ((Exchange2) input.getFirst()).getTimeZone()));
    }

    /**
     * Null position and job-site names become empty strings. Rows are added in a fixed order: a
     * LOCATION row if the location or department name is non-empty, a DEPARTMENT row (job site,
     * then position) if either of those is non-empty, and a USER row with the user name and an
     * empty second text if that name is non-empty. The user and department names are not
     * null-guarded and must be non-null.
     */
    private List buildLabels(Exchange2 exchange, Department department) {
        ArrayList labels = new ArrayList();
        String locationName = department.getLocationName();
        String departmentName = department.getName();
        String positionName = exchange.getDetails().getPositionName();
        if (positionName == null) {
            positionName = "";
        }
        String jobSiteName = exchange.getDetails().getJobSiteName();
        if (jobSiteName == null) {
            jobSiteName = "";
        }
        String userName = exchange.getDetails().getUserName();
        if (locationName.length() > 0 || departmentName.length() > 0) {
            labels.add(new ExchangeCardDetailsUiState(FilterType.LOCATION, locationName, departmentName));
        }
        if (jobSiteName.length() > 0 || positionName.length() > 0) {
            labels.add(new ExchangeCardDetailsUiState(FilterType.DEPARTMENT, jobSiteName, positionName));
        }
        if (userName.length() > 0) {
            labels.add(new ExchangeCardDetailsUiState(FilterType.USER, userName, ""));
        }
        return labels;
    }
}
