/*
 * Turns a (Shift2, Department) pair into the CurrentShiftUiState for a current shift. The day
 * name, day number, time range and calendar date are all formatted in the shift's own time zone.
 * The time range also depends on the hide-ends flag, the HIDE_ENDS_LABEL string and the session's
 * 24-hour setting. buildLabels adds up to two label rows.
 */
package app.mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import session.SessionManager;
import date.format.DateFormatter;
import date.format.DateFormatter2;

import app.chatbot.ResourceHelper;
import app.core.FilterType;
import app.model.CurrentQualeMexDetailsUiState;
import app.model.CurrentShiftUiState;
import app.model.Shift2;

import ca.zalvorio.makeshift.common.model.domain.Department;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.List;

public final class DepartmentShiftMapper {

    public static final int FLAGS = SessionManager.FLAGS | ResourceHelper.DEFAULT_SIZE;
    private final ResourceHelper resourceHelper;
    private final SessionManager sessionManager;

    public DepartmentShiftMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceHelper");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.resourceHelper = resourceHelper;
        this.sessionManager = sessionManager;
    }

    /**
     * The Pair is raw: its first element must be a Shift2 and its second a Department, otherwise a
     * cast throws ClassCastException.
     */
    public CurrentShiftUiState toDisplayItem(Pair input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new CurrentShiftUiState(
                ((Shift2) input.getFirst()).getId(),
                ((Shift2) input.getFirst()).getDepartmentId(),
                DateFormatter2.INSTANCE.formatDayName(((Shift2) input.getFirst()).getDate(), ((Shift2) input.getFirst()).getTimeZone()),
                DateFormatter2.INSTANCE.formatDayNumber(((Shift2) input.getFirst()).getDate(), ((Shift2) input.getFirst()).getTimeZone()),
                DateFormatter.INSTANCE.formatTimeRange(((Shift2) input.getFirst()).getStartTime(), ((Shift2) input.getFirst()).getEndTime(), ((Shift2) input.getFirst()).getTimeZone(), ((Shift2) input.getFirst()).getHideEndsAt(), resourceHelper.getString2(Strings.HIDE_ENDS_LABEL), sessionManager.is24HourFormat()),
                buildLabels((Shift2) input.getFirst(), (Department) input.getSecond()),
                DateFormatter2.INSTANCE.formatCalendarDate(((Shift2) input.getFirst()).getDate(), ((Shift2) input.getFirst()).getTimeZone()));
    }

    /**
     * Null position and job-site names become empty strings. A LOCATION row is added when the
     * location or department name is non-empty, then a DEPARTMENT row (job site first, position
     * second) when either of those is non-empty, so the list holds zero to two rows in that order.
     * The department's names are not null-guarded and must be non-null. Example: a position of
     * "Cook" with no job site and a named department gives a LOCATION row, then a DEPARTMENT row
     * with "" and "Cook".
     */
    private List buildLabels(Shift2 shift, Department department) {
        ArrayList labels = new ArrayList();
        String positionName = shift.getDetails().getPositionName();
        if (positionName == null) {
            positionName = "";
        }
        String jobSiteName = shift.getDetails().getJobSiteName();
        if (jobSiteName == null) {
            jobSiteName = "";
        }
        String locationName = department.getLocationName();
        String departmentName = department.getName();
        if (locationName.length() > 0 || departmentName.length() > 0) {
            labels.add(new CurrentQualeMexDetailsUiState(FilterType.LOCATION, locationName, departmentName));
        }
        if (positionName.length() > 0 || jobSiteName.length() > 0) {
            labels.add(new CurrentQualeMexDetailsUiState(FilterType.DEPARTMENT, jobSiteName, positionName));
        }
        return labels;
    }
}
