package app.request;

import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Detects conflict errors in server responses and shows a confirmation dialog for them. */
public final class ConflictErrorDialogs {
  /**
   * Shared instance; the private constructor keeps this the only one.
   */
  public static final ConflictErrorDialogs instance = new ConflictErrorDialogs();
  private static final String CONFLICT_ERROR_CODE = "allowed_conflict_error";
  private static final String OPTIONS_KEY = "options";
  private static final String CODE_KEY = "code";

  private ConflictErrorDialogs() {}

  /**
   * Builds and shows a dialog for a conflict error
   *
   * @param message The message shown in the dialog
   * @param titleTextId The resource identifier of the String resource to be used as the title
   * @param confirmButtonTextId The resource identifier of the String resource to be used as the
   *     confirmation button text.
   * @param progressDialog The progress dialog to dismiss before the dialog is shown
   * @param activity The activity to be used for creating the dialog
   * @param confirmCallback Called when the dialog is confirmed, before the dialog is dismissed
   */
  public void showConflictDialog(
      String message,
      int titleTextId,
      int confirmButtonTextId,
      LoadingDialogFragment progressDialog,
      Activity activity,
      Function0<Unit> confirmCallback) {
    // The progress dialog is cancelled first so it does not sit over the confirmation dialog.
    progressDialog.onCancel();
    MessageDialogBuilder.showConfirmDialog(
        activity,
        message,
        titleTextId,
        confirmButtonTextId,
        (dialog, which) -> {
          // The callback runs before dismissal, so it still sees the dialog open.
          confirmCallback.invoke();
          dialog.dismiss();
        });
  }

  /**
   * Returns true only when the body is JSON whose options.code equals the conflict code; a null or
   * unparsable body, or a missing key, gives false.
   */
  public boolean isConflictError(String body) {
    try {
      ObjectMapper objectMapper = new ObjectMapper();
      JsonNode rootNode = objectMapper.readTree(body);
      // A missing options or code key makes get return null and throws, which the catch below
      // turns into false.
      String code = rootNode.get(OPTIONS_KEY).get(CODE_KEY).asText();
      return CONFLICT_ERROR_CODE.equals(code);
    } catch (Throwable exception) {
      return false;
    }
  }
}
