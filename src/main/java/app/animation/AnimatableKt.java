/*
 * Helpers around Animatable: a factory for AnimatableImpl, a Composer-backed accessor that builds
 * one only when the slot read matches Composer.a.a(), a start-fraction rule, and settle, which
 * snaps to that fraction.
 */
package app.animation;

import K5.AnimationComposition;

import W.Composer;

import ua.Unit;

import ya.Continuation;

import za.IntrinsicsKt;

public abstract class AnimatableKt {
    public static final float calculateFraction(AnimationComposition state, AnimationClip event, float startValue) {
        return fractionOf(state, event, startValue);
    }

    public static final Animatable createAnimatable() {
        return new AnimatableImpl();
    }

    /**
     * Both branches of the test require startValue < 0, so only its sign matters: -0.2 gives 1.0,
     * while 0.0 or 0.7 gives 0.0.
     */
    private static final float fractionOf(AnimationComposition state, AnimationClip event, float startValue) {
        return ((startValue < 0.0f && state == null) || (state != null && startValue < 0.0f)) ? 1.0f : 0.0f;
    }

    public static final Animatable rememberAnimatable(Composer $composer, int $changed) {
        $composer.f(-610207948);
        $composer.f(-3687241);
        Object value$iv = $composer.g();
        if (value$iv == Composer.a.a()) {
            value$iv = createAnimatable();
            $composer.L(value$iv);
        }
        $composer.Q();
        Animatable animatable = (Animatable) value$iv;
        $composer.Q();
        return animatable;
    }

    public static final Object settle(Animatable receiver, Continuation<? super Unit> continuation) {
        AnimationComposition composition = receiver.getCurrentState();
        // Mask 9 sets bits 1 and 8, so snapTo$default swaps the null composition for
        // getCurrentState() and derives valueChanged from the target; durationMillis stays 1.
        Object snapTo$default = Animatable._DefaultImpls.snapTo$default(receiver, null, fractionOf(composition, receiver.getCurrentEvent(), receiver.getStartValue()), 1, false, continuation, 9, null);
        // snapTo's result is passed back only when it is the IntrinsicsKt.g() value; any other
        // result becomes Unit.a.
        if (snapTo$default == IntrinsicsKt.g()) {
            return snapTo$default;
        }
        return Unit.a;
    }
}
