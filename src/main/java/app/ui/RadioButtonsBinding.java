/*
 * Binds the radio_buttons layout, a LinearLayout root holding a plain button, a progress button
 * and a radio group. inflate builds the tree and calls bind. bind fills the three final fields
 * only when every lookup succeeds, and otherwise throws with the first missing id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshiftcommon.views.ProgressButton;

import binding.ViewFinder;

public final class RadioButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A custom button type, distinct from button; bind finds it by the progress_button id.
   */
  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ProgressButton progressButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.button = button;
    this.progressButton = progressButton;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so that attaching is a separate addView step. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.radio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported: with both progress_button and radio_group
    // missing, only progress_button appears in the message.
    missingId: {
      id = R.id.radio_buttons_button;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_button;
      ProgressButton progressButton = ViewFinder.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewFinder.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of the wrong type throws ClassCastException
      // here.
      return new RadioButtonsBinding((LinearLayout) rootView, button, progressButton, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
