/*
 * Holds one public, mutable static tag string that any code may reassign.
 */
package app.alriren.ui;

public abstract class DebugTags {
    public static String debugTag = "x5.j";
}
