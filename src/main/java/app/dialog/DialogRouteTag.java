/*
 * Same route literal as DialogRouteName, also public and reassignable.
 */
package app.dialog;

public abstract class DialogRouteTag {
    public static String route = "J4.b";
}
