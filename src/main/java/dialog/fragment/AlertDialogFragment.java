/*
 * Shows an alert as a Compose-backed dialog fragment and reports the user's choice. Callers place
 * AlertDetails in the arguments under the alert state key. onCreateView copies those details into
 * a lazily created DialogViewModel, then builds a ComposeView that draws AlertDialogContent inside
 * AppTheme. onViewCreated observes the view model's events on the view lifecycle, and each CONFIRM
 * or DISMISS is passed to the result listener before the fragment dismisses itself.
 */
package dialog.fragment;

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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.alert.AlertDetails;
import app.core.SingleLiveEvent;
import app.dialog.DialogAction;
import app.dialog.DialogViewModel;

import theme.AppThemeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AlertDialogFragment extends HiltFragmentBase {

    public static final AlertDialogFragment.AlertDialogCompanion Companion = new AlertDialogFragment.AlertDialogCompanion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * This is the argument key for the Parcelable AlertDetails. It is also exposed through
     * getAlertStateKey and the companion, so callers build arguments with the same string.
     */
    private static final String ALERT_STATE_KEY = "alert_state_key";
    // Called with the user's response before the dialog is dismissed.
    private Function1<? super DialogAction, Unit> resultListener;
    /**
     * The view model is created on the first getValue call, which first happens when onCreateView
     * calls setState.
     */
    private final Lazy viewModel$delegate;

    public AlertDialogFragment() {
        // The view model owner is this fragment itself, so the view model lives in the fragment's
        // own ViewModelStore.
        FragmentOwnerSupplier viewModelHost = new FragmentOwnerSupplier(this);
        // NONE mode uses no locking. The owner is resolved once, and that result is shared by the
        // store, extras and factory suppliers below.
        final Lazy ownerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(viewModelHost));
        // Store, extras and factory are all read from the lazily resolved owner. With a null
        // producer, CreationExtrasSupplier falls back to the owner's default extras, and
        // ViewModelFactorySupplier reaches the factory that HiltFragmentBase wraps for Hilt.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DialogViewModel.class)
                , new ViewModelStoreProvider(ownerLazy$delegate)
                , new CreationExtrasSupplier(null, ownerLazy$delegate)
                , new ViewModelFactorySupplier(this, ownerLazy$delegate));
    }

    public static final String getAlertStateKey() {
        return ALERT_STATE_KEY;
    }

    /**
     * This static accessor lets AlertDialogContent, a separate class, reach the private view model
     * getter.
     */
    public static final DialogViewModel access$getViewModel(AlertDialogFragment fragment) {
        return fragment.getViewModel();
    }

    private final DialogViewModel getViewModel() {
        return (DialogViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * A null response fails the not-null check, and any action other than these two throws.
     * Without a listener, dismiss() still runs.
     */
    private static final Unit onViewCreated$lambda$0(AlertDialogFragment fragment, DialogAction response) {
        Intrinsics.checkNotNullParameter(response, "response");
        switch (response) {
            case CONFIRM: {
                Function1<? super DialogAction, Unit> listener = fragment.resultListener;
                if (listener != null) {
                    listener.invoke(response);
                }
                fragment.dismiss();
                break;
            }
            case DISMISS: {
                Function1<? super DialogAction, Unit> listener = fragment.resultListener;
                if (listener != null) {
                    listener.invoke(response);
                }
                fragment.dismiss();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces any earlier listener, so only the latest one receives later responses.
     */
    public final void setResultListener(Function1<? super DialogAction, Unit> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = this.getArguments();
        // If the arguments or the key are missing, this is null, and null is still passed to
        // setState.
        AlertDetails alertState = arguments != null ? (AlertDetails) arguments.getParcelable(ALERT_STATE_KEY) : null;
        // This runs on every view creation, so a recreated view resets the view model state from
        // the arguments again.
        this.getViewModel().setState(alertState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, rather than
        // when the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The outer body wraps AlertDialogContent in AppTheme. The content lambda is remembered
        // under key 1215549542, so the same instance is reused across recompositions.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1317198562, true, new Function2() {
            public final void drawContent(Composer composer, int changed) {
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1317198562, changed, -1,
                                "ca.examplesoft.rostra.designsystem.fragment.RostraAlertDialogFragment.onCreateView.<anonymous>.<anonymous> (RostraAlertDialogFragment.kt:42)");
                    }
                    AppThemeKt.AppTheme(null, false, ComposableLambdaKt.rememberComposableLambda(1215549542, true,
                            new AlertDialogContent(AlertDialogFragment.this), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                drawContent((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // new observer is added for each new view.
        SingleLiveEvent event = this.getViewModel().getEvents();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The lambda is bound to this fragment. It casts each event value to DialogAction, so a
        // value of any other type throws ClassCastException before the switch runs.
        Function1 function = response -> onViewCreated$lambda$0(this, (DialogAction) response);
        event.observe(viewLifecycleOwner, new FunctionObserver(function));
    }

    /**
     * Gives callers static-style access to the argument key. The DefaultConstructorMarker
     * constructor only delegates to the private one.
     */
    public static final class AlertDialogCompanion {
        private AlertDialogCompanion() {
        }

        public final String getAlertStateKey() {
            return AlertDialogFragment.getAlertStateKey();
        }

        public AlertDialogCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
