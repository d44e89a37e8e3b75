/*
 * Adapts one View to the TextInputMethodManager interface, so every call reaches the platform
 * InputMethodManager with that view as its target. The manager is looked up from the view's
 * context only when first needed and then reused for all later calls. The focused-rect notice is
 * passed on only on SDK 34 and above, through ImeApi34Helper.
 */
package ui.input

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.A_2

/** Forwards [TextInputMethodManager] calls for [view] to the platform [InputMethodManager]. */
class TextInputService(private val view: View) : TextInputMethodManager {

  /**
   * With LazyThreadSafetyMode.NONE the lookup is not synchronized; it runs on whichever thread
   * first reads inputMethodManager.
   */
  private val inputMethodManagerLazy =
    lazy(LazyThreadSafetyMode.NONE) {
      view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
  private val inputMethodManager: InputMethodManager by inputMethodManagerLazy

  private val viewCompat: A_2 = A_2(view)

  override fun isActive(): Boolean {
    // True only while the input method is serving this view.
    return inputMethodManager.isActive(view)
  }

  override fun updateExtractedText(token: Int, text: ExtractedText) {
    inputMethodManager.updateExtractedText(view, token, text)
  }

  override fun updateSelection(
    selectionStart: Int,
    selectionEnd: Int,
    compositionStart: Int,
    compositionEnd: Int
  ) {
    // The platform treats composition bounds of -1 as no active composition.
    inputMethodManager.updateSelection(view, selectionStart, selectionEnd, compositionStart, compositionEnd)
  }

  /**
   * Restarts the input connected with [view].
   */
  override fun restartInput() {
    inputMethodManager.restartInput(view)
  }

  override fun updateCursorAnchorInfo(info: CursorAnchorInfo) {
    inputMethodManager.updateCursorAnchorInfo(view, info)
  }

  /**
   * Lets the input method know that the focused rect changed. Only done on SDK 34 and above.
   */
  override fun notifyFocusedRectChanged() {
    if (Build.VERSION.SDK_INT >= 34) {
      ImeApi34Helper.notifyFocusedRectChanged(inputMethodManager, view)
    }
  }

}
