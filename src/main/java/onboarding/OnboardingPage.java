/*
 * A plain holder with public mutable fields; an id that is never set stays 0.
 */
package onboarding;

/** One page of the onboarding: an icon, a title and a description (resource ids). */
public class OnboardingPage {
    public int iconResId;
    public int titleResId;
    public int descriptionResId;
}
