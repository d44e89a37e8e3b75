/*
 * Holds one shared instance and five static Function2 wrappers. Each wrapper is built by
 * ComposableLambdaKt.b around the INSTANCE of the matching ChatBotScreenLambda class, using the
 * same numeric key that class passes to ComposerKt.Q.
 */
package chatbot.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChatBotScreenComposables {

    public static final ChatBotScreenComposables instance;

    static {
        instance = new ChatBotScreenComposables();
    }
    /**
     * Each key here matches the key its lambda class passes to ComposerKt.Q, so change both sides
     * together.
     */
    private static Function2 lambda1 = ComposableLambdaKt.b(-2027644568, false, ChatBotScreenLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.b(-2128604367, false, ChatBotScreenLambda2.INSTANCE);
    private static Function2 lambda3 = ComposableLambdaKt.b(266378595, false, ChatBotScreenLambda3.INSTANCE);
    private static Function2 lambda4 = ComposableLambdaKt.b(-465783636, false, ChatBotScreenLambda4.INSTANCE);
    private static Function2 lambda5 = ComposableLambdaKt.b(1094705714, false, ChatBotScreenLambda5.INSTANCE);

    /**
     * Returns the shared static wrapper on every call rather than building a new one.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }
}
