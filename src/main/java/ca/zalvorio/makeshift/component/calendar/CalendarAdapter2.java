/*
 * Turns one day's DayData into a flat list of mixed entries for a RecyclerView and binds each
 * entry to its own card. setCalendarData rebuilds items in a fixed order: scheduled shifts, then
 * headed sections for approved unavailabilities, the availability picker, open offered shifts and
 * exchanges. Headers are plain Strings and the picker row is the Integer 2. getItemViewType maps
 * each entry's runtime class to a view type from 1 to 6, and onCreateViewHolder and
 * onBindViewHolder both switch on that type, so the three must agree. The holders read the shared
 * calendarData, isPastDate and selectionManager, so setCalendarData has to run before any binding.
 */
package ca.zalvorio.makeshift.component.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.day.DayData;

import app.expand.ExpandableHelper;
import app.expand.ExpandableTouchHandler;
import app.expand.SelectionManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.Availability;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserDao;
import ca.zalvorio.makeshift.schedulesection.calendar.AvailabilityDayViewDrawer;

import app.availability5.AvailabilityManager;
import app.roster.ui.DividerItemDecoration.DividerFilter;
import app.roster.util.AppSettings;
import app.roster.util.CalendarClock;
import app.roster.util.ShiftViewBinder;
import app.roster.util.UnavailabilityViews;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DividerFilter {
    /**
     * Receives clicks from the shift action button and the cancel-request button; it may stay
     * null, and those clicks then do nothing.
     */
    private ShiftActionListener shiftListener;
    /**
     * Set by setCalendarData and read by the holders at bind time and by accepts, so it must stay
     * consistent with the entries in items.
     */
    private DayData calendarData;
    private UserDao userDao;
    private Date date;
    private Context context;
    /**
     * Package-private so CalendarAdapterAccessor can assign it. The constructor reads it to
     * compute isPastDate, and every unavailability bind hands it to UnavailabilityViews.
     */
    CalendarClock availabilityListener;
    /**
     * Unavailable days, refetched on each setCalendarData call; offered-shift cards use them to
     * tell whether the day already has an assignment.
     */
    private List availabilityList;
    /**
     * Tracks expanded card ids so that expansion survives view recycling; offered shifts and
     * exchanges share it, keyed by item id.
     */
    private SelectionManager selectionManager;
    private RecyclerView recyclerView;
    /**
     * Holds mixed entries (GalveRio, String headers, Unavailability, the Integer 2 marker,
     * OfferedShift and Map.Entry exchanges); indexes here are adapter positions.
     */
    private List items;
    /**
     * One instance per adapter, passed into every availability drawer setup.
     */
    private AvailabilityManager selectionState = new AvailabilityManager();
    /**
     * Computed once in the constructor from date; later changes to availabilityListener do not
     * update it.
     */
    private boolean isPastDate;
    /**
     * Id of a shift to expand and scroll to; null or a non-positive value turns highlighting off.
     */
    private final Long highlightId;

    /**
     * Card for a scheduled shift. It keeps the bound shift and its advertisement so that the
     * action button can report them.
     */
    private class GalveRioViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private Button actionButton;
        private TextView infoView;
        private TextView extraView;
        private TextView ownerView;
        private View divider;
        private GalveRio shift;
        private Advertisement advertisement;

        private GalveRioViewHolder(CardView view) {
            super(view);
            titleView = view.findViewById(R.id.shift_type);
            actionButton = view.findViewById(R.id.button_exchange);
            infoView = view.findViewById(R.id.text_date);
            extraView = view.findViewById(R.id.text_extra);
            ownerView = view.findViewById(R.id.cal_shift_owner);
            divider = view.findViewById(R.id.divider_extra);
            actionButton.setOnClickListener(sender -> {
                onActionClicked(sender);
            });
        }

        /**
         * Reads shift and advertisement as left by the latest bind, so a recycled card reports the
         * item it currently shows.
         */
        private void onActionClicked(View sender) {
            if (shiftListener != null)
                shiftListener.onShiftRequested(shift, advertisement);
        }

        /**
         * Hides the button (INVISIBLE, so it keeps its space) when exchanges are off, the shift
         * has already started, or its advertisement is accepted. Otherwise the label is drop when
         * getDrop is true, exchange for any other advertisement, and offer when there is none; a
         * null getDrop counts as false. Needs shift to be set by bind first.
         */
        private void updateActionButton() {
            boolean isExchangeEnabled = AppSettings.isExchangesEnabled();
            // Compares against the app clock, not the system clock; a start exactly equal to now
            // counts as not past.
            boolean isPastShift = shift.getStartDate().compareTo(new Date(MakeShiftApp.getClock().currentTimeMillis())) < 0;
            boolean isLockedExchange = advertisement != null &&
                    advertisement.getState().equals("accepted");

            if (!isExchangeEnabled || isPastShift || isLockedExchange)
                actionButton.setVisibility(View.INVISIBLE);
            else {
                actionButton.setVisibility(View.VISIBLE);
                Resources res = MakeShiftApp.instance.getResources();
                if (advertisement != null) {
                    if (advertisement.getDrop() != null && advertisement.getDrop())
                        actionButton.setText(res.getString(R.string.cal_drop_shift));
                    else
                        actionButton.setText(res.getString(R.string.cal_exchange_shift));
                } else {
                    actionButton.setText(res.getString(R.string.cal_offer_shift));
                }
            }
        }
        /**
         * Looks up the advertisement first. A shift in the overlap map gets its owner loaded from
         * the mapped user id plus the exchange advertisement. Any other shift gets the
         * advertisement whose shift id matches, or null.
         */
        private void bind(GalveRio galveRio) {
            this.shift = galveRio;

            final Long id = galveRio.getId();
            User owner = null;

            // Get ready to bind the exchange info, if any.
            if (calendarData.getOverlapMap().containsKey(id)) {
                owner = userDao.load((Long) calendarData.getOverlapMap().get(id));
                advertisement = Advertisement.getExchangeAdvertisement(id);
            } else {
                // unique() returns null when nothing matches and expects at most one advertisement
                // per shift id.
                advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao()
                        .queryBuilder().where(AdvertisementDao.Properties.ShiftId.eq(id)).unique();
            }

            // Resets the optional views so that a recycled card does not keep views shown for an
            // earlier shift before bindShift fills this one.
            infoView.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);
            ownerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            ShiftViewBinder.bindShift(galveRio, itemView, owner, advertisement);

            final String labelText = MakeShiftApp.instance.getString(R.string.cal_shift_of_the_day);
            titleView.setText(labelText.toUpperCase());

            // Must come after the assignments above, because it reads shift and advertisement.
            updateActionButton();
        }
    }

    private class AvailabilityViewHolder extends RecyclerView.ViewHolder {
        private AvailabilityViewHolder(View view) {
            super(view);
        }
        /**
         * Rebuilds the picker from scratch on each bind: every button is unchecked, then each
         * availability checks the button of the first favorite it matches. An availability that
         * matches no favorite shows nothing.
         */
        private void updateAvailabilityButtons() {
            List<Availability> currentAvailabilities = calendarData.getAvailabilities();
            List<AvailabilityFavorite> favorites = MakeShiftApp.instance.daoSession
                    .getAvailabilityFavoriteDao().loadAll();
            // Appended after loading so that the all-day choice gets its own button in the drawer
            // next to the saved favorites.
            favorites.add(AvailabilityFavorite.allDay()); // Add all-day (not a real favorite)

            // get the availability view
            AvailabilityDayViewDrawer availabilityLayout = itemView.findViewById(
                    R.id.availability_day_layout);
            availabilityLayout.setup(date, (AppCompatActivity) context,
                    favorites, selectionState, isPastDate);

            Map<AvailabilityFavorite, AvailabilityButton> availabilityMap =
                    availabilityLayout.getAvailabilityButtonMap();

            // Clears checks left from an earlier bind; toggling only checked buttons leaves every
            // button unchecked.
            for (AvailabilityButton button : availabilityMap.values()) {
                if (button.isChecked())
                    button.toggle();
            }

            if (currentAvailabilities != null) {
                for (Availability availability : currentAvailabilities) {
                    AvailabilityFavorite favorite = null;
                    for (AvailabilityFavorite fav : favorites) {
                        if (availability.matchesFavorite(fav)) {
                            favorite = fav;
                            break;
                        }
                    }

                    if (favorite != null) {
                        // Assumes the drawer built a button for every favorite passed to setup,
                        // including the all-day one.
                        final AvailabilityButton availabilityButton = availabilityMap.get(favorite);
                        if (!availabilityButton.isChecked())
                            availabilityButton.toggle();

                        // Past days leave the updating flag untouched. Otherwise a pending create
                        // or delete shows as updating, and any other state clears it.
                        if (!isPastDate) {
                            final boolean isCreatingOrDeleting =
                                    availability.getState().equals(Availability.State.CREATING.name()) ||
                                            availability.getState().equals(Availability.State.DELETING.name());
                            if (isCreatingOrDeleting)
                                availabilityButton.setUpdating(true);
                            else
                                availabilityButton.setUpdating(false);
                        }
                        availabilityButton.setAvailability(availability);
                    }
                }
            }
        }
    }

    private class UnavailabilityViewHolder extends RecyclerView.ViewHolder {
        private Button requestButton;

        /**
         * Needs RecyclerView.LayoutParams, which inflating against the parent supplies. Applies
         * the wider horizontal margin on the left, right and bottom, with no top margin.
         */
        private UnavailabilityViewHolder(View view) {
            super(view);

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            int margin = context.getResources().getDimensionPixelSize(
                    R.dimen.list_horizontal_margin_wider);
            params.setMargins(margin, 0, margin, margin);
            view.setLayoutParams(params);

            // Set style for text view
            TextView statusTitle = view.findViewById(R.id.status_title);
            // Moves the status title down by the list top margin.
            RelativeLayout.LayoutParams relativeLayoutParams =
                    (RelativeLayout.LayoutParams) statusTitle.getLayoutParams();
            relativeLayoutParams.setMargins(0,
                    context.getResources().getDimensionPixelSize(
                            R.dimen.list_container_top_margin), 0, 0);
            statusTitle.setLayoutParams(relativeLayoutParams);

            // set up cancel request button
            requestButton = view.findViewById(R.id.cancel_request);
        }

        private void onRequestClicked(UnavailabilityRequest unavailabilityRequest, View sender) {
            if (shiftListener != null) {
                shiftListener.onUnavailabilityRequested(unavailabilityRequest);
            }
        }

        /**
         * The cancel listener is attached only when a request exists; the rest of the view,
         * including past-date handling, is left to UnavailabilityViews.
         */
        private void bind(Unavailability unavailability) {
            UnavailabilityRequest unavailabilityRequest = unavailability.getUnavailabilityRequest();
            if (unavailabilityRequest != null) {
                requestButton.setOnClickListener(view ->
                        onRequestClicked(unavailabilityRequest, view));
            }

            UnavailabilityViews.bindView(unavailability, unavailabilityRequest, itemView,
                    isPastDate, availabilityListener);
        }
    }

    private class OfferedShiftViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout actionsLayout;
        private ExpandableHelper toggleHolder;
        private TextView dateView, timeView, statusView;
        private View detailsView;

        /**
         * The offered status text and color are fixed here; bind only toggles the status
         * visibility.
         */
        private OfferedShiftViewHolder(View view) {
            super(view);
            detailsView = view.findViewById(R.id.ad_details_container);
            dateView = detailsView.findViewById(R.id.dateView);
            timeView = detailsView.findViewById(R.id.timeView);

            statusView = detailsView.findViewById(R.id.text_status);
            statusView.setText(R.string.status_offered);
            statusView.setTextColor(ContextCompat.getColor(MakeShiftApp.instance,
                    R.color.status_locked));

            actionsLayout = view.findViewById(R.id.ad_actions_container);
            toggleHolder = new ExpandableHelper(view, actionsLayout,
                    (ImageView) detailsView.findViewById(R.id.toggleArrowButton));
            toggleHolder.setListener(new ExpandableTouchHandler(recyclerView, view));
        }

        /**
         * Reads the holder's position when the posted call runs, not when it was posted.
         */
        private void scrollIntoView() {
            recyclerView.scrollToPosition(getAdapterPosition());
        }

        private void onOfferedShiftClicked(OfferedShift item, View sender) {
            selectionManager.toggleExpanded(toggleHolder, item.getId());
        }

        private void bind(OfferedShift item) {
            dateView.setText(item.getFormattedLongShiftDate());
            timeView.setText(item.getFormattedShiftTime());

            // INVISIBLE rather than GONE keeps the row height the same whether or not the shift
            // was requested.
            int visibility = item.getHasBeenRequested() ?
                    View.VISIBLE : View.INVISIBLE;
            statusView.setVisibility(visibility);

            ShiftViewBinder.bindShift(item, itemView, null, null);

            // Checks the shift's date against the unavailable days captured in setCalendarData.
            final boolean assignmentExists = ShiftViewBinder.isUnavailableDay(item.getDate().getTime(),
                    availabilityList);

            // The activity is passed through a WeakReference; context must be an AppCompatActivity
            // or this cast fails.
            ShiftViewBinder.bindOfferedShiftButton(item, detailsView, actionsLayout,
                    new WeakReference<AppCompatActivity>(
                            ((AppCompatActivity) context)), assignmentExists);

            // Marks the highlighted offer as expanded on every bind, and uses post so the scroll
            // runs on a later main-thread turn rather than during the bind.
            if (highlightId != null && highlightId > 0 &&
                    highlightId.equals(item.getId())) {
                selectionManager.expandedIds.add(highlightId);
                recyclerView.post(() -> scrollIntoView());
            }

            // Resets heights before applying the stored expanded state, because the holder may
            // last have shown a different item.
            toggleHolder.resetHeights();
            detailsView.setOnClickListener(view ->
                    onOfferedShiftClicked(item, view));
            toggleHolder.setExpanded(
                    selectionManager.isIdExpanded(item.getId()));
        }
    }

    /**
     * Card for one exchange entry; the key is the Shift and the value is the id of the source
     * user.
     */
    private class ExchangeViewHolder extends RecyclerView.ViewHolder {
        private View actionsView;
        private ExpandableHelper toggleHolder;

        private View container;
        private TextView dateView, timeView, titleView;
        private TextView sourceView;

        private ExchangeViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.ad_exchange_details_container);
            dateView = container.findViewById(R.id.dateView);
            timeView = container.findViewById(R.id.timeView);
            titleView = container.findViewById(R.id.text_status);
            sourceView = view.findViewById(R.id.cal_shift_owner);
            actionsView = view.findViewById(R.id.ad_exchange_actions_container);
            toggleHolder = new ExpandableHelper(view, actionsView,
                    (ImageView) container.findViewById(R.id.toggleArrowButton));
            toggleHolder.setListener(new ExpandableTouchHandler(recyclerView, view));
        }

        private void onShiftClicked(Shift shift, View sender) {
            selectionManager.toggleExpanded(toggleHolder, shift.getId());
        }

        private void bindExchangeEntry(Map.Entry entry) {
            final Shift shift = (Shift) entry.getKey();
            final Advertisement advertisement = Advertisement.getExchangeAdvertisement(shift.getId());
            // The entry value is cast to Long and loaded as the source user shown on the card.
            final User source = userDao.load((Long) entry.getValue());

            ShiftViewBinder.bindShift(shift, itemView, source, advertisement);

            dateView.setText(shift.getFormattedLongShiftDate());
            timeView.setText(shift.getFormattedShiftTime());
            // Copies text, color and visibility from the owner view, so this must run after
            // bindShift has filled that view.
            titleView.setText(sourceView.getText());
            titleView.setTextColor(sourceView.getTextColors());
            titleView.setVisibility(sourceView.getVisibility());

            // Approve and reject actions are always hidden for exchanges listed here.
            itemView.findViewById(R.id.approve_action_button)
                    .setVisibility(View.GONE);
            itemView.findViewById(R.id.reject_action_button)
                    .setVisibility(View.GONE);

            // Uses the same reset-then-restore order as the offered-shift card.
            toggleHolder.resetHeights();
            container.setOnClickListener(view ->
                    onShiftClicked(shift, view));
            toggleHolder.setExpanded(
                    selectionManager.isIdExpanded(shift.getId()));
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(TextView view) {
            super(view);
        }

        private void setHeaderText(String content) {
            ((TextView) this.itemView).setText(content);
        }
    }

    /**
     * Callbacks for the shift card's action button and the unavailability cancel button.
     */
    public interface ShiftActionListener {
        void onUnavailabilityRequested(UnavailabilityRequest request);
        void onShiftRequested(GalveRio shift, Advertisement advertisement);
    }


    public CalendarAdapter2(Context context,
                            RecyclerView recyclerView,
                            Date date, Long highlightId) {
        // Injection runs first; availabilityListener must be non-null by the time isPastDate is
        // computed below.
        MakeShiftApp.instance.getAppComponent().inject(this);
        this.context = context;
        this.recyclerView = recyclerView;
        this.date = date;
        this.highlightId = highlightId;
        this.items = new ArrayList();

        userDao = MakeShiftApp.instance.daoSession.getUserDao();
        isPastDate = availabilityListener.isBeforeUtcToday(date);

        // Starts with nothing expanded; expansion state lasts only as long as this adapter.
        this.selectionManager = new SelectionManager();
    }

    /**
     * Scans items in order and scrolls to the first shift, offer or exchange whose id equals
     * highlightId; headers, the picker marker and unavailabilities never match. A non-positive id
     * does nothing, and a null id would fail on unboxing, which setCalendarData avoids by checking
     * for null first.
     */
    private void scrollToHighlight(Long highlightId) {
        if (highlightId > 0) {
            for (int i = 0; i < items.size(); ++i) {
                Object item = items.get(i);
                boolean match = false;

                if (item instanceof GalveRio) {
                    match = ((GalveRio) item).getId().equals(highlightId);
                } else if (item instanceof OfferedShift) {
                    match = ((OfferedShift) item).getId().equals(highlightId);
                } else if (item instanceof Map.Entry) {
                    match = ((Shift) ((Map.Entry) item).getKey())
                            .getId().equals(highlightId);
                }

                if (match) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }


    public void setShiftListener(ShiftActionListener shiftListener) {
        this.shiftListener = shiftListener;
    }
    /**
     * Clears items and rebuilds them in display order. Example: one shift, no unavailabilities, no
     * full-day time off, two offers and no exchanges give shift, availability header, 2,
     * open-shifts header, offer, offer, which are types 1, 6, 2, 6, 3, 3.
     */
    public void setCalendarData(DayData data) {
        calendarData = data;
        availabilityList = ShiftViewBinder.getUnavailableDays();

        final Resources res = MakeShiftApp.instance.getResources();
        items.clear();

        // Cache the parameters
        final List shifts = data.getScheduledShifts();
        final List offers = data.getZenvaVan();
        final List unavailabilities = data.getTimeOffs();
        // Exchanges are stored as the map's entries, so each item carries both the shift and the
        // user id.
        final Set exchanges = data.getAltOverlapMap().entrySet();

        // Generate all the shift part items
        if (shifts.size() > 0) {
            items.addAll(shifts);
            // Adds top padding only when shift cards lead the list; otherwise a header comes first
            // and the padding is removed.
            recyclerView.setPadding(0,
                    context.getResources().getDimensionPixelSize(
                            R.dimen.calendar_list_top_padding), 0, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }

        // Generate all the unavailability part items
        if (unavailabilities.size() > 0) {
            items.add(res.getString(R.string.status_unavailability_approved));
            items.addAll(unavailabilities);
        }

        // Availability section, unless the whole day is taken off
        if (!data.hasFullDayTimeOff()) {
            items.add(res.getString(R.string.cal_availability));
            // The Integer 2 marks the picker row; getItemViewType maps it to type 2.
            items.add(Integer.valueOf(2));
        }

        if (offers.size() > 0) {
            items.add(res.getString(R.string.availability_header_open_shifts));
            items.addAll(offers);
        }

        if (exchanges.size() > 0) {
            items.add(res.getString(R.string.cal_exchanges_header));
            items.addAll(exchanges);
        }

        // Perform the highlighting
        if (highlightId != null)
            scrollToHighlight(highlightId);
    }


    // True for items of a list section except the section's last one
    @Override
    public boolean accepts(int position) {
        // Finds the last index of the section holding position; a position accepts only if it
        // comes before that index. Example: three exchanges starting at index 7 give end 9, so 7
        // and 8 accept and 9 does not. Shifts, headers and the picker keep end at
        // Integer.MIN_VALUE and return false. Relies on calendarData returning the same
        // collections that built items.
        int start;
        int end = Integer.MIN_VALUE;

        switch (getItemViewType(position)) {
            case 5:
                Set values = calendarData.getAltOverlapMap().entrySet();
                // The section cannot be empty, because position already has this type, so next and
                // get(0) find an element.
                Object first = values.iterator().next();
                start = items.indexOf(first);
                end = start + values.size() - 1;
                break;

            case 4:
                List timeOffs = calendarData.getTimeOffs();
                first = timeOffs.get(0);
                start = items.indexOf(first);
                end = start + timeOffs.size() - 1;
                break;

            case 3:
                List offers = calendarData.getZenvaVan();
                first = offers.get(0);
                start = items.indexOf(first);
                end = start + offers.size() - 1;
                break;

            default:
                break;
        }

        return position < end;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    // View types: 1 scheduled shift, 2 availability, 3 offered shift,
    // 4 unavailability, 5 exchange, 6 header
    @Override
    public int getItemViewType(int position) {
        final Object item = items.get(position);

        // The Number check is followed by an Integer cast, which holds because the only number
        // ever added to items is the Integer 2.
        if (item instanceof GalveRio)
            return 1;
        else if (item instanceof Number &&
                ((Integer) item).intValue() == 2)
            return 2;
        else if (item instanceof OfferedShift)
            return 3;
        else if (item instanceof Unavailability)
            return 4;
        else if (item instanceof Map.Entry)
            return 5;
        else if (item instanceof String)
            return 6;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast depends on onCreateViewHolder having built the matching holder class for the
        // same type.
        switch (getItemViewType(position)) {
            case 1:
                ((GalveRioViewHolder) holder).bind(
                        (GalveRio) items.get(position));
                break;
            case 2:
                ((AvailabilityViewHolder) holder).updateAvailabilityButtons();
                break;
            case 3:
                ((OfferedShiftViewHolder) holder).bind(
                        (OfferedShift) items.get(position));
                break;
            case 4:
                ((UnavailabilityViewHolder) holder).bind(
                        (Unavailability) items.get(position));
                break;
            case 5:
                ((ExchangeViewHolder) holder).bindExchangeEntry(
                        (Map.Entry) items.get(position));
                break;
            case 6:
                ((HeaderViewHolder) holder).setHeaderText(
                        (String) items.get(position));
                break;
            default:
                break;
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflates against the parent without attaching, so each view gets RecyclerView layout
        // params, which the unavailability holder reads.
        LayoutInflater inflater =
                LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                CardView cardView = (CardView) inflater.inflate(
                        R.layout.component_shift_card, parent, false);
                viewHolder = new GalveRioViewHolder(cardView);
                break;
            case 2:
                LinearLayout containerView = (LinearLayout) inflater.inflate(
                        R.layout.cal_item_availability_header, parent, false);
                viewHolder = new AvailabilityViewHolder(containerView);
                break;
            case 3:
                View shiftView = inflater.inflate(
                        R.layout.cal_item_shift_offer, parent, false);
                viewHolder = new OfferedShiftViewHolder(shiftView);
                break;
            case 4:
                View unavailabilityView = inflater.inflate(
                        R.layout.cal_item_unavailability, parent, false);
                viewHolder = new UnavailabilityViewHolder(unavailabilityView);
                break;
            case 5:
                View availabilityView = inflater.inflate(
                        R.layout.cal_item_shift_exchange, parent, false);
                viewHolder = new ExchangeViewHolder(availabilityView);
                break;
            case 6:
                TextView headerTextView = (TextView) inflater.inflate(
                        R.layout.cal_item_list_header, parent, false);
                viewHolder = new HeaderViewHolder(headerTextView);
                break;
        }

        return viewHolder;
    }
}
