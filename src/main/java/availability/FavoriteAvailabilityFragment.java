/*
 * Shows the saved availability favorites as a list ordered by start time, or an empty view when
 * there are none. onCreateView builds on the base view's binding, attaches the adapter and a
 * divider, wires the add button and loads rows through refresh, which can be called again after
 * data changes. The adapter and its view holders read the fragment's favorites field directly, so
 * refresh must run before the list is laid out. The add button and each row open
 * AvailabilitySetupDialogFragment, either for a new entry or for the tapped favorite's id.
 */
package availability;

import app.roster.ui.DividerItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.data.AvailabilityFavoriteDao;

import java.util.List;

import app.roster.util.AppUtils;

public class FavoriteAvailabilityFragment extends BaseAvailabilityFragment {

  /**
   * Created in onCreateView, and refresh notifies it, so refresh only works once onCreateView has
   * run.
   */
  private FavoriteAdapter adapter;

  /**
   * Replaced as a whole by each refresh; the adapter indexes into it by position.
   */
  private List<AvailabilityFavorite> favorites;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    adapter = new FavoriteAdapter();
    binding.recyclerView.setAdapter(adapter);

    DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1, adapter);
    // The left and right insets use the same margin dimension, and the top and bottom insets are
    // zero.
    divider.setInsets(getResources().getDimensionPixelSize(R.dimen.divider_horizontal_margin), 0, getResources().getDimensionPixelSize(R.dimen.divider_horizontal_margin), 0);
    binding.recyclerView.addItemDecoration(divider);

    binding.addButton.setOnClickListener(this::onAddClicked);

    // Loading before the view is returned means favorites is set before the RecyclerView first
    // asks getItemCount.
    refresh();

    return view;
  }

  @Override
  protected String getEmptyTitle() {
    return getString(R.string.availability_empty_favorites_title);
  }

  @Override
  protected String getEmptySubtitle() {
    return getString(R.string.availability_empty_favorites_subtitle);
  }

  @Override
  protected String getEmptyButtonText() {
    return getString(R.string.availability_empty_favorites_button);
  }

  private void onAddClicked(View view) {
    DialogFragment v = AvailabilitySetupDialogFragment.newForType(1);
    v.show(getParentFragmentManager(), v.getClass().getName());
  }

  public void refresh() {
    // Sorted by hours, then by minutes, so 9:05 comes before 9:30 and both come before 10:00.
    favorites = MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().queryBuilder()
        .orderAsc(AvailabilityFavoriteDao.Properties.StartHours, AvailabilityFavoriteDao.Properties.StartMinutes)
        .list();

    // When the query returns nothing, the adapter is not notified; the list is hidden and the
    // empty view is shown instead.
    if (favorites.size() > 0) {
      adapter.notifyDataSetChanged();
      binding.emptyView.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
    } else {
      binding.emptyView.setVisibility(View.VISIBLE);
      binding.recyclerView.setVisibility(View.GONE);
    }
  }

  private class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAvailabilityFragment.FavoriteAdapter.FavoriteViewHolder> implements DividerItemDecoration.DividerFilter {

    /**
     * Every position is accepted, so the divider filter excludes no row.
     */
    @Override
    public boolean accepts(int position) {
      return true;
    }

    @Override
    public int getItemCount() {
      return favorites.size();
    }

    @Override
    public void onBindViewHolder(FavoriteAvailabilityFragment.FavoriteAdapter.FavoriteViewHolder holder, int position) {
      AvailabilityFavorite favorite = favorites.get(position);
      holder.showFavorite(favorite);
    }

    @Override
    public FavoriteAvailabilityFragment.FavoriteAdapter.FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_favorite_availability, parent, false);
      return new FavoriteAvailabilityFragment.FavoriteAdapter.FavoriteViewHolder(view);
    }

    private class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private TextView timeText;

      /**
       * Kept from the last bind so that a click opens the favorite this recycled row currently
       * shows.
       */
      private AvailabilityFavorite favorite;

      private FavoriteViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        timeText = itemView.findViewById(R.id.availability_favorite_time);
      }

      private void showFavorite(AvailabilityFavorite favorite) {
        this.favorite = favorite;

        timeText.setText(AppUtils.formatTimeRange(this.favorite.getStartHours(), this.favorite.getStartMinutes(), this.favorite.getEndHours(), this.favorite.getEndMinutes()));
      }

      @Override
      public void onClick(View view) {
        DialogFragment dialog = AvailabilitySetupDialogFragment.newForFavorite(favorite.getId());
        // Uses the outer fragment's parent manager, as onAddClicked does.
        dialog.show(FavoriteAvailabilityFragment.this.getParentFragmentManager(), dialog.getClass().getName());
      }
    }
  }
}
