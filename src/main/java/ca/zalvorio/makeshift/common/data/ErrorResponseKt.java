/*
 * Holds the error code string for a schedule conflict that requires a manager.
 */
package ca.zalvorio.makeshift.common.data;

public final class ErrorResponseKt {
    public static final String CODE_SCHEDULE_CONFLICT_MANAGER_REQUIRED = "schedule_conflict_manager_required";
}
