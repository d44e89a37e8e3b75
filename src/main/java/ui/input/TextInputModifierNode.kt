package ui.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.C0_2
import androidx.compose.ui.platform.D0_2
import androidx.compose.ui.platform.N0_2
import androidx.compose.ui.platform.W0_2
import androidx.compose.ui.platform.b0_2
import field.TextFieldState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.LayoutCoordinates
import node.CompositionLocalConsumerNode
import node.PositionAwareNode
import node.currentValueOf
import text.TextLayoutResultProvider

/**
 * Node that sets itself up as a text input receiver when attached.
 */
internal class TextInputModifierNode(
    private var inputSession: TextInputSession,
    private var textFieldState: TextFieldState,
    private var textLayoutResult: TextLayoutResultProvider,
) : d_2.c_2(),
    C0_2,
    CompositionLocalConsumerNode,
    PositionAwareNode,
    TextInputSession.SessionListener {

  override val currentTextFieldState: TextFieldState? get() = textFieldState
  override val viewConfiguration: W0_2 get() = currentValueOf(b0_2.r())

  override val softwareKeyboardController: N0_2?
    get() = currentValueOf(b0_2.o())

  override val textLayoutResultProvider: TextLayoutResultProvider get() = textLayoutResult
  override val value: LayoutCoordinates? get() = valueState.value
  override fun updateValue(newValue: LayoutCoordinates) {
    valueState.value = newValue
  }

  /**
   * Runs [block] as a text input session in this node's scope; returns null when not attached.
   */
  override fun launchTextInputSession(block: suspend Any.() -> Nothing): Job? {
    // When Z1() is false, nothing is launched and callers get null instead of a Job.
    if (!Z1()) {
      return null
    }
    // UNDISPATCHED runs the block on the calling thread up to its first suspension, so the session
    // starts before launch returns.
    return S1().launch(start = CoroutineStart.UNDISPATCHED) {
      D0_2.b(this@TextInputModifierNode, block)
    }
  }

  /**
   * Snapshot state, so readers of value observe writes made through updateValue.
   */
  private val valueState = mutableStateOf<LayoutCoordinates?>(null)

  fun setTextFieldState(state: TextFieldState) {
    textFieldState = state
  }

  fun replaceInputSession(session: TextInputSession) {
    // Stop and detach from the old session before switching.
    if (Z1()) {
      inputSession.stopInput()
      inputSession.unregister(this)
    }

    inputSession = session
    if (Z1()) inputSession.register(this)
  }

  fun setTextLayoutResult(value: TextLayoutResultProvider) {
    textLayoutResult = value
  }

  override fun c2() {
    // This gets called when the node is (re)attached.
    inputSession.register(this)
  }

  override fun d2() {
    // This gets called when the node is detached.
    inputSession.unregister(this)
  }
}
