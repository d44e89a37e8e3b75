/*
 * Draws the body of one dropdown menu row. It is a column that fills the width and height the menu
 * item offers and centers its children horizontally. The column holds the option's name as
 * centered text in the given text color, then a 4 dp spacer, then a full-width divider in the
 * given divider color. DropdownKt creates one instance per option while it walks the options list.
 * It wraps each instance in a remembered composable lambda, which DropdownMenuItem calls with its
 * RowScope, the composer and the change flags.
 */
package authentication.component;

import app.debug.ui.BaseUrlOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

/**
 * Holds the option and the two colors captured when the menu builds this row; invoke reads them
 * and nothing writes them afterwards.
 */
final class DropdownItemContent implements Function3 {
    final BaseUrlOption option;
    final long textColor;
    final long dividerColor;

    DropdownItemContent(BaseUrlOption option, long textColor, long dividerColor) {
        this.option = option;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
    }

    /**
     * Emits the column node and its three children into the composer, unless the flags allow the
     * whole body to be skipped.
     */
    public final void invoke(RowScope $this$DropdownMenuItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
        // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer reports it
        // may skip; the nodes from the previous pass are then kept unchanged.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by the same check, so a started trace event is
            // always closed at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-470087568, changed, -1,
                        "ca.example.authentication.component.MSDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MSDropdown.kt:90)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Width is filled first, then height, so the column takes all the space the menu item
            // gives it.
            Modifier columnModifier = SizeKt.fillMaxHeight$default(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1,
                    null), 0.0F, 1, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            BaseUrlOption item = option;
            long color = textColor;
            long divider = dividerColor;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // invalidApplier is called when no applier is attached, before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created from the factory only while inserting; on later passes
            // the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.m3426constructorimpl(composer);
            Updater.m3433setimpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.m3433setimpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setHash = node.getSetCompositeKeyHash();
            // The composite key hash is written on insertion or when it differs from the
            // remembered value, so an unchanged node gets no redundant update.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, setHash);
            }
            Updater.m3433setimpl(columnUpdater, materializedColumn, node.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The name is read from the option on every non-skipped pass and drawn in the captured
            // text color with centered alignment.
            TextKt.m1212TextfLXpl1I(item.getName(), null, color, 0L, null, null, null, 0L, null, TextAlign.m5034boximpl(TextAlign.Companion.m5041getCentere0LSkKk()), 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 130554);
            // A fixed 4 dp gap separates the name from the divider below it.
            SpacerKt.Spacer(SizeKt.m461height3ABfNKs(modifier, Dp.m5155constructorimpl(4)), composer, 6);
            DividerKt.m1012DivideroMI9zvI(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), divider, 0.0F, 0.0F, composer, 6, 12);
            // Closes the node opened by startReusableNode above, on the same path that opened it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
