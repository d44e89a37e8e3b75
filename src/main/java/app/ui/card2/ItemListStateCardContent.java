/*
 * Draws the body of the inner state card as a Function3 over a ColumnScope, a composer and changed
 * flags. drawContent emits a full-width column, centered both ways, that holds a spacer, a row
 * with a horizontally mirrored state icon, another spacer and the message text. A last spacer
 * follows after the column node is closed. Each layout node is emitted by hand through the
 * composer: start a reusable node, create or reuse it, push measure policy, composition locals,
 * key hash and modifier, then close it with endNode in reverse order of opening.
 */
package app.ui.card2;

import app.designsystem.StateCardType;

import app.designsystem.ComposeUtils;

import designsystem.theme.MakeShiftTheme;

import ui.label.MakeShiftTextFieldKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.draw.ScaleKt;

final class ItemListStateCardContent implements Function3 {
   /**
    * Text shown under the icon, passed straight into MakeShiftTextField.
    */
   final String message;
   /**
    * Picks the icon drawable through ComposeUtils.getStateCardDrawable.
    */
   final StateCardType cardState;

   ItemListStateCardContent(String message, StateCardType cardState) {
      this.message = message;
      this.cardState = cardState;
   }

   public final void drawContent(ColumnScope $this$Card, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
      // Bit 0 of $changed is the force flag. The body is skipped only when that bit is clear, bit
      // 4 is set and the composer allows skipping. For example, changed = 16 can skip, while 17
      // always recomposes.
      if (($changed & 17) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            // This trace key matches the key given to rememberComposableLambda for this content in
            // ItemListStateCardKt.
            ComposerKt.traceEventStart(-655303176, $changed, -1, "ca.zalvorio.makeshift.designsystem.component.card.ItemListStateCard.<anonymous>.<anonymous>.<anonymous> (ItemListStateCard.kt:72)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier fillModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
         Arrangement arrangement = Arrangement.INSTANCE;
         Arrangement.HorizontalOrVertical centerArrangement = arrangement.getCenter();
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
         String text = this.message;
         StateCardType state = this.cardState;
         // The column uses center arrangement and center horizontal alignment, with 54 passed as
         // the flags.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally, $composer, 54);
         int columnHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, fillModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 columnFactory = uiNode.getConstructor();
         // A composer with no applier cannot hold UI nodes, so invalidApplier is called before any
         // node is started.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // While inserting, a new node is built from the ComposeUiNode constructor; on
         // recomposition the existing node at this slot is reused.
         if ($composer.getInserting()) {
            $composer.createNode(columnFactory);
         } else {
            $composer.useNode();
         }

         Composer columnUpdater = Updater.a($composer);
         Updater.c(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
         Updater.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 columnHashSetter = uiNode.getSetCompositeKeyHash();
         // The composite key hash is written only for a new node or when it differs from the
         // remembered value, which avoids redundant updates on a stable recomposition.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, columnHashSetter);
         }

         Updater.c(columnUpdater, columnModifier, uiNode.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(40)), $composer, 6);
         // The row holding the icon uses center arrangement and top alignment.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), alignment.getTop(), $composer, 6);
         int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
         Function0 rowFactory = uiNode.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(rowFactory);
         } else {
            $composer.useNode();
         }

         Composer rowUpdater = Updater.a($composer);
         Updater.c(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
         Updater.c(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 rowHashSetter = uiNode.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
            rowUpdater.updateRememberedValue(rowHash);
            rowUpdater.apply(rowHash, rowHashSetter);
         }

         Updater.c(rowUpdater, rowModifier, uiNode.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // Scaling by -1 on x and 1 on y mirrors the icon horizontally and leaves it unchanged
         // vertically.
         Modifier iconModifier = ScaleKt.scale(SizeKt.n(modifierCompanion, Dp.k(24)), -1.0F, 1.0F);
         ImageKt.Image(PainterResources_androidKt.painterResource(ComposeUtils.getStateCardDrawable(state, $composer, 0), $composer, 0), "Icon", iconModifier, null, null, 0.0F, null, $composer, 48, 120);
         // Closes the row node, so the spacer and text below become children of the column.
         $composer.endNode();
         SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(8)), $composer, 6);
         MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
         TextStyle messageStyle = theme.getTypography($composer, 6).getBody();
         long messageColor = theme.getColors($composer, 6).getOnSurface();
         MakeShiftTextFieldKt.MakeShiftTextField(null, messageStyle, text, TextAlign.Companion.a(), messageColor, null, 0, 0, $composer, 0, 225);
         // Closes the column node opened earlier; each endNode must pair, in order, with a
         // startReusableNode.
         $composer.endNode();
         // This spacer is emitted after the column is closed, so it becomes a sibling of the
         // column in the card's own content.
         SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(40)), $composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Unboxes the changed flags through Number and returns Unit, since the Function3 contract
      // requires a result.
      this.drawContent((ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
