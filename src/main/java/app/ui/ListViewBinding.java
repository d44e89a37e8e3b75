/*
 * Binds the list_view layout: a LinearLayout root with a button, title and subtitle texts, an
 * inner layout and a ListView. inflate produces the tree and calls bind. bind fills five final
 * fields in a fixed lookup order and either returns a complete instance or throws naming the first
 * missing child. This layout has no one-argument inflate, so callers always state the parent and
 * the attach choice.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zalvorio.makeshift.R;

import binding.ViewFinder;

public final class ListViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ListView listView;

  private ListViewBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull LinearLayout layout, @NonNull TextView subtitleText,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false builds layout params suited to parent while leaving the attaching
    // step to addView below. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if list_view_layout is missing, the button and
    // title are found, the break happens at the third lookup, and the message names
    // list_view_layout rather than the subtitle or the list.
    missingId: {
      id = R.id.list_view_button;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_view_title_text;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_view_layout;
      LinearLayout layout = ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list_view_subtitle_text;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a bind on a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ListViewBinding((LinearLayout) rootView, button, titleText, layout, subtitleText,
          listView);
    }
    // Reached only through a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
