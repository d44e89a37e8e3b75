/*
 * Draws a password text field that masks its characters until the user taps the trailing eye
 * button. Visibility is held in a rememberSaveable Boolean state that starts false through a
 * remembered initializer. Content reads that state to pick the visual transformation, and the
 * trailing lambda reads and flips it, which recomposes both. The text itself is not stored here:
 * each edit goes to onPasswordChanged, and the caller passes the new value back as password.
 */
package authentication.component;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MSPasswordInputField {

    /**
     * The $changed slots are modifier at bits 1-2, hintText at 4-5, password at 7-8 and
     * onPasswordChanged at 10-11, each holding 2 for unchanged, 4 for changed or 6 for static. In
     * $default, bit 1 replaces the modifier with Modifier.Companion and bit 4 replaces the
     * password with an empty string.
     */
    public static final void Content(Modifier modifier, String hintText, String password, Function1 onPasswordChanged, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        Intrinsics.checkNotNullParameter(onPasswordChanged, "onPasswordChanged");
        Composer composer = $composer.startRestartGroup(-209688406);
        int modifierDefault = $default & 1;
        Modifier fieldModifier;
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
        int passwordDefault = $default & 4;
        String currentPassword;
        if (passwordDefault != 0) {
            $dirty |= 0x180;
            currentPassword = password;
        } else if (($changed & 0x180) == 0) {
            currentPassword = password;
            $dirty |= composer.changed(password) ? 256 : 128;
        } else {
            currentPassword = password;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(onPasswordChanged) ? 2048 : 1024;
        }
        // 0x493 tests bit 0 and the low bit of each slot, so the body is skipped only when nothing
        // is forced and all four arguments are unchanged or static. Example: a new password puts
        // 256 in its slot, which clears bit 128 and makes the body run.
        if (($dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            fieldModifier = modifierDefault != 0 ? Modifier.Companion : fieldModifier;
            String passwordValue = passwordDefault != 0 ? "" : currentPassword;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-209688406, $dirty, -1,
                        "com.example.authentication.component.MSPasswordInputField (MSPasswordInputField.kt:35)");
            }
            // With an empty inputs array, argument changes never reset the saved visibility.
            Object[] inputs = new Object[0];
            // The initializer lambda is remembered, so the same Function0 is handed to
            // rememberSaveable on every pass.
            composer.startReplaceGroup(1248690478);
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == Composer.Companion.getEmpty()) {
                rememberedInit = (Function0) () -> createVisibleState();
                composer.updateRememberedValue(rememberedInit);
            }
            Function0 initVisibleState = (Function0) rememberedInit;
            composer.endReplaceGroup();
            // rememberSaveable calls the initializer only when no value is remembered or restored,
            // so visibility survives recomposition and saved-state restoration.
            MutableState isVisibleState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, null, null, initVisibleState, composer, 3072, 6);
            // When visible, the plain text is shown. When hidden, PasswordVisualTransformation
            // masks each character with its default mask.
            VisualTransformation visualTransformation = isVisible(isVisibleState) ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\0', 1, null);
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            Color.Companion colors = Color.Companion;
            long textColor = colors.getWhite();
            long cursorColor = colors.getWhite();
            // Text and cursor are white on a transparent background. The focused indicator is
            // white and the unfocused indicator is white at 40% alpha.
            TextFieldColors textFieldColors = textFieldDefaults.textFieldColors(textColor, colors.getTransparent(), colors.getTransparent(), cursorColor, 0L, colors.getWhite(), Color.copy$default(colors.getWhite(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null), colors.getTransparent(),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 14355894, 0, 48, 2096912);
            // The IME action is Done, so entry ends at this field.
            KeyboardOptions keyboardOptions = KeyboardOptions.copy$default(KeyboardOptions.Companion.getDefault(), 0, null, 0, ImeAction.Companion.getDone(), null, null, null, 119, null);
            // Unlike the email field, the caller's modifier goes directly onto the TextField,
            // widened to full width.
            Modifier fillWidth = SizeKt.fillMaxWidth$default(fieldModifier, 0.0F, 1, null);
            String passwordText = passwordValue;
            // The placeholder draws hintText at 16sp only while the password is empty.
            ComposableLambda placeholder = ComposableLambdaKt.rememberComposableLambda(-802888411, true, new Function2() {
                public final void invoke(Composer placeholderComposer, int changed) {
                    if ((changed & 3) == 2 && placeholderComposer.getSkipping()) {
                        placeholderComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-802888411, changed, -1,
                                    "com.example.authentication.component.MSPasswordInputField.<anonymous> (MSPasswordInputField.kt:62)");
                        }
                        if (passwordText.length() == 0) {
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
            Function2 leadingIcon = PasswordFieldComposables.instance.getPasswordIconContent();
            // The trailing eye button shows Visibility while the text is shown and VisibilityOff
            // while it is masked. Tapping it negates the saved flag.
            ComposableLambda trailingIcon = ComposableLambdaKt.rememberComposableLambda(-1726055837, true, new Function2() {
                private static final Unit toggleVisibility(MutableState isVisibleState) {
                    MSPasswordInputField.access$setVisible(isVisibleState, !MSPasswordInputField.access$isVisible(isVisibleState));
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer iconComposer, int changed) {
                    if ((changed & 3) == 2 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726055837, changed, -1,
                                    "com.example.authentication.component.MSPasswordInputField.<anonymous> (MSPasswordInputField.kt:52)");
                        }
                        ImageVector icon = MSPasswordInputField.access$isVisible(isVisibleState) ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
                        iconComposer.startReplaceGroup(-2051222146);
                        // The click handler is rebuilt only when the state object itself changes,
                        // not when its value flips, because toggleVisibility reads the current
                        // value at click time.
                        boolean stateChanged = iconComposer.changed(isVisibleState);
                        MutableState toggledState = isVisibleState;
                        Object rememberedClick = iconComposer.rememberedValue();
                        if (stateChanged || rememberedClick == Composer.Companion.getEmpty()) {
                            rememberedClick = (Function0) () -> toggleVisibility(toggledState);
                            iconComposer.updateRememberedValue(rememberedClick);
                        }
                        Function0 onToggle = (Function0) rememberedClick;
                        iconComposer.endReplaceGroup();
                        // Drawing of the icon is delegated to ToggleIconContent, which is built
                        // with the icon chosen above.
                        IconButtonKt.IconButton(onToggle, null, false, null, ComposableLambdaKt.rememberComposableLambda(2007451719, true, new ToggleIconContent(icon), iconComposer, 54), iconComposer, 24576,
                                14);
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
            }, composer, 54);
            // Shifting by 6 moves the password and callback change bits into TextField's first two
            // slots through the masks below.
            int shiftedDirty = $dirty >> 6;
            // currentPassword takes the value after defaults so the restart lambda captures it.
            currentPassword = passwordText;
            TextFieldKt.TextField(currentPassword, onPasswordChanged, fillWidth, false, false, null, null, placeholder, leadingIcon, trailingIcon, false, visualTransformation, keyboardOptions, null, true, 0, 0, null, null,
                    textFieldColors, composer, shiftedDirty & 0xe | 0x36c00000 | shiftedDirty & 0x70, 24576, 500856);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, it stores a lambda that reruns Content alone with this
        // call's arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = fieldModifier;
            String restartPassword = currentPassword;
            scope.updateScope((restartComposer, force) -> restartContent(restartModifier, hintText, restartPassword, onPasswordChanged, $changed, $default, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Visibility starts false, so a new field shows masked text.
     */
    private static final MutableState createVisibleState() {
        return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
    }

    private static final boolean isVisible(MutableState isVisibleState) {
        return (Boolean) isVisibleState.getValue();
    }

    /**
     * Writing snapshot state schedules recomposition of every reader, which here means Content and
     * the trailing lambda.
     */
    private static final void setVisible(MutableState isVisibleState, boolean visible) {
        isVisibleState.setValue(visible);
    }

    /**
     * This is the entry point the runtime uses to recompose. It calls Content again with the
     * stored arguments, setting bit 0 of $changed before updateChangedFlags adjusts it.
     */
    private static final Unit restartContent(Modifier modifier, String hintText, String password, Function1 onPasswordChanged, int $changed, int $default, Composer $composer, int force) {
        Content(modifier, hintText, password, onPasswordChanged, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that lets the trailing lambda read the private visibility flag.
     */
    public static final boolean access$isVisible(MutableState isVisibleState) {
        return isVisible(isVisibleState);
    }

    /**
     * Public bridge that lets the trailing lambda write the private visibility flag.
     */
    public static final void access$setVisible(MutableState isVisibleState, boolean visible) {
        setVisible(isVisibleState, visible);
    }
}
