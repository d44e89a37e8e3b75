/*
 * Binds the views of the frame_switch layout to typed fields and fails fast when any required
 * child is absent. inflate builds the view tree from R.layout.frame_switch, may attach it to a
 * parent, and then hands the root to bind. bind looks up ten children one by one in a fixed order,
 * and each lookup must succeed before the next is tried. The first one that comes back null ends
 * the chain with an exception naming its id. On success the ten views and the root are stored in
 * one immutable holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ViewBindings;

/**
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
public final class FrameSwitchBinding {
  public final View divider;
  public final LinearLayout firstLinearLayout;
  public final TextView firstTextView;
  public final LinearLayout secondLinearLayout;
  public final SwitchCompat switchView;
  public final ProgressBar progressBar;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final LinearLayout thirdLinearLayout;
  public final TextView fourthTextView;
  /**
   * Kept private and exposed through getRootLayout; it is the same object that was passed to bind,
   * cast to FrameLayout.
   */
  private final FrameLayout rootLayout;

  private FrameSwitchBinding(FrameLayout frameLayout, View view, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, SwitchCompat switchCompat, ProgressBar progressBar, TextView textView2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
    this.rootLayout = frameLayout;
    this.divider = view;
    this.firstLinearLayout = linearLayout;
    this.firstTextView = textView;
    this.secondLinearLayout = linearLayout2;
    this.switchView = switchCompat;
    this.progressBar = progressBar;
    this.secondTextView = textView2;
    this.thirdTextView = textView3;
    this.thirdLinearLayout = linearLayout3;
    this.fourthTextView = textView4;
  }

  public static FrameSwitchBinding bind(View rootView) {
    // i tracks the id of the lookup in progress so the exception below can name it; e.g. if only
    // switch_view is missing, i is R.id.switch_view when control reaches the throw.
    int i = R.id.divider;
    View v = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (v != null) {
      i = R.id.frame_first_linear_layout;
      LinearLayout itfLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frame_first_linear_layout);
      if (itfLinearLayout != null) {
        i = R.id.frame_first_text_view;
        TextView v3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.frame_first_text_view);
        if (v3 != null) {
          i = R.id.frame_second_linear_layout;
          LinearLayout v4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frame_second_linear_layout);
          if (v4 != null) {
            i = R.id.switch_view;
            SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_view);
            if (switchView != null) {
              i = R.id.progress_bar_view;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_view);
              if (progressBar != null) {
                i = R.id.frame_second_text_view;
                TextView v6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.frame_second_text_view);
                if (v6 != null) {
                  i = R.id.frame_third_text_view;
                  TextView v7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.frame_third_text_view);
                  if (v7 != null) {
                    i = R.id.frame_third_linear_layout;
                    LinearLayout v8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.frame_third_linear_layout);
                    if (v8 != null) {
                      i = R.id.frame_fourth_text_view;
                      TextView v9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.frame_fourth_text_view);
                      if (v9 != null) {
                        // The cast needs the root itself to be a FrameLayout; any other root type
                        // throws ClassCastException here even though all children were found.
                        return new FrameSwitchBinding((FrameLayout) rootView, v, itfLinearLayout, v3, v4, switchView, progressBar, v6, v7, v8, v9);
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
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static FrameSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater take layout params from parent.
    // Attaching is then done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }
}
