/*
 * Holds static Function2 and Function3 values, each made by ComposableLambdaKt.b from one lambda
 * singleton in this package, a numeric key and false. Each key equals the number that the matching
 * lambda passes to ComposerKt.Q. The static fields are set once when the class initialises, and
 * the getters return those same objects.
 */
package calendar.ui;

import Ia.Function2;
import Ia.Function3;

import e0.ComposableLambdaKt;

public final class ListScreenComposables {
    /**
     * Shared instance whose getters read the static fields, so any instance returns the same
     * values.
     */
    public static final ListScreenComposables instance = new ListScreenComposables();
    private static Function3 itemContent = ComposableLambdaKt.b(
            -1253933217,
            false,
            ListItemLambda.INSTANCE
    );

    private static Function2 titleContent = ComposableLambdaKt.b(
            428855124,
            false,
            ListTitleLambda.INSTANCE
    );

    private static Function2 emptyContent = ComposableLambdaKt.b(
            -1665454131,
            false,
            ListEmptyLambda.INSTANCE
    );

    private static Function2 errorContent = ComposableLambdaKt.b(
            1478902655,
            false,
            ListErrorLambda.INSTANCE
    );

    private static Function2 secondaryContent = ComposableLambdaKt.b(
            899396100,
            false,
            ListSecondaryLambda.INSTANCE
    );

    private static Function2 footerContent = ComposableLambdaKt.b(
            2020609651,
            false,
            ListFooterLambda.INSTANCE
    );

    public final Function3 getItemContent() {
        return itemContent;
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }
}
