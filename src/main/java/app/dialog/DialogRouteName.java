/*
 * Holds a route string in a public, mutable static field.
 */
package app.dialog;

public abstract class DialogRouteName {
    public static String route = "J4.b";
}
