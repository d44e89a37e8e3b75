/*
 * Builds the inner row of a BaseButton as a Compose layout node and runs the button's content in
 * it. The row is centered on both axes and is at least ButtonDefaults' minimum width and height.
 * It draws the LocalIndication for the interaction source it is given and is padded by the
 * button's content padding, or by ButtonDefaults' padding when none is set. BaseButton's surface
 * content lambda creates one inside its text-style provider on each composition.
 */
package calendar;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.ButtonDefaults;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.Indication;

import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

final class BaseButtonContent implements Function2 {
    /**
     * This is the source that the button's clickable modifier reports to, so presses there drive
     * the indication drawn here.
     */
    final MutableInteractionSource interactionSource;
    /**
     * Padding and content are read from this button on every composition.
     */
    final BaseButton button;

    BaseButtonContent(MutableInteractionSource interactionSource, BaseButton button) {
        this.interactionSource = interactionSource;
        this.button = button;
    }

    /**
     * Returns early only when the force bit is clear, bit 1 marks the input unchanged, and the
     * composer allows skipping; otherwise it emits the row node.
     */
    public final void Content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1185653696, i, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftBaseButton.Compose.<anonymous>.<anonymous> (MakeShiftBaseButton.kt:124)");
            }

            Modifier.Companion companion = Modifier.Companion;
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // Minimum size comes first, then indication, then padding, so the press effect covers
            // the whole min-sized area, including the padding, and not only the content.
            Modifier indicationModifier = IndicationKt.indication(SizeKt.defaultMinSize(companion, buttonDefaults.getMinWidth(), buttonDefaults.getMinHeight()), this.interactionSource, (Indication) composer.consume(IndicationKt.getLocalIndication()));
            PaddingValues contentPadding = this.button.getContentPadding();
            Modifier modifierPadding = PaddingKt.padding(indicationModifier, contentPadding == null ? buttonDefaults.getContentPadding() : contentPadding);
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getCenter();
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            Function3 content = this.button.getContent();
            // Center arrangement and vertical centering are passed to the row policy, so the
            // content's children sit in the middle of the padded area.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, verticalCenter, composer, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize(composer, modifierPadding);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node cannot be emitted without an applier, so invalidApplier fails the call
            // here.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructorImpl(composer);
            Updater.setImpl(nodeComposer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.setImpl(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant node update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.setImpl(nodeComposer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());

            // Here 6 >> 3 is 0, so the flags are 0 | 6 = 6, and RowScopeInstance is passed as the
            // receiver.
            content.invoke(RowScopeInstance.INSTANCE, composer, Integer.valueOf(((6 >> 3) & 112) | 6));

            // Closes the node opened by startReusableNode, so whatever the content emitted becomes
            // the row's children.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override // Ia.Function2
    public Object invoke(Object composer, Object num) {
        Content((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

}
