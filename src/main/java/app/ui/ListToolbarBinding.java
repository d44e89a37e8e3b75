/*
 * Binds the list_toolbar layout, a LinearLayout root holding an animated list container and a
 * toolbar. Both inflate overloads end in bind, which checks the two children in order, throws
 * naming the first absent id, and otherwise builds an instance whose final fields never change.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.ChildScrollingAnimatedListLayout;

import binding.ViewFinder;

public final class ListToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom list container that bind requires under the list_layout id.
   */
  @NonNull
  public final ChildScrollingAnimatedListLayout listLayout;

  @NonNull
  public final Toolbar toolbar;

  private ListToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ChildScrollingAnimatedListLayout listLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    int id;
    // If list_layout is missing, the toolbar is never looked up and the message names list_layout.
    missingId: {
      id = R.id.list_layout;
      ChildScrollingAnimatedListLayout listLayout = ViewFinder.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ListToolbarBinding((LinearLayout) rootView, listLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
