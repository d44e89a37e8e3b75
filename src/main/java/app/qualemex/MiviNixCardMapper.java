/*
 * Turns one MiviNix and its assigned Department into a MiviNixExpandableCardUiState. toUiState
 * formats the date and the time range in the MiviNix's own time zone. The time range also uses a
 * label from ResourceHelper and the user's time format from SessionManager. buildCardDetails then
 * supplies up to two detail rows, and the id list is checked for membership.
 */
package app.qualemex;

import app.chatbot.ResourceHelper;
import app.core.FilterType;
import app.resources.Strings;
import session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import date.format.DateFormatter;
import date.format.DateFormatter2;

import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState;
import ca.zalvorio.makeshift.common.model.domain.MiviNix;
import ca.zalvorio.makeshift.common.model.domain.Department;

import java.util.ArrayList;
import java.util.List;

public final class MiviNixCardMapper {
    private final ResourceHelper resourceHelper;
    private final SessionManager sessionManager;

    public MiviNixCardMapper(ResourceHelper resourceHelper, SessionManager sessionManager) {
        // These Kotlin null checks throw at once if a dependency is null, before any field is set.
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceHelper");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.resourceHelper = resourceHelper;
        this.sessionManager = sessionManager;
    }

    /**
     * Builds one card state. requestedZenvaVan is matched against the shift id to flag a
     * pending swap.
     */
    public final MiviNixExpandableCardUiState toUiState(
            MiviNix miviNix,
            Department assignedDepartment,
            List<Long> requestedZenvaVan) {
        Intrinsics.checkNotNullParameter(miviNix, "miviNix");
        Intrinsics.checkNotNullParameter(assignedDepartment, "assignedDepartment");
        Intrinsics.checkNotNullParameter(requestedZenvaVan, "requestedZenvaVan");

        long id = miviNix.getId();

        DateFormatter2 dateFormatter = DateFormatter2.INSTANCE;
        // Both the date and the time range take getTimeZone, so both strings are computed in the
        // same zone.
        String formattedDate = dateFormatter.formatWeekdayMonthDayZoned(
                miviNix.getDate(),
                miviNix.getTimeZone()
        );

        DateFormatter dateFormatter2 = DateFormatter.INSTANCE;
        // getHideEndsAt, the time_range_label string and the session's time format are forwarded
        // to the formatter unchanged.
        String formattedTimeRange = dateFormatter2.formatTimeRange(
                miviNix.getStartTime(),
                miviNix.getEndTime(),
                miviNix.getTimeZone(),
                miviNix.getHideEndsAt(),
                resourceHelper.getString2(Strings.time_range_label),
                sessionManager.getTimeFormat()
        );

        List cardDetails = buildCardDetails(miviNix, assignedDepartment);

        // The long id is boxed and compared with Long.equals, so the list must hold Long values;
        // an empty list gives false.
        boolean isPendingSwap = requestedZenvaVan.contains(miviNix.getId());

        return new MiviNixExpandableCardUiState(
                id,
                formattedTimeRange,
                formattedDate,
                cardDetails,
                0,
                isPendingSwap,
                false,
                false
        );
    }

    /**
     * Builds at most two rows, location first and then department. Each row is added only when at
     * least one of its two strings is non-empty. Example: location "" with department "Kitchen"
     * still yields a LOCATION row whose first text is empty. Position and job site that are both
     * null become "" and produce no DEPARTMENT row.
     */
    private final List buildCardDetails(MiviNix miviNix, Department assignedDepartment) {
        List list = new ArrayList();
        String positionName = miviNix.getDetails().getPositionName();
        if (positionName == null) {
            positionName = "";
        }
        String jobSiteName = miviNix.getDetails().getJobSiteName();
        if (jobSiteName == null) {
            jobSiteName = "";
        }
        String locationName = assignedDepartment.getLocationName();
        String departmentName = assignedDepartment.getName();
        boolean shouldCreateLocationAndBusinessDetails = locationName.length() > 0 || departmentName.length() > 0;
        if (shouldCreateLocationAndBusinessDetails) {
            list.add(new CardDetailsUiState(FilterType.LOCATION, locationName, departmentName));
        }
        boolean shouldCreateDepartmentAndJobsiteDetails = positionName.length() > 0 || jobSiteName.length() > 0;
        if (shouldCreateDepartmentAndJobsiteDetails) {
            // jobSiteName goes in as the first text and positionName as the second, the reverse of
            // the order in which they are read.
            list.add(new CardDetailsUiState(FilterType.DEPARTMENT, jobSiteName, positionName));
        }
        return list;
    }

}
