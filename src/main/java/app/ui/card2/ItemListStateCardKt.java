/*
 * Composes a state card: a full-width outer Card in the theme surface color whose column holds an
 * optional title row, an inner clickable Card with rounded corners and a border whose body is
 * ItemListStateCardContent, and a trailing spacer. ItemListStateCard first folds each parameter's
 * change state into $dirty, three bits per parameter. It then either skips the group or resolves
 * defaults: modifier becomes Modifier.Companion, title null, border one built from the theme
 * outline color, and onClick a remembered no-op. When the group ends, a restart lambda is
 * registered that calls the function again with the resolved values.
 */
package app.ui.card2;

import app.designsystem.StateCardType;

import designsystem.theme.MakeShiftTheme;

import ui.label.MakeShiftTextFieldKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ItemListStateCardKt {
   /**
    * No-op used as the default click action. It is wrapped once in a remembered lambda so that the
    * same instance survives recompositions.
    */
   private static final Unit defaultOnClick() {
      return Unit.INSTANCE;
   }

   /**
    * $changed carries the caller's per-parameter state, and $default has one bit per parameter
    * left to its default: 1 modifier, 2 cardState, 4 title, 8 message, 16 border, 32 onClick.
    * cardState and message must be non-null.
    */
   public static final void ItemListStateCard(Modifier modifier, StateCardType cardState, String title, String message, BorderStroke border, Function0 onClick, Composer $composer, int $changed, int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(cardState, "cardState");
      Intrinsics.checkNotNullParameter(message, "message");
      Composer $composer2 = $composer.startRestartGroup(-1045240686);
      // The modifier's slot in $dirty has mask 6: 4 means changed since the last composition, 2
      // unchanged, and 6 defaulted or static. The composer is asked only when the caller's
      // $changed gives no answer for this slot.
      int useDefaultModifier = $default & 1;
      Modifier $modifier;
      if (useDefaultModifier != 0) {
         $dirty = $changed | 6;
         $modifier = modifier;
      } else if (($changed & 6) == 0) {
         $modifier = modifier;
         $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $modifier = modifier;
      }

      // The same scheme repeats, shifted three bits per parameter: cardState uses 48 (32 changed,
      // 16 same), title 384, message 3072, border 24576 and onClick 196608.
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(cardState) ? 32 : 16;
      }

      int useDefaultTitle = $default & 4;
      String $title;
      if (useDefaultTitle != 0) {
         $dirty |= 384;
         $title = title;
      } else if (($changed & 384) == 0) {
         $title = title;
         $dirty |= $composer2.changed(title) ? 256 : 128;
      } else {
         $title = title;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer2.changed(message) ? 2048 : 1024;
      }

      BorderStroke $border;
      // A defaulted border is marked 8192 (unchanged), since its real value is computed later in
      // the defaults block.
      if (($changed & 24576) == 0) {
         int borderFlag;
         if (($default & 16) == 0) {
            $border = border;
            if ($composer2.changed(border)) {
               borderFlag = 16384;
            } else {
               borderFlag = 8192;
            }
         } else {
            $border = border;
            borderFlag = 8192;
         }
         $dirty |= borderFlag;
      } else {
         $border = border;
      }

      int useDefaultOnClick = $default & 32;
      Function0 $onClick;
      if (useDefaultOnClick != 0) {
         $dirty |= 196608;
         $onClick = onClick;
      } else if ((196608 & $changed) == 0) {
         $onClick = onClick;
         $dirty |= $composer2.changedInstance(onClick) ? 131072 : 65536;
      } else {
         $onClick = onClick;
      }

      // 74899 masks the force bit plus the low bit of every slot, and 74898 is that mask with the
      // force bit clear. Example: all six parameters unchanged gives 2+16+128+1024+8192+65536 =
      // 74898, so the group skips if the composer allows it. If any slot reads as changed, say
      // modifier 4, its low bit (2) is clear and the group composes.
      if ((74899 & $dirty) == 74898 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         $composer2.startDefaults();
         // On a forced restart with valid defaults, the arguments are the values resolved during
         // the previous composition, passed back by the restart lambda. The defaults group is
         // therefore skipped instead of recomputed.
         if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
            $composer2.skipToGroupEnd();
            if (($default & 16) != 0) {
               // -57345 clears bits 8192, 16384 and 32768, dropping the border's slot so that a
               // computed border is not reported as unchanged.
               $dirty &= -57345;
            }
            $onClick = onClick;
         } else {
            if (useDefaultModifier != 0) {
               $modifier = Modifier.Companion;
            }
            if (useDefaultTitle != 0) {
               $title = null;
            }
            if (($default & 16) != 0) {
               // The default border is built from the theme outline color, read under the current
               // composer.
               $border = BorderStrokeKt.a(Dp.k(1), MakeShiftTheme.INSTANCE.getColors($composer2, 6).getOutline());
               $dirty &= -57345;
            }
            if (useDefaultOnClick != 0) {
               // The replace group with a fixed key keeps the remembered slot in place. The no-op
               // lambda is created only on first composition, while the slot still holds
               // Composer.Companion.getEmpty().
               $composer2.startReplaceGroup(1258209961);
               Object rememberedOnClick = $composer2.rememberedValue();
               if (rememberedOnClick == Composer.Companion.getEmpty()) {
                  rememberedOnClick = (Function0) () -> defaultOnClick();
                  $composer2.updateRememberedValue(rememberedOnClick);
               }
               $onClick = (Function0) rememberedOnClick;
               $composer2.endReplaceGroup();
            } else {
               $onClick = onClick;
            }
         }

         // Copies into effectively final locals so that the content lambda below can capture the
         // resolved title and border.
         String finalTitle = $title;
         BorderStroke finalBorder = $border;
         $composer2.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1045240686, $dirty, -1, "ca.zalvorio.makeshift.designsystem.component.card.ItemListStateCard (ItemListStateCard.kt:40)");
         }

         // fillMaxWidth is applied on top of the caller's modifier, so the outer card spans the
         // available width.
         Modifier cardModifier = SizeKt.fillMaxWidth$default($modifier, 0.0F, 1, null);
         CardDefaults cardDefaults = CardDefaults.INSTANCE;
         long containerColor = MakeShiftTheme.INSTANCE.getColors($composer2, 6).getSurface();
         int defaultsStable = CardDefaults.$stable;
         // CardDefaults.b and c receive the surface color and 0; the $stable value, shifted by 12
         // and by 18, is passed along inside their flag arguments.
         CardColors cardColors = cardDefaults.b(containerColor, 0L, 0L, 0L, $composer2, defaultsStable << 12, 14);
         CardElevation cardElevation = cardDefaults.c(Dp.k(0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer2, defaultsStable << 18 | 6, 62);
         Function0 $clickable = $onClick;
         // The content lambda is remembered under key -147234592, the same key its trace event
         // uses, with the second argument true.
         CardKt.Card(cardModifier, null, cardColors, cardElevation, null, ComposableLambdaKt.rememberComposableLambda(-147234592, true, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               this.content((ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }

            // Lays out a top-aligned, start-aligned column holding an optional title row, the
            // inner card and a spacer of 20, all closed by a single endNode.
            public final void content(ColumnScope $this$Card, Composer $composer, int $changed) {
               Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
               // Skips under the same rule as the inner content: force bit clear, bit 4 set and
               // the composer skipping.
               if (($changed & 17) == 16 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-147234592, $changed, -1, "ca.zalvorio.makeshift.designsystem.component.card.ItemListStateCard.<anonymous> (ItemListStateCard.kt:46)");
                  }

                  String titleText = finalTitle;
                  Function0 clickAction = $clickable;
                  BorderStroke cardBorder = finalBorder;
                  String cardMessage = message;
                  StateCardType state = cardState;
                  Modifier.Companion modifierCompanion = Modifier.Companion;
                  Arrangement arrangement = Arrangement.INSTANCE;
                  Arrangement.Vertical columnArrangement = arrangement.getTop();
                  Alignment.Companion alignment = Alignment.Companion;
                  MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), $composer, 0);
                  int columnHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                  CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
                  Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
                  ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                  Function0 columnFactory = uiNode.getConstructor();
                  if ($composer.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  $composer.startReusableNode();
                  if ($composer.getInserting()) {
                     $composer.createNode(columnFactory);
                  } else {
                     $composer.useNode();
                  }

                  Composer columnUpdater = Updater.a($composer);
                  Updater.c(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                  Updater.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
                  Function2 columnHashSetter = uiNode.getSetCompositeKeyHash();
                  if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                     columnUpdater.updateRememberedValue(columnHash);
                     columnUpdater.apply(columnHash, columnHashSetter);
                  }

                  Updater.c(columnUpdater, columnModifier, uiNode.getSetModifier());
                  ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                  // The title block sits in its own replace group. Toggling the title between null
                  // and text then inserts or removes only this group and leaves the groups after
                  // it aligned.
                  $composer.startReplaceGroup(-269361723);
                  // A null title, which is the default, renders no row at all.
                  if (titleText != null) {
                     Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                     Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                     // The outer row fills the width with space-between arrangement and centered
                     // vertical alignment. It holds a nested start-and-top row that carries the
                     // title text.
                     MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceBetween(), rowAlignment, $composer, 54);
                     int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                     CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
                     Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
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

                     Updater.c(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                     RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                     MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer, 0);
                     int titleRowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                     CompositionLocalMap titleRowLocals = $composer.getCurrentCompositionLocalMap();
                     Modifier titleRowModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
                     Function0 titleRowFactory = uiNode.getConstructor();
                     if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                     }

                     $composer.startReusableNode();
                     if ($composer.getInserting()) {
                        $composer.createNode(titleRowFactory);
                     } else {
                        $composer.useNode();
                     }

                     Composer titleRowUpdater = Updater.a($composer);
                     Updater.c(titleRowUpdater, titleRowPolicy, uiNode.getSetMeasurePolicy());
                     Updater.c(titleRowUpdater, titleRowLocals, uiNode.getSetResolvedCompositionLocals());
                     Function2 titleRowHashSetter = uiNode.getSetCompositeKeyHash();
                     if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), titleRowHash)) {
                        titleRowUpdater.updateRememberedValue(titleRowHash);
                        titleRowUpdater.apply(titleRowHash, titleRowHashSetter);
                     }

                     Updater.c(titleRowUpdater, titleRowModifier, uiNode.getSetModifier());
                     MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
                     TextStyle titleStyle = theme.getTypography($composer, 6).getTitle();
                     long titleColor = theme.getColors($composer, 6).getOnSurface();
                     // The title uses the theme title style and onSurface color; text alignment
                     // comes from TextAlign.Companion.a().
                     MakeShiftTextFieldKt.MakeShiftTextField(null, titleStyle, titleText, TextAlign.Companion.a(), titleColor, null, 0, 0, $composer, 0, 225);
                     // Two endNode calls close the nested title row first and then the outer row,
                     // matching the two startReusableNode calls above.
                     $composer.endNode();
                     $composer.endNode();
                  }

                  $composer.endReplaceGroup();
                  $composer.startReplaceGroup(-269339110);
                  // The click wrapper is rebuilt on first composition or when clickAction changes.
                  // Otherwise the remembered wrapper is reused, so the modifier receives a stable
                  // handler.
                  boolean clickChanged = $composer.changed(clickAction);
                  Object rememberedClick = $composer.rememberedValue();
                  if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                     rememberedClick = (Function0) () -> invokeOnClick$lambda$1$lambda$0(clickAction);
                     $composer.updateRememberedValue(rememberedClick);
                  }

                  Function0 clickHandler = (Function0)rememberedClick;
                  $composer.endReplaceGroup();
                  // The remembered handler goes into the modifier built by ClickableKt.d, which
                  // PaddingKt.k then wraps with the value 4.
                  Modifier innerModifier = PaddingKt.k(ClickableKt.d(modifierCompanion, false, null, null, clickHandler, 7, null), 0.0F, Dp.k(4), 1, null);
                  CardDefaults innerDefaults = CardDefaults.INSTANCE;
                  long innerColor = MakeShiftTheme.INSTANCE.getColors($composer, 6).getSurface();
                  int innerStable = CardDefaults.$stable;
                  CardColors innerColors = innerDefaults.b(innerColor, 0L, 0L, 0L, $composer, innerStable << 12, 14);
                  CardElevation innerElevation = innerDefaults.c(Dp.k(0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, $composer, innerStable << 18 | 6, 62);
                  // The inner card gets a shape from RoundedCornerShapeKt.c with 10, the surface
                  // color and the resolved border. Its body is ItemListStateCardContent,
                  // remembered under key -655303176.
                  CardKt.Card(innerModifier, RoundedCornerShapeKt.c(Dp.k(10)), innerColors, innerElevation, cardBorder, ComposableLambdaKt.rememberComposableLambda(-655303176, true, new ItemListStateCardContent(cardMessage, state), $composer, 54), $composer, 196608, 0);
                  SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(20)), $composer, 6);
                  // Closes the column node, the outermost node this lambda opens.
                  $composer.endNode();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }
         }, $composer2, 54), $composer2, 196608, 18);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Writes the resolved title and border back so that the restart lambda replays the values
         // from this composition.
         $title = finalTitle;
         $border = finalBorder;
      }

      // endRestartGroup returns null when no restart is needed. Otherwise the registered lambda
      // re-enters ItemListStateCard with the same arguments, $changed and $default.
      ScopeUpdateScope $updateScope = $composer2.endRestartGroup();
      if ($updateScope != null) {
         Modifier scopeModifier = $modifier;
         String scopeTitle = $title;
         BorderStroke scopeBorder = $border;
         Function0 scopeOnClick = $onClick;
         $updateScope.updateScope((nextComposer, nextChanged) -> {
            return ItemListStateCard$lambda$2(scopeModifier, cardState, scopeTitle, message, scopeBorder, scopeOnClick, $changed, $default, (Composer)nextComposer, (Integer)nextChanged);
         });
      }
   }

   private static final Unit ItemListStateCard$lambda$2(Modifier $modifier, StateCardType cardState, String $title, String message, BorderStroke $border, Function0 $onClick, int $changed, int $default, Composer $composer, int $force) {
      // OR-ing 1 sets the force bit, which sends the restarted call down the skip-defaults path
      // when defaults are still valid.
      ItemListStateCard($modifier, cardState, $title, message, $border, $onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Runs the caller's click action; the Unit return fits the Function0 wrapper built around it.
    */
   private static final Unit invokeOnClick$lambda$1$lambda$0(Function0 $onClick) {
      $onClick.invoke();
      return Unit.INSTANCE;
   }
}
