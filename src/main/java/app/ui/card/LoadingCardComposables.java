package app.ui.card;

import Ia.p_2;
import Ia.q_2;

import e0.c_2;

/**
 * Holds the card's composable lambdas once so every composition reuses the same instances instead
 * of allocating new ones.
 */
public final class LoadingCardComposables {
    public static final LoadingCardComposables instance = new LoadingCardComposables();
    private static q_2 cardContentLambda = c_2.b(1403068927, false, LoadingCardContent.instance);
    private static p_2 loadingCardAction = c_2.b(-48541352, false, LoadingCardPreview.instance);
    public final q_2 getCardContentLambda() {
        return cardContentLambda;
    }

}
