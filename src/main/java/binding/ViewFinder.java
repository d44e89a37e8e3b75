/*
 * A single static search; the private constructor blocks instances.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds a view by id among the children of a binding's root, for the generated view bindings in
 * app.ui.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  /**
   * Looks in each direct child's subtree in order; the root itself is not matched, and a root that
   * is not a ViewGroup gives null.
   */
  @Nullable
  public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    final ViewGroup rootViewGroup = (ViewGroup) rootView;
    final int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // Each child's findViewById checks that child first, then its descendants. The first child
      // in order with a match wins, so when ids repeat, the earliest child's view is returned. If
      // the view's type differs from T, the cast fails at the caller.
      final T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
