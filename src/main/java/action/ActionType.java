/*
 * Seven constants, one per dashboard section, handed to reload and see-more callbacks.
 */
package action;

/**
 * The dashboard's sections, as named by its "see more" and reload actions.
 */
public enum ActionType {
    CURRENT_SHIFT,
    NOTIFICATION,
    ANNOUNCEMENT,
    UPCOMING_SHIFT,
    AVAILABLE_SHIFT,
    EXCHANGE,
    WEEKLY_SUMMARY
}
