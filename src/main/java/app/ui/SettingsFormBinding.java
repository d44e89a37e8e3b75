/*
 * Binds the settings_form layout, a LinearLayout root with a button, two progress buttons, four
 * input fields, two switches, a title, a content layout and a weekdays picker. inflate produces
 * the tree and calls bind. bind resolves all twelve children in a fixed order and returns an
 * instance only when every one is present. A single missing child makes it throw with that child's
 * id, so callers never see a form with some fields null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.InputFieldView;
import ca.zalvorio.makeshift.component.SwitchView;
import ca.zalvorio.makeshift.component.WeekdaysPickerView;
import ca.zalvorio.makeshiftcommon.views.ProgressButton;

import binding.ViewFinder;

public final class SettingsFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * primaryButton and secondaryButton share a type, so only their ids tell them apart.
   */
  @NonNull
  public final ProgressButton primaryButton;

  @NonNull
  public final ProgressButton secondaryButton;

  /**
   * The four input fields share one type, and each is matched to its field only by id. Swapping
   * two ids in the layout would silently swap the fields rather than fail.
   */
  @NonNull
  public final InputFieldView nameField;

  @NonNull
  public final InputFieldView emailField;

  @NonNull
  public final InputFieldView passwordField;

  @NonNull
  public final InputFieldView phoneField;

  /**
   * Like the input fields, the two switches are told apart only by their ids.
   */
  @NonNull
  public final SwitchView notificationSwitch;

  @NonNull
  public final SwitchView reminderSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WeekdaysPickerView weekdaysPicker;

  /**
   * Private, so bind is the only way to create an instance, and every argument is non-null by the
   * time it is called.
   */
  private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ProgressButton primaryButton, @NonNull ProgressButton secondaryButton,
      @NonNull InputFieldView nameField, @NonNull InputFieldView emailField,
      @NonNull InputFieldView passwordField, @NonNull InputFieldView phoneField,
      @NonNull SwitchView notificationSwitch, @NonNull SwitchView reminderSwitch,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull WeekdaysPickerView weekdaysPicker) {
    this.rootView = rootView;
    this.button = button;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.nameField = nameField;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
    this.notificationSwitch = notificationSwitch;
    this.reminderSwitch = reminderSwitch;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.weekdaysPicker = weekdaysPicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is left to addView so
    // bind gets the form root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. For example, if field_password and
    // weekdays_picker are both absent, the button, both progress buttons, field_name and
    // field_email are found, the break comes at field_password, and the picker is never checked.
    missingId: {
      id = R.id.settings_form_button;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.primary_button;
      ProgressButton primaryButton = ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ProgressButton secondaryButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // From here on, each lookup's result type is taken from the variable it is assigned to, so a
      // view with the right id but an incompatible class is not caught by the null checks.
      id = R.id.field_name;
      InputFieldView nameField = ViewFinder.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.field_email;
      InputFieldView emailField = ViewFinder.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.field_password;
      InputFieldView passwordField = ViewFinder.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.field_phone;
      InputFieldView phoneField = ViewFinder.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchView notificationSwitch = ViewFinder.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_reminders;
      SwitchView reminderSwitch = ViewFinder.findChildViewById(rootView, id);
      if (reminderSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.weekdays_picker;
      WeekdaysPickerView weekdaysPicker = ViewFinder.findChildViewById(rootView, id);
      if (weekdaysPicker == null) {
        break missingId;
      }

      // The root is cast last; a non-LinearLayout root throws ClassCastException even when all
      // twelve children are present.
      return new SettingsFormBinding((LinearLayout) rootView, button, primaryButton,
          secondaryButton, nameField, emailField, passwordField, phoneField, notificationSwitch,
          reminderSwitch, titleText, contentLayout, weekdaysPicker);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
