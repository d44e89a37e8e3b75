package availability;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.R;

/**
 * A tab of the availability overview: a list, or an empty view whose button adds the first item.
 * Subclasses fill the list and give the empty view's texts.
 */
public abstract class BaseAvailabilityFragment extends Fragment {

    protected Views binding;

    /** The tab's views. */
    protected static class Views {
        public final RecyclerView recyclerView;
        public final View emptyView;
        public final Button addButton;

        Views(View root) {
            recyclerView = root.findViewById(R.id.availability_overview_fragment_recyclerview);
            emptyView = root.findViewById(R.id.availability_overview_fragment_container_empty);
            addButton = root.findViewById(R.id.availability_overview_fragment_button_emptyaction);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.availability_overview_fragment, container, false);
        binding = new Views(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((TextView) view.findViewById(R.id.availability_overview_fragment_textview_emptytitle)).setText(getEmptyTitle());
        ((TextView) view.findViewById(R.id.availability_overview_fragment_textview_emptyinstructions)).setText(getEmptySubtitle());
        binding.addButton.setText(getEmptyButtonText());
        return view;
    }

    protected abstract String getEmptyTitle();

    protected abstract String getEmptySubtitle();

    protected abstract String getEmptyButtonText();
}
