/*
 * Binds the views of the scroll_content layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.scroll_content, may add it to a parent,
 * and passes the root to bind. bind fetches thirteen children in a fixed order: text views, linear
 * layouts and two plain divider views. Each step is nested inside the success of the one before.
 * The first lookup that yields null stops the chain and raises an exception naming that id, so
 * when several views are absent only the earliest in this order is reported.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.binding.ViewBindings;

/**
 * Immutable holder whose private constructor is reached only from bind, after every child lookup
 * has returned a view.
 */
public final class ScrollContentBinding {
  public final TextView firstTextView;
  public final LinearLayout firstLinearLayout;
  public final View firstDivider;
  public final TextView secondTextView;
  public final LinearLayout secondLinearLayout;
  public final TextView thirdTextView;
  public final TextView fourthTextView;
  public final View secondDivider;
  public final TextView fifthTextView;
  public final LinearLayout thirdLinearLayout;
  public final TextView sixthTextView;
  public final LinearLayout fourthLinearLayout;
  public final TextView seventhTextView;
  /**
   * The ScrollView root, returned by getRootView; it is the bind argument itself, not a looked-up
   * child.
   */
  private final ScrollView rootScrollView;

  private ScrollContentBinding(ScrollView scrollView, TextView textView, LinearLayout linearLayout, View view, TextView textView2, LinearLayout linearLayout2, TextView textView3, TextView textView4, View view2, TextView textView5, LinearLayout linearLayout3, TextView textView6, LinearLayout linearLayout4, TextView textView7) {
    this.rootScrollView = scrollView;
    this.firstTextView = textView;
    this.firstLinearLayout = linearLayout;
    this.firstDivider = view;
    this.secondTextView = textView2;
    this.secondLinearLayout = linearLayout2;
    this.thirdTextView = textView3;
    this.fourthTextView = textView4;
    this.secondDivider = view2;
    this.fifthTextView = textView5;
    this.thirdLinearLayout = linearLayout3;
    this.sixthTextView = textView6;
    this.fourthLinearLayout = linearLayout4;
    this.seventhTextView = textView7;
  }

  public static ScrollContentBinding bind(View rootView) {
    // i is reassigned before every lookup, so at the throw it still holds the id that failed; e.g.
    // with first_divider missing, the message ends with the resource name of R.id.first_divider.
    int i = R.id.first_text_view;
    TextView itfTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_text_view);
    if (itfTextView != null) {
      i = R.id.first_linear_layout;
      LinearLayout itfLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_linear_layout);
      if (itfLinearLayout != null) {
        i = R.id.first_divider;
        // Both dividers are fetched as plain View, so no cast can fail for them.
        View v4 = ViewBindings.findChildViewById(rootView, R.id.first_divider);
        if (v4 != null) {
          i = R.id.second_text_view;
          TextView v5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_text_view);
          if (v5 != null) {
            i = R.id.second_linear_layout;
            LinearLayout v6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.second_linear_layout);
            if (v6 != null) {
              i = R.id.third_text_view;
              TextView v7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.third_text_view);
              if (v7 != null) {
                i = R.id.fourth_text_view;
                TextView v8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.fourth_text_view);
                if (v8 != null) {
                  i = R.id.second_divider;
                  View v9 = ViewBindings.findChildViewById(rootView, R.id.second_divider);
                  if (v9 != null) {
                    i = R.id.fifth_text_view;
                    TextView v10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.fifth_text_view);
                    if (v10 != null) {
                      i = R.id.third_linear_layout;
                      LinearLayout v11 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.third_linear_layout);
                      if (v11 != null) {
                        i = R.id.sixth_text_view;
                        TextView v12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sixth_text_view);
                        if (v12 != null) {
                          i = R.id.fourth_linear_layout;
                          LinearLayout v13 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fourth_linear_layout);
                          if (v13 != null) {
                            i = R.id.seventh_text_view;
                            TextView v14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.seventh_text_view);
                            if (v14 != null) {
                              // Arguments follow the constructor's parameter order, which mirrors
                              // the lookup order. Swapping two views of the same type here would
                              // still compile but bind them to the wrong fields.
                              return new ScrollContentBinding((ScrollView) rootView, itfTextView, itfLinearLayout, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14);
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
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching. The manual addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ScrollView getRootView() {
    return rootScrollView;
  }
}
