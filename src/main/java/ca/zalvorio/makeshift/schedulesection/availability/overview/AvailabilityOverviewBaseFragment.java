/*
 * Base class for the availability overview list fragments. onCreateView inflates one shared layout
 * and binds its views. It then sets up a vertical list and fills the empty-state title,
 * instructions and button text from three subclass hooks. The bindings are released in
 * onDestroyView. The view fields are package-private so that the binding class in the same package
 * can assign them.
 */
package ca.zalvorio.makeshift.schedulesection.availability.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;

public abstract class AvailabilityOverviewBaseFragment extends Fragment {
  private Unbinder unbinder;

  RecyclerView recyclerView;

  View emptyContainer;

  TextView emptyTitleTextView;

  TextView emptyInstructionsTextView;

  Button emptyActionButton;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set in onCreateView, so this relies on that view having been created; afterwards
    // the view fields are null.
    unbinder.unbind();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.availability_overview_fragment, container, false);
    // Binding must come before the lines below, since all the view fields are null until this call
    // fills them.
    unbinder = ButterKnife.bind(this, view);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    emptyTitleTextView.setText(getEmptyTitleText());
    emptyInstructionsTextView.setText(getEmptyInstructionsText());
    emptyActionButton.setText(getEmptyActionText());

    return view;
  }

  /**
   * Called during onCreateView, so implementations run before any subclass view setup and should
   * only return text.
   */
  protected abstract String getEmptyTitleText();
  protected abstract String getEmptyInstructionsText();
  protected abstract String getEmptyActionText();
}
