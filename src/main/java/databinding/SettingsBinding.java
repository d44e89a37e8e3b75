/*
 * Builds a typed holder for the settings layout: inflate creates the view tree and hands its root
 * to bind, which looks up ten required child views by id in a fixed order and only then constructs
 * the instance. The fields are final and set once by the private constructor, so a SettingsBinding
 * always has every view; a layout missing any of them makes bind throw instead of returning a
 * partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ca.zalvorio.makeshift.R;

import binding.ViewFinder;

/**
 * Typed references to the views of the app settings screen (layout settings).
 */
public final class SettingsBinding {
  /**
   * bind casts the given root to ScrollView, so a layout whose root is another view type throws
   * ClassCastException, and only after all ten lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final RadioButton twelveHourToggle;

  @NonNull
  public final RadioButton twentyFourHourToggle;

  @NonNull
  public final Button coachResetButton;

  @NonNull
  public final Button calendarSyncButton;

  @NonNull
  public final LinearLayout sharesContainer;

  @NonNull
  public final Button addShareButton;

  @NonNull
  public final SwitchCompat biometricSignInSwitch;

  @NonNull
  public final LinearLayout betaFeatureOptIn;

  @NonNull
  public final SwitchCompat betaFeatureOptInSwitch;

  private SettingsBinding(@NonNull ScrollView rootView, @NonNull TextView languageView, @NonNull RadioButton twelveHourToggle, @NonNull RadioButton twentyFourHourToggle, @NonNull Button coachResetButton, @NonNull Button calendarSyncButton, @NonNull LinearLayout sharesContainer, @NonNull Button addShareButton, @NonNull SwitchCompat biometricSignInSwitch, @NonNull LinearLayout betaFeatureOptIn, @NonNull SwitchCompat betaFeatureOptInSwitch) {
    this.rootView = rootView;
    this.languageView = languageView;
    this.twelveHourToggle = twelveHourToggle;
    this.twentyFourHourToggle = twentyFourHourToggle;
    this.coachResetButton = coachResetButton;
    this.calendarSyncButton = calendarSyncButton;
    this.sharesContainer = sharesContainer;
    this.addShareButton = addShareButton;
    this.biometricSignInSwitch = biometricSignInSwitch;
    this.betaFeatureOptIn = betaFeatureOptIn;
    this.betaFeatureOptInSwitch = betaFeatureOptInSwitch;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still names that view for the
    // message below.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw; the
    // first missing view in the listed order is the one reported.
    missingId: {
      id = R.id.language_view;
      TextView languageView = ViewFinder.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.twelve_hour_toggle;
      RadioButton twelveHourToggle = ViewFinder.findChildViewById(rootView, id);
      if (twelveHourToggle == null) {
        break missingId;
      }

      id = R.id.twenty_four_hour_toggle;
      RadioButton twentyFourHourToggle = ViewFinder.findChildViewById(rootView, id);
      if (twentyFourHourToggle == null) {
        break missingId;
      }

      id = R.id.coach_reset_button;
      Button coachResetButton = ViewFinder.findChildViewById(rootView, id);
      if (coachResetButton == null) {
        break missingId;
      }

      id = R.id.calendar_sync_button;
      Button calendarSyncButton = ViewFinder.findChildViewById(rootView, id);
      if (calendarSyncButton == null) {
        break missingId;
      }

      id = R.id.shares_container;
      LinearLayout sharesContainer = ViewFinder.findChildViewById(rootView, id);
      if (sharesContainer == null) {
        break missingId;
      }

      id = R.id.add_share_button;
      Button addShareButton = ViewFinder.findChildViewById(rootView, id);
      if (addShareButton == null) {
        break missingId;
      }

      id = R.id.biometric_signin_switch;
      SwitchCompat biometricSignInSwitch = ViewFinder.findChildViewById(rootView, id);
      if (biometricSignInSwitch == null) {
        break missingId;
      }

      id = R.id.beta_feature_opt_in;
      LinearLayout betaFeatureOptIn = ViewFinder.findChildViewById(rootView, id);
      if (betaFeatureOptIn == null) {
        break missingId;
      }

      id = R.id.beta_feature_opt_in_switch;
      SwitchCompat betaFeatureOptInSwitch = ViewFinder.findChildViewById(rootView, id);
      if (betaFeatureOptInSwitch == null) {
        break missingId;
      }

      return new SettingsBinding((ScrollView) rootView, languageView, twelveHourToggle, twentyFourHourToggle, coachResetButton, calendarSyncButton, sharesContainer, addShareButton, biometricSignInSwitch, betaFeatureOptIn, betaFeatureOptInSwitch);
    }
    // Example: with twelve_hour_toggle absent, id holds R.id.twelve_hour_toggle and the message
    // ends in that id's full resource name. The local shares the label's name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
