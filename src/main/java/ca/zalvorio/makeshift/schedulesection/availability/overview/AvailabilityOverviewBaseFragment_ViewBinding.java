/*
 * Binds the five views of the shared availability overview list layout to the base fragment's
 * fields, and nulls them in unbind. Because the target type is the abstract base class, every
 * subclass gets the same list, empty container, two empty-state labels and action button. Lookups
 * throw when an id is missing from the inflated layout or has the wrong type.
 */
package ca.zalvorio.makeshift.schedulesection.availability.overview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class AvailabilityOverviewBaseFragment_ViewBinding implements Unbinder {
  private AvailabilityOverviewBaseFragment target;

  public AvailabilityOverviewBaseFragment_ViewBinding(AvailabilityOverviewBaseFragment target,
      View source) {
    this.target = target;

    // Each quoted field name is used only to build the error message if the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.availability_overview_fragment_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The empty-state container is bound as a plain View, since it only needs to be shown or
    // hidden.
    target.emptyContainer = Utils.findRequiredView(source, R.id.availability_overview_fragment_container_empty, "field 'emptyContainer'");
    target.emptyTitleTextView = Utils.findRequiredViewAsType(source, R.id.availability_overview_fragment_textview_emptytitle, "field 'emptyTitleTextView'", TextView.class);
    target.emptyInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.availability_overview_fragment_textview_emptyinstructions, "field 'emptyInstructionsTextView'", TextView.class);
    target.emptyActionButton = Utils.findRequiredViewAsType(source, R.id.availability_overview_fragment_button_emptyaction, "field 'emptyActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    AvailabilityOverviewBaseFragment target = this.target;
    // Guards against a second unbind; the cleared target reference marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so no code may use them until the next
    // onCreateView binds them again.
    target.recyclerView = null;
    target.emptyContainer = null;
    target.emptyTitleTextView = null;
    target.emptyInstructionsTextView = null;
    target.emptyActionButton = null;
  }
}
