/*
 * Draws an email text field inside a vertical Column, with an error caption beneath it when
 * needed. A remembered Boolean state tracks focus. The focus listener updates that state and calls
 * onEmailChanged with its captured email when the field loses focus, while each keystroke reaches
 * onEmailChanged directly through TextField. Error styling (red indicator, warning trailing icon
 * and the invalid-email caption) appears only when isEmailValid is false and the field is not
 * focused, so it stays hidden while the user edits. The runtime reruns Content alone through
 * restartContent.
 */
package authentication.component;

import authentication.R;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.TextKt;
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
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MSEmailInputField {

    /**
     * Must be called inside a composition with the caller's Composer. $changed packs two bits per
     * argument from bit 1 in the order modifier, hintText, email, isEmailValid, onEmailChanged,
     * where 2 means unchanged, 4 changed and 6 static. $default flags omitted arguments, but only
     * modifier, email and isEmailValid receive substitute values further down.
     */
    public static final void Content(Modifier modifier, String hintText, String email, boolean isEmailValid, Function1 onEmailChanged, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        Intrinsics.checkNotNullParameter(onEmailChanged, "onEmailChanged");
        Composer composer = $composer.startRestartGroup(-730644214);
        int modifierDefault = $default & 1;
        Modifier fieldModifier;
        // A defaulted modifier is marked static (6), so it never stops the body from being
        // skipped.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            fieldModifier = modifier;
        } else if (($changed & 6) == 0) {
            fieldModifier = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            fieldModifier = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(hintText) ? 32 : 16;
        }
        int emailDefault = $default & 4;
        String currentEmail;
        if (emailDefault != 0) {
            $dirty |= 0x180;
            currentEmail = email;
        } else if (($changed & 0x180) == 0) {
            currentEmail = email;
            $dirty |= composer.changed(email) ? 256 : 128;
        } else {
            currentEmail = email;
        }
        int validDefault = $default & 8;
        if (validDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(isEmailValid) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(onEmailChanged) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the low bit of each argument slot. The body is skipped only
        // when bit 0 is clear and every argument reads as unchanged (2) or static (6). Example: a
        // changed email puts 256 in its slot, whose low bit 128 is then clear, so the masked value
        // is not 9362 and the body runs.
        if (($dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default values are applied only on the running path; the skip branch keeps the raw
            // arguments for the restart lambda.
            if (modifierDefault != 0) {
                fieldModifier = Modifier.Companion;
            }
            if (emailDefault != 0) {
                currentEmail = "";
            }
            if (validDefault != 0) {
                // An omitted validity flag counts as valid, so no error styling is drawn.
                isEmailValid = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-730644214, $dirty, -1,
                        "com.example.authentication.component.MSEmailInputField (MSEmailInputField.kt:41)");
            }
            // The focus flag is created once for this call site, starts false, and survives later
            // recompositions.
            composer.startReplaceGroup(-1634816796);
            Object rememberedFocus = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedFocus == composerCompanion.getEmpty()) {
                rememberedFocus = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(rememberedFocus);
            }
            MutableState isFocusedState = (MutableState) rememberedFocus;
            composer.endReplaceGroup();
            // A new FocusRequester is made on each composition and attached to the text field
            // below.
            FocusRequester focusRequester = new FocusRequester();
            // From here to endNode a Column layout node is emitted. It is created on first
            // insertion or reused otherwise, then given its measure policy, composition locals,
            // key hash and the caller's modifier. The text field and the error caption become its
            // children, stacked top to bottom.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, fieldModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeConstructor = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a node update on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.setImpl(updater, materializedModifier, node.getSetModifier());
            Color.Companion colors = Color.Companion;
            long textColor = colors.getWhite();
            long cursorColor = colors.getWhite();
            long focusedLabelColor = colors.getWhite();
            // Indicator turns red while the email is invalid and the field is not focused
            TextFieldColors textFieldColors = TextFieldDefaults.INSTANCE.textFieldColors(textColor, colors.getTransparent(), colors.getTransparent(), cursorColor, 0L,
                    !isEmailValid && !isFocused(isFocusedState) ? colors.getRed() : colors.getWhite(),
                    !isEmailValid && !isFocused(isFocusedState) ? colors.getRed() : ColorKt.Color(1728053247),
                    colors.getTransparent(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor, 0L, 0L, 0L,
                    0L, 0L, composer, 12586422, 196608, 48, 2064144);
            // The IME action is Next, so the keyboard offers a move to the following field rather
            // than Done.
            KeyboardOptions keyboardOptions = KeyboardOptions.copy$default(KeyboardOptions.Companion.getDefault(), 0, null, 0, ImeAction.Companion.getNext(), null, null, null, 119, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Full width is built on a fresh Modifier rather than the caller's modifier, which has
            // already been applied to the Column.
            Modifier fillWidth = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            composer.startReplaceGroup(-1036344221);
            // The listener captures both onEmailChanged and email, so it is rebuilt when either
            // slot reads as changed (16384 or 256). Otherwise a blur would report a stale email.
            // Example: typing "a" changes email, invalid becomes 1, and the new listener holds
            // "a".
            int invalid = ((0xe000 & $dirty) == 16384 ? 1 : 0) | (($dirty & 0x380) == 256 ? 1 : 0);
            Object rememberedListener = composer.rememberedValue();
            if (invalid != 0 || rememberedListener == composerCompanion.getEmpty()) {
                String focusEmail = currentEmail;
                // focusEmail fixes the email value as of this composition for the lambda to report
                // later.
                rememberedListener = (Function1) focusState -> handleFocusChange(onEmailChanged, focusEmail, isFocusedState, (FocusState) focusState);
                composer.updateRememberedValue(rememberedListener);
            }
            Function1 focusListener = (Function1) rememberedListener;
            composer.endReplaceGroup();
            // The focus-change callback and the focus requester are chained onto the full-width
            // modifier in that order.
            Modifier textFieldModifier = FocusRequesterModifierKt.focusRequester(FocusChangedModifierKt.onFocusChanged(fillWidth, focusListener), focusRequester);
            String emailText = currentEmail;
            // The placeholder draws hintText at 16sp only while the field text is empty.
            ComposableLambda placeholder = ComposableLambdaKt.rememberComposableLambda(-1210376645, true, new Function2() {
                public final void invoke(Composer placeholderComposer, int changed) {
                    if ((changed & 3) == 2 && placeholderComposer.getSkipping()) {
                        placeholderComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1210376645, changed, -1,
                                    "com.example.authentication.component.MSEmailInputField.<anonymous>.<anonymous> (MSEmailInputField.kt:71)");
                        }
                        if (emailText.length() == 0) {
                            long fontSize = TextUnitKt.getSp(16);
                            long hintColor = ColorKt.Color(4288532703L);
                            TextKt.Text(hintText, null, hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    placeholderComposer, 3456, 0, 131058);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object placeholderComposer, Object changed) {
                    invoke((Composer) placeholderComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // The leading icon comes from the shared EmailFieldComposables instance.
            Function2 leadingIcon = EmailFieldComposables.instance.getEmailIconContent();
            // This copy of the validity flag is what the trailing-icon lambda captures.
            boolean validForIcon = isEmailValid;
            // TextField sends each edit straight to onEmailChanged, so the caller owns the text
            // and passes it back as email. The final flag argument shifts the email and callback
            // change bits ($dirty >> 6 and >> 9) into TextField's first two slots so it can skip
            // on its own.
            TextFieldKt.TextField(currentEmail, onEmailChanged, textFieldModifier, false, false, null, null, placeholder, leadingIcon, ComposableLambdaKt.rememberComposableLambda(-2078304007, true, new Function2() {
                public final void invoke(Composer iconComposer, int changed) {
                    if ((changed & 3) == 2 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2078304007, changed, -1,
                                    "com.example.authentication.component.MSEmailInputField.<anonymous>.<anonymous> (MSEmailInputField.kt:60)");
                        }
                        // This uses the same condition as the red indicator and the error caption,
                        // so all three appear and disappear together. The warning image is 20dp
                        // and shifted 10dp on the x axis.
                        if (!validForIcon && !MSEmailInputField.access$isFocused(isFocusedState)) {
                            Modifier iconModifier = OffsetKt.offset$default(SizeKt.size(Modifier.Companion,
                                    Dp.constructorImpl(20)), Dp.constructorImpl(10), 0.0F, 2, null);
                            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.warning_icon, iconComposer, 0), "Warning", iconModifier, null, null, 0.0F, null, iconComposer, 432, 120);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object iconComposer, Object changed) {
                    invoke((Composer) iconComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), false, null, keyboardOptions, null, true, 0, 0, null, null, textFieldColors, composer,
                    $dirty >> 6 & 0xe | 0x36c00000 | $dirty >> 9 & 0x70, 24576, 502904);
            // The error caption is red, uses the theme caption style and has 16dp start padding.
            // It is drawn under the field only while the email is invalid and the field is
            // unfocused.
            composer.startReplaceGroup(-1036333724);
            if (!isEmailValid && !isFocused(isFocusedState)) {
                String errorText = StringResources_androidKt.stringResource(R.string.invalid_email, composer, 0);
                long errorColor = colors.getRed();
                TextStyle errorStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getCaption();
                TextKt.Text(errorText,
                        PaddingKt.padding$default(modifierCompanion, Dp.constructorImpl(16), Dp.constructorImpl(0), 0.0F, 0.0F, 12, null),
                        errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 432, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, it stores a lambda that reruns Content alone with this
        // call's modifier, email and validity.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = fieldModifier;
            String restartEmail = currentEmail;
            boolean restartValid = isEmailValid;
            scope.updateScope((restartComposer, force) -> restartContent(restartModifier, hintText, restartEmail, restartValid, onEmailChanged, $changed, $default, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * This reads the remembered focus flag. Reading snapshot state during composition subscribes
     * the reader to later changes.
     */
    private static final boolean isFocused(MutableState isFocusedState) {
        return (Boolean) isFocusedState.getValue();
    }

    private static final void setFocused(MutableState isFocusedState, boolean focused) {
        isFocusedState.setValue(focused);
    }

    // Reports the current email once the field loses focus
    private static final Unit handleFocusChange(Function1 onEmailChanged, String email, MutableState isFocusedState, FocusState focusState) {
        // The old flag must be read before it is overwritten, so that the true-to-false edge can
        // be detected. Example: the field is focused (true) and a blur event arrives with false,
        // so wasFocused is true and the new value is false, and onEmailChanged receives the
        // captured email. A false event on a field that was never focused reports nothing.
        Intrinsics.checkNotNullParameter(focusState, "focusState");
        boolean wasFocused = isFocused(isFocusedState);
        setFocused(isFocusedState, focusState.isFocused());
        if (wasFocused && !isFocused(isFocusedState)) {
            onEmailChanged.invoke(email);
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the entry point the runtime uses to recompose. It calls Content again with the
     * stored arguments and $default, setting bit 0 of $changed before updateChangedFlags adjusts
     * it.
     */
    private static final Unit restartContent(Modifier modifier, String hintText, String email, boolean isEmailValid, Function1 onEmailChanged, int $changed, int $default, Composer $composer, int force) {
        Content(modifier, hintText, email, isEmailValid, onEmailChanged, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that lets the trailing-icon lambda read the private focus flag.
     */
    public static final boolean access$isFocused(MutableState isFocusedState) {
        return isFocused(isFocusedState);
    }
}
