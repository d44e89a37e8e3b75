/*
 * Holds three fixed integer resource identifiers as shared public constants.
 */
package app.ids;

public abstract class ResourceIds {
  public static final int firstResId = 2130968625;
  public static final int secondResId = 2130969199;
  public static final int thirdResId = 2130969436;
}
