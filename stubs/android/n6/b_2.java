/*
 * Stand-in for Play services' ConnectionResult, as TimeClockFragment's failure callback names it.
 */
package n6;

public class b_2 {
}
