/*
 * Keeps a shared instance and seven static Function2 wrappers, one for each MessageBubbleLambda
 * class. Each wrapper is made by ComposableLambdaKt.b from that class's INSTANCE and the same
 * numeric key the class passes to ComposerKt.Q. All wrapping happens once, during class
 * initialisation, and getLambda1 returns the first wrapper.
 */
package chatbot.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MessageBubbleComposables {

    public static final MessageBubbleComposables instance;

    static {
        instance = new MessageBubbleComposables();
    }
    /**
     * Each key here matches the key its lambda class passes to ComposerKt.Q, so change both sides
     * together.
     */
    private static Function2 lambda1 = ComposableLambdaKt.b(-57229714, false, MessageBubbleLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.b(-116558708, false, MessageBubbleLambda2.INSTANCE);
    private static Function2 lambda3 = ComposableLambdaKt.b(-1185505419, false, MessageBubbleLambda3.INSTANCE);
    private static Function2 lambda4 = ComposableLambdaKt.b(159015340, false, MessageBubbleLambda4.INSTANCE);
    private static Function2 lambda5 = ComposableLambdaKt.b(-1694010781, false, MessageBubbleLambda5.INSTANCE);
    private static Function2 lambda6 = ComposableLambdaKt.b(-64094317, false, MessageBubbleLambda6.INSTANCE);
    private static Function2 lambda7 = ComposableLambdaKt.b(1204799740, false, MessageBubbleLambda7.INSTANCE);

    /**
     * Returns the shared static wrapper on every call rather than building a new one.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

}
