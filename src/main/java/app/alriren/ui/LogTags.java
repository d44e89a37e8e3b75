/*
 * Keeps one public, mutable static tag string; any code can reassign it.
 */
package app.alriren.ui;

public abstract class LogTags {
    public static String logTag = "x5.j";
}
