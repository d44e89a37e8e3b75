/*
 * Runs a time-clock screen that shows the current shift or a no-shift panel, a map with the device
 * position and the work-site marker, and buttons to clock in or out, start or end a break, open a
 * meal-break waiver, or transfer a punch. A load task refreshes the stored punch and then sends a
 * local broadcast. The receiver, registered between onResume and onPause, answers that broadcast
 * by redrawing everything through refreshAll. Each punch action first passes
 * checkLocationPrerequisites, then a geofence test against lastLocation, then an optional camera
 * step whose bytes are kept in photoBytes, and finally an uploader whose callbacks reload state.
 * updateButtons, updateBreakUi and updateShiftView all read shared state (activePunch,
 * activeBreakPunch, the chosen department, site and position, lastLocation, the loading flags and
 * noShiftMode), so they must run again after that state changes.
 */
package app.timeclock;

import app.timeclock.sync.ScheduledTransferSubmitter;
import app.timeclock.sync.UnscheduledTransferSubmitter;
import app.timeclock.sync.UpcomingShiftFetchTask;

import H6.d_2;

import I6.h_2;

import K6.b_2;

import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.photo.TakePhotoActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.MealBreakWaiver;
import ca.zalvorio.makeshift.data.Position;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;
import ca.zalvorio.makeshift.data.TimeClockPunch;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity;
import ca.zalvorio.makeshift.timeclock.timesheet.TimesheetActivity;
import ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity;

import app.breaks.BreakStartTask;
import app.dates.DateFormatter;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.roster.util.BaseFragment;
import app.roster.util.CalendarClock;
import app.roster.util.DateFormatUtils;
import app.roster.util.FileUtils;
import app.roster.util.FontUtils;
import app.roster.util.IntentReceiver;
import app.roster.util.PermissionHelper;
import app.sync.TimeClockLoadTask;
import app.ui.ItemDetailBinding;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Instrumented
public class TimeClockFragment extends BaseFragment implements com.google.android.gms.common.api.c_2.b_2,
		com.google.android.gms.common.api.c_2.c_3,
		H6.c_2,
		I6.c_2.a_2,
		I6.c_2.b_2,
        IntentReceiver.IntentListener
 {

	private static final String TAG = "u5.v";

	/**
	 * Action string shared by the loader, the punch uploaders and the receiver filter built in
	 * onResume; changing it in one place alone would stop refreshAll from running.
	 */
	private static final String BROADCAST_TIMECLOCK_FINISHED_LOADING = "broadcast timeclock finished loading";

	/**
	 * Request codes for onActivityResult and onRequestPermissionsResult; each one only has to
	 * differ from the others used by this fragment.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_NO_SHIFT = 901;
	private static final int REQUEST_LOCATION_PERMISSION = 555;

    /**
     * Supplies the time zone id used to format every date and time shown here, and is handed to
     * BreakStartTask and the entry-time formatter.
     */
    @Inject
    protected CalendarClock localeSource;

    /**
     * Set in onCreateView; every handler that touches binding assumes the view has been created.
     */
    private ItemDetailBinding binding;

	private TextView emptyMessage;
	private View contentView;
	private TextView summaryText;
	private TextView timeRangeText;

	/**
	 * Forwards the finished-loading broadcast to onIntentReceived; it is registered in onResume
	 * and unregistered in onPause, so broadcasts sent while paused are not delivered.
	 */
	private IntentReceiver punchReceiver;

	private ProgressBar loadingIndicator;
	private TextView errorTitle;
	private TextView errorMessage;
	private FrameLayout mapContainer;

	private LocationRequest locationRequest;
	private com.google.android.gms.common.api.c_2 apiClient;
	private h_2 mapFragment;
	/**
	 * Latest device position, set by location updates or by the fallback in updateMap; it stays
	 * null until the first fix, and several branches show a waiting state while it is null.
	 */
	private Location lastLocation;
	private I6.c_2 map;

    /**
     * Holds the clock button's transformation while the two-line spanned label is shown, so that
     * the next updateButtons call can restore it.
     */
    private TransformationMethod savedTransformation;
    /**
     * True while the transfer or no-shift layout is active; location updates then leave the UI
     * alone, and onResume skips rebinding listeners and reloading.
     */
    private boolean noShiftMode;
	private LoadingDialogFragment progressDialog;
	/**
	 * Overlays added by the latest updateMap call; fitMapBounds frames exactly this list.
	 */
	private List<K6.c_2> overlays = new ArrayList<>();

	/**
	 * Department, job site and position picked through NoShiftActivity or read from the shift
	 * preferences; departmentChosen records that a department really was picked, and
	 * clearPunchState resets all four.
	 */
	private Department department = null;
	private JobSite jobSite = null;
	private Position position = null;
	private boolean departmentChosen = false;
	private K6.c_2 jobSiteMarker;
    private boolean loading;
    private boolean loadFailed;

    /**
     * Null when no punch is stored; otherwise the first row from the punch table, as loaded by
     * loadActivePunch.
     */
    private TimeClockPunch activePunch = null;
	private TimeClockBreakPunch activeBreakPunch = null;

	/**
	 * Raw photo bytes from the camera activity; they are sent with every upload, stay null until a
	 * photo is taken, and clearPhoto sets them back to null.
	 */
	private byte[] photoBytes;
	/**
	 * Rebuilt on every updateButtons call from the stored waiver id, which defaults to 0;
	 * onWaiverButtonClick reads its id.
	 */
	private MealBreakWaiver mealWaiver = null;

	private void onClockButtonClick(View view) {
		// Stops here if Play services, GPS or location permission is missing;
		// checkLocationPrerequisites has already sent the user to the matching store or settings
		// screen.
		if (!checkLocationPrerequisites()) return;
		performPunchAction();
	}

	/**
	 * Hides the break-cancel button, which is the one showPhotoPreview shows while a break punch
	 * is active.
	 */
	private void onClearPhotoClick(View view) { clearPhoto(binding.cancelBreakButton); }

	private void onBreakButtonClick(View view) {
		if (!checkLocationPrerequisites()) return;
		onBreakPunch();
	}

	private void onWaiverButtonClick(View view) {
		// Reads activePunch and mealWaiver without null checks; the waiver layout is only made
		// visible by updateButtons when activePunch is set, and that same call also sets
		// mealWaiver.
		Intent showWaiver = new Intent(MakeShiftApp.instance, AgreementActivity.class);
		// The eligibility flags and break dates come from default preferences; a missing key gives
		// false or an empty string.
		showWaiver.putExtra("eligible_first", AppUtils.getDefaultPrefs().getBoolean("time clock waiver eligible first", false));
		showWaiver.putExtra("eligible_second", AppUtils.getDefaultPrefs().getBoolean("time clock waiver eligible second", false));
		showWaiver.putExtra("waiver_id", mealWaiver.getId());
		showWaiver.putExtra("punch_id", activePunch.getId());
		showWaiver.putExtra("employee_name", activePunch.getUser().getName());
		showWaiver.putExtra("department_name", activePunch.getDepartment().getName());
		showWaiver.putExtra("break_date_first", AppUtils.getDefaultPrefs().getString("time clock waiver break date first", ""));
		showWaiver.putExtra("break_date_second", AppUtils.getDefaultPrefs().getString("time clock waiver break date second", ""));
		startActivity(showWaiver);
	}

	private void onSelectShiftClick(View view) {
		loadShiftSelection();
	}

	private void onTransferButtonClick(View view) {
		// The transfer extra starts NoShiftActivity in transfer mode; the picked department, site
		// and position come back through REQUEST_NO_SHIFT in onActivityResult.
		Intent noShiftIntent = new Intent(getActivity(), NoShiftActivity.class);
		noShiftIntent.putExtra("transfer", true);
		startActivityForResult(noShiftIntent, REQUEST_NO_SHIFT);
	}

	private void onResetClick(View view) {
		resetPunchState();
	}

    private void showNoShiftLayout(View v) {

        // Set before the location client is disconnected, so any location update that still
        // arrives is ignored by u().
        noShiftMode = true;

        binding.waiverLayout.setVisibility(View.GONE);

		// Location work stops while the no-shift layout is shown; resetPunchState runs
		// getApiClient().d() again when the user leaves this mode.
		disconnectApiClient();
        
        binding.noShiftLetterText.setText(R.string.no_shift_transfer);
        binding.breakButton.setText(R.string.no_shift_select_shift);
        binding.breakButton.setVisibility(View.VISIBLE);
		// Reuses the break, transfer and clock buttons with new labels and handlers; these stay in
		// place until bindClickListeners runs again from onResume or resetPunchState.
		binding.breakButton.setOnClickListener(p1 -> onSelectShiftClick(p1));
        binding.transferButton.setText(R.string.no_shift_transfer_unscheduled);
		binding.transferButton.setOnClickListener(p1 -> onTransferButtonClick(p1));
        binding.clockButton.setText(R.string.reset);
		binding.clockButton.setOnClickListener(p1 -> onResetClick(p1));
    }

    /**
     * Installs the default handlers, replacing any that the transfer layouts or the
     * shift-selection task installed.
     */
    private void bindClickListeners() {
        binding.cancelButton.setOnClickListener(this::onDismissClick);
        binding.clockButton.setOnClickListener(this::onClockButtonClick);
        binding.cancelBreakButton.setOnClickListener(this::onClearPhotoClick);
        binding.breakButton.setOnClickListener(this::onBreakButtonClick);
		binding.waiverButton.setOnClickListener(this::onWaiverButtonClick);
        // By default the transfer button switches to the no-shift layout instead of starting a
        // transfer directly.
        binding.transferButton.setOnClickListener(this::showNoShiftLayout);
		contentView.addOnLayoutChangeListener(this::onLayoutChanged);
	}
    

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {

        // Refits the map only when the content's vertical edges move, since fitMapBounds pads by
        // the photo area's vertical geometry.
        if (top != topWas || bottom != bottomWas) {
            fitMapBounds();
        }
    }

    private void onSubmitSiteClick(View v) {

        // Either id may be null when no job site or position was picked; department is never null
        // here because showTransferState, which installs this handler, only runs when a department
        // was loaded.
        Long siteId = getSiteId();
        Long positionId = getPositionId();
        
        sendPunchEditWithPosition(department.getId(), siteId, positionId);
    }

    private void onCancelClick(View v) {
        resetPunchState();
    }

    // Attaches the map fragment once play services and GPS are usable.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

         // Uses the same check as onStart and onStop, so the map fragment is attached only when
         // the location client is also used.
         boolean needLocation = needsLocationAndPlay();

         if (needLocation) {
            attachMapFragment();
         }
    }

	private void attachMapFragment() {
		// Adds the fragment to the map_layout container unless r0() on it returns true;
		// ensureMapFragment returns the same instance on both calls.
		if (!ensureMapFragment().r0()) {
			androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.map_layout, ensureMapFragment(), null);
			transaction.commit();
		}
	}
	
	private void startLoading() {
		// loading is set before the UI refresh, so updateButtons disables the clock button with
		// the loading label while the task runs.
		loading = true;
        loadFailed = false;
		showLoadingState();
        updateButtons();
		
		new TimeClockLoadTask() {
			
			@Override
			protected void onLoaded() {
				
				super.onLoaded();

				// The punch is reloaded before loading is cleared and before the broadcast, so
				// refreshAll sees the new row.
				loadActivePunch();
				
				loading = false;
			
				Intent result = new Intent(BROADCAST_TIMECLOCK_FINISHED_LOADING);
				
				androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(result);
			}

            @Override
            protected void onFailed() {
                // loading stays true after a failure; updateButtons and updateShiftView test
                // loadFailed first, so the retry label and the empty state win.
                loadFailed = true;
                
                Intent result = new Intent(BROADCAST_TIMECLOCK_FINISHED_LOADING);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(result);
            }
		}.execute();
	}

    private void refreshAll() {
        // refreshDisplayData runs before loadActiveBreakPunch, so any break UI drawn by it uses
        // the previous break punch; the final updateBreakUi call redraws with the fresh one.
        refreshDisplayData();
        refreshMapOverlays();
        updateButtons();
        loadActiveBreakPunch();
        updateBreakUi();
    }

    private void updateBreakUi() {

        // An open break punch hides the clock button, because only the break can be ended until
        // the break is closed.
        if (activeBreakPunch != null) {
            binding.clockButton.setVisibility(View.GONE);
            binding.breakButton.setText(R.string.clock_out_break);
            binding.breakButton.setVisibility(View.VISIBLE);

            String breakTime = getString(R.string.break_time, AppUtils.formatTime(activeBreakPunch.getStartsAt(), localeSource.getTimeZoneId()));

            // The break time goes into the shift panel when the break's punch belongs to a shift,
            // and into the no-shift panel otherwise.
            if (activeBreakPunch.getTimeClockPunch() != null && activeBreakPunch.getTimeClockPunch().getShiftId() != null) {
                binding.shiftBreakText.setText(breakTime);
                binding.shiftBreakText.setVisibility(View.VISIBLE);
            } else {
                binding.noShiftBreakText.setText(breakTime);
                binding.noShiftBreakText.setVisibility(View.VISIBLE);
            }
        } else {

            binding.clockButton.setVisibility(View.VISIBLE);

            // The break button is hidden once a photo has been taken (isPhotoPunchRequired) or
            // when no punch is active; when breaks are not required, the else branch leaves its
            // visibility unchanged.
            if (isPhotoPunchRequired() || activePunch == null) {
                binding.breakButton.setVisibility(View.GONE);
            } else {
                if (requiresBreakPunches()) {
                    binding.breakButton.setText(R.string.clock_in_break);
                    binding.breakButton.setVisibility(View.VISIBLE);
                }
            }

            binding.shiftBreakText.setVisibility(View.GONE);
            binding.noShiftBreakText.setVisibility(View.GONE);
        }
    }

    private void updateButtons() {

        // The shift whose id is stored in preferences; it may be null, and each branch below
        // checks for that.
        GalveRio s = loadGalveRio();

        long waiverId = AppUtils.getDefaultPrefs().getLong("time clock waiver id", 0L);
        mealWaiver = new MealBreakWaiver(waiverId);

        boolean eligibleForWaiver = AppUtils.getDefaultPrefs().getBoolean("time clock waiver eligible first", false) ||
                AppUtils.getDefaultPrefs().getBoolean("time clock waiver eligible second", false);

        // The waiver and transfer rows start hidden on each call and are shown only in the
        // clocked-in branch below.
        binding.waiverLayout.setVisibility(View.GONE);

        boolean eligibleForTransfer = AppUtils.getDefaultPrefs().getBoolean("time clock eligible for transfer", false);
        binding.transferLayout.setVisibility(View.GONE);

        // Restores the transformation saved by an earlier call that showed the spanned two-line
        // label, before any new text is set.
        if (savedTransformation != null) {
            binding.clockButton.setTransformationMethod(savedTransformation);
            savedTransformation = null;
        }

        // The branches are tested in priority order: failed load, loading, waiting for a fix at a
        // department with coordinates, clocked in, scheduled shift with a department, then the
        // default clock-in.
        boolean clockButtonEnabled;
        if (loadFailed) {
            clockButtonEnabled = true;
            binding.clockButton.setText(R.string.try_again);
        } else if (loading) {
            clockButtonEnabled = false;
            binding.clockButton.setText(R.string.timeclock_loading);
        } else if (lastLocation == null && s != null && s.getDepartment() != null && s.getDepartment().getLatitude() != null) {
            clockButtonEnabled = true;
            binding.clockButton.setText(R.string.timeclock_waiting_for_location);
        } else if (activePunch != null) {

            clockButtonEnabled = true;

            binding.clockButton.setText(R.string.clock_out);

            // Waiver and transfer options appear only while clocked in with no photo pending and
            // no open break.
            if (photoBytes == null && activeBreakPunch == null) {
                if (waiverId > 0 || eligibleForWaiver) {
                    binding.waiverLayout.setVisibility(View.VISIBLE);
                }

                if (eligibleForTransfer) {
                    binding.transferButton.setText(R.string.no_shift_transfer);
                    binding.transferLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (s != null && s.getDepartment() != null) {

            // isWithinGeofence returns true when the device is farther than the radius, or when
            // there is no fix yet; here that disables the button and shows the two-line
            // explanation instead of clock-in.
            if (isWithinGeofence(s.getDepartment(), s.getJobSite())) {
                clockButtonEnabled = false;

                String line1 = getString(R.string.timeclock_punch_out_line1) + "\n";
                String line2 = getString(R.string.timeclock_punch_out_line2);
                int line1Len = line1.length();
                int line2Len = line2.length();
                SpannableString str = new SpannableString(line1 + line2);
                // Only the second line is drawn at 80% size; for example, if line1 is 12
                // characters including its newline and line2 is 20, the span covers indexes 12 to
                // 32.
                str.setSpan(new RelativeSizeSpan(0.8f), line1Len, line1Len + line2Len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The current transformation is saved and cleared so the span is shown; the next
                // updateButtons call restores it.
                savedTransformation = binding.clockButton.getTransformationMethod();
                binding.clockButton.setTransformationMethod(null);

                binding.clockButton.setText(str);
            } else {
                binding.clockButton.setText(R.string.clock_in);

                clockButtonEnabled = true;
            }

        } else {
            binding.clockButton.setText(R.string.clock_in);
            clockButtonEnabled = true;
        }

        binding.clockButton.setEnabled(clockButtonEnabled);
    }

    private void loadActiveBreakPunch() {
		// Uses the first row from loadAll; with an empty or null result, there is no active break.
		List<TimeClockBreakPunch> punches = MakeShiftApp.instance.daoSession.getTimeClockBreakPunchDao().loadAll();
		if (punches == null || punches.isEmpty()) {
			activeBreakPunch = null;
		} else {
			activeBreakPunch = punches.get(0);
		}
	}

	private void loadActivePunch() {
		// Uses the first row from loadAll as the active punch; any further rows are ignored.
		List<TimeClockPunch> punches = MakeShiftApp.instance.daoSession.getTimeClockPunchDao().loadAll();
		if (punches == null || punches.isEmpty()) {
			activePunch = null;
		} else {
			activePunch = punches.get(0);
		}
	}

	// Reconnects location updates and restores the photo preview.
	@Override
    public void onStart() {

        super.onStart();

         boolean needLocation = needsLocationAndPlay();

         if (needLocation) {
            getApiClient().d();
         }

        // After the fragment restarts, the preview is shown again only if photo punches are
        // enabled and photo bytes are still held.
        if (isPhotoPunchRequired()) { showPhotoPreview(photoBytes); }
        // Shows the cancel button when a department was already picked and no photo is still
        // needed.
        if (departmentChosen && !canPunchWithPhoto()) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void disconnectApiClient() {
        // The client is passed to d_2.d.c only when j() returns true; e() is called on it in every
        // case.
        if (getApiClient().j()) {
            d_2.d.c(getApiClient(), this);
        }
        getApiClient().e();
    }

    // Stops location updates.
    @Override
    public void onStop() {
         // Repeats the onStart condition so the disconnect pairs with the earlier start.
         boolean needLocation = needsLocationAndPlay();

         if (needLocation) {
            disconnectApiClient();
         }
        super.onStop();
    }

	@Override
	public String getTitle() {
		return "TimeClock";
	}

	private boolean requiresBreakPunches() {
		// The scheduled shift's department location is tried first, then the active punch's
		// department; if neither gives a location or the flag is null, the answer is false.
		GalveRio galveRio = loadGalveRio();
		ca.zalvorio.makeshift.data.Location location = null;
		if (galveRio != null && galveRio.getDepartment() != null && galveRio.getDepartment().getLocation() != null) {
			location = galveRio.getDepartment().getLocation();
		} else if (activePunch != null) {
			// activePunch.getDepartment() is used without a null check here; only its location is
			// checked.
			Department d = activePunch.getDepartment();

			if (d.getLocation() != null) {
				location = d.getLocation();
			}
		}

		if (location != null && location.getRequiresBreakPunches() != null) {
			return location.getRequiresBreakPunches();
		} else {
			return false;
		}
	}

	/**
	 * True when photo punches are enabled and no photo is held yet, meaning the next step is to
	 * open the camera.
	 */
	private boolean canPunchWithPhoto() {
		return isPhotoPunchesEnabled() && !hasPhoto();
	}

    private void clearPunchState() {
		// Also hides the main cancel button; unlike onClearPhotoClick, this clears the whole
		// selection, not just the photo.
		clearPhoto(binding.cancelButton);

        department = null;
        jobSite = null;
        position = null;
        departmentChosen = false;
    }

	private void clearPhoto(Button forLog) {
		photoBytes = null;
		binding.photoImage.setImageBitmap(null);
		binding.photoLayout.setVisibility(View.INVISIBLE);
		// forLog may be null, in which case no button is hidden.
		if (forLog != null) {
			forLog.setVisibility(View.GONE);
		}
	}

	private void startSubmitPunchTask() {
		// Starting a break needs no photo; on success the stored break punch is reloaded so
		// updateBreakUi shows the end-break state.
		new BreakStartTask(activePunch, getActivity(), localeSource) {
			@Override
			protected void onSuccess() {
				super.onSuccess();
				loadActiveBreakPunch();
				updateBreakUi();
			}
		}.submit();
	}

	private void setupMapCallbacks() {

		ensureMapFragment().e2(new I6.e_2() {

			@Override
			public void a(I6.c_2 googleMap) {

				// Stores the map handle; updateMap returns early while map is null, so overlays
				// appear only after this callback.
				map = googleMap;
				// The fragment registers itself with the map for two of the listener interfaces it
				// implements (f and e); their callbacks are h() and d(marker) below.
				map.f(TimeClockFragment.this);
				map.e(TimeClockFragment.this);

				map.c().b(false);
				map.c().a(false);
				
				// Overlays are drawn on the first global layout after the map view exists, so
				// fitMapBounds sees real view sizes; the listener then removes itself so this
				// happens once.
				ViewTreeObserver.OnGlobalLayoutListener onGlobalLayout = new ViewTreeObserver.OnGlobalLayoutListener () {

					@Override
					public void onGlobalLayout() {

						refreshMapOverlays();

						View mapView = ensureMapFragment().l0();
						if (mapView != null) {
							mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}

					}
				};

				View view = ensureMapFragment().l0();

				if (view != null) {
					view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayout);
				}
			}
		});
	}

	/**
	 * activePunch must be non-null; the break button is only shown by updateBreakUi when a punch
	 * is active.
	 */
	private void onBreakPunch() {
		if (activeBreakPunch == null) {
			// No open break: the geofence test is done first, then the break start is submitted
			// without a photo.
			if (isWithinGeofence(activePunch.getDepartment(), activePunch.getJobSite())) {
				showPunchDialog(PunchAction.BREAK_CLOCK_IN);
			} else {
				startSubmitPunchTask();
			}
		} else {
			// Ending a break goes through startPhotoPunch, which may first ask for a photo.
			if (isWithinGeofence(activePunch.getDepartment(), activePunch.getJobSite())) {
				showPunchDialog(PunchAction.BREAK_CLOCK_OUT);
			} else {
				startPhotoPunch();
			}
		}
	}

    private void checkPrerequisitesAndLoad() {

        // The checks run in order and stop at the first failure; each error sets the clock button
        // label to the action that checkLocationPrerequisites takes on the next tap.
        if (!isPlayServicesAvailable()) {
            showError(getString(R.string.play_services_unavailable),
                    getString(R.string.location_unavailable_description_playservices),
                    getString(R.string.ok_));
            return;
        }

        // A device with no GPS provider gets a different message from one where the provider
        // exists but is switched off.
        if (!isGpsProviderAvailable()) {
            showError(getString(R.string.location_unavailable),
                    getString(R.string.location_unavailable_description_providers),
                    getString(android.R.string.ok));
            return;
        }

        if (!isGpsEnabled()) {
            showError(getString(R.string.location_unavailable),
                    getString(R.string.location_unavailable_description_enabled),
                    getString(R.string.open_location_settings));
            return;
        }

		// Fails only when both fine and coarse location are denied; either one is enough to
		// continue.
		if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			showError(getString(R.string.location_access_denied),
					getString(R.string.location_access_denied_description),
					getString(R.string.open_location_settings));
			return;
		}

		// Only after every check passes is the error cleared, the content shown, the map callback
		// set and loading started.
		errorTitle.setVisibility(View.GONE);
		errorMessage.setVisibility(View.GONE);

		contentView.setVisibility(View.VISIBLE);
		mapContainer.setVisibility(View.VISIBLE);

		refreshDisplayData();
        updateButtons();

        setupMapCallbacks();
        startLoading();
    }

	private boolean checkLocationPrerequisites() {
		// Mirrors checkPrerequisitesAndLoad but acts on the tap: it opens the store entry,
		// location settings or the app details screen, and returns false so the punch is not
		// attempted.
		if (!isPlayServicesAvailable()) {
			Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.google.android.gms"));
			// The store intent is started only if some activity can handle it; otherwise the tap
			// does nothing.
			if (playStoreIntent.resolveActivity(MakeShiftApp.instance.getPackageManager()) != null) {
				startActivity(playStoreIntent);
			}
			return false;
		}

		if (!isGpsEnabled()) {
			startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
			return false;
		}

		if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			Intent settingsIntent = new Intent();
			settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			settingsIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
			startActivity(settingsIntent);
			return false;
		}

		return true;
	}

	/**
	 * The clock button stays enabled so that the next tap runs checkLocationPrerequisites and
	 * opens the screen that fixes the problem.
	 */
	private void showError(String title, String message, String buttonText) {
		errorTitle.setVisibility(View.VISIBLE);
		errorMessage.setVisibility(View.VISIBLE);
		mapContainer.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		errorTitle.setText(title);
		errorMessage.setText(message);
		binding.clockButton.setText(buttonText);
		binding.clockButton.setEnabled(true);
	}

    // Permission result: loads the time clock once location access is granted.
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch(requestCode) {
			case REQUEST_LOCATION_PERMISSION:

				// Only the first entry of grantResults is checked; an empty array is treated as
				// not granted.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					checkPrerequisitesAndLoad();
				}
				break;
		}
	}

	private void startPhotoPunch() {

		// When photo punches are enabled and no photo is held, this tap only opens the camera; the
		// upload happens on a later tap once photoBytes is set.
		if (canPunchWithPhoto()) {
			launchPhotoActivity(getString(R.string.timeclock_photo_explanation_breaks));
		} else {
			progressDialog.setPendingMessage(getResources().getString(R.string.logging_break_punch));
			progressDialog.show(getActivity().getSupportFragmentManager(), "");

			// photoBytes is null when photo punches are disabled; the photo is cleared after both
			// success and error.
			final BreakPunchUploader uploader = new BreakPunchUploader(activeBreakPunch, photoBytes);

			uploader.setListener(new BreakPunchUploader.BreakPunchUploadListener() {
				@Override
				public void onDone() {
					progressDialog.showSuccess(getResources().getString(R.string.break_punch_success, AppUtils.formatEntryTime(localeSource)));

					loadActiveBreakPunch();
					clearPhoto(binding.cancelBreakButton);

					updateBreakUi();
				}

				@Override
				public void onError(String errorMessage) {
					progressDialog.showError(errorMessage);

					clearPhoto(binding.cancelBreakButton);
				}
			});

			uploader.upload();
		}
	}

	private void showPunchDialog(PunchAction action) {
		int message;

		// Every action leads to the same dialog with a different message; because message must be
		// definitely assigned, the default branch exists even though all four constants have a
		// case.
		switch(action) {
			case CLOCK_IN:
				message = R.string.undo_clock_in;
				break;
			case CLOCK_OUT:
				message = R.string.undo_clock_out;
				break;
			case BREAK_CLOCK_IN:
			case BREAK_CLOCK_OUT:
				message = R.string.undo_break_punch;
				break;
			default:
				message = R.string.undo_punch;
				break;
		}

		MessageDialogBuilder builder = new MessageDialogBuilder(getActivity());
		builder.setTitle(R.string.oops);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);

		builder.create().show();
	}

	private enum PunchAction {
		CLOCK_IN, CLOCK_OUT, BREAK_CLOCK_IN, BREAK_CLOCK_OUT
	}

    private void resetPunchState() {
        
        // Leaves no-shift mode first, so location updates drive the UI again.
        noShiftMode = false;
        
        // Calls d() on the client, the same call onStart makes, undoing the disconnect done by
        // showNoShiftLayout.
        getApiClient().d();
        
        binding.noShiftLetterText.setText(R.string.timeclock_letter);
        binding.breakButton.setText(R.string.clock_in_break);
        binding.transferButton.setText(R.string.no_shift_transfer);
        binding.clockButton.setText(R.string.clock_out);

		// Break button visibility here depends only on whether break punches are required; the
		// updateButtons call below and the next refreshAll refine the rest.
		if (requiresBreakPunches()) {
			binding.breakButton.setVisibility(View.VISIBLE);
		} else {
			binding.breakButton.setVisibility(View.GONE);
		}
        
        // Replaces the handlers set by showNoShiftLayout, showTransferState or the shift-selection
        // task.
        bindClickListeners();
        
        // The reload is asynchronous, so clearPunchState below runs before it finishes; the
        // finished broadcast later refreshes the screen.
        startLoading();
        
        clearPunchState();
        updateButtons();
    }

    private void showNoShiftDialog(DialogInterface.OnClickListener listener) {

		MessageDialogBuilder builder = new MessageDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.commission_no_department));
        builder.setMessage(getString(R.string.help_select_shift_to_punch));
        builder.setPositiveButton(
				getString(R.string.yes), listener);
        builder.setNegativeButton(
				getString(R.string.no), null);

        builder.create().show();

        // The flag is cleared right after the dialog is shown, without waiting for the answer, so
        // a new choice from NoShiftActivity is needed before punchIn can use the stored
        // department.
        departmentChosen = false;

    }

	// Location update from the fused location provider.
	@Override
	public void u(Location location) {

		// The location is stored even when the UI is not refreshed, so geofence tests use it
		// later.
		lastLocation = location;

		// UI work is skipped when the fragment is detached (views may be gone) and in no-shift
		// mode, whose layout must not be overwritten.
		if (this.isAdded() && !noShiftMode) {
			refreshDisplayData();
            updateButtons();
			updateMap(false);
		}
	}

	private void performPunchAction() {

		// After a failed load the clock button shows "try again", so a tap reloads instead of
		// punching.
		if (loadFailed) {
			startLoading();
			return;
		}

		User user = User.getCurrentUser();

		if (user == null) {
			AppLog.warn(TAG, "currentUser was null while trying to clock in/out");
			return;
		}

		GalveRio galveRio = loadGalveRio();

		// Clocked in: the geofence test is done first, then the photo step if needed, then the
		// clock-out upload.
		if (activePunch != null) {
			if (activePunch.getDepartment() != null && isWithinGeofence(activePunch.getDepartment(), activePunch.getJobSite())) {
				showPunchDialog(PunchAction.CLOCK_OUT);
			} else if (canPunchWithPhoto()) {
				launchPhotoActivity(getString(R.string.helptext_punch_out_takephoto));
			} else {
				punchOut();
			}
		} else if (galveRio == null) {

            // No scheduled shift: a department picked through NoShiftActivity is used directly,
            // once a photo has been taken or no photo is needed.
            boolean readyToPunch = department != null && departmentChosen;
			if (readyToPunch && (isPhotoPunchRequired() || !canPunchWithPhoto())) {
				punchIn(department, jobSite, position);
			} else {
				// A user with exactly one department and no job sites or positions for it clocks
				// in straight away, without the picker.
				if (user.getDepartments().size() == 1) {

					Department d = user.getDepartments().get(0);

					boolean locationRequired = JobSite.hasJobSitesForUserAndDepartment(user.getId(), d.getId());
					boolean positionRequired = Position.hasPositionsForUserAndDepartment(user.getId(), d.getId());

					if (!locationRequired && !positionRequired) {
						departmentChosen = true;
						punchIn(d, null, null);
						return;
					}
				}

				// All other users are asked whether to pick a department; yes opens
				// NoShiftActivity.
				showNoShiftDialog((p1, p2) -> launchNoShift(p1, p2));
			}
		} else {
			// With a scheduled shift, the position passed in is always null; only the shift's
			// department and job site are sent.
			punchIn(galveRio.getDepartment(), galveRio.getJobSite(), null);
		}
	}

	private void loadNoShiftDetails() {

		// Loads the user directly from the DAO by the current id, unlike performPunchAction, which
		// uses User.getCurrentUser().
		User user = MakeShiftApp.instance.daoSession.getUserDao().load(MakeShiftApp.instance.currentUserId);

		if (user == null) {
			AppLog.warn(TAG, "currentUser was null while trying to load no shift details");
			return;
		}

		loadingIndicator.setVisibility(View.GONE);
		emptyMessage.setVisibility(View.GONE);

		binding.shiftPanel.setVisibility(View.GONE);
		binding.noShiftPanel.setVisibility(View.VISIBLE);

		if (activePunch != null) {

			binding.noShiftLetterText.setText(R.string.timeclock_letter);

			Department department = activePunch.getDepartment();
			JobSite jobSite = activePunch.getJobSite();
			Position position = activePunch.getPosition();

			binding.noShiftSummaryText.setText(buildSummary(department, jobSite, position));

			Date start = activePunch.getPunchedInAt();

			String startDate = DateFormatUtils.formatDate(start, DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY, localeSource.getTimeZoneId());
			String startTime = AppUtils.formatTime(start, localeSource.getTimeZoneId());

			binding.noShiftDateText.setText(startDate);
			binding.noShiftTimeText.setText(getString(R.string.clocked_in_format, startTime));
			binding.noShiftTimeText.setVisibility(View.VISIBLE);

			updateBreakUi();

		} else {

			// Not clocked in: the pending selection is shown when a photo is held, or when a
			// department was picked and no photo is still needed; otherwise the content is hidden.
			if (isPhotoPunchRequired() || (!canPunchWithPhoto() && departmentChosen)) {

				binding.noShiftLetterText.setText(R.string.timeclock_letter_scheduling_not_enabled);

				// Falls back to the user's first department when none was picked; this assumes the
				// list is not empty.
				final Department ourDepartment = department == null ? user.getDepartments().get(0) : department;

				binding.noShiftSummaryText.setText(buildSummary(ourDepartment, jobSite, position));

				Date now = new Date(MakeShiftApp.getClock().currentTimeMillis());

				binding.noShiftDateText.setText(DateFormatUtils.formatDate(now, DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY,
						localeSource.getTimeZoneId()));
				binding.noShiftTimeText.setVisibility(View.GONE);
			} else {
				contentView.setVisibility(View.GONE);
			}

		}
	}

    private void punchIn(Department department, JobSite jobSite, Position position) {

        // A true result here blocks the clock-in and shows the undo dialog instead.
        if (isWithinGeofence(department, jobSite)) {
            showPunchDialog(PunchAction.CLOCK_IN);
			return;
        }

        // When a photo is still needed, the camera opens and this call uploads nothing; the next
        // clock tap, with photoBytes set, reaches submitPunch.
        if (canPunchWithPhoto()) {
            launchPhotoActivity(getString(R.string.timeclock_photo_explanation_clockin));
        } else {
            Long jobSiteId = jobSite == null ? null : jobSite.getId();
            Long positionId = position == null ? null : position.getId();

            submitPunch(department.getId(), jobSiteId, positionId);
        }
    }

	private void submitPunch(long departmentId, Long jobSiteId, Long positionId) {
		progressDialog.setPendingMessage(getResources().getString(R.string.timeclock_clockin_uploading));
		progressDialog.show(getActivity().getSupportFragmentManager(), "");

		// Sends whichever photo bytes are held, which may be null when photo punches are disabled.
		final PunchPhotoUploader uploader = new PunchPhotoUploader(departmentId, jobSiteId, positionId, photoBytes);

		uploader.setListener(new PunchPhotoUploader.PunchUploadListener() {
			@Override
			public void onDone() {
				progressDialog.showSuccess(getResources().getString(R.string.timeclock_clockin_success, AppUtils.formatEntryTime(localeSource)));

				// On success the selection and photo are cleared and the new punch is loaded; the
				// broadcast then triggers refreshAll if the fragment is resumed.
				clearPunchState();
				loadActivePunch();

				Intent result = new Intent(BROADCAST_TIMECLOCK_FINISHED_LOADING);
				androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(result);
			}

			@Override
			public void onError(String errorMessage) {
				progressDialog.showError(errorMessage);
				// On error the state is reloaded from scratch and the selection discarded, so the
				// user starts over.
				startLoading();
				clearPunchState();
			}
		});

		uploader.upload();
	}

	private void punchOut() {
		if (activePunch == null) {
			return;
		}

		Department department = activePunch.getDepartment();
		JobSite jobSite = activePunch.getJobSite();

		// A punch with no department skips the geofence test and is uploaded directly.
		if (department == null || !isWithinGeofence(department, jobSite)) {
			progressDialog.setPendingMessage(getResources().getString(R.string.timeclock_timepunch_uploading));
			progressDialog.show(getActivity().getSupportFragmentManager(), "");

			final TimePunchUploader uploader = new TimePunchUploader(activePunch, photoBytes);

			uploader.setListener(new TimePunchUploader.TimePunchUploadListener() {
				@Override
				public void onDone() {
					progressDialog.showSuccess(getResources().getString(R.string.timeclock_timepunch_success, AppUtils.formatEntryTime(localeSource)));

					startLoading();
					clearPunchState();
					loadActivePunch();

					Intent result = new Intent(BROADCAST_TIMECLOCK_FINISHED_LOADING);
					androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(result);
				}

				@Override
				public void onError(final String errorMessage) {
					progressDialog.showError(errorMessage);
					startLoading();
					clearPunchState();
				}
			});

			uploader.upload();
		} else {
			showPunchDialog(PunchAction.CLOCK_OUT);
		}
	}

	private void loadShiftSelection() {

		progressDialog.setPendingMessage(getResources().getString(R.string.timeclock_loading));
		progressDialog.show(getActivity().getSupportFragmentManager(), "");

		new UpcomingShiftFetchTask() {

			// Runs an edit against the stored shift id; the view argument is ignored.
			private void sendEdit(long id, View notUsed) {
				sendPunchEdit(id);
			}

			private void resetPunch(View v) {
				resetPunchState();
			}

			@Override
			protected void handleError(Throwable e) {

				progressDialog.showError(e.getLocalizedMessage());

				resetPunchState();
			}

			@Override
			protected void onRetryRequired() {

				// The progress dialog is closed before the shift details are read from preferences
				// after super.onRetryRequired().
				progressDialog.dismiss();

				super.onRetryRequired();
				
				// Missing keys give 0 or null; a job site id of 0 or less means no job site, and
				// an empty position name means no position.
				long id = AppUtils.getDefaultPrefs().getLong("time clock shift id", 0L);
				long departmentId = AppUtils.getDefaultPrefs().getLong("time clock shift department id", 0L);
				long jobSiteId = AppUtils.getDefaultPrefs().getLong("time clock shift job site id", 0L);
				String positionName = AppUtils.getDefaultPrefs().getString("time clock shift position", null);
				String startDateStr = AppUtils.getDefaultPrefs().getString("time clock shift start time", null);
				String endDateStr = AppUtils.getDefaultPrefs().getString("time clock shift end time", null);

				department = MakeShiftApp.instance.daoSession.getDepartmentDao().load(departmentId);
				
				if (jobSiteId > 0L) {
					jobSite = MakeShiftApp.instance.daoSession.getJobSiteDao().load(jobSiteId);
				} else {
					jobSite = null;
				}

				if (positionName == null || positionName.isEmpty()) {
					position = null;
				} else {
					// A position is built from its stored name with id 0 and the loaded
					// department's id; only its name is used for the summary.
					position = new Position(0L, positionName, department.getId());
				}
                
                binding.breakButton.setVisibility(View.GONE);
				binding.transferLayout.setVisibility(View.GONE);
                
                binding.noShiftTimeText.setVisibility(View.GONE);
                
                // The clock and cancel buttons are rebound to submit or cancel this transfer until
                // resetPunchState rebinds the defaults.
                binding.clockButton.setText(R.string.submit);
                final long ourId = id;
                binding.clockButton.setOnClickListener(p1 -> sendEdit(ourId, p1));
                binding.cancelButton.setOnClickListener(p1 -> resetPunch(p1));
                
                binding.noShiftSummaryText.setText(buildSummary(department, jobSite, position));

				// Both dates are parsed by DateFormatter; the summary shows them as "start - end"
				// in the local time zone.
				Date startDate = DateFormatter.INSTANCE.parse(startDateStr);
				Date endDate = DateFormatter.INSTANCE.parse(endDateStr);

				String dateText = DateFormatUtils.formatDate(startDate, DateFormatUtils.DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY,
						localeSource.getTimeZoneId());
				String startTime = AppUtils.formatTime(startDate, localeSource.getTimeZoneId());
				String endTime = AppUtils.formatTime(endDate, localeSource.getTimeZoneId());

				binding.noShiftDateText.setText(dateText);
				binding.noShiftTimeText.setText(startTime + " - " + endTime);

				binding.shiftLetterText.setText(R.string.no_shift_transfer);
				binding.shiftDateText.setText(dateText);
				summaryText.setText(buildSummary(department, jobSite, position));
				timeRangeText.setVisibility(View.VISIBLE);
				timeRangeText.setText(startTime + " - " + endTime);
                binding.noShiftTimeText.setVisibility(View.VISIBLE);
				
				// A failed geofence test cancels the selection and shows the clock-in dialog;
				// otherwise the camera opens if a photo is still needed.
				if (department != null && isWithinGeofence(department, jobSite)) {
					resetPunchState();
					showPunchDialog(PunchAction.CLOCK_IN);
				} else {
					if (canPunchWithPhoto()) {
						launchPhotoActivity(getString(R.string.timeclock_schedule_photo_explanation));
					}
				}
			}

		}.fetch();
	}

	private void sendPunchEdit(Long shiftId) {
		progressDialog.setPendingMessage(getResources().getString(R.string.timeclock_transfer_uploading));
		progressDialog.show(getActivity().getSupportFragmentManager(), "");

		// Requires an active punch; the transfer is tied to that punch and to the chosen shift.
		final ScheduledTransferSubmitter submitter = new ScheduledTransferSubmitter(activePunch.getUserId(), activePunch.getId(),
				shiftId, photoBytes);

		submitter.setCallback(new ScheduledTransferSubmitter.Callback2() {
			@Override
			public void onSuccess() {
				progressDialog.showSuccess(getResources().getString(R.string.timeclock_transfer_success));
				// Success and failure both return to the default layout through resetPunchState.
				resetPunchState();
			}

			@Override
			public void onFailure(String errorMessage) {
				progressDialog.showError(errorMessage);
				resetPunchState();
			}
		});

		submitter.upload();
	}

	private void sendPunchEditWithPosition(Long departmentId, Long jobSiteId, Long positionId) {
		progressDialog.setPendingMessage(getResources().getString(R.string.timeclock_transfer_uploading));
		progressDialog.show(getActivity().getSupportFragmentManager(), "");

		// Same as sendPunchEdit, but the transfer names a department and optional job site and
		// position instead of a shift.
		final UnscheduledTransferSubmitter submitter = new UnscheduledTransferSubmitter(activePunch.getUserId(), activePunch.getId(),
				departmentId, jobSiteId, positionId, photoBytes);

		submitter.setCallback(new UnscheduledTransferSubmitter.Callback2() {
			@Override
			public void onSuccess() {
				progressDialog.showSuccess(getResources().getString(R.string.timeclock_transfer_success));
				resetPunchState();
			}

			@Override
			public void onFailure(String errorMessage) {
				progressDialog.showError(errorMessage);
				resetPunchState();
			}
		});

		submitter.upload();
	}

	private void refreshDisplayData() {
		// The shift linked to the active punch takes precedence over the shift id in preferences.
		updateShiftView(getActiveShift());
	}

	private void showGalveRio(GalveRio shift) {
		loadingIndicator.setVisibility(View.GONE);
		emptyMessage.setVisibility(View.GONE);
        binding.shiftPanel.setVisibility(View.VISIBLE);
		binding.noShiftPanel.setVisibility(View.GONE);

		// When clocked in, the letter shows the clock-in date in upper case and the time;
		// otherwise it depends on whether the current time is past the shift start.
		if (activePunch != null) {
			Date start = activePunch.getPunchedInAt();

			String date = DateFormatUtils.formatDate(start, DateFormatUtils.DatePattern.SHORT_MONTH_DAY, localeSource.getTimeZoneId()).toUpperCase();
			String time = AppUtils.formatTime(start, localeSource.getTimeZoneId());
			binding.shiftLetterText.setText(getString(R.string.clocked_in_for_format, date, time));
		} else {
			Date shiftDate = new Date(MakeShiftApp.getClock().currentTimeMillis());

			String letterText = shiftDate.after(shift.getStartDate()) ? getString(R.string.timeclock_late_shift_letter)
					: getString(R.string.no_shift_select_shift);

			binding.shiftLetterText.setText(letterText);
		}

		String dateText = shift.getFormattedLongShiftDate();
		binding.shiftDateText.setText(dateText);

		FontUtils.applyTypeface(binding.shiftDateText, FontUtils.typefaceFor(5));
		timeRangeText.setVisibility(View.VISIBLE);
		timeRangeText.setText(shift.getFormattedShiftTime());

		// The summary is built as "Department (Position), Site", for example "Kitchen (Cook),
		// North"; a missing department uses the no-shift text.
		Department department = shift.getDepartment();
		String departmentName = department == null ? getString(R.string.no_shift_letter) : department.getName();
		departmentName += shift.getPosition() == null ? "" : " (" + shift.getPosition() + ")";

		JobSite jobSite = shift.getJobSite();
		if (jobSite != null) {
			departmentName += ", " + jobSite.getName();
		}

		summaryText.setText(departmentName);

		// The breaks row is hidden when the shift has no breaks text.
		String breaksString = shift.getBreaksString();
		if (breaksString == null || breaksString.isEmpty()) {
			binding.shiftBreaksText.setVisibility(View.GONE);
		} else {
            binding.shiftBreaksText.setText(getString(R.string.time_sheet_breaks_format, breaksString));
            binding.shiftBreaksText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used by the no-shift and transfer views; the position and site pieces come from format
	 * strings and are appended in that order after the department name.
	 */
	private String buildSummary(Department department, JobSite jobSite, Position position) {
		
		StringBuilder summaryBuilder = new StringBuilder();
		
		if (department != null) {
			
			summaryBuilder.append(department.getName());
			
			if (position != null) {
                String posSuffix = getString(R.string.pick_shift_position_format, position.getName());
				summaryBuilder.append(posSuffix);
			}

            if (jobSite != null) {
                String posSuffix = getString(R.string.location_format, jobSite.getName());
                summaryBuilder.append(posSuffix);
            }
		} else {
			summaryBuilder.append(getString(R.string.no_shift_letter));
		}
		
		return summaryBuilder.toString();
	}

	private void showEmptyState() {
		loadingIndicator.setVisibility(View.GONE);
		emptyMessage.setVisibility(View.VISIBLE);

        binding.shiftPanel.setVisibility(View.GONE);
		binding.noShiftPanel.setVisibility(View.GONE);
	}

	private void showLoadingState() {
		loadingIndicator.setVisibility(View.VISIBLE);
		emptyMessage.setVisibility(View.GONE);

        binding.shiftPanel.setVisibility(View.GONE);
		binding.noShiftPanel.setVisibility(View.GONE);
	}

    private void onDismissClick(View v) {

        // Clears the selection and photo, then redraws the break state; the no-shift content is
        // hidden only when there is neither a shift nor a punch.
        clearPunchState();
        updateBreakUi();

        GalveRio galveRio = loadGalveRio();

        if (galveRio == null && activePunch == null) {
            contentView.setVisibility(View.GONE);
            binding.noShiftPanel.setVisibility(View.GONE);
        }
    }

    // Activity result: photo taken or department/job site picked.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

		// Cancelled activities are ignored, so the current selection and photo stay unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

        switch (requestCode) {
			case REQUEST_TAKE_PHOTO:

				Bundle extras = data.getExtras();

				if (extras != null) {

	                // The camera activity returns a temporary file path; if reading it fails, the
	                // error is logged and photoBytes keeps its previous value.
	                String photoFileName = extras.getString("component.photo.TakePhotoActivity.tempPhotoPath");

	                try {
						photoBytes = FileUtils.readAllBytes(photoFileName);
						showPhotoPreview(photoBytes);
					} catch (Exception e) {
						AppLog.logException(TAG, e.getMessage(), e);
					}
				}
				break;

			case REQUEST_NO_SHIFT:

				// Missing extras give -1; a job site or position id of 0 or less means none was
				// picked.
				long jobSiteId = data.getLongExtra("PICK_JOBSITE_INTENT_KEY", -1L);
				long positionId = data.getLongExtra("PICK_POSITION_INTENT_KEY", -1L);
				long departmentId = data.getLongExtra("PICK_DEPARTMENT_INTENT_KEY", -1L);

				department = MakeShiftApp.instance.daoSession.getDepartmentDao().load(departmentId);
                
                // departmentChosen is only set, never cleared, here, so an earlier choice stays
                // marked when the lookup returns null.
                if (department != null) {
				    departmentChosen = true;
                }
                
				if (jobSiteId > 0L) {
					jobSite = MakeShiftApp.instance.daoSession.getJobSiteDao().load(jobSiteId);
				} else {
					jobSite = null;
				}

				if (positionId > 0L) {
					position = MakeShiftApp.instance.daoSession.getPositionDao().load(positionId);
				} else {
					position = null;
				}

                // In no-shift mode, a valid pick that passes the geofence test switches to the
                // transfer layout, and the camera is also opened when a photo is still needed.
                if (noShiftMode) {

                    if (department != null && isWithinGeofence(department, jobSite)) {
                        resetPunchState();
                        showPunchDialog(PunchAction.CLOCK_IN);
                    } else {
                        if (department != null) {
                            showTransferState();
                        }
                        if (canPunchWithPhoto()) {
                            launchPhotoActivity(getString(R.string.timeclock_schedule_photo_explanation));
                        }
                    }

                } else {
                
				    // In normal mode, the geofence test runs first; the actual clock-in waits for
				    // the user's next clock tap through performPunchAction.
				    if (department != null && isWithinGeofence(department, jobSite)) {
					    showPunchDialog(PunchAction.CLOCK_IN);
				    } else {
					    if (canPunchWithPhoto()) {
						    launchPhotoActivity(getString(R.string.timeclock_photo_explanation_clockin));
					    }
				    }
				}
				break;
		}
    }

    private void launchNoShift(DialogInterface p1, int p2) {
        Intent result = new Intent(getActivity(), NoShiftActivity.class);
        startActivityForResult(result, REQUEST_NO_SHIFT);
    }

    private void showTransferState() {

        // Replaces the no-shift buttons with submit and cancel for an unscheduled transfer;
        // onSubmitSiteClick sends the stored department, site and position.
        binding.breakButton.setVisibility(View.GONE);

		binding.transferLayout.setVisibility(View.GONE);

        binding.noShiftTimeText.setVisibility(View.GONE);

        binding.clockButton.setText(R.string.submit);
        binding.clockButton.setOnClickListener(p1 -> onSubmitSiteClick(p1));
        binding.cancelButton.setOnClickListener(p1 -> onCancelClick(p1));

        binding.noShiftSummaryText.setText(buildSummary(department, jobSite, position));

        binding.shiftLetterText.setText(R.string.no_shift_transfer);

        String desc = buildSummary(department, jobSite, position);
        
        summaryText.setText(desc);

        timeRangeText.setVisibility(View.GONE);
    }

    @Override
    public void onIntentReceived(Intent broadcastIntent) {

        // Only the finished-loading action triggers a full redraw; other actions are ignored.
        if (broadcastIntent == null) {
            return;
        }

        if (broadcastIntent.getAction().equals(BROADCAST_TIMECLOCK_FINISHED_LOADING)) {
            refreshAll();
        }
    }

    private void updateShiftView(GalveRio currentShift) {
    
	    contentView.setVisibility(View.VISIBLE);

		// loadFailed wins over loading; the second condition reads as loading, or a shift
		// department with a latitude while no fix is known yet, because && binds tighter than ||.
		if (loadFailed) {
			showEmptyState();
		} else if (loading || (currentShift != null && currentShift.getDepartment() != null && currentShift.getDepartment().getLatitude() != null) && lastLocation == null) {
			showLoadingState();
		} else {
			// No shift leads to the no-shift panel; otherwise the shift panel is drawn.
			if (currentShift == null) {
				loadNoShiftDetails();
			} else {
				showGalveRio(currentShift);
			}
		}
    }

    private GalveRio getActiveShift() {
        GalveRio shift = loadPunchShift();
        
        if (shift == null) {
            shift = loadGalveRio();
        }
        
        return shift;
    }
    
    private GalveRio loadPunchShift() {

        if (activePunch != null) {

            // A punch without a shift id falls back, in getActiveShift, to the shift id stored in
            // preferences.
            Long shiftId = activePunch.getShiftId();

            if (shiftId != null) {
                return MakeShiftApp.instance.daoSession.getGalveRioDao().load(shiftId);
            }
        }

        return null;
    }
	
    private void showPhotoPreview(byte[] photoBytes) {

        // photoBytes must be non-null here; onStart only calls this when a photo is held.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(photoBytes, 0, photoBytes.length);
        binding.photoImage.setImageBitmap(bitmap);
        binding.photoLayout.setVisibility(View.VISIBLE);
        // The cancel button shown matches what it will clear: the break photo while a break is
        // open, the whole punch selection otherwise.
        if (activeBreakPunch != null) {
            binding.cancelBreakButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
    }
	
	private com.google.android.gms.common.api.c_2 getApiClient() {
        // Built once and cached; the fragment is registered in both builder calls b and c, and the
        // same instance is used by connect, disconnect and the location calls.
        if (apiClient == null) {
            apiClient = new com.google.android.gms.common.api.c_2.a_2(MakeShiftApp.instance)
                    .a(d_2.c)
                    .b(this)
                    .c(this)
                    .d();
        }
        return apiClient;
    }

	private void launchPhotoActivity(String helpText) {
		Intent photoActivityIntent = new Intent(getActivity(), TakePhotoActivity.class);
		photoActivityIntent.putExtra("component.photo.TakePhotoActivity.title", getString(R.string.photo_punch_title_format));
		photoActivityIntent.putExtra("component.photo.TakePhotoActivity.logo", R.drawable.app_balloon_logo);
		photoActivityIntent.putExtra("component.photo.TakePhotoActivity.instructions", helpText);
		// Asks the camera activity for a 600 by 600 output image.
		photoActivityIntent.putExtra("component.photo.takePhotoActivity.outputWidth", 600);
		photoActivityIntent.putExtra("component.photo.takePhotoActivity.outputHeight", 600);
		startActivityForResult(photoActivityIntent, REQUEST_TAKE_PHOTO);
	}


    private LocationRequest getLocationRequest() {
        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
            // High accuracy with a 5000 ms interval and a 1000 ms fastest interval; onCreate
            // builds an identical request, so the two must be changed together.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(1000);
        }

        return locationRequest;
    }

    private void refreshMapOverlays() {
		// Redraws the overlays and also refits the camera, unlike the location-update path, which
		// redraws without refitting.
		updateMap(true);
    }

	private h_2 ensureMapFragment() {
		if (mapFragment == null) {
			// Created on first use; onCreate may already have set it.
			mapFragment = h_2.f2();
		}
		return mapFragment;
	}

	private void updateMap(boolean fitMapBounds) {
		if (map == null) {
			return;
		}

		for (K6.c_2 overlay : overlays) {
			overlay.b();
		}

		// The list and jobSiteMarker are reset on every call, so only overlays added by this call
		// are tracked.
		overlays.clear();
		jobSiteMarker = null;

		if (getApiClient().j()) {
			// Before the first update, lastLocation is filled from d_2.d.a when permission allows,
			// and the panels and buttons are refreshed if that returns a location.
			if (lastLocation == null &&
					(androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
							androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
				lastLocation = d_2.d.a(getApiClient());
				if (lastLocation != null) {
					refreshDisplayData();
                    updateButtons();
				}
			}

			if (lastLocation != null) {
				overlays.add(map.a(new K6.d_2()
						.J(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
						.F(b_2.a(R.drawable.blue_dot))));
			}
		}

		GalveRio activeShift = getActiveShift();

		if (activeShift != null) {
			JobSite jobSite = activeShift.getJobSite();

			// A job site with coordinates is marked and given its address when it has one;
			// otherwise the department's coordinates are used, titled with its location name or an
			// empty string.
			if (jobSite != null && jobSite.getLatitude() != null) {

				jobSiteMarker = map.a(new K6.d_2()
						.J(new LatLng(jobSite.getLatitude(), jobSite.getLongitude()))
						.L(jobSite.getName())
						.F(b_2.a(R.drawable.location_indicator)));

				String jobSiteAddress = jobSite.getAddress();

				if (jobSiteAddress != null && !jobSiteAddress.isEmpty()) {
					jobSiteMarker.c(jobSiteAddress);
				}

				jobSiteMarker.d();
				overlays.add(jobSiteMarker);

			} else {

				Department department = activeShift.getDepartment();

				if (department != null && department.getLatitude() != null) {

					jobSiteMarker = map.a(new K6.d_2()
							.J(new LatLng(department.getLatitude(), department.getLongitude()))
							.L(department.getLocation() != null ? department.getLocation().getName() : "")
							.K(department.getName())
							.F(b_2.a(R.drawable.location_indicator)));

					jobSiteMarker.d();
					overlays.add(jobSiteMarker);
				}
			}
		}

		if (fitMapBounds) {
			fitMapBounds();
		}
	}

	
    private Long getSiteId() {
        
        if (jobSite == null) {
            return null;
        }
        
        return jobSite.getId();
    }
	
    private Long getPositionId() {
        if (position == null) {
            return null;
        }
        
        return position.getId();
    }
	
	private boolean hasPhoto() {

		return photoBytes != null;
	}

    private GalveRio loadGalveRio() {

        long currentShiftId = AppUtils.getDefaultPrefs().getLong("time clock shift id", 0);

        return MakeShiftApp.instance.daoSession.getGalveRioDao().load(currentShiftId);
    }

    private void fitMapBounds() {
        // Runs only when at least one overlay exists and the photo view is present; the bounds
        // include every overlay position.
        if (!(overlays.size() <= 0 || binding.photoImage == null)) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();

			for (K6.c_2 overlay : overlays) {
				builder.include(overlay.a());
			}

			// Pad the map so the markers are framed above the photo area
			map.g(binding.photoImage.getLeft(), binding.photoImage.getTop(), binding.photoImage.getLeft(), binding.photoLayout.getHeight() - binding.photoImage.getBottom());

			I6.a_2 update = I6.b_2.a(builder.build(), 0);

			map.d(update);
		}
    }

	private boolean isGpsProviderAvailable() {
		LocationManager manager = (LocationManager)MakeShiftApp.instance.getSystemService(Context.LOCATION_SERVICE);

		List<String> providers = manager.getAllProviders();

		// Only reports whether a GPS provider exists, not whether it is enabled.
		return providers.contains(LocationManager.GPS_PROVIDER);
	}
	
	private boolean isPhotoPunchRequired() {

		return isPhotoPunchesEnabled() && hasPhoto();
	}

	private boolean needsLocationAndPlay() {
        return isPlayServicesAvailable() && isGpsEnabled();
    }

	private boolean isGpsEnabled() {
		LocationManager manager = (LocationManager)MakeShiftApp.instance.getSystemService(Context.LOCATION_SERVICE);

		// The provider list is checked first, so isProviderEnabled is asked only about a provider
		// that exists; with no GPS provider the result is false.
		for (String provider : manager.getAllProviders()) {
			if (provider.equals(LocationManager.GPS_PROVIDER)) {

				return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}
		}

		return false;
	}
		
	private boolean isWithinRadius(Integer radiusMeters, Double targetLatitude, Double targetLongitude) {
		
		// With no target latitude the result is false; with a target but no fix yet it is true.
		boolean result = targetLatitude != null;
		
		if (lastLocation != null && targetLatitude != null) {
            
            // Copies the last location and replaces its coordinates, to get a target Location for
            // distanceTo.
            Location bounds = new Location(lastLocation);

            bounds.setLatitude(targetLatitude);
            bounds.setLongitude(targetLongitude);
			
			float distanceMeters = lastLocation.distanceTo(bounds);

            // True when the device is farther than the radius: with a radius of 100, a distance of
            // 150.0 gives true and 80.0 gives false.
            result = distanceMeters > radiusMeters;
		}
		
		return result;
	}

	private boolean isPlayServicesAvailable() {
        
        n6.e_2 p = n6.e_2.p();
		
		int serviceAvailable = p.i(getContext());
		
		return serviceAvailable == 0;
	}
	
	private boolean isWithinGeofence(Department department, JobSite jobSite) {

		// Job site coordinates take precedence when the site has a latitude; otherwise department
		// must be non-null.
		if (jobSite != null && jobSite.getLatitude() != null) {
		
			return isWithinRadius(jobSite.getGeofenceRadius(), jobSite.getLatitude(), jobSite.getLongitude());
		}

		return isWithinRadius(department.getGeofenceRadius(), department.getLatitude(), department.getLongitude());
    }

	private boolean isPhotoPunchesEnabled() {

		// Reads a named preferences file, not the default preferences used for the time clock
		// keys.
		return MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", 0).getBoolean(
				"photo punches enabled",
				false);
    }

    @Override
	public void s(int cause) {
	}

	@Override
	public void n(n6.b_2 result) {
	}

	// Location client connected: draws the map and requests location updates.
	@Override
    public void x(Bundle arg0) {

        refreshMapOverlays();

		// Either location permission is enough to start updates; without one, only the overlays
		// are redrawn.
		if (androidx.core.content.ContextCompat.checkSelfPermission(MakeShiftApp.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				androidx.core.content.ContextCompat.checkSelfPermission(MakeShiftApp.instance, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			d_2.d.b(getApiClient(), getLocationRequest(), this);
		}
    }


    // Camera moved: caps the zoom level at 16.
    @Override
    public void h() {
		if (map.b().o > 16f) {
			map.d(I6.b_2.b(16f));
		}
    }

    // Info window of the job site marker: opens directions from the current location.
    @Override
    public void d(K6.c_2 marker) {
        if (jobSiteMarker != null && marker.equals(jobSiteMarker)) {

			// Does nothing until a location is known; both ends are sent as "latitude,longitude"
			// pairs.
			if (lastLocation != null) {
				String saddr = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
				String daddr = marker.a().latitude + "," + marker.a().longitude;
				Uri uri = Uri.parse("http://maps.google.com/maps?saddr=" + saddr + "&daddr=" + daddr);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
        }
    }

	// Creation: injects dependencies and prepares the map and location request.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must happen before anything reads localeSource.
		MakeShiftApp.instance.getAppComponent().inject(this);

        if (noShiftMode) {
            resetPunchState();
        }

		setHasOptionsMenu(true);

		// The map fragment, client and location request are prepared only when Play services and
		// GPS are both usable, the same test the lifecycle methods use.
		boolean needLocation = needsLocationAndPlay();
		if (needLocation) {
            mapFragment = h_2.f2();

            apiClient = getApiClient();

			locationRequest = LocationRequest.create();
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			locationRequest.setInterval(5000);
			locationRequest.setFastestInterval(1000);
		}

        // The receiver is created once per fragment, then registered and unregistered with the
        // resume and pause cycle.
        punchReceiver = new IntentReceiver();
        punchReceiver.setListener(this);
	}

	// Options menu creation.
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.timeclock, menu);
		
		AppUtils.tintMenuIcons(menu);

		super.onCreateOptionsMenu(menu, inflater);
	}

	// View creation: binds the layout and asks for location permissions.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = ItemDetailBinding.inflate(inflater, container, false);

		// These views are looked up from the binding root by id and cached in fields used
		// throughout the class.
		summaryText = binding.getRoot().findViewById(R.id.titleText);
		timeRangeText = binding.getRoot().findViewById(R.id.timeRangeText);

		contentView = binding.getRoot().findViewById(R.id.content);

		mapContainer = binding.getRoot().findViewById(R.id.map_layout);

		errorTitle = binding.getRoot().findViewById(R.id.location_unavailable);

		errorMessage = binding.getRoot().findViewById(R.id.location_unavailable_description);

		emptyMessage = binding.getRoot().findViewById(R.id.emptyMessage);

		loadingIndicator = binding.getRoot().findViewById(R.id.loading_shift);

		// One progress dialog per view is reused by every upload and the shift fetch.
		progressDialog = new LoadingDialogFragment();
		
		// Asks for fine and coarse location each time the view is created; the answer arrives in
		// onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION.
		PermissionHelper.requestMissingPermissions(
				this,
				new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION },
				REQUEST_LOCATION_PERMISSION);

		return binding.getRoot();
	}

	// Options item selection.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_show_timesheet: {

			Intent timesheetIntent = new Intent(getActivity(), TimesheetActivity.class);

			startActivity(timesheetIntent);

			return true;

		}
		}

		return super.onOptionsItemSelected(item);
	}

	// Stops listening for time clock broadcasts.
	@Override
	public void onPause() {

		super.onPause();
		// Matches the registration in onResume, so broadcasts sent while paused are dropped;
		// onResume reloads anyway.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).unregisterReceiver(punchReceiver);
	}

	// Listens for time clock broadcasts and reloads unless in transfer mode.
	@Override
	public void onResume() {

		super.onResume();
		
		IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_TIMECLOCK_FINISHED_LOADING);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MakeShiftApp.instance).registerReceiver(punchReceiver, filter);

        // In no-shift mode the transfer handlers and layout are kept, and nothing reloads until
        // resetPunchState.
        if (!noShiftMode) {
        	bindClickListeners();
            checkPrerequisitesAndLoad();
        }
	}
}
