/*
 * Binds an existing view tree holding two text views under a LinearLayout root. There is no
 * inflate here, so the caller must inflate the layout elsewhere and pass its root to bind.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.zalvorio.makeshift.R;

import binding.ViewFinder;

public final class TwoTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Reachable only from bind, so both text fields are always non-null.
   */
  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    int id;
    // A missing first_text is reported without second_text being looked up.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
