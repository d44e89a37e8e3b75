/*
 * Shows the alert dialog fragment in a Robolectric FragmentActivity, passing its details as a
 * parcelable argument and attaching a result listener. The test then reads the dialog's Compose
 * tree and clicks its buttons to see which DialogAction comes back. The application and the host
 * activity each return a TestComponent as their generated component, which satisfies the Hilt
 * entry points that the fragment host looks up. Each call to show builds a new activity, so two
 * dialogs in one test never share a fragment manager.
 */
package dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.runtime.standin.UiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.alert.AlertDetails;
import app.dialog.DialogAction;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The confirm dialog shown by a host, as the app's screens open it: arguments in, choice out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlertDialogFragmentTest.HostApp.class)
public class AlertDialogFragmentTest {

    /** Stands for the app's Hilt component (the lead integrates the real one): AlertDialogFragment has nothing injected. */
    static final class TestComponent implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            FragmentComponentBuilder, FragmentComponent, FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /**
         * Every builder step returns this same object, so any component that Hilt asks for along
         * the chain is this one instance.
         */
        public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
        public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
        public FragmentComponent build() { return this; }
        public void inject(AlertDialogFragment fragment) { }
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() { return Collections.emptySet(); }
    }

    public static class HostApp extends Application implements GeneratedComponentManager<Object> {
        final TestComponent component = new TestComponent();
        @Override public Object generatedComponent() { return component; }
    }

    public static class HostActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
        final TestComponent component = new TestComponent();
        @Override public Object generatedComponent() { return component; }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Arguments and the listener are attached before show so they are in place when the fragment
     * runs its lifecycle; show commits a fragment transaction, and idle runs it before the
     * fragment is returned.
     */
    private AlertDialogFragment show(AlertDetails details, List<DialogAction> results) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(AlertDialogFragment.getAlertStateKey(), details);
        fragment.setArguments(args);
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE;
        // each reported action is appended in the order it arrives.
        fragment.setResultListener(action -> {
            results.add(action);
            return Unit.INSTANCE;
        });
        fragment.show(activity.getSupportFragmentManager(), "alert");
        idle();
        return fragment;
    }

    private static UiNode tree(AlertDialogFragment fragment) {
        // Casts the fragment's root view to ComposeView, so this requires the dialog's view to be
        // one; getTree exposes the nodes used for text lookups.
        return ((ComposeView) fragment.requireView()).getTree();
    }

    @Test
    public void showsTheAlertAndReportsConfirm() {
        List<DialogAction> results = new ArrayList<>();
        AlertDialogFragment fragment = show(new AlertDetails("Signing out", "Sign out of MakeShift?", "Sign out", "Stay"), results);
        UiNode tree = tree(fragment);
        assertNotNull(tree.findText("Signing out"));
        assertNotNull(tree.findText("Sign out of MakeShift?"));
        assertNotNull(tree.findClickableWithText("Stay"));

        tree.findClickableWithText("Sign out").click();
        idle();
        assertEquals(Collections.singletonList(DialogAction.CONFIRM), results);
        // After confirming, the fragment is expected to have removed itself from the host.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void withoutCancelLabelOnlyConfirmShowsAndCancelReportsDismiss() {
        List<DialogAction> results = new ArrayList<>();
        AlertDialogFragment fragment = show(new AlertDetails(null, "Shift saved", "OK", null), results);
        UiNode tree = tree(fragment);
        // With a null title, the message is expected to be the first text in the tree; subList(0,
        // 1) compares only that first entry.
        assertEquals(Collections.singletonList("Shift saved"), tree.allText().subList(0, 1));
        // When no cancel label is given, no default "Cancel" button appears in its place.
        assertNull(tree.findText("Cancel"));
        assertTrue(tree.findClickableWithText("OK") != null);

        List<DialogAction> cancelled = new ArrayList<>();
        AlertDialogFragment second = show(new AlertDetails(null, "Discard changes?", "Discard", "Keep"), cancelled);
        tree(second).findClickableWithText("Keep").click();
        idle();
        // Clicking the cancel-labelled button reports DISMISS; there is no separate cancel action.
        assertEquals(Collections.singletonList(DialogAction.DISMISS), cancelled);
    }
}
