/*
 * Builds the inside of the shift card for the content lambda that CurrentQualeMex passes to
 * SurfaceKt.a. renderCard sets up a row node whose first child is ShiftDateCard, fed the shift's
 * day name and number. The row's second child is a column node holding the shift time, a
 * SpacerKt.a call and the details list, which goes through ComposeUtils.ForceLightTheme and
 * DetailsListContent. Both nodes follow the same setup sequence as DetailsList: measure policy,
 * key hash, locals map and materialized modifier pass through an updater after composer.t().
 * invoke unboxes the generic Function2 arguments and forwards them to renderCard.
 */
package dashboard.card;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.designsystem.ComposeUtils;

import androidx.compose.ui.Alignment;

import ui.label.MakeShiftTextFieldKt;

import app.model.CurrentShiftUiState;

import theme.AppTheme;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicSize;

final class QualeMexContent implements kotlin.jvm.functions.Function2 {
   final CurrentShiftUiState currentShift;

   QualeMexContent(CurrentShiftUiState currentShift) {
      this.currentShift = currentShift;
   }

   public final void renderCard(Composer composer, int changed) {
      // As in the other content lambdas, the body is skipped only when the two low bits of changed
      // equal 2 and composer.u() is true.
      if ((changed & 3) == 2 && composer.u()) {
         composer.A();
      } else {
         if (ComposerKt.H()) {
            ComposerKt.Q(1861119261, changed, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex.<anonymous>.<anonymous> (CurrentQualeMex.kt:46)");
         }

         Modifier.Companion companion = Modifier.a_5;
         Modifier outerModifier = IntrinsicKt.a(androidx.compose.foundation.layout.PaddingKt.j(SizeKt.h(companion, 0.0F, 1, null), Dp.k(6), Dp.k(12)), IntrinsicSize.Max);
         Arrangement.Horizontal horizontalArrangement = Arrangement.a.b();
         Alignment.Vertical verticalAlignment = Alignment.a.i();
         CurrentShiftUiState shift = this.currentShift;
         MeasurePolicy rowMeasurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
         int rowKeyHash = ComposablesKt.a(composer, 0);
         androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.G();
         Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.e(composer, outerModifier);
         ComposeUiNode.Companion node = ComposeUiNode.a_5;
         Function0 rowFactory = node.a();
         if (composer.w() == null) {
            ComposablesKt.c();
         }

         composer.t();
         if (composer.o()) {
            composer.z(rowFactory);
         } else {
            composer.I();
         }

         Composer rowUpdater = Updater.a(composer);
         Updater.c(rowUpdater, rowMeasurePolicy, node.c());
         Updater.c(rowUpdater, rowLocalMap, node.e());
         kotlin.jvm.functions.Function2 setRowKeyHash = node.b();
         if (rowUpdater.o() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
            rowUpdater.L(rowKeyHash);
            rowUpdater.v(rowKeyHash, setRowKeyHash);
         }

         Updater.c(rowUpdater, rowModifier, node.d());
         RowScopeInstance rowScope = RowScopeInstance.a;
         Modifier dateModifier = IntrinsicKt.a(companion, IntrinsicSize.Max);
         // 384 is 6<<6 and fills ShiftDateCard's third field, so ShiftDateCard does not call
         // composer.T on dateModifier. The string fields at 6 and 48 stay 0 and are still checked
         // there.
         CurrentQualeMexKt.ShiftDateCard(shift.getDayName(), shift.getDayNumber(), dateModifier, composer, 384);
         Modifier columnModifier = SizeKt.h(companion, 0.0F, 1, null);
         MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), composer, 0);
         int columnKeyHash = ComposablesKt.a(composer, 0);
         androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.G();
         Modifier materializedColumnModifier = androidx.compose.ui.ComposedModifierKt.e(composer, columnModifier);
         // The column's factory and setup come after the ShiftDateCard call and before either R()
         // call below.
         Function0 columnFactory = node.a();
         if (composer.w() == null) {
            ComposablesKt.c();
         }

         composer.t();
         if (composer.o()) {
            composer.z(columnFactory);
         } else {
            composer.I();
         }

         Composer columnUpdater = Updater.a(composer);
         Updater.c(columnUpdater, columnMeasurePolicy, node.c());
         Updater.c(columnUpdater, columnLocalMap, node.e());
         kotlin.jvm.functions.Function2 setColumnKeyHash = node.b();
         if (columnUpdater.o() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.L(columnKeyHash);
            columnUpdater.v(columnKeyHash, setColumnKeyHash);
         }

         Updater.c(columnUpdater, materializedColumnModifier, node.d());
         androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.a;
         String time = shift.getTime();
         // The time uses the theme's cardHeader typography and primary text color. Its mask 233
         // with a null first argument matches the day name call in ShiftDateCard.
         MakeShiftTextFieldKt.MakeShiftTextField(null, AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getCardHeader(), time, 0, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getTextPrimary(), null, 0, 0, composer, 0, 233);
         SpacerKt.a(SizeKt.i(companion, Dp.k(1)), composer, 6);
         // -571808038 is the key DetailsListContent reports to ComposerKt.Q. CurrentQualeMex
         // already runs the whole card inside ForceLightTheme, so the details sit inside two
         // nested ForceLightTheme calls.
         ComposeUtils.ForceLightTheme(androidx.compose.runtime.internal.ComposableLambdaKt.d(-571808038, true, new DetailsListContent(shift), composer, 54), composer, 6);
         // The two R() calls pair with the two t() calls above, the column's first and the row's
         // last.
         composer.R();
         composer.R();
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderCard((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
