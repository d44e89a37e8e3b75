/*
 * Two snap timing values; animate$default uses Immediately when none is given.
 */
package app.animation;

public enum SnapMode {
   Immediately,
   OnIterationFinish;
}
