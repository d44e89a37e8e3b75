package ca.zalvorio.makeshift.timeclock.noshift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the options of a PickerFragment, one row each, with the selected one marked. A row tap
 * hands its id to the listener. filter keeps the rows whose name holds the query.
 */
public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

    private List<PickerItem> options = new ArrayList<>();
    private List<PickerItem> shown = new ArrayList<>();
    private Long selectedId;
    private OnItemPickedListener listener;

    public void setOptions(List<PickerItem> options) {
        this.options = options;
        this.shown = new ArrayList<>(options);
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        this.listener = listener;
    }

    public void filter(String query) {
        shown = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase(Locale.getDefault());
        for (PickerItem item : options) {
            if (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PickerItem item = shown.get(position);
        holder.name.setText(item.name);
        holder.detail.setText(item.detail);
        holder.detail.setVisibility(item.detail != null ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(selectedId != null && selectedId == item.id);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemPicked(item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(android.R.id.text1);
            detail = v.findViewById(android.R.id.text2);
        }
    }

    public interface OnItemPickedListener {
        void onItemPicked(Long pickedId);
    }

    /**
     * One option: its id (-1 for "None"), its name and an optional second line.
     */
    public static class PickerItem {
        final long id;
        final String name;
        final String detail;

        public PickerItem(long id, String name) {
            this(id, name, null);
        }

        public PickerItem(long id, String name, String detail) {
            this.id = id;
            this.name = name;
            this.detail = detail;
        }
    }
}
