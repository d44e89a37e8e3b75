package dashboard.card;

import E0.L_2;

import G0.g_2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.d_2;

import app.designsystem.ComposeUtils;

import i0.c_2;

import label.AppTextKt;

import app.model.CurrentShiftUiState;

import theme.AppTheme;

import kotlin.Unit;

import y.G_2;
import y.J_2;
import y.K_2;
import y.b_2;
import y.x_2;

/**
 * Content lambda of the current-shift Surface. It lays out a row with the date tile on the left
 * and a column on the right holding the time, a 1dp spacer and the details list.
 */
final class QualeMexContent implements kotlin.jvm.functions.Function2 {
   final CurrentShiftUiState currentShift;

   QualeMexContent(CurrentShiftUiState currentShift) {
      this.currentShift = currentShift;
   }

   public final void renderCard(Composer composer, int changed) {
      if ((changed & 3) == 2 && composer.u()) {
         composer.A();
      } else {
         if (ComposerKt.H()) {
            ComposerKt.Q(1861119261, changed, -1, "com.example.rota.dashboard.ui.card.CurrentQualeMex.<anonymous>.<anonymous> (CurrentQualeMex.kt:46)");
         }

         d_2.a_2 companion = d_2.a_5;
         // Fills the width with 6dp horizontal and 12dp vertical padding. Intrinsic height Max
         // makes the row as tall as its tallest child, so the date tile can stretch to match the
         // details column.
         d_2 outerModifier = i_2.a(androidx.compose.foundation.layout.o_2.j(SizeKt.h(companion, 0.0F, 1, null), Dp.k(6), Dp.k(12)), x_2.Max);
         b_2.f_2 horizontalArrangement = b_2.a.b();
         c_2.c_3 verticalAlignment = c_2.a.i();
         CurrentShiftUiState shift = this.currentShift;
         L_2 rowMeasurePolicy = G_2.b(horizontalArrangement, verticalAlignment, composer, 54);
         int rowKeyHash = ComposablesKt.a(composer, 0);
         W.x_2 rowLocalMap = composer.G();
         d_2 rowModifier = androidx.compose.ui.c_2.e(composer, outerModifier);
         // One node factory serves both the row and the nested column. Each layout still runs its
         // own create-or-reuse and update steps.
         g_2.a_2 node = g_2.a_5;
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
         if (rowUpdater.o() || !Ja.t_2.b(rowUpdater.g(), rowKeyHash)) {
            rowUpdater.L(rowKeyHash);
            rowUpdater.v(rowKeyHash, setRowKeyHash);
         }

         Updater.c(rowUpdater, rowModifier, node.d());
         J_2 rowScope = J_2.a;
         d_2 dateModifier = i_2.a(companion, x_2.Max);
         // 384 marks the modifier slot as unchanged (the third slot set to 128 | 256), because
         // dateModifier is built the same way on every pass. The two strings are left for
         // ShiftDateCard to compare.
         CurrentQualeMexKt.ShiftDateCard(shift.getDayName(), shift.getDayNumber(), dateModifier, composer, 384);
         d_2 columnModifier = SizeKt.h(companion, 0.0F, 1, null);
         L_2 columnMeasurePolicy = y.g_2.a(b_2.a.h(), c_2.a.k(), composer, 0);
         int columnKeyHash = ComposablesKt.a(composer, 0);
         W.x_2 columnLocalMap = composer.G();
         d_2 materializedColumnModifier = androidx.compose.ui.c_2.e(composer, columnModifier);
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
         if (columnUpdater.o() || !Ja.t_2.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.L(columnKeyHash);
            columnUpdater.v(columnKeyHash, setColumnKeyHash);
         }

         Updater.c(columnUpdater, materializedColumnModifier, node.d());
         y.j_2 columnScope = y.j_2.a;
         String time = shift.getTime();
         AppTextKt.AppText(null, AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).i(), time, 0, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).w(), null, 0, 0, composer, 0, 233);
         K_2.a(r_2.i(companion, Dp.k(1)), composer, 6);
         // The details list is wrapped in a second forced light theme. Its key, -571808038, must
         // match the key used in DetailsListContent.
         ComposeUtils.ForceLightTheme(e0.ComposableLambdaKt.d(-571808038, true, new DetailsListContent(shift), composer, 54), composer, 6);
         // The two R() calls close the column first and then the row, which reverses the order in
         // which they were opened.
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
