/*
 * Declares an animation contract with two operations, animate and snapTo, each taking a trailing
 * Continuation and returning Object, plus static helpers that fill in omitted arguments and then
 * delegate to the instance. The helpers read each default from the instance's own AnimationValues
 * getters, so a defaulted argument reflects that instance's current duration, iterations, start
 * value, clip, state or target. Any mask bit left clear keeps the caller's value.
 */
package app.animation;

import K5.AnimationComposition;

import ya.Continuation;

public interface Animatable extends AnimationValues {
   Object animate(AnimationComposition composition, int durationMillis, int iterations, float startValue, AnimationClip clip, float initialProgress, boolean reversed, SnapMode snapMode, boolean continueFromCurrent, Continuation continuation);

   Object snapTo(AnimationComposition composition, float targetValue, int durationMillis, boolean valueChanged, Continuation continuation);

   // Bits of mask mark the arguments that take their default value.
   public abstract static class _DefaultImpls {
      /**
       * Bit 1 (composition) has no default here, so composition is always forwarded as given; bits
       * 2 through 256 map in order to durationMillis, iterations, startValue, clip,
       * initialProgress, reversed, snapMode and continueFromCurrent.
       */
      public static Object animate$default(Animatable animatable, AnimationComposition composition, int durationMillis, int iterations, float startValue, AnimationClip clip, float initialProgress, boolean reversed, SnapMode snapMode, boolean continueFromCurrent, Continuation continuation, int mask, Object superCall) {
         // A non-null superCall is rejected before any default is resolved.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");
         } else {
            durationMillis = (mask & 2) != 0 ? animatable.getDurationMillis() : durationMillis;
            iterations = (mask & 4) != 0 ? animatable.getIterations() : iterations;
            startValue = (mask & 8) != 0 ? animatable.getStartValue() : startValue;
            if ((mask & 16) != 0) {
               clip = animatable.getCurrentEvent();
            }

            // This runs after clip and startValue are resolved, so a defaulted fraction uses the
            // defaulted values; e.g. mask 8|32 with getStartValue() of -1 gives calculateFraction
            // a negative start and so initialProgress 1.0.
            if ((mask & 32) != 0) {
               initialProgress = AnimatableKt.calculateFraction(composition, clip, startValue);
            }

            if ((mask & 64) != 0) {
               reversed = false;
            }

            SnapMode mode;
            if ((mask & 128) != 0) {
               mode = SnapMode.Immediately;
            } else {
               mode = snapMode;
            }

            if ((mask & 256) != 0) {
               continueFromCurrent = false;
            }

            return animatable.animate(composition, durationMillis, iterations, startValue, clip, initialProgress, reversed, mode, continueFromCurrent, continuation);
         }
      }

      public static Object snapTo$default(Animatable animatable, AnimationComposition composition, float targetValue, int durationMillis, boolean valueChanged, Continuation continuation, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapTo");
         } else {
            // Unlike animate, bit 1 here does cover composition, taken from getCurrentState();
            // bits 2, 4 and 8 map to targetValue, durationMillis and valueChanged.
            if ((mask & 1) != 0) {
               composition = animatable.getCurrentState();
            }

            float target = targetValue;
            if ((mask & 2) != 0) {
               target = animatable.getTargetValue();
            }

            durationMillis = (mask & 4) != 0 ? animatable.getDurationMillis() : durationMillis;
            boolean changed;
            // With bit 8 set, valueChanged comes from comparing the resolved target with
            // getTargetValue(), e.g. target 0.5 against a current target of 1.0 gives true; since
            // float == never matches NaN, a NaN target always counts as changed.
            if ((mask & 8) != 0) {
               if (target == animatable.getTargetValue()) {
                  changed = false;
               } else {
                  changed = true;
               }
            } else {
               changed = valueChanged;
            }

            return animatable.snapTo(composition, target, durationMillis, changed, continuation);
         }
      }
   }
}
