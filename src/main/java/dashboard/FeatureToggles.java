/*
 * Reports a toggle as on: isEnabled returns true in every case.
 */
package dashboard;

public abstract class FeatureToggles {
   public static boolean isEnabled() {
      return true;
   }
}
