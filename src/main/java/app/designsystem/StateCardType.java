/*
 * The two kinds of state card, each mapped by getStateCardDrawable to a drawable.
 */
package app.designsystem;

public enum StateCardType {
    ERROR,
    EMPTY
}
