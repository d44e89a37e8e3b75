/*
 * Hosts the Compose dashboard screen inside a fragment and relays its ViewModel's one-shot events
 * to listeners set by the hosting code. The constructor sets up a lazily created
 * DashboardViewModel whose store, extras and factory all come from this fragment as owner.
 * onCreateView first subscribes to four SingleLiveEvents, each forwarded to its matching listener
 * when one is set. It then shows or reattaches the dashboard alert unless the session records it
 * as handled, and returns a ComposeView that draws the screen inside the app theme. sessionManager
 * and firebaseAnalyticsHelper are filled by injection during attach, before onCreateView and
 * onResume read them.
 */
package dashboard;

import dialog.fragment.AlertDialogFragment;

import app.alert.AlertDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import session.SessionManager;

import app.core.ScreenTracker;
import app.core.SingleLiveEvent;
import app.dialog.DialogAction;
import app.model.AnnouncementSelectionDetails;
import app.model.ExchangeSelectionDetails;
import app.model.ShiftSelectionDetails;
import app.schedule.data.DashboardScreen;

import theme.AppThemeKt;

import action.ActionType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class DashboardFragment extends BaseDashboardFragment {
    /**
     * Written by DashboardInjectors during injection; read through getSessionManager, which throws
     * while the field is still null.
     */
    public SessionManager sessionManager;
    public ScreenTracker firebaseAnalyticsHelper;

    private final Lazy viewModel;
    /**
     * Holds either the alert this fragment created or the one found again after recreation, so its
     * result listener can be set.
     */
    private AlertDialogFragment alertDialogFragment;
    /**
     * These four listeners are optional; while one is null, its matching event is received and
     * dropped.
     */
    private Function1 shiftSelectionListener;
    private Function1 exchangeSelectionListener;
    private Function1 announcementSelectionListener;
    private Function1 actionTypeListener;

    public DashboardFragment() {
        // The owner is this fragment itself; NONE mode resolves the lazy on first read without
        // synchronization.
        Function0 ownerProvider = new OwnerProvider(new FragmentProvider(this));
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        // Store, extras and factory providers all read the same owner lazy, so they agree on one
        // owner.
        Function0 storeProvider = new ViewModelStoreProvider(ownerLazy);
        Function0 extrasProvider = new CreationExtrasProvider(null, ownerLazy);
        Function0 factoryProvider = new ViewModelFactoryProvider(this, ownerLazy);
        // createViewModelLazy defers building the ViewModel until getViewModel first reads the
        // value.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), storeProvider, extrasProvider, factoryProvider);
    }

    private final DashboardViewModel getViewModel() {
        return (DashboardViewModel) viewModel.getValue();
    }

    private final void observeViewModel() {
        // In onCreateView this is the first read of the lazy, so the ViewModel is obtained here
        // through the store and factory wired in the constructor.
        SingleLiveEvent event = getViewModel().getShiftDateEvent();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // each new view gets its own set of observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        // Each of the four events follows this pattern: the observer casts the value and hands it
        // to the static dispatcher for that type.
        event.observe(owner, new FunctionObserver((shiftSelectionDetails) -> {
            dispatchShiftSelection(this, (ShiftSelectionDetails) shiftSelectionDetails);
            return Unit.INSTANCE;
        }));
        event = getViewModel().getCategorySelectedEvent();
        owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        event.observe(owner, new FunctionObserver((actionType) -> {
            dispatchActionType(this, (ActionType) actionType);
            return Unit.INSTANCE;
        }));
        event = getViewModel().getExchangeSelectionEvent();
        owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        event.observe(owner, new FunctionObserver((exchangeSelectionDetails) -> {
            dispatchExchangeSelection(this, (ExchangeSelectionDetails) exchangeSelectionDetails);
            return Unit.INSTANCE;
        }));
        event = getViewModel().getAnnouncementEvent();
        owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        event.observe(owner, new FunctionObserver((announcementSelectionDetails) -> {
            dispatchAnnouncementSelection(this, (AnnouncementSelectionDetails) announcementSelectionDetails);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Rejects a null payload, then forwards it to the current listener if one is set; the three
     * dispatchers below work the same way for their own types.
     */
    private static final void dispatchShiftSelection(DashboardFragment fragment, ShiftSelectionDetails shiftSelectionDetails) {
        Intrinsics.checkNotNullParameter(shiftSelectionDetails, "shiftSelectionDetails");
        Function1 listener = fragment.shiftSelectionListener;
        if (listener != null) {
            listener.invoke(shiftSelectionDetails);
        }

    }

    private static final void dispatchActionType(DashboardFragment fragment, ActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Function1 listener = fragment.actionTypeListener;
        if (listener != null) {
            listener.invoke(actionType);
        }

    }

    private static final void dispatchExchangeSelection(DashboardFragment fragment, ExchangeSelectionDetails exchangeSelectionDetails) {
        Intrinsics.checkNotNullParameter(exchangeSelectionDetails, "exchangeSelectionDetails");
        Function1 listener = fragment.exchangeSelectionListener;
        if (listener != null) {
            listener.invoke(exchangeSelectionDetails);
        }

    }

    private static final void dispatchAnnouncementSelection(DashboardFragment fragment, AnnouncementSelectionDetails announcementSelectionDetails) {
        Intrinsics.checkNotNullParameter(announcementSelectionDetails, "announcementSelectionDetails");
        Function1 listener = fragment.announcementSelectionListener;
        if (listener != null) {
            listener.invoke(announcementSelectionDetails);
        }

    }

    /**
     * Creates a new alert, passes its details as a Parcelable argument under the dialog's state
     * key, registers the result handler and shows it on the parent fragment manager.
     */
    private final void showAlertDialog() {
        alertDialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        AlertDetails alertDetails = buildAlertDetails();
        String key = AlertDialogFragment.Companion.getAlertStateKey();
        bundle.putParcelable(key, alertDetails);
        AlertDialogFragment dialogFragment = alertDialogFragment;
        if (dialogFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msAlertDialogFragment");
            dialogFragment = null;
        }

        dialogFragment.setResultListener((selectedResponse) -> {
            handleAlertResponse(this, (DialogAction) selectedResponse);
            return Unit.INSTANCE;
        });
        Fragment fragment = alertDialogFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msAlertDialogFragment");
            fragment = null;
        }

        fragment.setArguments(bundle);
        DialogFragment dialog;
        if (alertDialogFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msAlertDialogFragment");
            dialog = null;
        } else {
            dialog = alertDialogFragment;
        }

        // This tag must match the findFragmentByTag lookup in onCreateView; otherwise a restored
        // dialog would not get its listener back and a second alert would be shown.
        dialog.show(getParentFragmentManager(), "MS_ALERT_DIALOG_FRAGMENT");
    }

    private final AlertDetails buildAlertDetails() {
        // Builds the alert texts from DashboardStrings resources, in the order AlertDetails takes
        // them: title, subtitle, left button, right button.
        String title = getString(DashboardStrings.alertTitle);
        String subtitle = getString(DashboardStrings.alertSubtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
        String leftButtonText = "";
        String rightButtonText = getString(DashboardStrings.alertRightButton);
        Intrinsics.checkNotNullExpressionValue(rightButtonText, "getString(...)");
        return new AlertDetails(title, subtitle, leftButtonText, rightButtonText);
    }

    private static final void handleAlertResponse(DashboardFragment fragment, DialogAction selectedResponse) {
        Intrinsics.checkNotNullParameter(selectedResponse, "selectedResponse");
        // CONFIRM and DISMISS both mark the alert as shown, so either answer keeps it from
        // appearing on later views; any other action throws NoWhenBranchMatchedException.
        switch (selectedResponse) {
            case CONFIRM:
                fragment.getSessionManager().setDashboardAlertShown(true);
                break;
            case DISMISS:
                fragment.getSessionManager().setDashboardAlertShown(true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    /**
     * Throws UninitializedPropertyAccessException if read before injection has set the field.
     */
    public final ScreenTracker getFirebaseAnalyticsHelper() {
        ScreenTracker helper = firebaseAnalyticsHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsHelper");
        return null;
    }

    public final SessionManager getSessionManager() {
        SessionManager manager = sessionManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    /**
     * Each setter replaces any earlier listener; passing null turns that event off.
     */
    public final void setAnnouncementSelectionListener(Function1<? super AnnouncementSelectionDetails, Unit> listener) {
        announcementSelectionListener = listener;
    }

    public final void setExchangeSelectionListener(Function1<? super ExchangeSelectionDetails, Unit> listener) {
        exchangeSelectionListener = listener;
    }

    public final void setActionTypeListener(Function1<? super ActionType, Unit> listener) {
        actionTypeListener = listener;
    }

    public final void setShiftSelectionListener(Function1<? super ShiftSelectionDetails, Unit> listener) {
        shiftSelectionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Subscribes before the alert check and before building the Compose view, on every view
        // creation.
        observeViewModel();
        // Until the session flag records the alert as handled, a restored alert gets its listener
        // back; otherwise a new alert is shown.
        if (!getSessionManager().isDashboardAlertShown()) {
            // Looks on the parent fragment manager, where showAlertDialog adds the alert, so a
            // dialog restored after recreation is reused rather than shown twice.
            Fragment existing = getParentFragmentManager().findFragmentByTag("MS_ALERT_DIALOG_FRAGMENT");
            if (existing instanceof AlertDialogFragment) {
                alertDialogFragment = (AlertDialogFragment) existing;
                alertDialogFragment.setResultListener((selectedResponse) -> {
                    handleAlertResponse(this, (DialogAction) selectedResponse);
                    return Unit.INSTANCE;
                });
            } else {
                showAlertDialog();
            }
        }

        // requireContext goes through the overridden getContext, so the ComposeView gets the Hilt
        // wrapper; it throws if the fragment is not attached.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // Compose content lives exactly as long as this view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The outer lambda applies AppTheme, and the inner lambda draws DashboardScreen with the
        // ViewModel.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1742272649, true, new Function2() {
            public final void renderTheme(Composer composer, int changed) {
                // The body runs unless the composer is skipping and the changed flags' low two
                // bits equal 2; in that case skipToGroupEnd keeps the previous output.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Trace start and end calls run only while composition tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1742272649, changed, -1, "com.example.rota.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous> (DashboardFragment.kt:55)");
                    }

                    AppThemeKt.AppTheme(null, false, ComposableLambdaKt.rememberComposableLambda(-1100181747, true, new Function2() {
                        public final void render(Composer composer, int changed) {
                            if ((changed & 3) != 2 || !composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1100181747, changed, -1, "com.example.rota.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:56)");
                                }

                                DashboardScreen.dashboardScreen(getViewModel(), composer, 0, 0);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }

                            } else {
                                composer.skipToGroupEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object composer, Object changed) {
                            // Adapts the untyped Function2 call to the typed render method by
                            // unboxing the changed flags.
                            this.render((Composer) composer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                this.renderTheme((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker tracker = getFirebaseAnalyticsHelper();
        // Reports the screen as "Dashboard" on each resume, so every return to it is counted.
        tracker.trackScreen(getActivity(), "Dashboard");
    }
}
