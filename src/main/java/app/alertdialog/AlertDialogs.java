/*
 * Shows an alert dialog described by an AlertDetails value, with two public entry points that both
 * end in alertDialogContent. alertDialog takes the dismiss and confirm handlers from a
 * DialogViewModel and returns early without drawing anything when details is null. errorDialog
 * reads an ErrorDetail from a MutableState, builds the AlertDetails and click handlers itself, and
 * resets that state to an ErrorDetail with empty detail when the dialog is closed, which stops it
 * from showing. alertDialogContent keeps a MutableState<Boolean> visibility flag that starts true;
 * either button sets it to false before running its action. Each entry point registers a restart
 * lambda that calls it again with the same arguments and i | 1.
 */
package app.alertdialog;

import app.alert.AlertDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import app.dialog.DialogViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import ca.zalvorio.makeshift.common.data.ErrorDetail;

import designsystem.theme.MakeShiftTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import v4.StringIds;

public abstract class AlertDialogs {
    /**
     * Parameter i carries flag pairs per argument: bits 0x6 for details and 0x30 for viewModel. A
     * pair left at zero by the caller is filled here from the method's own check. For example,
     * restartable.T(details) returning true gives 4 and false gives 2.
     */
    public static final void alertDialog(final AlertDetails details,
                                         final DialogViewModel viewModel,
                                         Composer composer, final int i) {
        // Only viewModel is checked for null; details may be null and is handled below.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartable = composer.r(931165054);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (restartable.T(details) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The viewModel pair works the same way: 32 when restartable.l(viewModel) is true, 16
        // otherwise.
        if ((i & 0x30) == 0) {
            dirty |= restartable.l(viewModel) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 1 and the low bit of each pair, and 18 = 16 + 2 means both pairs
        // hold their "false" flag. Only then, and only if restartable.u() is true, is the body
        // skipped through restartable.A(). Example: i = 0 with both checks false gives dirty = 2 |
        // 16 = 18.
        if ((dirty & 0x13) == 18 && restartable.u()) {
            restartable.A();
        } else {
            // Trace calls run only while ComposerKt.H() is true, and each Q call is matched by a P
            // call on every exit path of this branch.
            if (androidx.compose.runtime.ComposerKt.H())
                androidx.compose.runtime.ComposerKt.Q(931165054, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialog (MakeShiftAlertDialog.kt:24)");

            // A null details draws no dialog, but restartAlertDialog is still registered on the
            // update scope before returning.
            if (details == null) {
                if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
                ScopeUpdateScope updateScope = restartable.y();
                if (updateScope != null) {
                    updateScope.a((restartComposer, flags) -> restartAlertDialog(details, viewModel, i, restartComposer, flags));
                }
                return;
            }
            // A new dismiss lambda is built and handed to restartable.L only when
            // restartable.l(viewModel) is true or the value read back equals Composer.a.a().
            // Otherwise the object read back is reused as is.
            restartable.U(-1251538304);
            boolean dismissCapture = restartable.l(viewModel);
            Object dismissGen = restartable.g();
            if (dismissCapture || dismissGen == Composer.a.a()) {
                dismissGen = (Function0<Unit>) () -> {
                    viewModel.onDismissClicked();
                    return Unit.INSTANCE;
                };
                restartable.L(dismissGen);
            }
            restartable.J();
            Function0<Unit> dismiss = (Function0<Unit>) dismissGen;
            // The confirm lambda follows the same rule, keyed on the same viewModel check.
            restartable.U(-1251536512);
            boolean confirmCapture = restartable.l(viewModel);
            Object confirmGen = restartable.g();
            if (confirmCapture || confirmGen == Composer.a.a()) {
                confirmGen = (Function0<Unit>) () -> {
                    viewModel.onConfirmClicked();
                    return Unit.INSTANCE;
                };
                restartable.L(confirmGen);
            }
            restartable.J();
            Function0<Unit> confirm = (Function0<Unit>) confirmGen;
            // dirty & 0xe passes on only the details pair; the cancel and confirm pairs are zero,
            // so alertDialogContent checks those two lambdas itself.
            alertDialogContent(details, dismiss, confirm, restartable, dirty & 0xe);
            if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
        }

        // This registration runs after both the skip path and the full path. The early-return path
        // above registers its own.
        ScopeUpdateScope updateScope = restartable.y();
        if (updateScope != null) {
            updateScope.a((restartComposer, flags) -> restartAlertDialogScoped(details, viewModel, i, restartComposer, flags));
        }
    }

    /**
     * Calls alertDialog again with bit 1 set in i; the scope's flags argument is ignored.
     */
    private static final Unit restartAlertDialog(final AlertDetails details, final DialogViewModel viewModel, final int i, Composer composer, final int ignored) {
        alertDialog(details, viewModel, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same as restartAlertDialog; it is used for the normal exit rather than the null-details
     * exit.
     */
    private static final Unit restartAlertDialogScoped(final AlertDetails details, final DialogViewModel viewModel, final int i, Composer composer, final int ignored) {
        alertDialog(details, viewModel, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the same flag layout as alertDialog, with a third pair: 0x6 for details, 0x30 for
     * cancel, 0x180 for confirm. details is read inside the slot lambdas without a null check, so
     * callers must pass a non-null value.
     */
    private static final void alertDialogContent(final AlertDetails details,
                                                 final Function0<Unit> cancel,
                                                 final Function0<Unit> confirm,
                                                 Composer composer, final int i) {
        int dirty = i;
        Composer restartable = composer.r(-814256431);
        if ((i & 6) == 0) {
            dirty = (restartable.T(details) ? 4 : 2) | i;
        }
        if ((i & 0x30) == 0) {
            dirty |= restartable.l(cancel) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= restartable.l(confirm) ? 256 : 128;
        }
        // 146 = 128 + 16 + 2: all three pairs hold their "false" flag and bit 1 is clear, so the
        // body may be skipped when restartable.u() is true.
        if ((dirty & 0x93) == 146 && restartable.u()) {
            restartable.A();
        } else {
            if (androidx.compose.runtime.ComposerKt.H())
                androidx.compose.runtime.ComposerKt.Q(-814256431, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent (MakeShiftAlertDialog.kt:38)");

            // The visibility state is created only when the value read back equals Composer.a.a().
            // Otherwise the earlier MutableState is reused, so a false set by a button stays false
            // on later passes.
            restartable.U(1463625205);
            Object visibleGen = restartable.g();
            if (visibleGen == Composer.a.a()) {
                visibleGen = SnapshotStateKt.i(true, null, 2, null);
                restartable.L(visibleGen);
            }

            MutableState<Boolean> visible = (MutableState<Boolean>) visibleGen;

            restartable.J();
            // When visible is false, no dialog is drawn but the restart registration below still
            // happens.
            if (visible.getValue()) {
                final long containerColor
                        = MakeShiftTheme.INSTANCE.getColors(restartable, 6).getContainerColor();
                restartable.U(1463630911);
                // onDismissRequest does nothing and never touches visible. An outside tap or back
                // press therefore leaves the dialog open, and only the two buttons close it.
                Object onDismissGen = restartable.g();
                if (onDismissGen == Composer.a.a()) {
                    onDismissGen = (Function0<Unit>) () -> Unit.INSTANCE;
                    restartable.L(onDismissGen);
                }
                Function0<Unit> onDismissRequest = (Function0<Unit>) onDismissGen;
                restartable.J();
                // Arguments follow the material3 AlertDialog order: dismiss request, confirm
                // button, modifier, dismiss button, icon, title, text, shape, container color,
                // then the remaining colors, elevation and properties. The null and zero values
                // stand for parameters not set here.
                AndroidAlertDialog_androidKt.AlertDialog(
                    onDismissRequest,
                    ComposableLambdaKt.d(-1746572898, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer inner, Integer changed) {
                            drawConfirmButton(inner, changed);
                            return Unit.INSTANCE;
                        }

                        // This slot is skipped through inner.A() when changed & 3 equals 2 and
                        // inner.u() is true.
                        private final void drawConfirmButton(Composer inner, int changed) {
                            if (((changed & 3) == 2) && inner.u()) {
                                inner.A();
                            } else {
                                if (androidx.compose.runtime.ComposerKt.H())
                                    androidx.compose.runtime.ComposerKt.Q(-1746572898, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous> (MakeShiftAlertDialog.kt:64)");

                                inner.U(-1808773882);
                                // The click lambda is rebuilt when inner.T(confirm) is true or the
                                // value read back equals Composer.a.a(). It hides the dialog and
                                // then runs confirm.
                                boolean confirmCapture = inner.T(confirm);
                                Object confirmGen = inner.g();
                                if (confirmCapture || confirmGen == Composer.a.a()) {
                                    confirmGen = (Function0<Unit>) () -> dismissThen(visible, confirm);
                                    inner.L(confirmGen);
                                }
                                Function0<Unit> confirmClick = (Function0<Unit>) confirmGen;
                                inner.J();
                                ButtonKt.b(
                                    confirmClick,
                                    null, false, null, null, null, null, null, null,
                                    ComposableLambdaKt.d(1312387931, true, new ConfirmButtonLabel(details), inner, 54),
                                    inner, 805306368, 510
                                );
                                if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
                            }
                        }

                        // visible is set to false before the action runs, so the dialog is already
                        // hidden even if the action throws.
                        private static final Unit dismissThen(MutableState visibleState, Function0<Unit> action) {
                            visibleState.setValue(false);
                            action.invoke();
                            return Unit.INSTANCE;
                        }
                    }, restartable, 54),
                    null,
                    ComposableLambdaKt.d(-1462587360, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer inner, Integer changed) {
                            drawMessageButton(inner, changed);
                            return Unit.INSTANCE;
                        }

                        // The second button is drawn only when details.getCancelLabel() is
                        // non-null; with a null label this slot stays empty.
                        private final void drawMessageButton(Composer inner, int changed) {
                            if (((changed & 3) == 2) && inner.u()) {
                                inner.A();
                            } else {
                                if (androidx.compose.runtime.ComposerKt.H())
                                    androidx.compose.runtime.ComposerKt.Q(-1462587360, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous> (MakeShiftAlertDialog.kt:77)");

                                String cancelLabel = details.getCancelLabel();
                                if (cancelLabel != null) {
                                    inner.U(674379057);
                                    // The cancel click lambda is rebuilt when inner.T(cancel) is
                                    // true. It hides the dialog, then runs cancel.
                                    boolean cancelCapture = inner.T(cancel);
                                    Object cancelGen = inner.g();
                                    if (cancelCapture || cancelGen == Composer.a.a()) {
                                        cancelGen = (Function0<Unit>) () -> dismissThen(visible, cancel);
                                        inner.L(cancelGen);
                                    }
                                    Function0<Unit> cancelClick = (Function0<Unit>) cancelGen;
                                    inner.J();
                                    ButtonKt.b(
                                        cancelClick,
                                        null, false, null, null, null, null, null, null,
                                        ComposableLambdaKt.d(834805637, true, new MessageButtonLabel(cancelLabel), inner, 54),
                                        inner, 805306368, 510
                                    );
                                }

                                if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
                            }
                        }

                        // Same ordering as the confirm slot: hide first, then run the action.
                        private static final Unit dismissThen(MutableState visibleState, Function0<Unit> action) {
                            visibleState.setValue(false);
                            action.invoke();
                            return Unit.INSTANCE;
                        }
                    }, restartable, 54),
                    null,
                    ComposableLambdaKt.d(-1178601822, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer inner, Integer changed) {
                            drawTitle(inner, changed);
                            return Unit.INSTANCE;
                        }

                        // The title text appears only for a non-null getTitle(), drawn in the
                        // theme's text color.
                        private final void drawTitle(Composer inner, int changed) {
                            if (((changed & 3) == 2) && inner.u()) {
                                inner.A();
                            } else {
                                if (androidx.compose.runtime.ComposerKt.H())
                                    androidx.compose.runtime.ComposerKt.Q(-1178601822, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous> (MakeShiftAlertDialog.kt:50)");

                                String title = details.getTitle();
                                if (title != null) {
                                    long textColor = MakeShiftTheme.INSTANCE.getColors(inner, 6).getTextColor();
                                    TextKt.b(details.getTitle(),
                                            null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                                            0, false, 0, 0, null, null, inner, 0, 0, 131066
                                    );
                                }

                                if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();

                            }
                        }
                    }, restartable, 54),
                    ComposableLambdaKt.d(1110874595, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer inner, Integer changed) {
                            drawMessage(inner, changed);
                            return Unit.INSTANCE;
                        }

                        // The message is always drawn; getMessage() is passed on without a null
                        // check.
                        private final void drawMessage(Composer inner, int changed) {
                            if (((changed & 3) == 2) && inner.u()) {
                                inner.A();
                            } else {
                                if (androidx.compose.runtime.ComposerKt.H())
                                    androidx.compose.runtime.ComposerKt.Q(1110874595, changed, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftAlertDialogContent.<anonymous> (MakeShiftAlertDialog.kt:58)");

                                long textColor = MakeShiftTheme.INSTANCE.getColors(inner, 6).getTextColor();
                                TextKt.b(details.getMessage(),
                                        null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                                        0, false, 0, 0, null, null, inner, 0, 0, 131066
                                );

                                if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();

                            }
                        }
                    }, restartable, 54),
                    null,
                    containerColor, 0L, 0L, 0L, 0.0f, null,
                    restartable, 1772598, 0, 16020
                );
            }

            if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
        }

        // This registration runs whether the dialog was drawn, hidden or skipped.
        ScopeUpdateScope updateScope = restartable.y();
        if (updateScope != null) {
            updateScope.a((restartComposer, flags) -> restartAlertDialogContent(details, cancel, confirm, i, restartComposer, flags));
        }
    }

    /**
     * Calls alertDialogContent again with i | 1; the scope's flags argument is unused.
     */
    private static final Unit restartAlertDialogContent(final AlertDetails details, final Function0<Unit> cancel, final Function0<Unit> confirm, final int i, Composer composer, final int ignored) {
        alertDialogContent(details, cancel, confirm, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bits in defaults mark arguments left to their default: 1 for errorState, 2 for confirm, 4
     * for cancel. A set bit stamps that pair with its full mask (6, 0x30, 0x180) instead of
     * checking the argument. errorState and cancel must still be non-null.
     */
    public static final void errorDialog(final MutableState errorState,
                                         Function0<Unit> confirm,
                                         final Function0<Unit> cancel,
                                         Composer composer, final int i, final int defaults) {
        int dirty = i;
        Intrinsics.checkNotNullParameter(errorState, "errorState");
        Intrinsics.checkNotNullParameter(cancel, "cancelAction");
        Composer restartable = composer.r(1687692008);
        if ((defaults & 1) != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (restartable.T(errorState) ? 4 : 2) | i;
        }
        int confirmDefault = defaults & 2;
        Function0<Unit> confirmAction;
        if (confirmDefault != 0) {
            // A defaulted confirm gets 0x30 and is replaced by a no-op further down.
            dirty |= 0x30;
            confirmAction = confirm;
        } else if ((i & 0x30) == 0) {
            confirmAction = confirm;
            dirty |= restartable.l(confirm) ? 32 : 16;
        } else {
            confirmAction = confirm;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((i & 0x180) == 0) {
            dirty |= restartable.l(cancel) ? 256 : 128;
        }
        // The skip rule is the same as in alertDialogContent: every pair holds its "false" flag
        // and restartable.u() is true.
        if ((dirty & 0x93) == 146 && restartable.u()) {
            restartable.A();
        } else {
            // When confirm is defaulted, the value passed in is replaced by a stored no-op lambda.
            // The restart lambda below captures this replacement.
            if (confirmDefault != 0) {
                restartable.U(668333331);
                Object defaultGen = restartable.g();
                if (defaultGen == Composer.a.a()) {
                    defaultGen = (Function0<Unit>) () -> Unit.INSTANCE;
                    restartable.L(defaultGen);
                }
                confirmAction = (Function0<Unit>) defaultGen;
                restartable.J();
            }
            if (androidx.compose.runtime.ComposerKt.H())
                androidx.compose.runtime.ComposerKt.Q(1687692008, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.prompt.MakeShiftErrorDialog (MakeShiftAlertDialog.kt:100)");

            // Nothing is shown while the detail text has length 0. The state value is cast to
            // ErrorDetail, so it must hold a non-null ErrorDetail.
            if (((ErrorDetail) errorState.getValue()).getDetail().length() > 0) {
                restartable.U(668339755);
                // (dirty & 0xe) == 4 holds only when the errorState check returned true, so
                // clearError is rebuilt for a new state object.
                boolean clearCapture = (dirty & 0xe) == 4;
                Object clearGen = restartable.g();
                if (clearCapture || clearGen == Composer.a.a()) {
                    clearGen = (Function0<Unit>) new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                clearError(errorState);
                                return Unit.INSTANCE;
                            }

                            // Writing an ErrorDetail with empty detail makes the length check
                            // above fail on the next pass, so the dialog stops showing.
                            private static final Unit clearError(MutableState errorState) {
                                errorState.setValue(new ErrorDetail("", null, null));
                                return Unit.INSTANCE;
                            }
                        };
                    restartable.L(clearGen);
                }
                restartable.J();
                Function0<Unit> clearError = (Function0<Unit>) clearGen;
                Function0<Unit> confirmClick;
                AlertDetails details;

                // For the code schedule_conflict_manager_required the dialog shows the detail as
                // its message with two resource labels. Its confirm click runs cancel first and
                // then clearError.
                if (Intrinsics.areEqual(((ErrorDetail) errorState.getValue()).getCode(), "schedule_conflict_manager_required")) {
                    restartable.U(-756158342);
                    String message = ((ErrorDetail) errorState.getValue()).getDetail();
                    String cancelLabel = StringResources_androidKt.b(StringIds.scheduleConflictCancel, restartable, 0);
                    String confirmLabel = StringResources_androidKt.b(StringIds.scheduleConflictConfirm, restartable, 0);
                    details = new AlertDetails(null, message,
                            confirmLabel, cancelLabel);
                    restartable.U(668353467);
                    // The single | evaluates both checks. The lambda is rebuilt when
                    // restartable.T(clearError) is true or the cancel pair equals 256.
                    boolean confirmCapture = restartable.T(clearError) | ((dirty & 0x380) == 256);
                    Object confirmGen = restartable.g();
                    if (confirmCapture || confirmGen == Composer.a.a()) {
                        confirmGen = (Function0<Unit>) new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return dismissAndCancel(cancel, clearError);
                            }
                            private static final Unit dismissAndCancel(Function0<Unit> primaryAction, Function0<Unit> dismissAction) {
                                primaryAction.invoke();
                                dismissAction.invoke();
                                return Unit.INSTANCE;
                            }
                        };
                        restartable.L(confirmGen);
                    }
                    confirmClick = (Function0<Unit>) confirmGen;
                    restartable.J();
                    // These two J calls pair with the two U calls opened in this branch.
                    restartable.J();

                } else {
                    // Any other error code builds AlertDetails from the detail text and the
                    // errorDismiss string. Its confirm click runs confirmAction and then
                    // clearError.
                    restartable.U(-755783025);
                    details = new AlertDetails(null, ((ErrorDetail) errorState.getValue()).getDetail(),
                            null, StringResources_androidKt.b(StringIds.errorDismiss, restartable, 0), 5, null);
                    restartable.U(668363063);
                    // (dirty & 0x70) == 32 means the confirm pair holds its "true" flag.
                    boolean confirmCapture = restartable.T(clearError) | ((dirty & 0x70) == 32);
                    Object confirmGen = restartable.g();
                    if (confirmCapture || confirmGen == Composer.a.a()) {
                        // confirmAction is reassigned above, so it is copied into a final local
                        // before the lambda captures it.
                        final Function0<Unit> onConfirm = confirmAction;
                        confirmGen = (Function0<Unit>) new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return confirmAndDismiss(onConfirm, clearError);
                            }

                            private static final Unit confirmAndDismiss(Function0<Unit> action, Function0<Unit> dismiss) {
                                action.invoke();
                                dismiss.invoke();
                                return Unit.INSTANCE;
                            }
                        };
                        restartable.L(confirmGen);
                    }
                    confirmClick = (Function0<Unit>) confirmGen;
                    restartable.J();
                    restartable.J();
                }

                // Passing 0 as flags makes alertDialogContent check every argument itself.
                // clearError goes in as the cancel action, so the second button only clears the
                // error.
                alertDialogContent(details, clearError, confirmClick, restartable, 0);
            }

            if (androidx.compose.runtime.ComposerKt.H()) androidx.compose.runtime.ComposerKt.P();
        }

        ScopeUpdateScope updateScope = restartable.y();
        if (updateScope != null) {
            // The restart lambda captures confirmAction, which is already the no-op when confirm
            // was defaulted.
            final Function0<Unit> restartConfirm = confirmAction;
            updateScope.a((restartComposer, flags) -> restartErrorDialog(errorState, restartConfirm, cancel, i, defaults, restartComposer, flags));
        }
    }
    /**
     * Calls errorDialog again with i | 1 and the same defaults; the scope's flags argument is
     * ignored.
     */
    private static final Unit restartErrorDialog(final MutableState errorState, final Function0<Unit> confirm, final Function0<Unit> cancel, final int i, final int defaults, Composer composer, final int ignored) {
        errorDialog(errorState, confirm, cancel, composer, RecomposeScopeImplKt.a(i | 1), defaults);
        return Unit.INSTANCE;
    }
}
