/*
 * Builds a weekly summary section from a WeeklySummaryUiState: a title taken from the summary's
 * date range, a subtitle, a card holding two stat columns side by side, and a footnote, all
 * stacked in one full-width column. The first stat column reads the shifts figures (progress,
 * total, left) and the second reads the hours figures; each column shows an uppercased label, a
 * value, a progress bar and a caption. weeklySummaryCard emits every node through the Composer it
 * receives, and the card's contents are built inside an anonymous Function3 that repeats the same
 * begin, update and close pattern. At its end the method hands the scope from y() a lambda that
 * calls recomposeSummaryCard, so a rerun comes back into weeklySummaryCard with the same summary.
 */
package dashboard.card;

import androidx.compose.ui.layout.MeasurePolicy;

import designsystem.theme.MakeShiftTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import ui.label.MakeShiftTextFieldKt;

import dashboard.DashboardResourceIds;
import dashboard.DashboardStringIds;

import androidx.compose.ui.Alignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.Unit;

import designsystem.component.MakeShiftProgressBarKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.CardKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.style.TextAlign;

import app.model.WeeklySummaryUiState;

/**
 * Holds only static functions and keeps no state of its own; every shown value comes from the
 * summary argument, theme lookups or string resources.
 */
public abstract class WeeklySummaryCardKt {
   /**
    * Renders the whole summary section. summary must be non-null, which is checked first. changed
    * carries the caller's flag bits, which are widened into dirty before the method decides
    * whether the body runs.
    */
   public static final void weeklySummaryCard(final WeeklySummaryUiState summary, Composer composer, int changed) {
      // dirty starts as changed and only gains bits below, so later checks see the caller's bits
      // plus any bits derived from summary.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(summary, "summary");
      // Every later call in this method goes through the Composer that r() returns, not through
      // the parameter; the same key is passed again to the Q trace call below.
      Composer restartComposer = composer.r(-1152055533);
      // Only when both bits in mask 6 are clear does the code look at summary itself. For example,
      // changed = 0 with T(summary) true gives dirty = 4 and with T false gives dirty = 2, while
      // changed = 4 skips the check and keeps dirty = 4.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.T(summary) ? 4 : 2) | changed;
      }

      // The body is skipped only when the low two bits of dirty equal 2 and u() is true. With
      // dirty = 2 the test can pass (2 & 3 = 2); with dirty = 4 it cannot (4 & 3 = 0), so the full
      // layout runs.
      if ((dirty & 3) == 2 && restartComposer.u()) {
         restartComposer.A();
      } else {
         // Q here and P at the end of the branch are both guarded by H(), so they run as a pair or
         // not at all; the source string only labels the group.
         if (ComposerKt.H()) {
            ComposerKt.Q(-1152055533, dirty, -1, "ca.zalvorio.makeshift.dashboard.ui.card.WeeklySummaryCard (WeeklySummaryCard.kt:38)");
         }

         // Every modifier chain in this method starts from this empty companion modifier, so no
         // earlier chain leaks into a later one.
         Modifier.Companion modifier = Modifier.Companion;
         Modifier fullWidth = SizeKt.h(modifier, 0.0F, 1, null);
         MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
         int themeStable = MakeShiftTheme.$stable;
         // The screen background colour is read from the theme on each run instead of being kept
         // in a field, so a theme change reaches this column on the next pass.
         Modifier columnModifier = BackgroundKt.b(fullWidth, theme.getColors(restartComposer, themeStable).getScreenBackground(), null, 2, null);
         Alignment.Horizontal columnAlignment = Alignment.Companion.g();
         // The measure policy, key hash, locals and materialized modifier are all built before t()
         // because the Updater calls after it need them.
         MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.h(), columnAlignment, restartComposer, 48);
         int columnKeyHash = ComposablesKt.a(restartComposer, 0);
         CompositionLocalMap columnLocals = restartComposer.G();
         Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 columnFactory = node.a();
         // w() returning null is checked and ComposablesKt.c() is called in that case before a node
         // is emitted.
         if (restartComposer.w() == null) {
            ComposablesKt.c();
         }

         // The nodes emitted from here until the final R() of this branch belong to the outer
         // column, and the card lambda's own blocks sit inside it.
         restartComposer.t();
         // When o() is true the factory is handed to z(); otherwise I() is called. In both cases
         // the Updater steps below then apply the policy, locals, key hash and modifier.
         if (restartComposer.o()) {
            restartComposer.z(columnFactory);
         } else {
            restartComposer.I();
         }

         Composer columnUpdater = Updater.a(restartComposer);
         Updater.c(columnUpdater, columnPolicy, node.c());
         Updater.c(columnUpdater, columnLocals, node.e());
         Function2 setColumnKeyHash = node.b();
         // The key hash is written only when o() is true or the stored value from g() differs. For
         // example, a stored 17 against a new 17 skips L and v, while a stored 17 against a new 23
         // writes 23.
         if (columnUpdater.o() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.L(columnKeyHash);
            columnUpdater.v(columnKeyHash, setColumnKeyHash);
         }

         // The materialized modifier is applied last, after the policy, locals and key hash, and
         // every node block in this file uses this same order.
         Updater.c(columnUpdater, columnMaterialized, node.d());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Only the title's text comes from summary; its colour and typography come from the
         // theme.
         String title = summary.getSummaryDateRange();
         long titleColor = theme.getColors(restartComposer, themeStable).getHeaderText();
         MakeShiftTextFieldKt.MakeShiftTextField(null, theme.getTypography(restartComposer, themeStable).getTitle(), title, 0, titleColor, null, 0, 0, restartComposer, 0, 233);
         // The subtitle receives -6 through Dp.k in the offset call, which pulls it up toward the
         // title above.
         Modifier subtitleModifier = OffsetKt.c(SizeKt.v(modifier, null, false, 3, null), 0.0F, Dp.k(-6), 1, null);
         String subtitle = StringResources_androidKt.b(DashboardStringIds.summarySubtitle, restartComposer, 0);
         long subtitleColor = theme.getColors(restartComposer, themeStable).getHeaderText();
         MakeShiftTextFieldKt.MakeShiftTextField(subtitleModifier, theme.getTypography(restartComposer, themeStable).getSubtitle(), subtitle, 0, subtitleColor, null, 0, 0, restartComposer, 6, 232);
         // Leaves a fixed gap of 26 between the subtitle and the card.
         SpacerKt.a(SizeKt.i(modifier, Dp.k(26)), restartComposer, 6);
         // The card's body is the Function3 below, wrapped with its own key, and the card shape
         // gets 4 through Dp.k.
         CardKt.a(null, RoundedCornerShapeKt.c(Dp.k(4)), null, null, null, ComposableLambdaKt.d(1491896363, true, new Function3() {
            // Draws the card body as one row of two stat columns. Only cardScope is null-checked;
            // summary is captured from the enclosing call.
            public final void invoke(ColumnScope cardScope, Composer contentComposer, int contentChanged) {
               Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
               // Mirrors the outer skip test with mask 0x11. The body can be skipped only when
               // those bits equal 16 and u() holds; contentChanged = 16 qualifies, but
               // contentChanged = 17 does not, because 17 & 0x11 = 17.
               if ((contentChanged & 0x11) == 16 && contentComposer.u()) {
                  contentComposer.A();
               } else {
                  if (ComposerKt.H()) {
                     ComposerKt.Q(1491896363, contentChanged, -1, "ca.zalvorio.makeshift.dashboard.ui.card.WeeklySummaryCard.<anonymous>.<anonymous> (WeeklySummaryCard.kt:64)");
                  }

                  Modifier.Companion contentModifier = Modifier.Companion;
                  Modifier rowWidth = SizeKt.h(contentModifier, 0.0F, 1, null);
                  MakeShiftTheme contentTheme = MakeShiftTheme.INSTANCE;
                  int contentStable = MakeShiftTheme.$stable;
                  // The row gets the card background colour, and the value 30 is passed through
                  // Dp.k into PaddingKt.k.
                  Modifier rowModifier = PaddingKt.k(BackgroundKt.b(rowWidth, contentTheme.getColors(contentComposer, contentStable).getCardBackground(), null, 2, null), 0.0F, Dp.k(30), 1, null);
                  Arrangement arrangement = Arrangement.INSTANCE;
                  Arrangement.HorizontalOrVertical rowArrangement = arrangement.f();
                  // state is the same object as summary under a local name, and both stat columns
                  // read from it.
                  WeeklySummaryUiState state = summary;
                  Alignment.Companion alignment = Alignment.Companion;
                  MeasurePolicy rowPolicy = RowKt.b(rowArrangement, alignment.l(), contentComposer, 6);
                  int rowKeyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap rowLocals = contentComposer.G();
                  Modifier rowMaterialized = ComposedModifierKt.e(contentComposer, rowModifier);
                  ComposeUiNode.Companion contentNode = ComposeUiNode.Companion;
                  Function0 rowFactory = contentNode.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(rowFactory);
                  } else {
                     contentComposer.I();
                  }

                  Composer rowUpdater = Updater.a(contentComposer);
                  Updater.c(rowUpdater, rowPolicy, contentNode.c());
                  Updater.c(rowUpdater, rowLocals, contentNode.e());
                  Function2 setRowKeyHash = contentNode.b();
                  if (rowUpdater.o() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                     rowUpdater.L(rowKeyHash);
                     rowUpdater.v(rowKeyHash, setRowKeyHash);
                  }

                  Updater.c(rowUpdater, rowMaterialized, contentNode.d());
                  RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                  // Both stat columns share this width of 100, and each label inside them is given
                  // 80, so a label never gets more width than its column.
                  float statColumnWidth = 100;
                  Modifier firstColumnModifier = SizeKt.r(contentModifier, Dp.k(statColumnWidth));
                  Alignment.Horizontal firstColumnAlignment = alignment.g();
                  MeasurePolicy firstColumnPolicy = ColumnKt.a(arrangement.h(), firstColumnAlignment, contentComposer, 48);
                  int firstColumnKeyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap firstColumnLocals = contentComposer.G();
                  Modifier firstColumnMaterialized = ComposedModifierKt.e(contentComposer, firstColumnModifier);
                  Function0 firstColumnFactory = contentNode.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(firstColumnFactory);
                  } else {
                     contentComposer.I();
                  }

                  Composer firstColumnUpdater = Updater.a(contentComposer);
                  Updater.c(firstColumnUpdater, firstColumnPolicy, contentNode.c());
                  Updater.c(firstColumnUpdater, firstColumnLocals, contentNode.e());
                  Function2 setFirstColumnKeyHash = contentNode.b();
                  if (firstColumnUpdater.o() || !Intrinsics.areEqual(firstColumnUpdater.g(), firstColumnKeyHash)) {
                     firstColumnUpdater.L(firstColumnKeyHash);
                     firstColumnUpdater.v(firstColumnKeyHash, setFirstColumnKeyHash);
                  }

                  Updater.c(firstColumnUpdater, firstColumnMaterialized, contentNode.d());
                  ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                  float labelWidth = 80;
                  Modifier primaryLabelModifier = SizeKt.r(contentModifier, Dp.k(labelWidth));
                  String primaryLabelText = StringResources_androidKt.b(DashboardStringIds.primaryLabel, contentComposer, 0);
                  Locale locale = Locale.ROOT;
                  String primaryLabel = primaryLabelText.toUpperCase(locale);
                  Intrinsics.checkNotNullExpressionValue(primaryLabel, "toUpperCase(...)");
                  TextAlign.Companion textAlign = TextAlign.Companion;
                  int primaryLabelAlign = textAlign.a();
                  long primaryLabelColor = contentTheme.getColors(contentComposer, contentStable).getCardText();
                  MakeShiftTextFieldKt.MakeShiftTextField(primaryLabelModifier, contentTheme.getTypography(contentComposer, contentStable).getStatLabel(), primaryLabel, primaryLabelAlign, primaryLabelColor, null, 0, 0, contentComposer, 6, 224);
                  // This -4 is shared by the value text and the progress box in both columns, so
                  // the two columns stay aligned with each other.
                  float valueOffset = -4;
                  Modifier primaryValueModifier = OffsetKt.c(contentModifier, 0.0F, Dp.k(valueOffset), 1, null);
                  // The same shifts progress number is shown here as text and is passed to the
                  // progress bar below together with getShiftsTotal; for example progress 3 of
                  // total 5 shows "3" next to a bar built from 3 and 5.
                  String primaryValue = String.valueOf(state.getShiftsProgress());
                  long primaryValueColor = contentTheme.getColors(contentComposer, contentStable).getCardText();
                  MakeShiftTextFieldKt.MakeShiftTextField(primaryValueModifier, contentTheme.getTypography(contentComposer, contentStable).getStatValue(), primaryValue, 0, primaryValueColor, null, 0, 0, contentComposer, 6, 232);
                  Modifier primaryBoxModifier = OffsetKt.c(contentModifier, 0.0F, Dp.k(valueOffset), 1, null);
                  MeasurePolicy primaryBoxPolicy = BoxKt.h(alignment.o(), false);
                  int primaryBoxKeyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap primaryBoxLocals = contentComposer.G();
                  Modifier primaryBoxMaterialized = ComposedModifierKt.e(contentComposer, primaryBoxModifier);
                  Function0 primaryBoxFactory = contentNode.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(primaryBoxFactory);
                  } else {
                     contentComposer.I();
                  }

                  Composer primaryBoxUpdater = Updater.a(contentComposer);
                  Updater.c(primaryBoxUpdater, primaryBoxPolicy, contentNode.c());
                  Updater.c(primaryBoxUpdater, primaryBoxLocals, contentNode.e());
                  Function2 setPrimaryBoxKeyHash = contentNode.b();
                  if (primaryBoxUpdater.o() || !Intrinsics.areEqual(primaryBoxUpdater.g(), primaryBoxKeyHash)) {
                     primaryBoxUpdater.L(primaryBoxKeyHash);
                     primaryBoxUpdater.v(primaryBoxKeyHash, setPrimaryBoxKeyHash);
                  }

                  Updater.c(primaryBoxUpdater, primaryBoxMaterialized, contentNode.d());
                  BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                  // The bar takes progress and total straight from state; its remaining arguments
                  // are zero placeholders that are read together with mask 60.
                  MakeShiftProgressBarKt.MakeShiftProgressBar(state.getShiftsProgress(), state.getShiftsTotal(), 0.0F, 0L, 0L, 0.0F, contentComposer, 0, 60);
                  // This R() matches the box's t() above, so the spacer and caption that follow
                  // land in the first column after the box rather than inside it.
                  contentComposer.R();
                  float spacerHeight = 2;
                  SpacerKt.a(SizeKt.i(contentModifier, Dp.k(spacerHeight)), contentComposer, 6);
                  // getShiftsLeft is passed twice, once as the count argument and once as the only
                  // format argument, so the same number both picks the resource text and fills it.
                  String primaryCaption = StringResources_androidKt.a(DashboardResourceIds.primaryCaption, state.getShiftsLeft(), new Object[]{state.getShiftsLeft()}, contentComposer, 0);
                  // The caption uses the card text colour passed through Color.m with 0.75F, so it
                  // differs from the label and value colour.
                  long primaryCaptionColor = Color.m(contentTheme.getColors(contentComposer, contentStable).getCardText(), 0.75F, 0.0F, 0.0F, 0.0F, 14, null);
                  TextStyle primaryCaptionStyle = contentTheme.getTypography(contentComposer, contentStable).getCaption();
                  FontWeight.Companion fontWeight = FontWeight.Companion;
                  FontWeight primaryCaptionWeight = fontWeight.d();
                  // The caption style copies the theme caption, passes 10 through TextUnitKt.h in
                  // two slots and uses the weight from fontWeight.d(); the remaining slots are
                  // left at their empty values.
                  MakeShiftTextFieldKt.MakeShiftTextField(null, TextStyle.c(primaryCaptionStyle, 0L, TextUnitKt.h(10), primaryCaptionWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(10), null, null, null, 0, 0, null, 16646137, null), primaryCaption, 0, primaryCaptionColor, null, 0, 0, contentComposer, 0, 233);
                  // Closes the first column. The second column that follows repeats its width,
                  // alignment and policy and swaps the shifts getters for the hours getters.
                  contentComposer.R();
                  Modifier secondColumnModifier = SizeKt.r(contentModifier, Dp.k(statColumnWidth));
                  Alignment.Horizontal secondColumnAlignment = alignment.g();
                  MeasurePolicy secondColumnPolicy = ColumnKt.a(arrangement.h(), secondColumnAlignment, contentComposer, 48);
                  int secondColumnKeyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap secondColumnLocals = contentComposer.G();
                  Modifier secondColumnMaterialized = ComposedModifierKt.e(contentComposer, secondColumnModifier);
                  Function0 secondColumnFactory = contentNode.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(secondColumnFactory);
                  } else {
                     contentComposer.I();
                  }

                  Composer secondColumnUpdater = Updater.a(contentComposer);
                  Updater.c(secondColumnUpdater, secondColumnPolicy, contentNode.c());
                  Updater.c(secondColumnUpdater, secondColumnLocals, contentNode.e());
                  Function2 setSecondColumnKeyHash = contentNode.b();
                  if (secondColumnUpdater.o() || !Intrinsics.areEqual(secondColumnUpdater.g(), secondColumnKeyHash)) {
                     secondColumnUpdater.L(secondColumnKeyHash);
                     secondColumnUpdater.v(secondColumnKeyHash, setSecondColumnKeyHash);
                  }

                  Updater.c(secondColumnUpdater, secondColumnMaterialized, contentNode.d());
                  Modifier secondaryLabelModifier = SizeKt.r(contentModifier, Dp.k(labelWidth));
                  // Applies the same Locale.ROOT uppercasing as the first label, written as one
                  // expression.
                  String secondaryLabel = StringResources_androidKt.b(DashboardStringIds.secondaryLabel, contentComposer, 0).toUpperCase(locale);
                  Intrinsics.checkNotNullExpressionValue(secondaryLabel, "toUpperCase(...)");
                  int secondaryLabelAlign = textAlign.a();
                  long secondaryLabelColor = contentTheme.getColors(contentComposer, contentStable).getCardText();
                  MakeShiftTextFieldKt.MakeShiftTextField(secondaryLabelModifier, contentTheme.getTypography(contentComposer, contentStable).getStatLabel(), secondaryLabel, secondaryLabelAlign, secondaryLabelColor, null, 0, 0, contentComposer, 6, 224);
                  Modifier secondaryValueModifier = OffsetKt.c(contentModifier, 0.0F, Dp.k(valueOffset), 1, null);
                  // The hours progress number is shown as text and also feeds the second progress
                  // bar, paired there with getHoursTotal.
                  String secondaryValue = String.valueOf(state.getHoursProgress());
                  long secondaryValueColor = contentTheme.getColors(contentComposer, contentStable).getCardText();
                  MakeShiftTextFieldKt.MakeShiftTextField(secondaryValueModifier, contentTheme.getTypography(contentComposer, contentStable).getStatValue(), secondaryValue, 0, secondaryValueColor, null, 0, 0, contentComposer, 6, 232);
                  Modifier secondaryBoxModifier = OffsetKt.c(contentModifier, 0.0F, Dp.k(valueOffset), 1, null);
                  MeasurePolicy secondaryBoxPolicy = BoxKt.h(alignment.o(), false);
                  int secondaryBoxKeyHash = ComposablesKt.a(contentComposer, 0);
                  CompositionLocalMap secondaryBoxLocals = contentComposer.G();
                  Modifier secondaryBoxMaterialized = ComposedModifierKt.e(contentComposer, secondaryBoxModifier);
                  Function0 secondaryBoxFactory = contentNode.a();
                  if (contentComposer.w() == null) {
                     ComposablesKt.c();
                  }

                  contentComposer.t();
                  if (contentComposer.o()) {
                     contentComposer.z(secondaryBoxFactory);
                  } else {
                     contentComposer.I();
                  }

                  Composer secondaryBoxUpdater = Updater.a(contentComposer);
                  Updater.c(secondaryBoxUpdater, secondaryBoxPolicy, contentNode.c());
                  Updater.c(secondaryBoxUpdater, secondaryBoxLocals, contentNode.e());
                  Function2 setSecondaryBoxKeyHash = contentNode.b();
                  if (secondaryBoxUpdater.o() || !Intrinsics.areEqual(secondaryBoxUpdater.g(), secondaryBoxKeyHash)) {
                     secondaryBoxUpdater.L(secondaryBoxKeyHash);
                     secondaryBoxUpdater.v(secondaryBoxKeyHash, setSecondaryBoxKeyHash);
                  }

                  Updater.c(secondaryBoxUpdater, secondaryBoxMaterialized, contentNode.d());
                  MakeShiftProgressBarKt.MakeShiftProgressBar(state.getHoursProgress(), state.getHoursTotal(), 0.0F, 0L, 0L, 0.0F, contentComposer, 0, 60);
                  contentComposer.R();
                  SpacerKt.a(SizeKt.i(contentModifier, Dp.k(spacerHeight)), contentComposer, 6);
                  // As in the first column, getHoursLeft fills both the count argument and the
                  // single format argument.
                  String secondaryCaption = StringResources_androidKt.a(DashboardResourceIds.secondaryCaption, state.getHoursLeft(), new Object[]{state.getHoursLeft()}, contentComposer, 0);
                  long secondaryCaptionColor = Color.m(contentTheme.getColors(contentComposer, contentStable).getCardText(), 0.75F, 0.0F, 0.0F, 0.0F, 14, null);
                  TextStyle secondaryCaptionStyle = contentTheme.getTypography(contentComposer, contentStable).getCaption();
                  FontWeight secondaryCaptionWeight = fontWeight.d();
                  MakeShiftTextFieldKt.MakeShiftTextField(null, TextStyle.c(secondaryCaptionStyle, 0L, TextUnitKt.h(10), secondaryCaptionWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.h(10), null, null, null, 0, 0, null, 16646137, null), secondaryCaption, 0, secondaryCaptionColor, null, 0, 0, contentComposer, 0, 233);
                  // This R() and the next close the second column and then the row, so the five
                  // t() calls in this lambda are each matched by an R().
                  contentComposer.R();
                  contentComposer.R();
                  // Closes the trace only when H() is true, pairing with the Q call at the top of
                  // this lambda.
                  if (ComposerKt.H()) {
                     ComposerKt.P();
                  }
               }
            }

            // Bridges the generic Function3 call to the typed overload: it casts the scope and
            // composer, unboxes the flags through Number, and returns Unit.INSTANCE. A changedArg
            // that is not a Number would throw ClassCastException.
            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
               invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }, restartComposer, 54), restartComposer, 196608, 29);
         // After the card the layout adds a gap of 6, the footnote and then a final gap of 18.
         SpacerKt.a(SizeKt.i(modifier, Dp.k(6)), restartComposer, 6);
         String footnote = StringResources_androidKt.b(DashboardStringIds.summaryFootnote, restartComposer, 0);
         TextStyle footnoteStyle = theme.getTypography(restartComposer, themeStable).getFootnote();
         // The footnote colour is a fixed constant passed to ColorKt.d rather than a theme colour,
         // so it stays the same when the theme changes.
         long footnoteColor = ColorKt.d(4285625978L);
         // The footnote uses the same TextAlign.Companion.a() value as the stat labels, and its
         // text comes from a string resource rather than from summary.
         MakeShiftTextFieldKt.MakeShiftTextField(null, footnoteStyle, footnote, TextAlign.Companion.a(), footnoteColor, null, 0, 0, restartComposer, 24576, 225);
         SpacerKt.a(SizeKt.i(modifier, Dp.k(18)), restartComposer, 6);
         // Closes the outer column that was begun with t() near the top of this branch.
         restartComposer.R();
         if (ComposerKt.H()) {
            ComposerKt.P();
         }
      }

      // This step runs whether the body ran or was skipped, so the rerun lambda is registered in
      // both cases whenever y() returns a scope.
      ScopeUpdateScope scopeUpdateScope = restartComposer.y();
      if (scopeUpdateScope != null) {
         // The lambda captures summary and the original changed value, not dirty; nextChanged is
         // cast to Integer and unboxed into recomposeSummaryCard's int parameter.
         scopeUpdateScope.a((nextComposer, nextChanged) -> recomposeSummaryCard(summary, changed, (Composer) nextComposer, (Integer) nextChanged));
      }

   }

   /**
    * Reruns the card on the composer it is given, reusing the summary and changed values captured
    * by the lambda in weeklySummaryCard.
    */
   private static final Unit recomposeSummaryCard(WeeklySummaryUiState summary, int changed, Composer composer, int updatedChanged) {
      // OR-ing 1 into the changed flags, before RecomposeScopeImplKt.a, forces this rerun to happen even
      // though the arguments are the same.
      weeklySummaryCard(summary, composer, RecomposeScopeImplKt.a(changed | 1));
      // Unit.INSTANCE is returned so that this method can serve as the body of the Kotlin lambda
      // registered above.
      return Unit.INSTANCE;
   }
}
