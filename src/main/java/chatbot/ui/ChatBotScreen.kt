/*
 * Renders a chat inside a modal bottom sheet. ChatBotScreen collects the view model's state and
 * passes each snapshot to ChatBoxContent, which stacks the message list above the input row in one
 * scrolling column. State flows down as ChatBotUiState, and typed text flows back up through the
 * onSend lambda to viewModel.sendMessage. The isWaitingResponse flag drives three things together:
 * it shows a typing bubble, disables the text field and swaps the send icon. Theme colors are
 * looked up from ChatBotThemeColors by uiThemeStyle on every recomposition.
 */
package chatbot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ca.zalvorio.makeshiftcommon.R
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType
import app.chatbot.ChatBotThemeColors
import app.chatbot.ScreenUtils
import androidx.compose.material.OutlinedTextField
import chatbot.viewmodel.ChatBotViewModel

/**
 * Composable entry point for the embeddable chatbot.
 *
 * Collects the UI state of [viewModel] and shows it in [ChatBoxContent], a [ModalBottomSheet].
 *
 * @param viewModel View model that provides the UI state and sends the user's messages.
 * @param onDismiss Called when the sheet is dismissed.
 */
@Composable
fun ChatBotScreen(
	viewModel: ChatBotViewModel,
	onDismiss: () -> Unit,
) {
	// collectAsState recomposes this function on each new emission, so the children always receive
	// the latest snapshot.
	val uiState by viewModel.uiState.collectAsState()

	ChatBoxContent(
		uiState = uiState,
		onSend = viewModel::sendMessage,
		onClose = onDismiss
	)
}

/**
 * Stateless chat UI shown inside a [ModalBottomSheet].
 *
 * @param uiState Current UI state; `uiThemeStyle` selects the theme colors.
 * @param onSend Lambda called with the user's typed text.
 * @param onClose Lambda called when the sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatBoxContent(
	uiState: ChatBotUiState,
	onSend: (String) -> Unit,
	onClose: () -> Unit,
) {
	// skipPartiallyExpanded = true makes the sheet open straight to full height instead of
	// stopping at a half-expanded state.
	val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val background = Color(ChatBotThemeColors.getAccentColor())
	// The empty dragHandle lambda removes the default handle bar, and onDismissRequest only
	// forwards to onClose.
	ModalBottomSheet(
		onDismissRequest = { onClose() },
		sheetState = bottomSheetState,
		shape = ShapeDefaults.Small,
		containerColor = background,
		dragHandle = {},
	) {
		val scrollState = rememberScrollState()
		// Both children share one vertical scroll, so the input row scrolls together with the
		// fixed-height message surface when its bottom padding grows.
		Column(
			modifier = Modifier.fillMaxWidth()
				.weight(1f)
				.verticalScroll(scrollState)
				.background(Color(ChatBotThemeColors.getBackgroundColor(uiState.uiThemeStyle, currentComposer, 0)))
		) {
			ChatBoxMessages(uiState, uiState.messages)
			ChatInputBox(uiState) { message -> onSend(message) }
		}
	}


}


@Composable
fun ChatBoxMessages(
	uiState: ChatBotUiState,
	messages: List<MessageData>,
) {
	val listState = rememberLazyListState()
	// The message area is 70% of the second value returned by getScreenSizeDp; for example, 800
	// gives a 560 dp surface.
	val maxHeight = (ScreenUtils.getScreenSizeDp(currentComposer, 0).second as Float * 0.7).dp

	// The effect is keyed on isWaitingResponse, so it restarts each time the flag flips. It
	// scrolls only when the flag becomes true, which brings the typing bubble at index 0 into
	// view.
	LaunchedEffect(uiState.isWaitingResponse) {
		if (uiState.isWaitingResponse) {
			listState.animateScrollToItem(0)
		}
	}

	Box(
		modifier = Modifier
			.fillMaxWidth()
			.padding(8.dp)
	) {
		Surface(
			modifier = Modifier
				.fillMaxWidth()
				.height(maxHeight),
			elevation = 0.dp
		) {
			// reverseLayout = true puts index 0 at the bottom and anchors the list there. This is
			// why the typing item is added first and the messages are reversed.
			LazyColumn(
				modifier = Modifier
					.background(Color(ChatBotThemeColors.getBackgroundColor(uiState.uiThemeStyle, currentComposer, 0))),
				state = listState,
				reverseLayout = true
			) {
				item {

					// This item is always index 0, even while hidden, and AnimatedVisibility only
					// animates its content in and out. The bubble is built here as a RECEIVED
					// message in TYPING state and is not taken from messages.
					AnimatedVisibility(visible = uiState.isWaitingResponse) {
						MessageBubbleKt.MessageBubble(
							MessageData(
								uiMessageStyle = uiState.uiThemeStyle,
								messageType = MessageType.RECEIVED,
								state = MessageState.TYPING
							), currentComposer, 0
						)
					}
				}

				// With the reversed layout, the last entry of messages lands at the bottom, just
				// above the typing item. For example, [a, b, c] becomes [c, b, a], and c is drawn
				// lowest.
				items(messages.reversed()) { data ->
					MessageBubbleKt.MessageBubble(data, currentComposer, 0)
				}
			}
		}
	}
}

/**
 * Input row of the chat. While the text field is focused, on screens where
 * [ScreenUtils.isTablet] is false, the bottom padding grows to `260.dp`;
 * otherwise it is `20.dp`.
 */
@Composable
fun ChatInputBox(
	uiState: ChatBotUiState,
	onSend: (String) -> Unit,
) {

	val textColor = Color(ChatBotThemeColors.getInputTextColor(uiState.uiThemeStyle, currentComposer, 0))
	val textBlockColor = Color(ChatBotThemeColors.getInputBorderColor(uiState.uiThemeStyle, currentComposer, 0))
	val focusRequester = remember { FocusRequester() }
	val isFocused = remember { mutableStateOf(false) }
	val needsKeyboardPadding = !ScreenUtils.isTablet(currentComposer, 0)
	// remember keeps the padding across recompositions. It starts at 20 dp and changes only in
	// onFocusChanged.
	val bottomPadding = remember { mutableStateOf(20.dp) }


	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(
				start = 16.dp,
				top = 12.dp,
				end = 16.dp,
				bottom = bottomPadding.value
			),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The draft text is local to this Row, and the view model sees it only once it is sent.
		var text by remember { mutableStateOf("") }
		// Sends only when the field holds non-blank text, then clears it.
		val sendText: (String) -> Unit = { messageSent ->
			if (text.isNotBlank()) {
				// The blank check reads the current text rather than the argument; every call site
				// passes text, so the two match.
				onSend(messageSent)
				text = ""
			}
		}
		// onValueChange drops any edit that would exceed 500 characters. A 600-character paste is
		// ignored entirely rather than truncated.
		OutlinedTextField(
			value = text,
			onValueChange = { newValue ->
				if (newValue.length <= 500) text = newValue

			},
			modifier = Modifier.weight(1f)
				.focusRequester(focusRequester)
				.onFocusChanged { state ->
					isFocused.value = state.isFocused
					// On non-tablets, 260 dp of bottom padding makes room for the soft keyboard
					// while the field is focused; losing focus resets it to 20 dp.
					bottomPadding.value = if (state.isFocused && needsKeyboardPadding) 260.dp else 20.dp
				},
			enabled = !uiState.isWaitingResponse,
			label = {
				Text(
					stringResource(R.string.chat_input_label),
					color = textColor.copy(alpha = 0.8f)
				)
			},
			keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
			keyboardActions = KeyboardActions(onSend = {
				sendText(text)
			}),
			maxLines = 2,
			shape = RoundedCornerShape(20),
			colors = TextFieldDefaults.outlinedTextFieldColors(
				textColor = textColor,
				cursorColor = textBlockColor,
				focusedBorderColor = textBlockColor,
				unfocusedBorderColor = textBlockColor
			)
		)
		// This icon and the next use opposite conditions, so only one is visible at a time. Both
		// call sendText, which still requires non-blank text.
		AnimatedVisibility(visible = uiState.isWaitingResponse) {
			Image(
				painter = painterResource(R.drawable.ic_send_waiting),
				contentDescription = "Send",
				modifier = Modifier
					.clickable { sendText(text) }
					.padding(start = 14.dp)
					.size(44.dp)
			)
		}
		// The idle icon adds 6 dp of top padding that the waiting icon does not have.
		AnimatedVisibility(visible = !uiState.isWaitingResponse) {
			Image(
				painter = painterResource(R.drawable.ic_send),
				contentDescription = "Send",
				modifier = Modifier
					.clickable { sendText(text) }
					.padding(start = 14.dp, top = 6.dp)
					.size(44.dp)
			)

		}

	}
}
