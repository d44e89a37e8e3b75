/*
 * Supplies fixed chat data: two 13-message transcripts that differ only in theme style and in the
 * sender of the final entry, plus a constant bot name. The class is a singleton reached through
 * INSTANCE and keeps no state, so every call builds fresh MessageData objects.
 */
package app.chatbot;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SampleMessages {
	public static final SampleMessages INSTANCE = new SampleMessages();

	private SampleMessages() {
	}

	/**
	 * Returns 13 entries in a fixed order: twelve SUCCESS messages alternating SENT and RECEIVED,
	 * starting with SENT, followed by a RECEIVED entry in TYPING state with empty text. Every
	 * entry uses the LIVE theme style.
	 */
	public final List liveMessages() {
		// CollectionsKt.listOf over an array gives a fixed-size list backed by that array, so
		// callers cannot add or remove messages.
		return CollectionsKt.listOf(new MessageData[]{new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "Test", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "Sup", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "Not much, you?", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "Same old, same old. How's your day going?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "It's going pretty well. Thanks for asking!", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "Glad to hear it! So what brings you here today?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "Just wanted to catch up and say hi.", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "Ah, gotcha. Well, it's good to see you!", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "You too! How's work been?", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "It's been busy, but good overall. How about for you?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "Acme User", "Same here. Can't complain.", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "Haha, I hear ya. So any exciting plans for the weekend?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.LIVE, "CB", "", MessageType.RECEIVED, MessageState.TYPING)});
	}

	/**
	 * The format string has no specifiers and no arguments are passed, so String.format returns
	 * the text unchanged.
	 */
	public final String botName() {
		return String.format("Acme Assistance Make");
	}

	/**
	 * Same conversation as liveMessages, text for text, but with the EMPLOYEE theme style; the
	 * final TYPING entry has an empty sender instead of the CB used in liveMessages.
	 */
	public final List employeeMessages() {
		// The list is rebuilt on each call, so separate calls return separate lists holding
		// separate MessageData instances.
		return CollectionsKt.listOf(new MessageData[]{new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "Test", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "Sup", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "Not much, you?", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "Same old, same old. How's your day going?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "It's going pretty well. Thanks for asking!", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "Glad to hear it! So what brings you here today?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "Just wanted to catch up and say hi.", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "Ah, gotcha. Well, it's good to see you!", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "You too! How's work been?", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "It's been busy, but good overall. How about for you?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "Acme User", "Same here. Can't complain.", MessageType.SENT, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "CB", "Haha, I hear ya. So any exciting plans for the weekend?", MessageType.RECEIVED, MessageState.SUCCESS), new MessageData(ChatBotUiThemeStyle.EMPLOYEE, "", "", MessageType.RECEIVED, MessageState.TYPING)});
	}
}
