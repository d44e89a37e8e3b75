/*
 * Supplies the themed body of AlertDialogFragment's Compose view. On each run it reads the
 * fragment's DialogViewModel, collects the view model's result stream as state, and passes the
 * current AlertDetails and the view model to the shared alert dialog composable. Because
 * collection happens inside the composition, each new result value recomposes this body.
 */
package dialog.fragment;

import app.alert.AlertDetails;
import app.alertdialog.AlertDialogs;
import app.dialog.DialogViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class AlertDialogContent implements Function2 {
    /**
     * The constructor keeps the fragment so that each run reads that fragment's view model.
     */
    AlertDialogContent(final AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void drawContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1215549542, changed, -1, "ca.examplesoft.rostra.designsystem.fragment.RostraAlertDialogFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (RostraAlertDialogFragment.kt:43)");
            }

            final DialogViewModel viewModel = AlertDialogFragment.access$getViewModel(this.fragment);
            // The view model is fetched a second time through the accessor. Both calls return the
            // same instance, because the fragment holds it in a Lazy.
            AlertDialogs.alertDialog((AlertDetails) SnapshotStateKt.collectAsState(AlertDialogFragment.access$getViewModel(this.fragment).getResult(), null, composer, 0, 1).getValue(), viewModel, composer, 0);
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

    final AlertDialogFragment fragment;
}
