/*
 * Draws a container that gives its children a content color and lays them out in a Box clipped to
 * a shape, with optional shadow elevation, border and background. Surface first records
 * per-argument change bits in dirty and skips the whole group when every argument reads as
 * unchanged. Otherwise it fills in defaults for the arguments flagged in defaultsChanged, from the
 * theme or from fixed values, and composes the box. It then registers a restart lambda that calls
 * back through restartSurface and recomposeSurface with the resolved values. BaseButton.Compose is
 * the caller shown here.
 */
package calendar;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.ContentColorKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;

import designsystem.theme.MakeShiftTheme;

import kotlin.Unit;

public abstract class SurfaceKt {
    /**
     * Entry point used by the restart lambda; it forwards every argument unchanged to
     * recomposeSurface.
     */
    public static Unit restartSurface(Modifier modifier, Shape shape, long backgroundColor, long contentColor, BorderStroke borderStroke, float elevation, Function2 content, int changed, int defaultsChanged, Composer composer, int force) {
        return recomposeSurface(modifier, shape, backgroundColor, contentColor, borderStroke, elevation, content, changed, defaultsChanged, composer, force);
    }

    /**
     * Each argument has a slot in changed, tested with masks 6, 0x30, 0x180, 0xc00, 0x6000,
     * 0x30000 and 0x180000 for modifier through content; bit 0 marks a forced call.
     * defaultsChanged holds one bit per argument, from 1 for modifier up to 0x40 for content.
     */
    public static final void Surface(Modifier modifier, Shape shape, long backgroundColor, long contentColor, BorderStroke borderStroke, float elevation, Function2 content, Composer composer, int changed, int defaultsChanged) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(890899982);
        // Collect which arguments changed so the group can be skipped on recomposition.
        int modifierDefault = defaultsChanged & 1;
        // A defaulted modifier gets both bits (6), so it counts as unchanged. When the caller sent
        // no flag, the composer compares the value: 4 means changed and 2 means the same.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int shapeDefault = defaultsChanged & 2;
        Shape surfaceShape;
        if (shapeDefault != 0) {
            dirty |= 0x30;
            surfaceShape = shape;
        } else if ((changed & 0x30) == 0) {
            surfaceShape = shape;
            dirty |= restartComposer.changed(shape) ? 32 : 16;
        } else {
            surfaceShape = shape;
        }
        // A defaulted background is recorded as unchanged (128) even when the passed long differs,
        // because the real value comes from the theme below; only a supplied, changed color sets
        // 256.
        if ((changed & 0x180) == 0) {
            int flag;
            if ((defaultsChanged & 4) == 0 && restartComposer.changed(backgroundColor)) {
                flag = 256;
            } else {
                flag = 128;
            }
            dirty |= flag;
        }
        if ((changed & 0xc00) == 0) {
            int flag;
            if ((defaultsChanged & 8) == 0 && restartComposer.changed(contentColor)) {
                flag = 2048;
            } else {
                flag = 1024;
            }
            dirty |= flag;
        }
        int borderDefault = defaultsChanged & 0x10;
        BorderStroke surfaceBorder;
        if (borderDefault != 0) {
            dirty |= 0x6000;
            surfaceBorder = borderStroke;
        } else if ((changed & 0x6000) == 0) {
            surfaceBorder = borderStroke;
            dirty |= restartComposer.changed(borderStroke) ? 16384 : 8192;
        } else {
            surfaceBorder = borderStroke;
        }
        int elevationDefault = defaultsChanged & 0x20;
        if (elevationDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(elevation) ? 131072 : 65536;
        }
        // Content is compared by instance; BaseButton sets both content bits in changed, so for
        // that caller the comparison is skipped.
        if ((defaultsChanged & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 1048576 : 524288;
        }
        Modifier surfaceModifier;
        // The mask picks bit 0 plus the low bit of each slot (2, 16, 128, 1024, 8192, 65536 and
        // 524288), which sum to 599186. A changed shape sets 32 instead of 16, the masked value
        // drops to 599170, and the body runs.
        if ((dirty & 0x92493) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            surfaceModifier = modifier;
        } else {
            restartComposer.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // passed values are used; these are already resolved because the restart lambda
            // captured the resolved ones.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultsChanged & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaultsChanged & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                surfaceModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    surfaceModifier = Modifier.Companion;
                } else {
                    surfaceModifier = modifier;
                }
                // Fixed defaults are Modifier.Companion, a rectangle shape, no border and 0 dp
                // elevation.
                if (shapeDefault != 0) {
                    surfaceShape = RectangleShapeKt.getRectangleShape();
                }
                // Theme colors replace the defaulted background and content colors, and their slot
                // bits (0x380 and 0x1c00) are cleared from dirty.
                if ((defaultsChanged & 4) != 0) {
                    backgroundColor = MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getSurface();
                    dirty &= ~0x380;
                }
                if ((defaultsChanged & 8) != 0) {
                    contentColor = MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getOnSurface();
                    dirty &= ~0x1c00;
                }
                if (borderDefault != 0) {
                    surfaceBorder = null;
                }
                if (elevationDefault != 0) {
                    elevation = Dp.constructorImpl(0);
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(890899982, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftSurface (MakeShiftBaseButton.kt:150)");
            }
            // Final copies let the content lambda capture the resolved values.
            final Modifier drawModifier = surfaceModifier;
            final float drawElevation = elevation;
            final Shape drawShape = surfaceShape;
            final BorderStroke drawBorder = surfaceBorder;
            final long drawColor = backgroundColor;
            // Provides contentColor as LocalContentColor to everything inside, then builds the box
            // in the lambda.
            CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.boxImpl(contentColor)), ComposableLambdaKt.rememberComposableLambda(-142728498, true, new Function2<Composer, Integer, Unit>() {
                public final void Content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-142728498, innerChanged, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftSurface.<anonymous> (MakeShiftBaseButton.kt:152)");
                        }
                        // The chain runs shadow, optional border, background and clip, all with
                        // the same shape; clip is innermost and so bounds what the children draw.
                        Modifier shadowModifier = ShadowKt.shadow$default(drawModifier, drawElevation, drawShape, false, 0L, 0L, 24, null);
                        BorderStroke border = drawBorder;
                        Modifier boxModifier = ClipKt.clip(BackgroundKt.background(shadowModifier.then(border != null ? BorderKt.border(Modifier.Companion, border, drawShape) : Modifier.Companion), drawColor, drawShape), drawShape);
                        Function2 boxContent = content;
                        // Children align top-start, and true passes the box's minimum constraints
                        // on to its children.
                        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize = ComposedModifierKt.materialize(innerComposer, boxModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        // The node is created on first composition and reused later; its measure
                        // policy, locals, key hash and modifier are then updated.
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer nodeComposer = Updater.constructorImpl(innerComposer);
                        Updater.setImpl(nodeComposer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.setImpl(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                            nodeComposer.updateRememberedValue(compositeKeyHash);
                            nodeComposer.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.setImpl(nodeComposer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Content runs with flags 0, so a lambda that skips on bit 1, such as
                        // BaseButton's, composes every time this box does.
                        boxContent.invoke(innerComposer, 0);
                        innerComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Unit invoke(Composer composer, Integer num) {
                    Content(composer, num.intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group can be recomposed on its own; its lambda reruns
        // Surface with the resolved values and the original changed and defaultsChanged.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier scopeModifier = surfaceModifier;
            Shape scopeShape = surfaceShape;
            long scopeBackgroundColor = backgroundColor;
            long scopeContentColor = contentColor;
            BorderStroke scopeBorder = surfaceBorder;
            float scopeElevation = elevation;
            scope.updateScope((scopeComposer, scopeChanged) -> restartSurface(scopeModifier, scopeShape, scopeBackgroundColor, scopeContentColor, scopeBorder, scopeElevation, content, changed, defaultsChanged, (Composer) scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * Passes changed | 1 through the runtime's updateChangedFlags; bit 0 is the force bit that
     * both the skip test and the defaults branch in Surface check.
     */
    private static final Unit recomposeSurface(Modifier modifier, Shape shape, long backgroundColor, long contentColor, BorderStroke border, float elevation, Function2 content, int changed, int defaultsChanged, Composer composer, int force) {
        Surface(modifier, shape, backgroundColor, contentColor, border, elevation, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
