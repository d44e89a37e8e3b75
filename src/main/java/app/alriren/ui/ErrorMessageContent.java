/*
 * Draws the error line under the initials field in EnterInitialsDialog. It holds the error flag
 * shared with that dialog and reads it on each pass, so raising the flag there makes this content
 * show its message.
 */
package app.alriren.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import app.timeclock.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ErrorMessageContent implements Function2 {
    /**
     * The same state object that the dialog's confirm action sets; reading it here makes this
     * content recompose when it changes.
     */
    final MutableState showError;

    ErrorMessageContent(final MutableState showError) {
        this.showError = showError;
    }

    /**
     * When the body runs, nothing is drawn while the flag is false, and a true flag draws the
     * error string.
     */
    public final void drawContent(final Composer $this$DialogStyleTextField, final int token) {
        if ((token & 3) != 2 || !$this$DialogStyleTextField.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1554886928, token, -1, "com.example.scheduler.timeclock.alriren.ui.EnterInitialsDialog.<anonymous>.<anonymous>.<anonymous> (EnterInitialsDialog.kt:52)");
            }
            if ((Boolean) this.showError.getValue()) {
                // Full width with centred text keeps the message centred under the field whatever
                // its length.
                Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                TextStyle default$iv = TextStyle.Companion.getDefault();
                TextStyle textStyle = TextStyle.copy$default(default$iv, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getCenter(), 0, 0L, null, null, null, 0, 0, null, 16744447, null);

                // The colour is the current Material theme's error colour, so it follows theme
                // changes.
                TextKt.Text(StringResources_androidKt.stringResource(StringIds.initialsError, $this$DialogStyleTextField, 0), fillMaxWidth$default, MaterialTheme.INSTANCE.getColorScheme($this$DialogStyleTextField, MaterialTheme.$stable).getError(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $this$DialogStyleTextField, 48, 0, 65528);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $this$DialogStyleTextField.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the composer and flags and hands them to drawContent.
        drawContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

}
