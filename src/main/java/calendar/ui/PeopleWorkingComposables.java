/*
 * Holds three static composable lambdas for a header text row, a back arrow icon and a loading
 * item. Each is made by ComposableLambdaKt.b from a singleton in this package, with a key equal to
 * the one that singleton passes to ComposerKt.Q. The fields are set once at class initialisation,
 * and the getters return them unchanged.
 */
package calendar.ui;

import Ia.Function2;
import Ia.Function3;

import e0.ComposableLambdaKt;

public final class PeopleWorkingComposables {
    public static final PeopleWorkingComposables instance = new PeopleWorkingComposables();

    private static Function2 headerContent = ComposableLambdaKt.b(
            -1908415254,
            false,
            PeopleHeaderLambda.INSTANCE
    );

    private static Function3 backIconContent = ComposableLambdaKt.b(
            1045023079,
            false,
            BackIconLambda.INSTANCE
    );

    private static Function3 itemContent = ComposableLambdaKt.b(
            -1999851288,
            false,
            PeopleItemLambda.INSTANCE
    );

    public final Function2 getHeaderContent() {
        return headerContent;
    }

    public final Function3 getBackIconContent() {
        return backIconContent;
    }

    public final Function3 getItemContent() {
        return itemContent;
    }
}
