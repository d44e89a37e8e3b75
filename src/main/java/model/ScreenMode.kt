/*
 * Two constants whose ordinals follow declaration order, so CALENDAR is 0.
 */
package model

/** How the schedule shows a tab: the month calendar with the day's sections, or the list. */
enum class ScreenMode {
    CALENDAR,
    LIST
}
