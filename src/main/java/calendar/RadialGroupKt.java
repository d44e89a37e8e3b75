/*
 * Draws a row of icon options inside a rounded surface, with a coloured indicator that slides
 * under the selected option. RadialGroup first resolves its default size and colours. It then
 * remembers the selected index in a MutableIntState, seeded from the first option whose
 * isSelected() is true, and animates the indicator's x offset with a spring towards slot width
 * times index. Each option is drawn by ToggleOption, and its click lambda writes the new index
 * into that shared state before reporting it through onOptionClick. Both composables register
 * restart lambdas that call them again through the recompose and restart helpers with the force
 * bit added to their change flags.
 */
package calendar;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import designsystem.theme.MakeShiftTheme;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class RadialGroupKt {

    /**
     * Change flags arrive in i, with three bits per parameter starting at bit 1 and bit 0 forcing
     * the body to run. Default flags arrive in i2, one bit per parameter: 1 modifier, 2
     * optionsList, 4 onOptionClick, 8 width, 16 height, 32 backgroundColor, 64 surfaceColor. The
     * restart lambda replays both unchanged.
     */
    public static final void RadialGroup(Modifier modifier, List optionsList, Function1 onOptionClick,
                                         float width, float height, long backgroundColor, long surfaceColor, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(optionsList, "optionsList");
        Intrinsics.checkNotNullParameter(onOptionClick, "onOptionClick");
        Composer composerR = composer.startRestartGroup(-633894625);
        // A defaulted parameter gets both bits of its slot (6 here) and is never compared.
        // Otherwise, when the caller left the slot at zero, the composer decides: 4 means changed
        // and 2 means the same.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerR.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerR.changedInstance(optionsList) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerR.changedInstance(onOptionClick) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerR.changedFloat(width) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composerR.changedFloat(height) ? 16384 : 8192;
        }
        // A defaulted colour is recorded as unchanged (65536) instead of being compared, because
        // its real value is read from the theme below and its slot is cleared again there.
        if ((196608 & i) == 0) {
            i3 |= (i2 & 32) == 0 && composerR.changedLong(backgroundColor) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= (i2 & 64) == 0 && composerR.changedLong(surfaceColor) ? 1048576 : 524288;
        }
        // 599186 is the sum of every slot's low bit (2+16+128+1024+8192+65536+524288), and the
        // mask adds bit 0. So the body is skipped only when every parameter is the same or
        // defaulted, no force bit is set, and the composer allows skipping. A changed width, for
        // example, puts 2048 instead of 1024 in its slot, which breaks the match.
        if ((i3 & 599187) == 599186 && composerR.getSkipping()) {
            composerR.skipToGroupEnd();
        } else {
            composerR.startDefaults();
            // A restart sets bit 0 of i. If the defaults group is still valid, the values were
            // already resolved on the earlier pass and captured by the restart lambda, so they are
            // not looked up again and only the colour slots are cleared.
            if ((i & 1) != 0 && !composerR.getDefaultsInvalid()) {
                composerR.skipToGroupEnd();
                if ((i2 & 32) != 0) {
                    // -458753 is the complement of 0x70000, so this clears backgroundColor's bits
                    // 16 to 18. -3670017 likewise clears surfaceColor's bits 19 to 21.
                    i3 &= -458753;
                }
                if ((i2 & 64) != 0) {
                    i3 &= -3670017;
                }
            } else {
                // Defaults are the plain Modifier, 120dp width, 40dp height, and background and
                // surface colours taken from the theme.
                Modifier modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
                if ((i2 & 8) != 0) {
                    width = Dp.dp(120);
                }
                if ((i2 & 16) != 0) {
                    height = Dp.dp(40);
                }
                if ((i2 & 32) != 0) {
                    backgroundColor = MakeShiftTheme.INSTANCE.getColors(composerR, 6).getBackground();
                    i3 &= -458753;
                }
                if ((i2 & 64) != 0) {
                    surfaceColor = MakeShiftTheme.INSTANCE.getColors(composerR, 6).getSurface();
                    i3 &= -3670017;
                }
                modifier = modifier2;
            }
            float f = width;
            float f2 = height;
            composerR.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633894625, i3, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftRadialGroup (MakeShiftRadialGroup.kt:49)");
            }
            // The state is created only when nothing is remembered yet, so later changes to
            // isSelected() inside optionsList do not move it; after that only clicks change the
            // index.
            composerR.startReplaceGroup(-1407778629);
            Object objG = composerR.rememberedValue();
            if (objG == Composer.Companion.getEmpty()) {
                // Start on the first option marked as selected, or -1 when none is.
                int iValue = -1;
                int i7 = 0;
                // Every element must be a RadialOption, or the cast throws ClassCastException.
                for (Object obj : optionsList) {
                    if (((RadialOption) obj).isSelected()) {
                        iValue = i7;
                        break;
                    }
                    i7++;
                }
                objG = SnapshotIntStateKt.mutableIntStateOf(iValue);
                composerR.updateRememberedValue(objG);
            }
            MutableIntState mutableIntState = (MutableIntState) objG;
            composerR.endReplaceGroup();
            // Spring with damping ratio 0.7 and stiffness 1900; a ratio below 1 lets the indicator
            // overshoot a little before settling.
            SpringSpec springSpec = AnimationSpecKt.spring(0.7f, 1900.0f, null, 4, null);
            // The target offset in dp is the slot width times the index. With width 120 and three
            // options each slot is 40, so index 2 targets 80 and index -1 targets -40, left of the
            // first slot. Reading the state here makes this call recompose when the index changes.
            State stateD = AnimateAsStateKt.animateFloatAsState(f / optionsList.size() * readSelectedIndex(mutableIntState), springSpec, 0.0f, "", null, composerR, 3120, 20);
            // The resolved width and height are applied on top of the caller's modifier, and the
            // result is passed to the surface call at the end.
            Modifier modifierM = SizeKt.i(SizeKt.r(modifier, f), f2);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(Dp.dp(8));
            // surfaceColor paints the sliding indicator, while backgroundColor goes to the surface
            // call itself.
            long indicatorColor = surfaceColor;
            // Remembered under a fixed key; each time it runs it reads mutableIntState, stateD,
            // optionsList and onOptionClick from this call.
            ComposableLambda composableLambdaD = ComposableLambdaKt.rememberComposableLambda(1997862074, true, new Function2() {
                // The state is written before the callback runs, so the next composition already
                // uses the new index even if onClick does nothing with it. onClick receives the
                // index boxed as an Integer.
                private static final Unit selectOption(int index, Function1 onClick, MutableIntState selectedIndex) {
                    RadialGroupKt.setSelectedIndex(selectedIndex, index);
                    onClick.invoke(index);
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer2, int i8) {
                    // The body is skipped only when the low two flag bits equal 2 and the composer
                    // allows skipping.
                    if ((i8 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1997862074, i8, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftRadialGroup.<anonymous> (MakeShiftRadialGroup.kt:68)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier boxModifier = SizeKt.f(companion, 0.0f, 1, null);
                        Alignment.Companion alignment = Alignment.Companion;
                        MeasurePolicy boxPolicy = BoxKt.h(alignment.getCenterStart(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer2, boxModifier);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0 boxFactory = uiNode.getConstructor();
                        // Emitting a layout node needs an applier; without one, invalidApplier
                        // stops composition here.
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        // On first composition the node is created from the ComposeUiNode
                        // constructor; on later passes the existing node is reused and only
                        // updated.
                        if (composer2.getInserting()) {
                            composer2.createNode(boxFactory);
                        } else {
                            composer2.useNode();
                        }
                        Composer boxUpdater = Updater.create(composer2);
                        Updater.set(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
                        Updater.set(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
                        // The key hash is pushed to the node only when the node is new or the
                        // remembered hash differs, so unchanged passes skip that write.
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                        }
                        Updater.set(boxUpdater, boxMaterialized, uiNode.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Sliding indicator drawn behind the selected option.
                        BoxKt.Box(BackgroundKt.a(SizeKt.o(OffsetKt.c(companion,
                                Dp.dp(RadialGroupKt.getAnimatedValue(stateD)), 0.0f, 2, null), Dp.dp(f / optionsList.size()), f2), indicatorColor,
                                RoundedCornerShapeKt.RoundedCornerShape(Dp.dp(8))), composer2, 0);
                        Modifier rowModifier = SizeKt.f(companion, 0.0f, 1, null);
                        Alignment.Vertical centerVertically = alignment.getCenterVertically();
                        // Options are spaced evenly and centred vertically within the row.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), centerVertically, composer2, 54);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                        Function0 rowFactory = uiNode.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowFactory);
                        } else {
                            composer2.useNode();
                        }
                        Composer rowUpdater = Updater.create(composer2);
                        Updater.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                        Updater.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                        }
                        Updater.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        composer2.startReplaceGroup(-534669086);
                        // Manual index counter; throwIndexOverflow fires if it wraps past
                        // Integer.MAX_VALUE.
                        int i9 = 0;
                        for (Object o2 : optionsList) {
                            int i10 = i9 + 1;
                            if (i9 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            RadialOption option = (RadialOption) o2;
                            // Compared against the shared state, so at most one option is
                            // selected, and none when the index is -1.
                            boolean selected = RadialGroupKt.getSelectedIndex(mutableIntState) == i9;
                            composer2.startReplaceGroup(1484292479);
                            // The click lambda is rebuilt only on first composition or when the
                            // index or onOptionClick changes. Otherwise the same instance is
                            // reused, so ToggleOption's changedInstance check sees no change.
                            boolean changed = composer2.changedInt(i9) | composer2.changed(onOptionClick);
                            Object o3 = composer2.rememberedValue();
                            if (changed || o3 == Composer.Companion.getEmpty()) {
                                // Copied into an effectively final local so each lambda captures
                                // its own iteration's index.
                                int index = i9;
                                o3 = (Function0) () -> selectOption(index, onOptionClick, mutableIntState);
                                composer2.updateRememberedValue(o3);
                            }
                            Function0 onSelect = (Function0) o3;
                            composer2.endReplaceGroup();
                            // Each option gets one slot width, e.g. 40dp for three options in
                            // 120dp. The trailing 0 passes no change flags, so ToggleOption asks
                            // the composer itself.
                            RadialGroupKt.ToggleOption(i9, option, selected, onSelect, Dp.dp(f / optionsList.size()), composer2, 0);
                            i9 = i10;
                        }
                        composer2.endReplaceGroup();
                        // Closes the row node first, then the box node, in reverse order of
                        // opening.
                        composer2.endNode();
                        composer2.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composerR, 54);
            // Shifting i3 right by 9 moves backgroundColor's bits 16 to 18 down to bits 7 to 9,
            // the slot of the third argument, where backgroundColor is passed.
            SurfaceKt.a(modifierM, shape, backgroundColor, 0L, 0.0f, 0.0f, null, composableLambdaD, composerR, ((i3 >> 9) & 896) | 12582912, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Written back so the restart lambda below captures the resolved size, not the raw
            // arguments.
            height = f2;
            width = f;
        }
        // endRestartGroup returns a scope only when it can be recomposed alone. The lambda then
        // replays the call with the same arguments and the original i and i2, and
        // restartRadialGroup adds the force bit.
        ScopeUpdateScope scopeUpdateScopeY = composerR.endRestartGroup();
        if (scopeUpdateScopeY != null) {
            Modifier modifier3 = modifier;
            float f3 = width;
            float f4 = height;
            long color1 = backgroundColor;
            long color2 = surfaceColor;
            scopeUpdateScopeY.updateScope((restartComposer, changed) -> recomposeRadialGroup(modifier3, optionsList, onOptionClick, f3, f4, color1, color2, i, i2, (Composer) restartComposer, (Integer) changed));
        }
    }

    /**
     * Draws one option as an ImageButton2 built from the option's icon inside a box, calling
     * onSelectionChange on click.
     */
    public static final void ToggleOption(int i, RadialOption optionModel, boolean z, Function0 onSelectionChange, float f, Composer composer, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(optionModel, "optionModel");
        Intrinsics.checkNotNullParameter(onSelectionChange, "onSelectionChange");
        Composer composerR = composer.startRestartGroup(-301314351);
        if ((i2 & 48) == 0) {
            i3 = i2 | (composerR.changedInstance(optionModel) ? 32 : 16);
        } else {
            i3 = i2;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerR.changedInstance(onSelectionChange) ? 2048 : 1024;
        }
        if ((24576 & i2) == 0) {
            i3 |= composerR.changedFloat(f) ? 16384 : 8192;
        }
        // 9232 is 16+1024+8192, the low bits of the optionModel, onSelectionChange and f slots.
        // The index i and flag z never enter i3, so a change to them alone does not prevent a
        // skip.
        if ((i3 & 9233) == 9232 && composerR.getSkipping()) {
            composerR.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-301314351, i3, -1, "ca.zalvorio.makeshift.designsystem.component.button.ToggleOption (MakeShiftRadialGroup.kt:102)");
            }
            Modifier modifierO = SizeKt.o(Modifier.Companion, f, Dp.dp(40));
            Modifier modifierB = BackgroundKt.b(modifierO, Color.Companion.getTransparent(), null, 2, null);
            MeasurePolicy measurePolicyH = BoxKt.h(Alignment.Companion.getCenter(), false);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerR, 0);
            CompositionLocalMap compositionLocalMapC0 = composerR.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerR, modifierB);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0A = companion.getConstructor();
            if (composerR.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerR.startReusableNode();
            if (composerR.getInserting()) {
                composerR.createNode(function0A);
            } else {
                composerR.useNode();
            }
            Composer composerUpdater = Updater.create(composerR);
            Updater.set(composerUpdater, measurePolicyH, companion.getSetMeasurePolicy());
            Updater.set(composerUpdater, compositionLocalMapC0, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), Integer.valueOf(iA))) {
                composerUpdater.updateRememberedValue(Integer.valueOf(iA));
                composerUpdater.apply(Integer.valueOf(iA), function2B);
            }
            Updater.set(composerUpdater, modifierE, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composerR.startReplaceGroup(622426854);
            // 7168 covers onSelectionChange's slot, and a value of 2048 means it was reported as
            // changed. Only then, or on first composition, is the wrapper rebuilt; a slot marked
            // 3072 keeps the old wrapper.
            boolean z2 = (i3 & 7168) == 2048;
            Object objG = composerR.rememberedValue();
            if (z2 || objG == Composer.Companion.getEmpty()) {
                objG = new Function0() {
                    @Override
                    public final Object invoke() {
                        return RadialGroupKt.invokeSelectionChange(onSelectionChange);
                    }
                };
                composerR.updateRememberedValue(objG);
            }
            composerR.endReplaceGroup();
            // A new ImageButton2 is built and composed on every run of this body; only its click
            // wrapper is remembered.
            new ImageButton2((Function0) objG, optionModel.getIcon(), null, Dp.dp(32), 4, null).setContentPadding(PaddingKt.a(Dp.dp(0))).Compose(composerR, 0);
            composerR.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeY = composerR.endRestartGroup();
        if (scopeUpdateScopeY != null) {
            scopeUpdateScopeY.updateScope((restartComposer, changed) -> recomposeToggleOption(i, optionModel, z, onSelectionChange, f, i2, (Composer) restartComposer, (Integer) changed));
        }
    }

    private static final int readSelectedIndex(MutableIntState mutableIntState) {
        return mutableIntState.getIntValue();
    }

    private static final void writeSelectedIndex(MutableIntState mutableIntState, int i) {
        mutableIntState.setIntValue(i);
    }

    /**
     * animateFloatAsState holds a boxed value, so it is read as a Number and unboxed to float.
     */
    private static final float readAnimatedValue(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * i gets bit 0 before updateChangedFlags, so RadialGroup's body runs instead of skipping. i2
     * is passed through unchanged so the same defaults apply.
     */
    private static final Unit restartRadialGroup(Modifier modifier, List optionsList, Function1 onOptionClick, float f, float f2,
                                                 long backgroundColor, long surfaceColor, int i, int i2, Composer composer, int i3) {
        RadialGroup(modifier, optionsList, onOptionClick, f, f2, backgroundColor, surfaceColor, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit invokeSelectionChange(Function0 onSelectionChange) {
        onSelectionChange.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as restartRadialGroup: bit 0 is set on ToggleOption's flags so its body runs on
     * restart.
     */
    private static final Unit restartToggleOption(int i, RadialOption optionModel, boolean z, Function0 onSelectionChange, float f, int i2, Composer composer, int i3) {
        ToggleOption(i, optionModel, z, onSelectionChange, f, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public wrappers that let the lambdas above read and write the selected index and read the
     * animated offset.
     */
    public static final int getSelectedIndex(MutableIntState mutableIntState) {
        return readSelectedIndex(mutableIntState);
    }

    public static final void setSelectedIndex(MutableIntState mutableIntState, int i) {
        writeSelectedIndex(mutableIntState, i);
    }

    public static final float getAnimatedValue(State state) {
        return readAnimatedValue(state);
    }

    /**
     * Entry points called by the restart lambdas; they forward to the private restart helpers with
     * their arguments unchanged.
     */
    public static Unit recomposeRadialGroup(Modifier modifier, List optionsList,
                                            Function1 onOptionClick, float f, float f2, long backgroundColor, long surfaceColor, int i, int i2, Composer composer, int i3) {
        return restartRadialGroup(modifier, optionsList, onOptionClick, f, f2, backgroundColor, surfaceColor, i, i2, composer, i3);
    }

    public static Unit recomposeToggleOption(int i, RadialOption optionModel, boolean z, Function0 onSelectionChange, float f, int i2, Composer composer, int i3) {
        return restartToggleOption(i, optionModel, z, onSelectionChange, f, i2, composer, i3);
    }
}
