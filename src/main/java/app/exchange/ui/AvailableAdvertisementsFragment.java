/*
 * Shows the advertisements the current user can still take: posted by someone else, not yet
 * accepted, and with no row in the BID table. It loads them from the local database in onCreate
 * and keeps only those that pass an overlap check against scheduled shifts. It refreshes the list
 * whenever the parent ExchangeFragment notifies its observers, and it subscribes only while
 * resumed. Tapping a row opens the posting detail through the parent fragment, which receives the
 * result.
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
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.exchange.community.PostingDetailActivity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AvailableAdvertisementsFragment extends ShiftListFragment implements Observer {

    public MakeShiftApp app;
    private List advertisements;
    private AdvertisementAdapter adapter;

    private List loadAdvertisements() {
        AbstractDao dao = app.daoSession.getAdvertisementDao();
        // This raw SQL condition excludes any advertisement whose id appears in the BID table's
        // advertisement id column.
        WhereCondition.StringCondition bidCondition = new WhereCondition.StringCondition(AdvertisementDao.Properties.Id.columnName + " NOT IN " +
                "(SELECT " + BidDao.Properties.AdvertisementId.columnName + " FROM BID)");

        // greenDAO joins the three conditions with AND.
        List<Advertisement> advertisements = dao.queryBuilder()
                .where(AdvertisementDao.Properties.UserId
                        .notEq(app.currentUserId), bidCondition, AdvertisementDao.Properties.AcceptedUserId.isNull())
                .build()
                .list();

        // Collects the ads that are kept and returned, not the ones removed. Each queried ad must
        // have an other shift, or the overlap calls below fail.
        List removeCount = new ArrayList();
        for (int i = 0; i < advertisements.size(); i++) {
            Advertisement currentAd = advertisements.get(i);
            Shift currentShift = currentAd.getOthersShift();
            int otherShiftCountNoTz = currentShift.getNumberOfOverlappingScheduledShifts(true);
            int otherShiftCountTz = currentShift.getNumberOfOverlappingScheduledShifts(false);

            // Drop ads are kept only when both counts are zero. Other ads are kept only when the
            // count from the true call is at most 1 and the count from the false call is 0. For
            // example, counts 1 and 0 keep the ad, while 2 and 0 or 0 and 1 exclude it.
            if (currentAd.getDrop() != null && currentAd.getDrop()) {
                if (otherShiftCountTz == 0 && otherShiftCountNoTz == 0) {
                    removeCount.add(currentAd);
                }
            } else if (otherShiftCountNoTz > 1 || otherShiftCountTz != 0) {
            } else {
                removeCount.add(currentAd);
            }
        }

        // The result is sorted by the other shift's date and time. The adapter's month grouping
        // compares only neighbouring rows, so it relies on this order.
        Collections.sort(removeCount, Advertisement.getOtherShiftDateTimeComparator());

        return removeCount;
    }

    private void openPostingDetail(AdapterView<?> parent, View view, int position, long id) {
        Intent i = null;
        Advertisement ad = adapter.getItem(position);

        i = new Intent(getActivity(), PostingDetailActivity.class);
        // The detail screen gets the ad's id under "advertisement id". Starting it from the parent
        // fragment with request code 2 means that, on RESULT_OK, ExchangeFragment.onActivityResult
        // switches to the third tab.
        i.putExtra("advertisement id", ad.getId());
        getParentFragment().startActivityForResult(i, 2);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void showEmptyState() {
        binding.emptyText.setText(R.string.no_advertisements);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MakeShiftApp.instance;
        // Loaded before any view exists, so the adapter created in onCreateView starts with data.
        advertisements = loadAdvertisements();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyState();
        adapter = new AdvertisementAdapter(advertisements);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view1, position, id) -> openPostingDetail(parent, view1, position, id));
        // The empty view is shown when the list has no rows; update repeats this check after each
        // reload.
        showEmptyView(adapter.getCount() < 1);

        return view;
    }

    /**
     * Observer registration follows the resumed state. A paused tab receives no notifications, and
     * its list stays as it was until a notification arrives after it resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((ExchangeFragment) getParentFragment()).removeDataObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ExchangeFragment) getParentFragment()).addDataObserver(this);
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        // Reloads from the database and ignores the notification's arguments.
        adapter.replaceItems(loadAdvertisements());
        showEmptyView(adapter.getCount() < 1);
    }
}
