/*
 * Shows a dialog that asks for two or three characters and hands them to the caller.
 * EnterInitialsDialog remembers two pieces of state, the typed text and an error flag. It builds
 * three slots for the dialog: a confirm button, a cancel button and a column holding a label and a
 * text field. The field's change handler and the confirm action write that shared state.
 * ErrorMessageContent reads the error flag to show or hide its message.
 */
package app.alriren.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.KeyboardCapitalization;
import androidx.compose.ui.unit.Dp;

import app.timeclock.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class EnterInitialsDialogKt {
    /**
     * Both callbacks are checked non-null before anything is composed. $changed carries two bits
     * per parameter from the caller, and $dirty adds what this call learns about them.
     */
    public static final void EnterInitialsDialog(Function1 onInitialsEntered, Function0 onCancel, Composer $composer, int $changed) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onInitialsEntered, "onInitialsEntered");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Composer $composer2 = $composer.startRestartGroup(90622084);
        // When the caller's two bits for onInitialsEntered are zero, the composer is asked
        // directly. That gives 4 if the callback differs from the last composition and 2 if it is
        // the same; onCancel uses the next pair, 32 or 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(onInitialsEntered) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(onCancel) ? 32 : 16;
        }
        // Mask 19 keeps the values 1, 2 and 16, so unchanged callbacks give 2 + 16 = 18 and the
        // body may be skipped. A changed callback, such as 4 + 16 = 20 (masked to 16), or a set
        // bit 0 gives another value, so the body runs.
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90622084, $dirty, -1, "com.example.scheduler.timeclock.alriren.ui.EnterInitialsDialog (EnterInitialsDialog.kt:32)");
            }
            // The text state is created only on the first composition and afterwards read back
            // from the composer, so typed text survives recomposition and new callback instances.
            $composer2.startReplaceableGroup(-373725701);
            Object it$iv = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv == companion.getEmpty()) {
                it$iv = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                $composer2.updateRememberedValue(it$iv);
            }
            MutableState initials$delegate = (MutableState) it$iv;
            $composer2.endReplaceableGroup();
            // The error flag is remembered the same way and starts false; in this code only the
            // confirm action writes it, and it only ever writes true.
            $composer2.startReplaceableGroup(-373723938);
            Object it$iv2 = $composer2.rememberedValue();
            if (it$iv2 == companion.getEmpty()) {
                it$iv2 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                $composer2.updateRememberedValue(it$iv2);
            }
            MutableState showError$delegate = (MutableState) it$iv2;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-373721441);
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == companion.getEmpty()) {
                // A no-op dismiss handler is remembered once, so the dialog receives the same
                // instance on every recomposition.
                it$iv3 = (Function0) () -> noOpDismiss();
                $composer2.updateRememberedValue(it$iv3);
            }
            Function0 onDismissRequest = (Function0) it$iv3;
            $composer2.endReplaceableGroup();

            // Confirm slot: a text button whose action validates the typed text before reporting
            // it; its label comes from EnterInitialsDialogSingletons.
            ComposableLambda content0$iv2 = ComposableLambdaKt.rememberComposableLambda(-2131630388, true, new Function2() {
                // Fewer than two characters raises the error flag and leaves the callback
                // uncalled; otherwise the current text is passed on. Because the field keeps at
                // most three characters, accepted values are two or three long: "A" shows the
                // error, while "AB" and "ABC" are reported.
                private static final Unit confirmInitials(MutableState $initials$delegate, MutableState $showError$delegate, Function1 $onInitialsEntered) {
                    if (((String) $initials$delegate.getValue()).length() < 2) {
                        $showError$delegate.setValue(Boolean.TRUE);
                    } else {
                        $onInitialsEntered.invoke($initials$delegate.getValue());
                    }
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int i) {
                    // The body is skipped only when bit 0 of i is clear, bit 1 is set and the
                    // composer allows skipping. The other slots and ErrorMessageContent use the
                    // same test.
                    if ((i & 3) != 2 || !$composer3.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2131630388, i, -1, "com.example.scheduler.timeclock.alriren.ui.EnterInitialsDialog.<anonymous> (EnterInitialsDialog.kt:70)");
                        }
                        $composer3.startReplaceableGroup(-1780825644);
                        // The confirm action is rebuilt whenever a different onInitialsEntered
                        // instance arrives; reusing the remembered one would report text to the
                        // earlier callback.
                        boolean invalid$iv = $composer3.changedInstance(onInitialsEntered);
                        Object it$iv4 = $composer3.rememberedValue();
                        if (invalid$iv || it$iv4 == Composer.Companion.getEmpty()) {
                            it$iv4 = (Function0) () -> confirmInitials(initials$delegate, showError$delegate, onInitialsEntered);
                            $composer3.updateRememberedValue(it$iv4);
                        }
                        Function0 onConfirm = (Function0) it$iv4;
                        $composer3.endReplaceableGroup();
                        ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null, EnterInitialsDialogSingletons.INSTANCE.getLambda1(), $composer3, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer3.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj4, Object obj5) {
                    invoke((Composer) obj4, ((Number) obj5).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            ComposableLambda content0$iv3 = ComposableLambdaKt.rememberComposableLambda(-234650930, true, new Function2() {
                public final void invoke(Composer $composer3, int i) {
                    if ((i & 3) != 2 || !$composer3.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-234650930, i, -1, "com.example.scheduler.timeclock.alriren.ui.EnterInitialsDialog.<anonymous> (EnterInitialsDialog.kt:86)");
                        }
                        // Cancel slot: onCancel goes straight to the button, so cancelling neither
                        // reads nor clears the typed text or the error flag.
                        ButtonKt.TextButton(onCancel, null, false, null, null, null, null, null, null, EnterInitialsDialogSingletons.INSTANCE.getLambda2(), $composer3, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer3.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj4, Object obj5) {
                    invoke((Composer) obj4, ((Number) obj5).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            // Text slot: a column stacking the label string, an 8 dp gap and the entry field,
            // aligned to the top and centred horizontally.
            ComposableLambda content0$iv4 = ComposableLambdaKt.rememberComposableLambda(-1684149039, true, new Function2() {
                public final void invoke(Composer $composer3, int i) {
                    if ((i & 3) != 2 || !$composer3.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1684149039, i, -1, "com.example.scheduler.timeclock.alriren.ui.EnterInitialsDialog.<anonymous> (EnterInitialsDialog.kt:41)");
                        }
                        Modifier.Companion companion2 = Modifier.Companion;
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // The column layout is built in place: the measure policy, key hash,
                        // composition locals and modifier are gathered before the layout node is
                        // opened.
                        MeasurePolicy col$iv = ColumnKt.columnMeasurePolicy(top, centerHorizontally, $composer3, 0);
                        int compoundKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap$iv = $composer3.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer3, companion2);
                        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                        Function0 factory$iv$iv = companion3.getConstructor();
                        if ($composer3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        // A new node is created on first insertion; on later passes the existing
                        // node is reused and only the setters below update it.
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory$iv$iv);
                        } else {
                            $composer3.useNode();
                        }
                        Composer $this$m$iv$iv = Updater.constructor($composer3);
                        Updater.set($this$m$iv$iv, col$iv, companion3.getSetMeasurePolicy());
                        Updater.set($this$m$iv$iv, localMap$iv, companion3.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash$iv$1 = companion3.getSetCompositeKeyHash();
                        // The key hash is written to the node only on insertion or when it differs
                        // from the remembered value, so unchanged passes skip that update.
                        if ($this$m$iv$iv.getInserting() || !Intrinsics.areEqual($this$m$iv$iv.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                            $this$m$iv$iv.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                            $this$m$iv$iv.apply(Integer.valueOf(compoundKeyHash$iv), setCompositeKeyHash$iv$1);
                        }
                        Updater.set($this$m$iv$iv, materialized$iv, companion3.getSetModifier());
                        ColumnScopeInstance this_$iv$iv = ColumnScopeInstance.INSTANCE;
                        TextKt.Text(StringResources_androidKt.stringResource(StringIds.initialsLabel, $composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 131070);
                        SpacerKt.Spacer(SizeKt.height(companion2, Dp.constructorImpl(8)), $composer3, 6);
                        // Text and error flag are read inside this slot, so a change to either
                        // recomposes this column rather than the whole dialog.
                        String it = (String) initials$delegate.getValue();
                        boolean it2 = ((Boolean) showError$delegate.getValue()).booleanValue();
                        // Character capitalization is only a keyboard hint; the change handler
                        // below keeps the case as typed, so lowercase letters can reach the state.
                        KeyboardOptions it3 = new KeyboardOptions(KeyboardCapitalization.Companion.getCharacters(), null, 0, 0, null, null, null, 126, null);
                        $composer3.startReplaceableGroup(-279720361);
                        Object it4 = $composer3.rememberedValue();
                        if (it4 == Composer.Companion.getEmpty()) {
                            // The handler is created once; it only writes through the remembered
                            // text state, whose identity never changes, so it needs no key.
                            it4 = new Function1() {
                                // Keeps at most the first three characters typed.
                                @Override
                                public final Object invoke(Object value) {
                                    String it5 = (String) value;
                                    Intrinsics.checkNotNullParameter(it5, "it");
                                    // For example, pasting "ABCDE" stores "ABC", while "AB" is
                                    // stored as it is.
                                    initials$delegate.setValue(StringsKt.take(it5, 3));
                                    return Unit.INSTANCE;
                                }
                            };
                            $composer3.updateRememberedValue(it4);
                        }
                        Function1 onValueChange = (Function1) it4;
                        $composer3.endReplaceableGroup();
                        // ErrorMessageContent is wrapped as a remembered slot over the same error
                        // flag that is passed as the field's error state, so the message and the
                        // field's error look change together.
                        OutlinedTextFieldKt.OutlinedTextField(it, onValueChange, null, false, false, null, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1554886928, true, new ErrorMessageContent(showError$delegate), $composer3, 54), it2, null, it3, null, true, 0, 0, null, null, null, $composer3, 48, 12779904, 0, 8212476);
                        $composer3.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer3.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj4, Object obj5) {
                    invoke((Composer) obj4, ((Number) obj5).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            EnterInitialsDialogSingletons enterInitialsDialogSingletons = EnterInitialsDialogSingletons.INSTANCE;
            // Slots go in as the dismiss handler, the confirm button, the cancel button, a title
            // from EnterInitialsDialogSingletons and the text column.
            AndroidAlertDialog_androidKt.AlertDialog(onDismissRequest, content0$iv2, null, content0$iv3, null, enterInitialsDialogSingletons.getLambda3(), content0$iv4, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer2, 1772598, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is null when the body read no state; otherwise it is given a way to
        // rerun this function with the same callbacks.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> restartEnterInitialsDialog(onInitialsEntered, onCancel, $changed, composer, force));
        }
    }

    // Dismiss requests from outside the buttons are ignored.
    private static final Unit noOpDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Setting bit 0 with i | 1 makes the check ($dirty & 19) == 18 fail, so a rerun executes the
     * body even when both callbacks are unchanged.
     */
    private static final Unit restartEnterInitialsDialog(Function1 function1, Function0 function0, int i, Composer composer, int i2) {
        EnterInitialsDialog(function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
