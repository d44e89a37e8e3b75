/*
 * View binding for the punch_detail layout: it holds typed references to twenty-two child views
 * plus the LinearLayout root. inflate creates the layout and passes it to bind, which finds each
 * child by id, checks that it is present and builds the binding through the private constructor.
 * If any required child is missing, bind throws NullPointerException naming the first missing id
 * in lookup order, so a layout change that renames or removes one of these ids fails when the
 * layout is bound. Once built, every field is final and non-null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ca.zalvorio.makeshift.R;

public final class PunchDetailBinding {
  /**
   * Private and reached through getRootView; its LinearLayout type comes from the cast in bind, so
   * the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final View separatorView;

  /**
   * A ConstraintLayout Group; it has no content of its own and holds the ids of the views it
   * groups.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupFirst;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSecond;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupThird;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View viewTenth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTenth;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because most parameters share a type and a swap would still compile.
   */
  private PunchDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull View dividerView,
      @NonNull EditText inputField, @NonNull TextView textFourth, @NonNull View separatorView,
      @NonNull androidx.constraintlayout.widget.Group groupFirst, @NonNull TextView textFifth,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textSixth,
      @NonNull View separatorTwo, @NonNull androidx.constraintlayout.widget.Group groupSecond,
      @NonNull androidx.constraintlayout.widget.Group groupThird, @NonNull LinearLayout innerLayout,
      @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull TextView textNinth,
      @NonNull Button actionButton, @NonNull View viewTenth, @NonNull ProgressBar progressBar,
      @NonNull TextView textTenth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.dividerView = dividerView;
    this.inputField = inputField;
    this.textFourth = textFourth;
    this.separatorView = separatorView;
    this.groupFirst = groupFirst;
    this.textFifth = textFifth;
    this.containerLayout = containerLayout;
    this.textSixth = textSixth;
    this.separatorTwo = separatorTwo;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.innerLayout = innerLayout;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.actionButton = actionButton;
    this.viewTenth = viewTenth;
    this.progressBar = progressBar;
    this.textTenth = textTenth;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static PunchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static PunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. A non-null parent still supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.punch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the fresh hierarchy the same way it does a caller-supplied view.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup. findChildViewById searches only its descendants, so an id on the
   * root itself is not matched.
   */
  @NonNull
  public static PunchDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that was not found.
    int id;
    // Labeled block: a break skips the constructor call and goes straight to the error path.
    missingId: {
      id = R.id.first_text;
      // The result is cast to the declared type on assignment. A view of another class under this
      // id throws ClassCastException instead of being reported as missing.
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.group_first;
      // Group is written with its full package name; Groups are looked up by id like any other
      // child.
      androidx.constraintlayout.widget.Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.group_second;
      androidx.constraintlayout.widget.Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.group_third;
      androidx.constraintlayout.widget.Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.view_tenth;
      View viewTenth = ViewBindings.findChildViewById(rootView, id);
      if (viewTenth == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two children are found; a non-LinearLayout root
      // throws ClassCastException here.
      return new PunchDetailBinding((LinearLayout) rootView, textFirst, textSecond, textThird,
          dividerView, inputField, textFourth, separatorView, groupFirst, textFifth, containerLayout,
          textSixth, separatorTwo, groupSecond, groupThird, innerLayout, textSeventh, textEighth,
          textNinth, actionButton, viewTenth, progressBar, textTenth);
    }
    // getResourceName gives the full package:id/entry name for the failed id. It throws if the id
    // is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name, so the first missing view shows in the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
