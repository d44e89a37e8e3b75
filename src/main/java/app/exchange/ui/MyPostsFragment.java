/*
 * Lists advertisements whose shift still has a row in the scheduled shift table, sorted by the
 * user-shift comparator, and offers a button to create a new one. The fragment registers with the
 * parent exchange fragment only while resumed and reloads on each notification. Tapping a row
 * opens the post detail screen, passing the advertisement id.
 */
package app.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.exchange.create.CreateAdCalendarActivity;
import ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyPostsFragment extends ShiftListFragment implements Observer {

    public MakeShiftApp app;
    private AdShiftAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MakeShiftApp.instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        showCreateButton();

        adapter = new AdShiftAdapter(loadPosts());
        views.listView.setAdapter(adapter);
        views.listView.setOnItemClickListener((parent, view, position, id) -> openPostDetail(parent, view, position, id));

        boolean emptyListVisible = adapter.getCount() < 1;
        showEmptyState(emptyListVisible);

        return v;
    }

    private List<Advertisement> loadPosts() {
        AbstractDao adDao = app.daoSession.getAdvertisementDao();
        // Raw SQL keeps only the ads whose SHIFT_ID matches an _ID in SCHEDULED_SHIFT; nothing
        // here filters by the owning user.
        WhereCondition.StringCondition shiftExists =
                new WhereCondition.StringCondition("SHIFT_ID IN (SELECT _ID FROM SCHEDULED_SHIFT)");
        List<Advertisement> ads = adDao.queryBuilder().where(shiftExists).build().list();
        Collections.sort(ads, Advertisement.getUserShiftDateTimeComparator());
        return ads;
    }

    private void openPostDetail(AdapterView<?> adapterView, View view, int i, long l) {
        Advertisement ad = adapter.getItem(i);
        Intent intent = new Intent(getActivity(), MyPostsDetailActivity.class);
        intent.putExtra("advertisement id", ad.getId());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
    }

    private void showCreateButton() {
        // The empty text and the create button are set up before the adapter exists, so whether
        // they show is left to the later showEmptyState call.
        views.emptyText.setText(R.string.posts_no_posts);
        views.createContainer.setVisibility(View.VISIBLE);
        views.createButton.setVisibility(View.VISIBLE);
        views.createButton.setOnClickListener(v -> openCreateAd(v));
    }

    private void openCreateAd(View v) {
        Intent intent = new Intent(getActivity(), CreateAdCalendarActivity.class);
        // Started through the parent fragment with request code 1, so the result goes to the
        // parent's onActivityResult and not to this fragment's.
        getParentFragment().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.alpha_fade_fast, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ExchangeFragment)getParentFragment()).removeDataObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ExchangeFragment)getParentFragment()).addDataObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Reloads through the same query so that newly created or removed ads appear, then
        // recomputes the empty state from the new count.
        adapter.replaceItems(loadPosts());
        showEmptyState(adapter.getCount() < 1);
    }
}
