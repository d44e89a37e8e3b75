/*
 * Draws one entry of the specs LazyColumn. Given the lazy item scope and an index, it takes the
 * DebugSpecs at that index in the list it was built with and shows its title. Below the title it
 * shows one row per DebugSpecDetails with the name and the value, each row followed by a divider
 * and a spacer. The generic invoke unboxes its arguments and forwards them to drawItem, which
 * LazyColumn calls for each item it composes.
 */
package authentication.screen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.debug.ui.DebugSpecDetails;
import app.debug.ui.DebugSpecs;

/**
 * super(4) declares arity four: item scope, index, composer and change flags.
 */
public final class SpecsItemContent extends Lambda implements Function4 {
   /**
    * The same list object drives the item count in buildSpecsItems. Indexes passed to drawItem
    * must be below its size, or get throws.
    */
   final List specsList;

   public SpecsItemContent(List specsList) {
      super(4);
      this.specsList = specsList;
   }

   public final void drawItem(LazyItemScope itemScope, int index, Composer $composer, int $changed) {
      int $dirty;
      // Slot 0 compares the item scope by equality and slot 1 compares the index, so an item given
      // a different index is drawn again.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(itemScope) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(index) ? 32 : 16;
      }

      // The 147 mask covers the low bits of slots 0 and 1 (2 and 16), bit 128 and bit 1. $dirty
      // never gains bit 128 here, so skipping also needs that bit to be present in the caller's
      // $changed.
      if (($dirty & 147) == 146 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
         }

         // Elements must be DebugSpecs; any other type makes this cast throw ClassCastException.
         DebugSpecs spec = (DebugSpecs) this.specsList.get(index);
         // The outer replaceable group around the whole item body is closed by the second
         // endReplaceableGroup at the end.
         $composer.startReplaceableGroup(-602641597);
         Modifier.Companion companion = Modifier.Companion;
         // A 12 dp gap is used above the title and again after every divider.
         float spacing = 12;
         SpacerKt.Spacer(SizeKt.i(companion, Dp.k(spacing)), $composer, 6);
         String title = spec.getSpecsTitle();
         GenericFontFamily titleFont = FontFamily.Companion.b();
         long titleSize = TextUnitKt.getSp(18);
         FontWeight titleWeight = FontWeight.Companion.a();
         int titleAlign = TextAlign.Companion.a();
         TextKt.b(title, null, ColorKt.Color(4294933760L), titleSize, null, titleWeight, titleFont, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 2, 0, null, null,
               $composer, 200064, 3072, 122258);
         // A fixed 20 dp gap separates the title from the first detail row.
         SpacerKt.Spacer(SizeKt.i(companion, Dp.k(20)), $composer, 6);
         // The inner group wraps the loop, so the varying number of detail rows sits inside one
         // group of its own.
         $composer.startReplaceableGroup(-435067974);

         // One row per spec entry: name and value, followed by a divider.
         for (DebugSpecDetails detail : (List<DebugSpecDetails>) spec.getSpecsList()) {
            Modifier.Companion rowCompanion = Modifier.Companion;
            Modifier rowModifier = SizeKt.h(rowCompanion, 0.0F, 1, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.l(), $composer, 6);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            if ($composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            // Each row is a layout node built the same way as in DebugSettingsContent: start,
            // create or reuse, then policy, locals, key hash and modifier. It is closed with
            // endNode after its two texts.
            $composer.startNode();
            if ($composer.getInserting()) {
               $composer.createNode(rowFactory);
            } else {
               $composer.useNode();
            }

            Composer rowUpdater = Updater.a($composer);
            Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
               rowUpdater.updateRememberedValue(rowHash);
               rowUpdater.apply(rowHash, rowSetHash);
            }

            Updater.c(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String name = detail.getSpecName();
            FontFamily.Companion fontFamilies = FontFamily.Companion;
            GenericFontFamily nameFont = fontFamilies.b();
            long nameSize = TextUnitKt.getSp(18);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight nameWeight = fontWeights.c();
            TextAlign.Companion textAligns = TextAlign.Companion;
            int nameAlign = textAligns.f();
            Color.Companion colors = Color.Companion;
            // Name and value take their alignments from different TextAlign.Companion members,
            // while sharing size, weight and font family.
            TextKt.b(name, null, colors.h(), nameSize, null, nameWeight, nameFont, 0L, null, TextAlign.h(nameAlign), 0L, 0, false, 2, 0, null, null, $composer,
                  200064, 3072, 122258);
            String value = detail.getSpecValue();
            GenericFontFamily valueFont = fontFamilies.b();
            long valueSize = TextUnitKt.getSp(18);
            FontWeight valueWeight = fontWeights.c();
            int valueAlign = textAligns.b();
            TextKt.b(value, null, colors.h(), valueSize, null, valueWeight, valueFont, 0L, null, TextAlign.h(valueAlign), 0L, 0, false, 2, 0, null, null, $composer,
                  200064, 3072, 122258);
            // The row is closed before the divider, so the divider follows the row in the item
            // instead of becoming a third child of it.
            $composer.endNode();
            // A divider and a 12 dp spacer follow every row, the last one included.
            DividerKt.a(SizeKt.h(rowCompanion, 0.0F, 1, null), colors.c(), 0.0F, 0.0F, $composer, 54, 12);
            SpacerKt.Spacer(SizeKt.i(rowCompanion, Dp.k(spacing)), $composer, 6);
         }

         // Closes the inner loop group first, then the outer item group, in reverse of the order
         // they were opened.
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
      this.drawItem((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
