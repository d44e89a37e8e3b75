/*
 * Turns a (Shift2, Department) pair into a ShiftUiState for a shift card. The date is formatted
 * once as a card date and once as a calendar date, both in the shift's time zone. The time range
 * depends on the hide-ends flag, the HIDE_ENDS_LABEL string and the session's 24-hour setting.
 * buildLabels adds up to two label rows.
 */
package app.mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import session.SessionManager;
import date.format.DateFormatter;
import date.format.DateFormatter2;

import app.chatbot.ResourceHelper;
import app.core.FilterType;
import app.model.Shift2;
import app.model.QualeMexDetailsUiState;
import app.model.ShiftUiState;

import ca.zalvorio.makeshift.common.model.domain.Department;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.List;

public final class ShiftDetailMapper {

    public static final int FLAGS = SessionManager.FLAGS | ResourceHelper.DEFAULT_SIZE;
    private final ResourceHelper resourceHelper;
    private final SessionManager sessionManager;

    public ShiftDetailMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceHelper");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.resourceHelper = resourceHelper;
        this.sessionManager = sessionManager;
    }

    /**
     * The raw Pair must hold a Shift2 first and a Department second, or the casts throw
     * ClassCastException.
     */
    public ShiftUiState toDisplayItem(Pair input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new ShiftUiState(
                ((Shift2) input.getFirst()).getId(),
                ((Shift2) input.getFirst()).getDepartmentId(),
                DateFormatter2.INSTANCE.formatCardDate(((Shift2) input.getFirst()).getDate(), ((Shift2) input.getFirst()).getTimeZone()),
                DateFormatter.INSTANCE.formatTimeRange(((Shift2) input.getFirst()).getStartTime(), ((Shift2) input.getFirst()).getEndTime(), ((Shift2) input.getFirst()).getTimeZone(), ((Shift2) input.getFirst()).getHideEndsAt(), resourceHelper.getString2(Strings.HIDE_ENDS_LABEL), sessionManager.is24HourFormat()),
                buildLabels((Shift2) input.getFirst(), (Department) input.getSecond()),
                DateFormatter2.INSTANCE.formatCalendarDate(((Shift2) input.getFirst()).getDate(), ((Shift2) input.getFirst()).getTimeZone()));
    }

    /**
     * Null position and job-site names become empty strings. A LOCATION row comes first when the
     * location or department name is non-empty. A DEPARTMENT row follows (job site, then position)
     * when either is non-empty, so at most two rows are returned. The department names must be
     * non-null, since length() is called on them unguarded.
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
            labels.add(new QualeMexDetailsUiState(FilterType.LOCATION, locationName, departmentName));
        }
        if (positionName.length() > 0 || jobSiteName.length() > 0) {
            labels.add(new QualeMexDetailsUiState(FilterType.DEPARTMENT, jobSiteName, positionName));
        }
        return labels;
    }
}
