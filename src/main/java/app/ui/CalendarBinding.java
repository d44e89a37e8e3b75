/*
 * Gives typed access to the ten required children of the calendar layout: header, content, footer
 * and bottom sections with their text views, the calendar view and a progress bar. inflate creates
 * the tree and delegates to bind. bind resolves each child by id in a fixed order and builds the
 * instance only if all ten are found; otherwise it throws, naming the first missing id. Every
 * field is final and set once, so an instance always refers to a single view tree.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;

import binding.ViewFinder;

public final class CalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind only requires a view with the calendar id that is assignable to this custom calendar
   * type.
   */
  @NonNull
  public final MakeShiftCalendar calendar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  /**
   * Private, so bind is the only route to an instance, and that route guarantees that no field is
   * null.
   */
  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull MakeShiftCalendar calendar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.calendar = calendar;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added with addView, so the root passed to
    // bind is the inflated layout and never parent. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any null lookup breaks to the throw below, with
    // id left at the lookup that failed. For example, if calendar_progress_bar is absent, the
    // header, title, content, subtitle and calendar lookups succeed, and id holds
    // calendar_progress_bar when the exception is built.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.calendar_title_text;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.calendar_content_layout;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.calendar;
      MakeShiftCalendar calendar = ViewFinder.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewFinder.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here,
      // and only after all ten lookups have succeeded.
      return new CalendarBinding((LinearLayout) rootView, headerLayout, titleText, contentLayout,
          subtitleText, calendar, progressBar, footerLayout, footerText, bottomLayout, bottomText);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
