/*
 * Shows a list of other users' advertisements, reloaded from the database whenever the parent
 * exchange fragment notifies its observers. onCreateView builds the adapter from loadOffers and
 * sets the empty state. onResume registers this fragment as an observer and onPause removes it, so
 * updates only arrive while it is resumed. Tapping a row opens the offer detail screen, passing
 * the advertisement id.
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
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.exchange.mine.MyOffersDetailActivity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyOffersFragment extends ShiftListFragment implements Observer {

    /**
     * Assigned in onCreate, which runs before onCreateView, so loadOffers can read the current
     * user and the DAO session through it.
     */
    public MakeShiftApp app;
    private AcceptedAdvertisementAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MakeShiftApp.instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        showEmptyMessage();

        adapter = new AcceptedAdvertisementAdapter(loadOffers());
        views.listView.setAdapter(adapter);
        views.listView.setOnItemClickListener((parent, view, position, id) -> openOfferDetail(parent, view, position, id));

        boolean emptyListVisible = adapter.getCount() < 1;
        showEmptyState(emptyListVisible);

        return v;
    }

    private List<Advertisement> loadOffers() {
        Long uid = app.currentUserId;

        AbstractDao adDao = app.daoSession.getAdvertisementDao();

        // Advertisements that have at least one bid
        WhereCondition.StringCondition bidConditionMet = new WhereCondition.StringCondition(
                AdvertisementDao.Properties.Id.columnName + " IN " +
                "(SELECT " + BidDao.Properties.AdvertisementId.columnName + " FROM BID)");
        // First set: ads posted by other users that have at least one bid and no accepted user
        // yet.
        List<Advertisement> otherShifts = adDao.queryBuilder().where(
                AdvertisementDao.Properties.UserId.notEq(uid),
                bidConditionMet,
                AdvertisementDao.Properties.AcceptedUserId.isNull()
        ).build().list();

        // Advertisements that have no bids
        WhereCondition.StringCondition bidConditionNotMet = new WhereCondition.StringCondition(
                AdvertisementDao.Properties.Id.columnName + " NOT IN " +
                        "(SELECT " + BidDao.Properties.AdvertisementId.columnName + " FROM BID)");
        // Second set, appended to the same list: other users' ads with no bids but with an
        // accepted user. The IN and NOT IN conditions on bids exclude each other, so no ad appears
        // in both sets.
        otherShifts.addAll(adDao.queryBuilder().where(
                        AdvertisementDao.Properties.UserId.notEq(uid),
                        bidConditionNotMet,
                        AdvertisementDao.Properties.AcceptedUserId.isNotNull()
                ).build().list());

        // Sorting after the merge interleaves both sets in the comparator's order rather than
        // keeping them as two separate blocks.
        Collections.sort(otherShifts, Advertisement.getOtherShiftDateTimeComparator());
        return otherShifts;
    }

    private void openOfferDetail(AdapterView<?> adapterView, View view, int i, long l) {
        Advertisement offer = adapter.getItem(i);
        Intent intent = new Intent(getActivity(), MyOffersDetailActivity.class);
        intent.putExtra("advertisement id", offer.getId());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
    }

    private void showEmptyMessage() {
        views.emptyText.setText(R.string.offers_empty_message);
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
        // Runs the same two queries again and swaps the adapter's items, then rechecks the empty
        // state because the new result may have no rows.
        adapter.replaceItems(loadOffers());
        showEmptyState(adapter.getCount() < 1);
    }
}
