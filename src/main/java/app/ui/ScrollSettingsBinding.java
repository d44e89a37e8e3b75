/*
 * Binds the children of the scroll_settings layout to typed fields: two switches, two radio
 * buttons, text views and layouts. inflate builds the tree from R.layout.scroll_settings, may
 * attach it, and calls bind on the root. bind tries ten lookups in a fixed order, and each must
 * return a view before the next runs. The first null aborts with an exception that names the
 * missing id. A completed chain produces one immutable holder whose root must be a ScrollView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ViewBindings;

/**
 * Fields are public and final, so a caller reads the switches and radio buttons directly from the
 * instance bind returns.
 */
public final class ScrollSettingsBinding {
  public final LinearLayout firstLinearLayout;
  public final TextView firstTextView;
  public final LinearLayout secondLinearLayout;
  public final SwitchCompat firstSwitch;
  public final SwitchCompat secondSwitch;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final RadioButton firstRadioButton;
  public final RadioButton secondRadioButton;
  public final TextView fourthTextView;
  private final ScrollView rootScrollView;

  private ScrollSettingsBinding(ScrollView scrollView, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, SwitchCompat switchCompat, SwitchCompat switchCompat2, TextView textView2, TextView textView3, RadioButton radioButton, RadioButton radioButton2, TextView textView4) {
    this.rootScrollView = scrollView;
    this.firstLinearLayout = linearLayout;
    this.firstTextView = textView;
    this.secondLinearLayout = linearLayout2;
    this.firstSwitch = switchCompat;
    this.secondSwitch = switchCompat2;
    this.secondTextView = textView2;
    this.thirdTextView = textView3;
    this.firstRadioButton = radioButton;
    this.secondRadioButton = radioButton2;
    this.fourthTextView = textView4;
  }

  public static ScrollSettingsBinding bind(View rootView) {
    // The running id in i lets one throw at the end serve all ten failures; e.g. if
    // second_radio_button is missing, the chain stops at that step and i names it.
    int i = R.id.settings_first_linear_layout;
    LinearLayout itfLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.settings_first_linear_layout);
    if (itfLinearLayout != null) {
      i = R.id.settings_first_text_view;
      TextView itfTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_first_text_view);
      if (itfTextView != null) {
        i = R.id.settings_second_linear_layout;
        LinearLayout v4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.settings_second_linear_layout);
        if (v4 != null) {
          i = R.id.first_switch;
          SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.first_switch);
          if (switchCompat != null) {
            i = R.id.second_switch;
            // Both switches share the SwitchCompat type, so the two lookups differ only by id, and
            // this order decides which view lands in firstSwitch and which in secondSwitch.
            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.second_switch);
            if (switchCompat2 != null) {
              i = R.id.settings_second_text_view;
              TextView v6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_second_text_view);
              if (v6 != null) {
                i = R.id.settings_third_text_view;
                TextView v7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_third_text_view);
                if (v7 != null) {
                  i = R.id.first_radio_button;
                  RadioButton v8 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.first_radio_button);
                  if (v8 != null) {
                    i = R.id.second_radio_button;
                    RadioButton v9 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.second_radio_button);
                    if (v9 != null) {
                      i = R.id.settings_fourth_text_view;
                      TextView v10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_fourth_text_view);
                      if (v10 != null) {
                        // The root cast requires a ScrollView; finding all the children does not
                        // guard against a different root type.
                        return new ScrollSettingsBinding((ScrollView) rootView, itfLinearLayout, itfTextView, v4, switchCompat, switchCompat2, v6, v7, v8, v9, v10);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only one missing view is ever reported: the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static ScrollSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false uses parent only for layout params. The explicit addView
    // attaches when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.scroll_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ScrollView getRootView() {
    return rootScrollView;
  }
}
