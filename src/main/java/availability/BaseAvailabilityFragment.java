/*
 * Extends the overview base fragment. Once the base has inflated the layout, onCreateView looks up
 * the list, the empty view and the add button a single time and keeps them in binding. The base's
 * three empty-view text hooks are answered by the subclass's abstract getters.
 */
package availability;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.schedulesection.availability.overview.AvailabilityOverviewBaseFragment;

/**
 * A tab of the availability overview: the shared overview list screen (a list, or an empty view whose
 * button adds the first item). Subclasses fill the list and give the empty view's texts.
 */
public abstract class BaseAvailabilityFragment extends AvailabilityOverviewBaseFragment {

    /**
     * Null until onCreateView runs; subclasses read views from here instead of searching again.
     */
    protected Views binding;

    /** The tab's views. */
    protected static class Views {
        public final RecyclerView recyclerView;
        public final View emptyView;
        public final Button addButton;

        /**
         * Each lookup gives null if the inflated layout lacks that id.
         */
        Views(View root) {
            recyclerView = root.findViewById(R.id.availability_overview_fragment_recyclerview);
            emptyView = root.findViewById(R.id.availability_overview_fragment_container_empty);
            addButton = root.findViewById(R.id.availability_overview_fragment_button_emptyaction);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views exist only after super has inflated the layout, so the lookup has to follow
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = new Views(view);
        return view;
    }

    /**
     * For example, when the base asks for getEmptyTitleText, it gets whatever the subclass's
     * getEmptyTitle returns.
     */
    @Override
    protected String getEmptyTitleText() {
        return getEmptyTitle();
    }

    @Override
    protected String getEmptyInstructionsText() {
        return getEmptySubtitle();
    }

    @Override
    protected String getEmptyActionText() {
        return getEmptyButtonText();
    }

    protected abstract String getEmptyTitle();

    protected abstract String getEmptySubtitle();

    protected abstract String getEmptyButtonText();
}
