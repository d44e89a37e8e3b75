/*
 * Wraps a layout whose root is itself the RecyclerView, so both fields hold that one view. bind
 * checks only that a root was given and casts it; inflate builds the layout and then calls bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerList;

    private RecyclerListBinding(
            RecyclerView rootView,
            RecyclerView recyclerList
    ) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    public static RecyclerListBinding bind(View rootView) {
        // No child lookup is needed, so a null root is the only missing case checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        RecyclerView recyclerList = (RecyclerView) rootView;
        return new RecyclerListBinding(
                recyclerList,
                recyclerList
        );
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RecyclerView getRoot() {
        return rootView;
    }
}
