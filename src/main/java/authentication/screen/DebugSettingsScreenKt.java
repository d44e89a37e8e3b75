/*
 * Builds the debug settings screen with Jetpack Compose. DebugSettingsScreen collects the view
 * model's UI state and turns three view model methods into remembered callbacks. It hands them to
 * DebugSettingsContent, which lays out a scaffold holding a top bar, the endpoint field, save and
 * reset buttons, a base URL dropdown and a lazy list of spec groups. Each composable opens a
 * restart group, builds a $dirty bit set from $changed and its inputs, and skips when every input
 * reads as unchanged. It then registers a restart lambda that goes through a public onRecompose*
 * bridge into a private recompose* helper.
 */
package authentication.screen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.debug.ui.DebugSettingsUiConfig;

import authentication.R;
import authentication.component.DropdownKt;
import app.auth2.SettingsViewModel;

/**
 * Holds only static members. Being abstract, it cannot be instantiated.
 */
public abstract class DebugSettingsScreenKt {
   /**
    * The restart lambdas registered through updateScope reach the private recompose helpers
    * through public bridges like this one. Each bridge forwards every argument unchanged, $force
    * included.
    */
   public static Unit onRecomposeDebugSettingsBtn(Function0 onClick, ImageVector icon, String label, int $changed, Composer $composer, int $force) {
      return recomposeDebugSettingsBtn(onClick, icon, label, $changed, $composer, $force);
   }

   public static Unit onRecomposeDebugSettingsScreen(SettingsViewModel viewModel, Function0 onNavigateBackClick, int $changed, Composer $composer, int $force) {
      return recomposeDebugSettingsScreen(viewModel, onNavigateBackClick, $changed, $composer, $force);
   }

   public static Unit onRecomposeSpecsList(List specsList, int $changed, Composer $composer, int $force) {
      return recomposeSpecsList(specsList, $changed, $composer, $force);
   }

   public static Unit onRecomposeDebugSettingsContent(DebugSettingsUiConfig uiState, Function0 onNavigateBack, Function0 onResetEndpoint, Function0 onSaveEndpoint, Function1 onInputChanged, int $changed, int $default, Composer $composer, int $force) {
      return recomposeDebugSettingsContent(uiState, onNavigateBack, onResetEndpoint, onSaveEndpoint, onInputChanged, $changed, $default, $composer, $force);
   }

   /**
    * Unlike the other bridges, this one is called by the LazyColumn content lambda remembered in
    * SpecsList, not by a restart scope.
    */
   public static Unit onBuildSpecsItems(List specsList, LazyListScope $this$LazyColumn) {
      return buildSpecsItems(specsList, $this$LazyColumn);
   }

   public static Unit onRecomposeMSEndpointInputField(String endpointValue, Modifier modifier, String hintText, Function1 onInputChanged, int $changed, int $default, Composer $composer, int $force) {
      return recomposeMSEndpointInputField(endpointValue, modifier, hintText, onInputChanged, $changed, $default, $composer, $force);
   }

   /**
    * Entry composable for the screen. viewModel supplies both the state and the actions, and
    * onNavigateBackClick is forwarded to the content without being touched.
    */
   public static final void DebugSettingsScreen(final SettingsViewModel viewModel, final Function0 onNavigateBackClick, Composer $composer, final int $changed) {
      Composer $composer2 = $composer.startRestartGroup(-961954105);
      int $dirty;
      // Slot 0 of $changed (mask 6) is empty when the caller gives no information about viewModel.
      // In that case identity comparison decides: 4 for a different instance, 2 for the same one.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(viewModel) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // Slot 1 uses mask 48 the same way for onNavigateBackClick, adding 32 when the instance
      // differs and 16 when it is the same.
      if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(onNavigateBackClick) ? 32 : 16;
      }

      // 19 is 16|2|1 and 18 is 16|2, so the body is skipped only when both parameters read as
      // unchanged and bit 1 is clear. Examples: $dirty 18 skips; 20 (a new viewModel: 4|16) gives
      // 16 after masking and composes; 19 (bit 1 set by the restart helper) also composes.
      if (($dirty & 19) == 18 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-961954105, $dirty, -1, "ca.example.authentication.screen.DebugSettingsScreen (DebugSettingsScreen.kt:61)");
         }

         // collectAsState subscribes this scope to the view model's UI state and triggers
         // recomposition when a new value arrives; collectUiState then reads the current value.
         // That value must be a DebugSettingsUiConfig, or the cast throws.
         DebugSettingsUiConfig uiState = collectUiState(SnapshotStateKt.collectAsState(viewModel.getUiState(), null, $composer2, 0, 1));

         // Each view model callback is remembered as a function reference keyed on the view model.
         $composer2.startReplaceableGroup(2065010413);
         boolean resetInvalid = $composer2.changedInstance(viewModel);
         Object resetRemembered = $composer2.rememberedValue();
         // A new reference is built only when viewModel is a different instance or nothing has
         // been stored yet, which the runtime marks with the Empty sentinel. Otherwise the stored
         // reference is reused, so the content receives the same callback object and can skip.
         if (resetInvalid || resetRemembered == Composer.Companion.getEmpty()) {
            final class ResetSettingsAction extends FunctionReferenceImpl implements Function0 {
               ResetSettingsAction(Object receiver) {
                  // The reference has arity 0 and is bound to viewModel as its receiver. The name
                  // and signature strings describe the target method for the KFunction view of the
                  // reference.
                  super(0, receiver, SettingsViewModel.class, "onResetSettings", "onResetSettings()V", 0);
               }

               @Override
               public Object invoke() {
                  resetSettings();
                  return Unit.INSTANCE;
               }

               /**
                * Calls onResetSettings on the bound receiver. The receiver field comes from the
                * reference superclass.
                */
               public final void resetSettings() {
                  ((SettingsViewModel) receiver).onResetSettings();
               }
            }
            resetRemembered = new ResetSettingsAction(viewModel);
            $composer2.updateRememberedValue(resetRemembered);
         }

         KFunction resetFunction = (KFunction) resetRemembered;
         $composer2.endReplaceableGroup();
         // This cast and the KFunction cast above both succeed because the reference class
         // implements Function0 directly and KFunction through its superclass.
         Function0 onReset = (Function0) resetFunction;
         $composer2.startReplaceableGroup(2065012110);
         // Follows the same remember pattern as reset, under its own group key, so each callback
         // keeps its own stored slot.
         boolean updateInvalid = $composer2.changedInstance(viewModel);
         Object updateRemembered = $composer2.rememberedValue();
         if (updateInvalid || updateRemembered == Composer.Companion.getEmpty()) {
            final class UpdateSettingsAction extends FunctionReferenceImpl implements Function0 {
               UpdateSettingsAction(Object receiver) {
                  super(0, receiver, SettingsViewModel.class, "onUpdateSettings", "onUpdateSettings()V", 0);
               }

               @Override
               public Object invoke() {
                  updateSettings();
                  return Unit.INSTANCE;
               }

               /**
                * Forwards to onUpdateSettings. DebugSettingsContent wires this callback to the
                * save button through onSaveEndpoint.
                */
               public final void updateSettings() {
                  ((SettingsViewModel) receiver).onUpdateSettings();
               }
            }
            updateRemembered = new UpdateSettingsAction(viewModel);
            $composer2.updateRememberedValue(updateRemembered);
         }

         KFunction updateFunction = (KFunction) updateRemembered;
         $composer2.endReplaceableGroup();
         Function0 onUpdate = (Function0) updateFunction;
         $composer2.startReplaceableGroup(2065013839);
         boolean endpointInvalid = $composer2.changedInstance(viewModel);
         Object endpointRemembered = $composer2.rememberedValue();
         if (endpointInvalid || endpointRemembered == Composer.Companion.getEmpty()) {
            final class EndpointChangedAction extends FunctionReferenceImpl implements Function1 {
               EndpointChangedAction(Object receiver) {
                  // Arity 1: the single argument is the new endpoint text and is cast to String on
                  // each call.
                  super(1, receiver, SettingsViewModel.class, "onEndpointChanged", "onEndpointChanged(Ljava/lang/String;)V", 0);
               }

               @Override
               public Object invoke(Object value) {
                  changeEndpoint((String) value);
                  return Unit.INSTANCE;
               }

               /**
                * Receives every edit of the endpoint text field and every dropdown selection,
                * because both controls share the onInputChanged callback.
                */
               public final void changeEndpoint(String endpoint) {
                  ((SettingsViewModel) receiver).onEndpointChanged(endpoint);
               }
            }
            endpointRemembered = new EndpointChangedAction(viewModel);
            $composer2.updateRememberedValue(endpointRemembered);
         }

         KFunction endpointFunction = (KFunction) endpointRemembered;
         $composer2.endReplaceableGroup();
         // $dirty & 112 passes only slot 1. That slot is onNavigateBackClick here and
         // onNavigateBack in the callee, so its changed state carries over. DebugSettingsContent
         // computes the other four slots itself, and $default 0 means every argument is supplied.
         DebugSettingsContent(uiState, onNavigateBackClick, onReset, onUpdate, (Function1) endpointFunction, $composer2, $dirty & 112, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // When the runtime returns a scope, the lambda registered with it re-runs this function with
      // the captured arguments and the original $changed value.
      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         scope.updateScope((composer, force) -> onRecomposeDebugSettingsScreen(viewModel, onNavigateBackClick, $changed, (Composer) composer, (Integer) force));
      }

   }

   /**
    * Unchecked cast of the state's current value. Reading it during composition ties the calling
    * scope to later changes.
    */
   private static final DebugSettingsUiConfig collectUiState(State state) {
      return (DebugSettingsUiConfig) state.getValue();
   }

   private static final Unit recomposeDebugSettingsScreen(SettingsViewModel viewModel, Function0 onNavigateBackClick, int $changed, Composer $composer, int $force) {
      // Setting bit 1 before updateChangedFlags forces the body to run. With bit 1 present,
      // ($dirty & 19) can never equal 18, so a restart always recomposes.
      DebugSettingsScreen(viewModel, onNavigateBackClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Bits 1, 2, 4, 8 and 16 of $default mark the five parameters, in order, as omitted. Only
    * onNavigateBack gets a replacement value, a remembered no-op; the other parameters are used as
    * passed.
    */
   public static final void DebugSettingsContent(final DebugSettingsUiConfig uiState, Function0 onNavigateBack, final Function0 onResetEndpoint, final Function0 onSaveEndpoint, final Function1 onInputChanged, Composer $composer, final int $changed, final int $default) {
      Composer $composer2 = $composer.startRestartGroup(-1356721121);
      int $dirty = $changed;
      // An omitted argument gets both bits of its slot, here 6, so it is not compared at all. For
      // example, $default 2 adds 48 to slot 1, and the slot is then left alone.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = $changed | ($composer2.changedInstance(uiState) ? 4 : 2);
      }

      // Reassigned below when the default is used. Because of that reassignment, the inner lambdas
      // cannot capture it directly; see backAction.
      Function0 navigateBack = onNavigateBack;
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer2.changedInstance(onNavigateBack) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer2.changedInstance(onResetEndpoint) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer2.changedInstance(onSaveEndpoint) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer2.changedInstance(onInputChanged) ? 16384 : 8192;
      }

      // 9363 gathers the low bit of all five slots (2, 16, 128, 1024, 8192) plus bit 1, and 9362
      // is the same without bit 1. Skipping therefore needs every argument unchanged and no forced
      // pass. For example, a new uiState turns the 2 into a 4, the comparison fails and the body
      // runs.
      if (($dirty & 9363) == 9362 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (($default & 2) != 0) {
            // Without a navigation callback the back button does nothing.
            $composer2.startReplaceableGroup(-944122028);
            Object remembered = $composer2.rememberedValue();
            // The value is created only when nothing has been stored yet. One no-op instance
            // therefore survives every recomposition, and the argument stays the same object.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0) () -> noOpNavigateBack();
               $composer2.updateRememberedValue(remembered);
            }

            navigateBack = (Function0) remembered;
            $composer2.endReplaceableGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1356721121, $dirty, -1, "ca.example.authentication.screen.DebugSettingsContent (DebugSettingsScreen.kt:81)");
         }

         // The color is read from MaterialTheme in this composition and passed into the scaffold
         // call among its color arguments.
         long containerColor = MaterialTheme.INSTANCE.getColors($composer2, MaterialTheme.$stable).i();
         // A final copy is needed because navigateBack may be reassigned above, and anonymous
         // classes can capture only effectively final locals.
         final Function0 backAction = navigateBack;
         // The first lambda is the top bar content. rememberComposableLambda stores it in the
         // composition under its key, so the scaffold receives the same lambda object on later
         // passes.
         ScaffoldKt.a(null, null, ComposableLambdaKt.rememberComposableLambda(1274692474, true, new Function2() {
            public final void invoke(Composer $composer3, int $changed3) {
               if (($changed3 & 3) == 2 && $composer3.getSkipping()) {
                  $composer3.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1274692474, $changed3, -1, "ca.example.authentication.screen.DebugSettingsContent.<anonymous> (DebugSettingsScreen.kt:86)");
                  }

                  // The title comes from DebugSettingsComposables, and the navigation slot wraps
                  // backAction. When no callback was given, the back button therefore runs the
                  // remembered no-op.
                  AppBarKt.c(DebugSettingsComposables.INSTANCE.getTitleLambda(), null, ComposableLambdaKt.rememberComposableLambda(1203972416, true, new ContentPlaceholderLambda(backAction), $composer3, 54), null,
                        MaterialTheme.INSTANCE.getColors($composer3, MaterialTheme.$stable).i(), Color.Companion.h(), Dp.k(0), $composer3, 1769862, 10);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               invoke((Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer2, 54), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, containerColor, 0L,
               ComposableLambdaKt.rememberComposableLambda(-812490719, true, new Function3() {
            public final void invoke(PaddingValues paddingValues, Composer $composer3, int $changed3) {
               // The scaffold's inner padding is compared with equality (changed), not identity.
               // Equal padding values read as unchanged even if they are new objects.
               if (($changed3 & 6) == 0) {
                  $changed3 |= $composer3.changed(paddingValues) ? 4 : 2;
               }

               if (($changed3 & 19) == 18 && $composer3.getSkipping()) {
                  $composer3.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-812490719, $changed3, -1, "ca.example.authentication.screen.DebugSettingsContent.<anonymous> (DebugSettingsScreen.kt:107)");
                  }

                  Modifier.Companion companion = Modifier.Companion;
                  // The modifier chain starts from the scaffold's padding values, so the content
                  // is laid out inside the area the scaffold leaves free.
                  Modifier boxModifier = BackgroundKt.b(PaddingKt.padding(companion, paddingValues), ColorKt.Color(4281348144L), null, 2, null);
                  DebugSettingsUiConfig state = uiState;
                  Function1 inputChanged = onInputChanged;
                  Function0 saveEndpoint = onSaveEndpoint;
                  Function0 resetEndpoint = onResetEndpoint;
                  Alignment.Companion alignment = Alignment.Companion;

                  // Background box filling the scaffold content.
                  MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
                  int boxHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                  CompositionLocalMap boxLocals = $composer3.getCurrentCompositionLocalMap();
                  Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer3, boxModifier);
                  ComposeUiNode.Companion node = ComposeUiNode.Companion;
                  Function0 boxFactory = node.getConstructor();
                  // invalidApplier fails the composition when there is no applier to build UI
                  // nodes with, before any node is started.
                  if ($composer3.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  // Every node block in this lambda follows the same order. It starts the node,
                  // creates it on the first composition or reuses the existing one, then writes
                  // the measure policy, the composition locals, the key hash and the modifier. It
                  // is closed later with endNode, and each startNode must be matched by an endNode
                  // in reverse nesting order.
                  $composer3.startNode();
                  if ($composer3.getInserting()) {
                     $composer3.createNode(boxFactory);
                  } else {
                     $composer3.useNode();
                  }

                  Composer boxUpdater = Updater.a($composer3);
                  Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                  Updater.c(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                  Function2 boxSetHash = node.getSetCompositeKeyHash();
                  // The composite key hash is written only for a new node or when it differs from
                  // the hash remembered for it. This avoids repeating the update on every pass.
                  if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                     boxUpdater.updateRememberedValue(boxHash);
                     boxUpdater.apply(boxHash, boxSetHash);
                  }

                  Updater.c(boxUpdater, boxMaterialized, node.getSetModifier());
                  BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                  Modifier fillModifier = SizeKt.f(companion, 0.0F, 1, null);
                  // The same 16 is used for the column's horizontal padding, the button row's
                  // padding and the gap before the specs list, so changing it moves all three.
                  float horizontalPadding = 16;
                  Modifier columnModifier = PaddingKt.k(fillModifier, Dp.k(horizontalPadding), 0.0F, 2, null);

                  // Column holding the settings.
                  MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.h(), alignment.g(), $composer3, 54);
                  int columnHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                  CompositionLocalMap columnLocals = $composer3.getCurrentCompositionLocalMap();
                  Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer3, columnModifier);
                  Function0 columnFactory = node.getConstructor();
                  if ($composer3.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  $composer3.startNode();
                  if ($composer3.getInserting()) {
                     $composer3.createNode(columnFactory);
                  } else {
                     $composer3.useNode();
                  }

                  Composer columnUpdater = Updater.a($composer3);
                  Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                  Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                  Function2 columnSetHash = node.getSetCompositeKeyHash();
                  if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                     columnUpdater.updateRememberedValue(columnHash);
                     columnUpdater.apply(columnHash, columnSetHash);
                  }

                  Updater.c(columnUpdater, columnMaterialized, node.getSetModifier());
                  ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                  // Used for the three spacers placed before the title, the build name and the
                  // endpoint field.
                  float spacing = 24;
                  SpacerKt.Spacer(SizeKt.i(companion, Dp.k(spacing)), $composer3, 6);
                  // The title is looked up from string resources during composition, so it follows
                  // the current configuration's locale.
                  String title = StringResources_androidKt.stringResource(R.string.debug_settings_title, $composer3, 0);
                  FontFamily.Companion fontFamilies = FontFamily.Companion;
                  GenericFontFamily titleFont = fontFamilies.b();
                  long titleSize = TextUnitKt.getSp(18);
                  FontWeight.Companion fontWeights = FontWeight.Companion;
                  FontWeight titleWeight = fontWeights.a();
                  TextKt.b(title, null, ColorKt.Color(4294933760L), titleSize, null, titleWeight, titleFont, 0L, null, null, 0L, 0, false, 2, 0,
                        null, null, $composer3, 200064, 3072, 122770);
                  SpacerKt.Spacer(SizeKt.i(companion, Dp.k(spacing)), $composer3, 6);
                  // Read from the collected UI state, so it is redrawn whenever the view model
                  // emits a new state.
                  String buildName = state.getBuildName();
                  GenericFontFamily endpointFont = fontFamilies.b();
                  long endpointSize = TextUnitKt.getSp(18);
                  FontWeight endpointWeight = fontWeights.a();
                  TextKt.b(buildName, null, Color.Companion.h(), endpointSize, null, endpointWeight, endpointFont, 0L, null, null, 0L, 0, false, 2, 0, null,
                        null, $composer3, 200064, 3072, 122770);
                  SpacerKt.Spacer(SizeKt.i(companion, Dp.k(spacing)), $composer3, 6);
                  // The field uses endpointInput, which is separate from the build name shown
                  // above. Typing changes only the input until the save callback runs.
                  DebugSettingsScreenKt.MSEndpointInputField(state.getEndpoint(), null, StringResources_androidKt.stringResource(R.string.endpoint_hint, $composer3, 0), inputChanged, $composer3, 0, 2);
                  Modifier rowModifier = PaddingKt.i(SizeKt.h(companion, 0.0F, 1, null), Dp.k(horizontalPadding));

                  // Row with the save and reset buttons.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Absolute.INSTANCE.c(), alignment.l(), $composer3, 6);
                  int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                  CompositionLocalMap rowLocals = $composer3.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer3, rowModifier);
                  Function0 rowFactory = node.getConstructor();
                  if ($composer3.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  $composer3.startNode();
                  if ($composer3.getInserting()) {
                     $composer3.createNode(rowFactory);
                  } else {
                     $composer3.useNode();
                  }

                  Composer rowUpdater = Updater.a($composer3);
                  Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                  Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                  Function2 rowSetHash = node.getSetCompositeKeyHash();
                  if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                     rowUpdater.updateRememberedValue(rowHash);
                     rowUpdater.apply(rowHash, rowSetHash);
                  }

                  Updater.c(rowUpdater, rowMaterialized, node.getSetModifier());
                  RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                  Icons.Filled icons = Icons.Filled.a;
                  // Save comes first in the row and reset second. Both use DebugSettingsBtn and
                  // differ only in callback, icon and label resource.
                  DebugSettingsScreenKt.showDebugSettingsBtn(saveEndpoint, DoneKt.a(icons), StringResources_androidKt.stringResource(R.string.save_endpoint, $composer3, 0), $composer3, 0);
                  DebugSettingsScreenKt.showDebugSettingsBtn(resetEndpoint, RefreshKt.a(icons), StringResources_androidKt.stringResource(R.string.reset_endpoint, $composer3, 0), $composer3, 0);
                  // Closes the row node. The dropdown and the specs list after it are children of
                  // the column.
                  $composer3.endNode();
                  // Gets inputChanged, the same callback as the text field, so picking a base URL
                  // option goes through the same onEndpointChanged path as typing.
                  DropdownKt.Dropdown(0L, 0L, 0L, state.getBaseUrlOptions(), inputChanged, $composer3, 0, 7);
                  SpacerKt.Spacer(SizeKt.i(companion, Dp.k(horizontalPadding)), $composer3, 6);
                  DebugSettingsScreenKt.showSpecsList(state.getSpecsList(), $composer3, 0);
                  // Closes the column, and the next endNode closes the box. This order must mirror
                  // the startNode calls for the box, then the column.
                  $composer3.endNode();
                  $composer3.endNode();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object paddingValues, Object composer, Object changed) {
               invoke((PaddingValues) paddingValues, (Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer2, 54), $composer2, 384, 12582912, 98299);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // Captures the resolved navigateBack, which may be the no-op. On a restart, $default
         // still carries bit 2, so the remembered no-op is fetched again in any case.
         final Function0 restartNavigateBack = navigateBack;
         scope.updateScope((composer, force) -> onRecomposeDebugSettingsContent(uiState, restartNavigateBack, onResetEndpoint, onSaveEndpoint, onInputChanged, $changed, $default, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit recomposeDebugSettingsContent(DebugSettingsUiConfig uiState, Function0 onNavigateBack, Function0 onResetEndpoint, Function0 onSaveEndpoint, Function1 onInputChanged, int $changed, int $default, Composer $composer, int $force) {
      // As in the other recompose helpers, bit 1 forces the body to run, and $default is passed on
      // unchanged so omitted arguments stay omitted.
      DebugSettingsContent(uiState, onNavigateBack, onResetEndpoint, onSaveEndpoint, onInputChanged, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Forwards its arguments unchanged to the private SpecsList.
    */
   public static final void showSpecsList(List specsList, Composer $composer, int $changed) {
      SpecsList(specsList, $composer, $changed);
   }

   /**
    * Shows the spec groups in a LazyColumn. The list's identity, not its contents, decides whether
    * the body runs again.
    */
   private static final void SpecsList(final List specsList, Composer $composer, final int $changed) {
      Composer $composer2 = $composer.startRestartGroup(2109276823);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(specsList) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // With one parameter, mask 3 checks bit 2 (same list instance) and bit 1 (forced pass).
      // $dirty 2 skips, while a new list gives 4, which masks to 0, so the body runs.
      if (($dirty & 3) == 2 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2109276823, $dirty, -1, "ca.example.authentication.screen.SpecsList (DebugSettingsScreen.kt:205)");
         }

         Modifier modifier = PaddingKt.i(BackgroundKt.b(SizeKt.h(SizeKt.v(ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.c(Dp.k(14))), null, false, 3, null), 0.0F, 1, null), ColorKt.Color(4284111196L), null, 2, null), Dp.k(8));
         $composer2.startReplaceableGroup(-228938997);
         boolean invalid = $composer2.changedInstance(specsList);
         Object remembered = $composer2.rememberedValue();
         // The content lambda is rebuilt only for a different list instance. An in-place change to
         // the same list keeps the old lambda, which holds the same list object.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1) scope -> onBuildSpecsItems(specsList, (LazyListScope) scope);
            $composer2.updateRememberedValue(remembered);
         }

         Function1 listContent = (Function1) remembered;
         $composer2.endReplaceableGroup();
         // The remembered lambda is the LazyColumn content. LazyColumn invokes it with its list
         // scope, which leads to buildSpecsItems.
         LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, listContent, $composer2, 0, 254);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         scope.updateScope((composer, force) -> onRecomposeSpecsList(specsList, $changed, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit recomposeSpecsList(List specsList, int $changed, Composer $composer, int $force) {
      SpecsList(specsList, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * The text and the hint are compared with equality (changed), and the callback with identity
    * (changedInstance). A new String equal to the old one therefore counts as unchanged.
    */
   public static final void MSEndpointInputField(final String endpointValue, final Modifier modifier, final String hintText, final Function1 onInputChanged, Composer $composer, final int $changed, final int $default) {
      Composer $composer2 = $composer.startRestartGroup(1618050592);
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = $changed | ($composer2.changed(endpointValue) ? 4 : 2);
      }

      Modifier fieldModifier = modifier;
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(modifier) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer2.changed(hintText) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer2.changedInstance(onInputChanged) ? 2048 : 1024;
      }

      // 1171 is 1024|128|16|2|1: the low bits of the four slots plus the force bit. Skipping needs
      // all four parameters unchanged and bit 1 clear.
      if (($dirty & 1171) == 1170 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         // Only the modifier has a real default. The other omitted arguments keep the values they
         // were given, and the one caller shown passes $default 2.
         if (($default & 2) != 0) {
            fieldModifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1618050592, $dirty, -1, "ca.example.authentication.screen.MSEndpointInputField (DebugSettingsScreen.kt:267)");
         }

         TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
         Color.Companion colors = Color.Companion;
         long textColor = colors.h();
         long cursorColor = colors.h();
         TextFieldColors fieldColors = textFieldDefaults.m(textColor, colors.f(), colors.f(), cursorColor, 0L, colors.h(), Color.m(colors.h(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null),
               colors.f(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer2, 14355894, 0, 48, 2096912);
         KeyboardOptions keyboardOptions = KeyboardOptions.c(KeyboardOptions.Companion.getDefault(), 0, null, 0, ImeAction.b.b(), null, null, null, 119, null);
         // endpointValue is the displayed text and onInputChanged receives each edit, so the field
         // shows new text only when the caller passes a new endpointValue back. The closing flags
         // forward slot 0 as is (mask 14) and shift the callback's slot right by 6 into slot 1
         // (mask 112). For example, 2048 becomes 32, marking the callback changed.
         TextFieldKt.TextField(endpointValue, onInputChanged, SizeKt.h(fieldModifier, 0.0F, 1, null), false, false, null, null, ComposableLambdaKt.rememberComposableLambda(1017475099, true, new Function2() {
            public final void invoke(Composer $composer3, int $changed3) {
               if (($changed3 & 3) == 2 && $composer3.getSkipping()) {
                  $composer3.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1017475099, $changed3, -1, "ca.example.authentication.screen.MSEndpointInputField.<anonymous> (DebugSettingsScreen.kt:274)");
                  }

                  // The hint is only shown while the field is empty.
                  if (endpointValue.length() == 0) {
                     long hintSize = TextUnitKt.getSp(16);
                     long hintColor = Color.m(ColorKt.Color(4294933760L), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                     TextKt.b(hintText, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                           $composer3, 3456, 0, 131058);
                  }

                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               invoke((Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer2, 54), null, null, false, null, keyboardOptions, null, false, 0, 0, null, null, fieldColors, $composer2,
               $dirty & 14 | 12582912 | $dirty >> 6 & 112, 24576, 503672);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         // The restart reuses the resolved modifier. With bit 2 of $default still set, it is
         // replaced by Modifier.Companion again.
         final Modifier restartModifier = fieldModifier;
         scope.updateScope((composer, force) -> onRecomposeMSEndpointInputField(endpointValue, restartModifier, hintText, onInputChanged, $changed, $default, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit recomposeMSEndpointInputField(String endpointValue, Modifier modifier, String hintText, Function1 onInputChanged, int $changed, int $default, Composer $composer, int $force) {
      MSEndpointInputField(endpointValue, modifier, hintText, onInputChanged, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Forwards its arguments unchanged to the private DebugSettingsBtn.
    */
   public static final void showDebugSettingsBtn(Function0 onClick, ImageVector icon, String label, Composer $composer, int $changed) {
      DebugSettingsBtn(onClick, icon, label, $composer, $changed);
   }

   private static final void DebugSettingsBtn(final Function0 onClick, final ImageVector icon, final String label, Composer $composer, final int $changed) {
      int $dirty = $changed;
      Composer $composer2 = $composer.startRestartGroup(-278739232);
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(onClick) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(icon) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer2.changed(label) ? 256 : 128;
      }

      // onClick is compared by identity, and icon and label by equality. 147 is 128|16|2|1, so
      // skipping needs 2, 16 and 128 all set and bit 1 clear. A new label, for example, gives 256
      // in its slot, and the body runs.
      if (($dirty & 147) == 146 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-278739232, $dirty, -1, "ca.example.authentication.screen.DebugSettingsBtn (DebugSettingsScreen.kt:184)");
         }

         // onClick is passed straight through as the click handler, and its changed slot is
         // forwarded at the end of the call as $dirty & 14.
         ButtonKt.Button(onClick, SizeKt.r(Modifier.Companion, Dp.k(120)), false, null, null, null, null,
               ButtonDefaults.INSTANCE.a(ColorKt.Color(4284111195L), 0L, 0L, 0L, $composer2, ButtonDefaults.$stable << 12 | 6, 14), null,
               ComposableLambdaKt.rememberComposableLambda(-1894543664, true, new Function3() {
            public final void invoke(RowScope $this$Button, Composer $composer3, int $changed3) {
               if (($changed3 & 17) == 16 && $composer3.getSkipping()) {
                  $composer3.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1894543664, $changed3, -1, "ca.example.authentication.screen.DebugSettingsBtn.<anonymous> (DebugSettingsScreen.kt:192)");
                  }

                  Alignment.Vertical verticalAlignment = Alignment.Companion.i();
                  ImageVector buttonIcon = icon;
                  String buttonLabel = label;
                  Modifier.Companion companion = Modifier.Companion;

                  // Row with the icon followed by the label.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.g(), verticalAlignment, $composer3, 48);
                  int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                  CompositionLocalMap rowLocals = $composer3.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer3, companion);
                  ComposeUiNode.Companion node = ComposeUiNode.Companion;
                  Function0 rowFactory = node.getConstructor();
                  if ($composer3.getApplier() == null) {
                     ComposablesKt.invalidApplier();
                  }

                  $composer3.startNode();
                  if ($composer3.getInserting()) {
                     $composer3.createNode(rowFactory);
                  } else {
                     $composer3.useNode();
                  }

                  Composer rowUpdater = Updater.a($composer3);
                  Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                  Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                  Function2 rowSetHash = node.getSetCompositeKeyHash();
                  if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                     rowUpdater.updateRememberedValue(rowHash);
                     rowUpdater.apply(rowHash, rowSetHash);
                  }

                  Updater.c(rowUpdater, rowMaterialized, node.getSetModifier());
                  RowScope rowScope = RowScopeInstance.INSTANCE;
                  Color.Companion colors = Color.Companion;
                  // The icon is tinted with a color from Color.Companion and uses a fixed content
                  // description string.
                  IconKt.b(buttonIcon, "cta", null, colors.h(), $composer3, 3120, 4);
                  // weight 1.0 with fill true gives the label all of the row width left after the
                  // icon.
                  TextKt.b(buttonLabel, rowScope.weight(companion, 1.0F, true), colors.h(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()),
                        0L, 0, false, 0, 0, null, null, $composer3, 384, 0, 130552);
                  $composer3.endNode();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
               invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer2, 54), $composer2, $dirty & 14 | 805306416, 380);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer2.endRestartGroup();
      if (scope != null) {
         scope.updateScope((composer, force) -> onRecomposeDebugSettingsBtn(onClick, icon, label, $changed, (Composer) composer, (Integer) force));
      }

   }

   private static final Unit recomposeDebugSettingsBtn(Function0 onClick, ImageVector icon, String label, int $changed, Composer $composer, int $force) {
      DebugSettingsBtn(onClick, icon, label, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Registers one lazy item per spec group. No key is given, so items are identified by position.
    * SpecsItemFactory goes into the content-type argument, and SpecsItemContent draws the item at
    * each index.
    */
   private static final Unit buildSpecsItems(List specsList, LazyListScope $this$LazyColumn) {
      SpecsKeyFunction keyFunction = SpecsKeyFunction.INSTANCE;
      // specsList.size() is read each time this content lambda runs, so the item count matches the
      // list at that moment. An empty list produces no items.
      $this$LazyColumn.items(specsList.size(), null, new SpecsItemFactory(keyFunction, specsList), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SpecsItemContent(specsList)));
      return Unit.INSTANCE;
   }

   /**
    * Default value for onNavigateBack in DebugSettingsContent. It returns Unit and has no other
    * effect.
    */
   private static final Unit noOpNavigateBack() {
      return Unit.INSTANCE;
   }
}
