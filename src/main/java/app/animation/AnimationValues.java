/*
 * Read-only animation parameters, which Animatable's helpers use to fill omitted arguments.
 */
package app.animation;

import K5.AnimationComposition;

import W.State;

public interface AnimationValues extends State {
   AnimationClip getCurrentEvent();

   AnimationComposition getCurrentState();

   int getDurationMillis();

   int getIterations();

   float getStartValue();

   float getTargetValue();
}
