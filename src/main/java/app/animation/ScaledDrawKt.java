/*
 * Draws a composition through a CompositionDrawable, sizing the canvas from the composition's
 * pixel bounds divided by screen density and placing the content with a ContentScale and an
 * Alignment. drawWithOptions resolves its defaults, gets a float from
 * AnimationStateKt.animateState and hands it to drawScaledContent as the scale. drawScaledContent
 * takes a drawable, a Matrix and a MutableState from composer slots and passes a DrawBlock to
 * CanvasKt.a. When the composition is null or has zero duration, it calls d_2.a with the modifier
 * instead. Both functions register a restart lambda that calls the same function again with the
 * resolved arguments.
 */
package app.animation;

import E0.ContentScale;
import E0.e0_2;

import Ia.Function1;
import Ia.Function2;

import Ja.Intrinsics;
import Ja.Lambda;

import K5.AnimationComposition;
import K5.CompositionDrawable;
import K5.RenderMode;

import W.Composer;
import W.MutableState;
import W.ScopeUpdateScope;
import W.n1_2;

import W5.ScreenUtils;

import a1.s_2;

import android.graphics.Matrix;

import androidx.appcompat.app.x_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.Modifier;

import sharing.Alignment;

import p0.Canvas;

import r0.DrawScope;

import t.CanvasKt;

import ua.Unit;

public abstract class ScaledDrawKt {
    // Bits of i mark the arguments that take their default value.
    public static final void drawScaledContent(final AnimationComposition state, final float scale, Modifier modifier, boolean autoMirror, boolean clipToBounds, boolean alpha, RenderMode colorFilterMode, boolean matchDrawableBounds, DrawProperties transform, Alignment contentAlignment, ContentScale contentScale, boolean filterAndroidBitmap, Composer $composer, final int $changed, final int $changedInternal, final int i) {
        // Bits of i from 4 through 0x800 map in order to modifier, autoMirror, clipToBounds,
        // alpha, colorFilterMode, matchDrawableBounds, transform, contentAlignment, contentScale
        // and filterAndroidBitmap; state and scale have no default, and filterAndroidBitmap alone
        // defaults to true.
        Composer composer = $composer.r(185150462);
        Modifier modifier2;
        if ((i & 4) != 0) {
            modifier2 = Modifier.a_5;
        } else {
            modifier2 = modifier;
        }
        if ((i & 8) != 0) {
            autoMirror = false;
        }
        if ((i & 0x10) != 0) {
            clipToBounds = false;
        }
        if ((i & 0x20) != 0) {
            alpha = false;
        }
        RenderMode colorFilterMode2;
        if ((i & 0x40) != 0) {
            colorFilterMode2 = RenderMode.AUTOMATIC;
        } else {
            colorFilterMode2 = colorFilterMode;
        }
        if ((i & 0x80) != 0) {
            matchDrawableBounds = false;
        }
        DrawProperties transform2;
        if ((i & 0x100) != 0) {
            transform2 = null;
        } else {
            transform2 = transform;
        }
        Alignment contentAlignment2;
        int changedMasked;
        if ((i & 0x200) != 0) {
            contentAlignment2 = Alignment.a.e();
            // Defaulting contentAlignment also clears bits 28 to 30 of $changed (0x8fffffff keeps
            // bit 31 and bits 0 to 27); this masked value is read only on the empty path.
            changedMasked = $changed & 0x8fffffff;
        } else {
            contentAlignment2 = contentAlignment;
            changedMasked = $changed;
        }
        ContentScale contentScale2;
        if ((i & 0x400) != 0) {
            contentScale2 = ContentScale.a.b();
        } else {
            contentScale2 = contentScale;
        }
        if ((i & 0x800) != 0) {
            filterAndroidBitmap = true;
        }
        // Each of the three objects below is built only when composer.g() returns Composer.a.a(),
        // and the new object is then passed to composer.L; otherwise the value g() returned is
        // cast and used.
        composer.f(-3687241);
        Object drawableValue = composer.g();
        Composer.a_2 composerCompanion = Composer.a;
        if (drawableValue == composerCompanion.a()) {
            drawableValue = new CompositionDrawable();
            composer.L(drawableValue);
        }
        composer.Q();
        final CompositionDrawable drawable = (CompositionDrawable) drawableValue;
        composer.f(-3687241);
        Object matrixValue = composer.g();
        if (matrixValue == composerCompanion.a()) {
            matrixValue = new Matrix();
            composer.L(matrixValue);
        }
        composer.Q();
        final Matrix matrix = (Matrix) matrixValue;
        composer.f(-3687241);
        Object stateValue = composer.g();
        if (stateValue == composerCompanion.a()) {
            stateValue = n1_2.i(null, null, 2, null);
            composer.L(stateValue);
        }
        composer.Q();
        final MutableState transformState = (MutableState) stateValue;
        // Draw only when a composition with a non-zero duration is available.
        if (state != null && state.getDuration() != 0.0F) {
            composer.f(185151298);
            composer.Q();
            // Density turns the pixel bounds into the sizes given to r_2.o, e.g. bounds of 300 by
            // 150 at density 2.0 give 150 and 75.
            final float density = ScreenUtils.getDensity();
            // The resolved arguments are copied into final locals so that the DrawBlock and
            // ContentRestart local classes can capture them.
            final ContentScale contentScale3 = contentScale2;
            final Alignment contentAlignment3 = contentAlignment2;
            final boolean alpha3 = alpha;
            final RenderMode colorFilterMode3 = colorFilterMode2;
            final boolean autoMirror3 = autoMirror;
            final boolean clipToBounds3 = clipToBounds;
            final boolean matchDrawableBounds3 = matchDrawableBounds;
            final boolean filterAndroidBitmap3 = filterAndroidBitmap;
            // Rebuilds the matrix and every drawable setting on each invocation from the current
            // DrawScope, then draws through the matrix.
            final class DrawBlock extends Lambda implements Function1 {
                DrawBlock() {
                    super(1);
                }

                public final void draw(DrawScope $this$Canvas) {
                    Intrinsics.g($this$Canvas, "$this$Canvas");
                    Canvas canvas = $this$Canvas.c1().h();
                    // intrinsicSize is the composition's bounds in pixels; contentScale3 picks
                    // scaleFactor for fitting that size into the DrawScope's e() size.
                    long intrinsicSize = o0.n_2.a(state.getBounds().width(), state.getBounds().height());
                    long canvasSize = s_2.a(La.a_2.c(o0.m_2.i($this$Canvas.e())), La.a_2.c(o0.m_2.g($this$Canvas.e())));
                    long scaleFactor = contentScale3.a(intrinsicSize, $this$Canvas.e());
                    // The offset is computed for the already-scaled size, e.g. with a centring
                    // alignment a 100-wide image scaled by 2 in a 300-wide canvas gets an offset
                    // of 50.
                    long offset = contentAlignment3.a(scaleSize(intrinsicSize, scaleFactor), canvasSize, $this$Canvas.getLayoutDirection());
                    // The same Matrix is reused across draws, so reset is needed, or each draw
                    // would stack onto the previous transform; with pre-multiplication the scale
                    // acts on the content first and the translation after, so x 10 with scale 2
                    // and offset 50 ends at 70.
                    matrix.reset();
                    matrix.preTranslate(a1.n_2.h(offset), a1.n_2.i(offset));
                    matrix.preScale(e0_2.b(scaleFactor), e0_2.c(scaleFactor));
                    drawable.setAlphaEnabled(alpha3);
                    drawable.setRenderMode(colorFilterMode3);
                    drawable.setComposition(state);
                    // The result is discarded; the call still reads transformState's value.
                    consumeState(transformState);
                    drawable.setAutoMirror(autoMirror3);
                    drawable.setClipToBounds(clipToBounds3);
                    drawable.setMatchDrawableBounds(matchDrawableBounds3);
                    drawable.setFilterAndroidBitmap(filterAndroidBitmap3);
                    // When the caller is drawWithOptions, scale is the value it got from
                    // animateState.
                    drawable.setScale(scale);
                    // Bounds stay at the composition's own pixel size; fitting to the canvas is
                    // left to the matrix.
                    drawable.setBounds(0, 0, state.getBounds().width(), state.getBounds().height());
                    drawable.draw(p0.c_2.d(canvas), matrix);
                }

                @Override
                public Object invoke(Object o) {
                    draw((DrawScope) o);
                    return Unit.a;
                }
            }
            // CanvasKt.a receives a new DrawBlock each time this code runs, and the bounds divided
            // by density are passed to r_2.o with modifier2.
            CanvasKt.a(r_2.o(modifier2, a1.h_2.k(state.getBounds().width() / density), a1.h_2.k(state.getBounds().height() / density)), new DrawBlock(), composer, 0);
            // When composer.y() gives a scope, it receives a ContentRestart that reruns
            // drawScaledContent with the resolved arguments, transform as null, $changed with bit
            // 0 set and the original i.
            ScopeUpdateScope scope = composer.y();
            if (scope != null) {
                final Modifier restartModifier = modifier2;
                final class ContentRestart extends Lambda implements Function2 {
                    ContentRestart() {
                        super(2);
                    }

                    public final void restart(Composer $composer2, int $force) {
                        drawScaledContent(state, scale, restartModifier, autoMirror3, clipToBounds3, alpha3, colorFilterMode3, matchDrawableBounds3, null, contentAlignment3, contentScale3, filterAndroidBitmap3, $composer2, $changed | 1, $changedInternal, i);
                    }

                    @Override
                    public Object n(Object o, Object o1) {
                        restart((Composer) o, ((Number) o1).intValue());
                        return Unit.a;
                    }
                }
                scope.a(new ContentRestart());
            }
            return;
        }
        // Empty path, taken when the composition is null or its duration is 0: nothing is drawn.
        composer.f(185151278);
        composer.Q();
        ScopeUpdateScope scope = composer.y();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            final boolean autoMirror3 = autoMirror;
            final boolean clipToBounds3 = clipToBounds;
            final boolean alpha3 = alpha;
            final RenderMode colorFilterMode3 = colorFilterMode2;
            final boolean matchDrawableBounds3 = matchDrawableBounds;
            final Alignment contentAlignment3 = contentAlignment2;
            final ContentScale contentScale3 = contentScale2;
            final boolean filterAndroidBitmap3 = filterAndroidBitmap;
            final class EmptyRestart extends Lambda implements Function2 {
                EmptyRestart() {
                    super(2);
                }

                public final void restart(Composer $composer2, int $force) {
                    drawScaledContent(state, scale, restartModifier, autoMirror3, clipToBounds3, alpha3, colorFilterMode3, matchDrawableBounds3, null, contentAlignment3, contentScale3, filterAndroidBitmap3, $composer2, $changed | 1, $changedInternal, i);
                }

                @Override
                public Object n(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new EmptyRestart());
        }
        // changedMasked >> 6 & 0xe takes bits 7 to 9 of changedMasked and moves them to bits 1 to
        // 3.
        androidx.compose.foundation.layout.d_2.a(modifier2, composer, changedMasked >> 6 & 0xe);
    }

    // Bits of i mark the arguments that take their default value.
    public static final void drawWithOptions(final AnimationComposition state, Modifier modifier, boolean autoMirror, boolean clipToBounds, AnimationClip currentEvent, float scale, int iterations, boolean alpha, boolean constrain, boolean matchDrawableBounds, RenderMode colorFilterMode, boolean filterAndroidBitmap, DrawProperties transform, Alignment contentAlignment, ContentScale contentScale, boolean debugDrawMode, Composer $composer, final int $changed, final int $changedInternal, final int i) {
        // Bits of i from 2 through 0x8000 map in order to modifier, autoMirror, clipToBounds,
        // currentEvent, scale, iterations, alpha, constrain, matchDrawableBounds, colorFilterMode,
        // filterAndroidBitmap, transform, contentAlignment, contentScale and debugDrawMode;
        // autoMirror, clipToBounds and debugDrawMode default to true, and scale and iterations to
        // 1.
        Composer composer = $composer.r(185153230);
        Modifier modifier2;
        if ((i & 2) != 0) {
            modifier2 = Modifier.a_5;
        } else {
            modifier2 = modifier;
        }
        if ((i & 4) != 0) {
            autoMirror = true;
        }
        if ((i & 8) != 0) {
            clipToBounds = true;
        }
        AnimationClip currentEvent2;
        if ((i & 0x10) != 0) {
            currentEvent2 = null;
        } else {
            currentEvent2 = currentEvent;
        }
        if ((i & 0x20) != 0) {
            scale = 1.0F;
        }
        if ((i & 0x40) != 0) {
            iterations = 1;
        }
        if ((i & 0x80) != 0) {
            alpha = false;
        }
        if ((i & 0x100) != 0) {
            constrain = false;
        }
        if ((i & 0x200) != 0) {
            matchDrawableBounds = false;
        }
        RenderMode colorFilterMode2;
        if ((i & 0x400) != 0) {
            colorFilterMode2 = RenderMode.AUTOMATIC;
        } else {
            colorFilterMode2 = colorFilterMode;
        }
        if ((i & 0x800) != 0) {
            filterAndroidBitmap = false;
        }
        DrawProperties transform2;
        if ((i & 0x1000) != 0) {
            transform2 = null;
        } else {
            transform2 = transform;
        }
        int changedInternal2;
        Alignment contentAlignment2;
        if ((i & 0x2000) != 0) {
            contentAlignment2 = Alignment.a.e();
            // Defaulting contentAlignment clears bits 10 to 12 of the internal flags, and
            // defaulting contentScale clears bits 13 to 15.
            changedInternal2 = $changedInternal & ~0x1c00;
        } else {
            contentAlignment2 = contentAlignment;
            changedInternal2 = $changedInternal;
        }
        ContentScale contentScale2;
        if ((i & 0x4000) != 0) {
            contentScale2 = ContentScale.a.b();
            changedInternal2 &= ~0xe000;
        } else {
            contentScale2 = contentScale;
        }
        if ((0x8000 & i) != 0) {
            debugDrawMode = true;
        }
        int changedShifted3 = $changed >> 3;
        // animateState receives state, autoMirror, clipToBounds, currentEvent2, scale and
        // iterations, so in this method those flags feed only the animation, not the drawing
        // options.
        float progress = floatValueOf(AnimationStateKt.animateState(state, autoMirror, clipToBounds, currentEvent2, scale, iterations, null, false, composer,
                changedShifted3 & 0x70000 | (changedShifted3 & 0x70 | 8 | changedShifted3 & 0x380 | changedShifted3 & 0x1c00 | changedShifted3 & 0xe000), 192));
        int changedShifted12 = $changed >> 12;
        int internalShifted = changedInternal2 << 18;
        // Arguments fill drawScaledContent's parameters by position: this method's alpha,
        // constrain, matchDrawableBounds, filterAndroidBitmap and debugDrawMode land in its
        // autoMirror, clipToBounds, alpha, matchDrawableBounds and filterAndroidBitmap, and
        // progress becomes its scale. The trailing 0 means drawScaledContent applies none of its
        // own defaults.
        drawScaledContent(state, progress, modifier2, alpha, constrain, matchDrawableBounds, colorFilterMode2, filterAndroidBitmap, transform2, contentAlignment2, contentScale2, debugDrawMode, composer,
                $changed << 3 & 0x380 | 0x8000008 | changedShifted12 & 0x1c00 | 0xe000 & changedShifted12 | changedShifted12 & 0x70000 | 0x380000 & internalShifted | 0x1c00000 & internalShifted
                | internalShifted & 0x70000000, changedInternal2 >> 12 & 0x7e, 0);
        // OptionsRestart reruns drawWithOptions with the resolved values, passing null for
        // currentEvent and transform, $changed with bit 0 set and the original i, so defaulted
        // arguments are defaulted again.
        ScopeUpdateScope scope = composer.y();
        if (scope != null) {
            final Modifier restartModifier = modifier2;
            final boolean autoMirror3 = autoMirror;
            final boolean clipToBounds3 = clipToBounds;
            final float scale3 = scale;
            final int iterations3 = iterations;
            final boolean alpha3 = alpha;
            final boolean constrain3 = constrain;
            final boolean matchDrawableBounds3 = matchDrawableBounds;
            final RenderMode colorFilterMode3 = colorFilterMode2;
            final boolean filterAndroidBitmap3 = filterAndroidBitmap;
            final Alignment contentAlignment3 = contentAlignment2;
            final ContentScale contentScale3 = contentScale2;
            final boolean debugDrawMode3 = debugDrawMode;
            final class OptionsRestart extends Lambda implements Function2 {
                OptionsRestart() {
                    super(2);
                }

                public final void restart(Composer $composer2, int $force) {
                    drawWithOptions(state, restartModifier, autoMirror3, clipToBounds3, null, scale3, iterations3, alpha3, constrain3, matchDrawableBounds3, colorFilterMode3, filterAndroidBitmap3, null, contentAlignment3, contentScale3, debugDrawMode3, $composer2, $changed | 1, $changedInternal, i);
                }

                @Override
                public Object n(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }
            }
            scope.a(new OptionsRestart());
        }
    }

    /**
     * Passes the state's current value to x_2.a and always returns null.
     */
    private static final DrawProperties readState(MutableState state) {
        x_2.a(state.getValue());
        return null;
    }

    /**
     * Unboxes getValue() as a Number: a non-numeric value throws ClassCastException and a null one
     * throws NullPointerException.
     */
    private static final float floatValueOf(AnimationValues $this$floatValueOf) {
        return ((Number) $this$floatValueOf.getValue()).floatValue();
    }

    public static final DrawProperties consumeState(MutableState $this$consumeState) {
        readState($this$consumeState);
        return null;
    }

    /**
     * Used by DrawBlock to get the scaled content size before alignment.
     */
    public static final long scaleSize(long $this$scaleSize, long scale) {
        return scaleBy($this$scaleSize, scale);
    }

    /**
     * Multiplies the two packed components by the two scale factors and truncates toward zero: 200
     * and 100 with factors 1.5 and 0.5 give 300 and 50, and 7 times 0.5 gives 3.
     */
    private static final long scaleBy(long $this$scaleBy, long scale) {
        return s_2.a((int) (o0.m_2.i($this$scaleBy) * e0_2.b(scale)), (int) (o0.m_2.g($this$scaleBy) * e0_2.c(scale)));
    }
}
