/*
 * Renders a schedule screen with Jetpack Compose: a header row with a shift-type dropdown and a
 * two-option calendar/list toggle, followed by either a pager-based calendar or a date-driven
 * list. ScheduleScreenContainer owns three saved states (data type, screen mode as an int index,
 * and date), passes remembered callbacks down to HeaderSection, CalendarContent and ListContent,
 * and those children report choices back up so the container can update its state and drive
 * ScheduleViewModel and ListViewModel. Each composable folds per-argument change bits into a dirty
 * mask and skips its body when nothing changed and the composer allows skipping. Otherwise it
 * emits content and registers a restart lambda that calls it again with the same arguments.
 * Private read/write helpers wrap state access, and the public access and lambda methods forward
 * to private members so the anonymous content lambdas can reach them.
 */
package calendar.ui;

import org.threeten.bp.LocalDate;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.ui2.MonthIndex;

import menu.DropDownMenuAppBarKt;

import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import app.calendar.CalendarScreenState;
import model.ScreenMode;
import app.calendar.ShiftTab;

import calendar.RadialGroupKt;
import calendar.RadialOption;

import res.Strings;

import theme.AppTheme;
import theme.AppThemeKt;

import scheduleui.DayViewModel;
import schedule.ui.ListViewModel;
import schedule.ui.ScheduleViewModel;

/**
 * Holds only static members. The composables read and write snapshot state through the small
 * private helpers near the end, and the nested lambdas reach those helpers through the public
 * access methods.
 */
public abstract class ScheduleScreenKt {
    /**
     * Runs on each ON_RESUME of ListContent. It reloads shifts for the date held in ListContent's
     * own remembered state and the current data type. It passes the same flag pair (false, true)
     * as a date pick, while a pull refresh passes (true, false).
     */
    private static final Unit onListResume(ListViewModel listViewModel, ShiftTab dataType, MutableState dateState) {
        LocalDate date = readListDate(dateState);
        // Throws NullPointerException if the state somehow holds null, so loadShiftsForDate is
        // never handed a null date.
        Intrinsics.checkNotNullExpressionValue(date, "ListContent$lambda$26(...)");
        listViewModel.loadShiftsForDate(date, dataType, false, true);
        return Unit.INSTANCE;
    }

    /**
     * Order matters: the parent is told first, which in the container writes the saved date. Only
     * then is the local list date updated and read back for the load, so both dates agree before
     * shifts for the picked day are requested.
     */
    private static final Unit onListDateSelected(Function1 onDateChange, ListViewModel listViewModel, ShiftTab dataType, MutableState dateState, LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        onDateChange.invoke(date);
        writeListDate(dateState, date);
        LocalDate selectedDate = readListDate(dateState);
        Intrinsics.checkNotNullExpressionValue(selectedDate, "ListContent$lambda$26(...)");
        listViewModel.loadShiftsForDate(selectedDate, dataType, false, true);
        return Unit.INSTANCE;
    }

    /**
     * Reloads the currently shown list date with flags (true, false). This is the only list load
     * here that passes true first, which separates a user refresh from resume and date-pick loads.
     */
    private static final Unit onListRefresh(ListViewModel listViewModel, ShiftTab dataType, MutableState dateState) {
        LocalDate date = readListDate(dateState);
        Intrinsics.checkNotNullExpressionValue(date, "ListContent$lambda$26(...)");
        listViewModel.loadShiftsForDate(date, dataType, true, false);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry used by the runtime. OR-ing 1 into changed sets bit 0, and the skip test in
     * ListContent requires bit 0 to be clear, so a restarted call always runs its body instead of
     * skipping.
     */
    private static final Unit recomposeListContent(ListViewModel listViewModel, ShiftTab dataType, Function1 onDateChange, int changed, Composer composer, int unused) {
        ListContent(listViewModel, dataType, onDateChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds exactly two RadialOption entries, CALENDAR then LIST, each keyed by its enum ordinal.
     * It renders them inside AppTheme through RadialGroup. The option whose ordinal equals
     * screenMode is marked selected. If screenMode matches neither ordinal, no option is selected.
     * A picked option reports its int id back through onSelectedItemChange.
     */
    private static final void RadialGroupOptions(int screenMode, Function1 onSelectedItemChange, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(80176617);
        // Bits 1-2 of changed are zero when the caller did not say whether screenMode changed, so
        // the composer is asked. The slot is set to 4 if the value differs from last time and to 2
        // if it is the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(screenMode) ? 4 : 2) | changed;
        }
        // The second argument's slot is bits 4-6: 32 means onSelectedItemChange is a different
        // instance, 16 means it is the same one.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onSelectedItemChange) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 (forced) and the low bit of each argument slot. Both unchanged
        // gives 2 | 16 = 18, so the body is skipped only when both arguments are unchanged, the
        // call is not forced, and the composer reports skipping.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Tracing calls are paired: traceEventStart here and traceEventEnd at the end of the
            // else branch. Any new early return inside the branch must still reach the end call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(80176617, dirty, -1,
                        "com.example.rota.schedule.ui.screen.RadialGroupOptions (ScheduleScreen.kt:245)");
            }
            ScreenMode calendarMode = ScreenMode.CALENDAR;
            int calendarOrdinal = calendarMode.ordinal();
            String calendarLabel = StringResources_androidKt.stringResource(Strings.calendar, restartComposer, 0);
            // Selection is derived from screenMode on every run, so the highlighted option follows
            // the container's saved mode rather than any state inside RadialGroup.
            boolean calendarSelected = screenMode == calendarMode.ordinal();
            AppTheme theme = AppTheme.INSTANCE;
            int themeStable = AppTheme.STABLE;
            int calendarIcon = theme.getIcons(restartComposer, themeStable).getCalendarIcon();
            // The option id is the enum ordinal, and the container later writes that id into its
            // screen-mode state. The ids must therefore stay ordinals for
            // ScreenMode.getEntries().get(...) to resolve them.
            RadialOption calendarOption = new RadialOption(calendarOrdinal, calendarLabel, calendarIcon, true, calendarSelected);
            ScreenMode listMode = ScreenMode.LIST;
            int listOrdinal = listMode.ordinal();
            String listLabel = StringResources_androidKt.stringResource(Strings.list, restartComposer, 0);
            boolean listSelected = screenMode == listMode.ordinal();
            int listIcon = theme.getIcons(restartComposer, themeStable).getListIcon();
            // List order decides display order: calendar first, list second.
            List options = CollectionsKt.listOf(new RadialOption[]{calendarOption, new RadialOption(listOrdinal, listLabel, listIcon, true, listSelected)});
            // The inner content is wrapped in rememberComposableLambda with a fixed key. The same
            // lambda object survives recompositions, and only its captured values are refreshed.
            AppThemeKt.AppTheme(null, false, ComposableLambdaKt.rememberComposableLambda(107729125, true, new Function2() {
                public static Unit lambdaForwardSelection(Function1 callback, int index) {
                    return forwardSelection(callback, index);
                }

                private static final Unit forwardSelection(Function1 callback, int index) {
                    callback.invoke(index);
                    return Unit.INSTANCE;
                }

                public final void content(Composer innerComposer, int innerChanged) {
                    // Inner skip test: only bit 1 set (value 2) means the lambda's inputs are
                    // unchanged, so it can skip when the composer allows.
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(107729125, innerChanged, -1,
                                    "com.example.rota.schedule.ui.screen.RadialGroupOptions.<anonymous> (ScheduleScreen.kt:264)");
                        }
                        List optionList = options;
                        innerComposer.startReplaceGroup(-1892620652);
                        // The forwarding callback is rebuilt only when onSelectedItemChange
                        // changed or on first composition (empty slot). Otherwise the remembered
                        // instance is reused, so RadialGroup sees a stable callback and can skip.
                        boolean callbackChanged = innerComposer.changed(onSelectedItemChange);
                        Function1 callback = onSelectedItemChange;
                        Object rememberedCallback = innerComposer.rememberedValue();
                        if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                            // RadialGroup reports a boxed Integer. It is unboxed here before being
                            // forwarded, so a null value would throw.
                            rememberedCallback = (Function1) value -> lambdaForwardSelection(callback, (Integer) value);
                            innerComposer.updateRememberedValue(rememberedCallback);
                        }
                        Function1 onOptionSelected = (Function1) rememberedCallback;
                        innerComposer.endReplaceGroup();
                        RadialGroupKt.RadialGroup(null, optionList, onOptionSelected, 0.0F, 0.0F, 0L, 0L, innerComposer, RadialOption.STABLE << 3, 121);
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
            }, restartComposer, 54), restartComposer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this call may need to recompose on its own.
        // The registered lambda re-runs RadialGroupOptions with the original arguments and changed
        // flags.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composerArg, changedArg) -> lambdaRecomposeRadialGroupOptions(screenMode, onSelectedItemChange, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Same restart pattern as recomposeListContent: bit 0 is forced on so the restarted call
     * cannot skip.
     */
    private static final Unit recomposeRadialGroupOptions(int screenMode, Function1 onSelectedItemChange, int changed, Composer composer, int unused) {
        RadialGroupOptions(screenMode, onSelectedItemChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Top-level screen. It keeps the data type, screen mode and date in rememberSaveable so they
     * survive configuration change and process death. It also fetches a DayViewModel scoped to
     * the current ViewModelStoreOwner.
     */
    public static final void ScheduleScreenContainer(ScheduleViewModel calendarViewModel, ListViewModel listViewModel, Composer composer, int changed) {
        // dirty starts as the caller's flags and collects one slot per argument: bits 1-3 for
        // calendarViewModel and bits 4-6 for listViewModel.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(calendarViewModel, "calendarViewModel");
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        Composer restartComposer = composer.startRestartGroup(-790925903);
        if ((changed & 6) == 0) {
            // changedInstance compares by identity, so a new view-model instance counts as a
            // change even if it looks equal.
            dirty = (restartComposer.changedInstance(calendarViewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(listViewModel) ? 32 : 16;
        }
        // Both view models the same instance and no forcing gives 2 | 16 = 18, the only case in
        // which the body is skipped.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-790925903, dirty, -1,
                        "com.example.rota.schedule.ui.screen.ScheduleScreenContainer (ScheduleScreen.kt:48)");
            }
            // Every emission of the loading flow updates this State. The content lambda reads it
            // only in CALENDAR mode, so in LIST mode the flow still updates the State but nothing
            // here reads it.
            State calendarUiState = SnapshotStateKt.collectAsState(calendarViewModel.getLoadingStateFlow(), null, restartComposer, 0, 1);
            // An empty inputs array means the saved value is never reset by changing inputs, only
            // restored or created.
            Object[] dataTypeInputs = new Object[0];
            restartComposer.startReplaceGroup(1963088940);
            // The factory lambda is remembered once, on first composition when the slot holds the
            // Empty sentinel, so rememberSaveable gets the same initializer instance on each run.
            Object dataTypeFactory = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (dataTypeFactory == companion.getEmpty()) {
                dataTypeFactory = (Function0) () -> newDataTypeState();
                restartComposer.updateRememberedValue(dataTypeFactory);
            }
            Function0 dataTypeInit = (Function0) dataTypeFactory;
            restartComposer.endReplaceGroup();
            // Holds the selected ShiftTab and starts at MY_SHIFTS. The content lambda reads it for
            // the dropdown, the list and the calendar, and onDataTypeSelected writes it.
            MutableState dataTypeState = (MutableState) RememberSaveableKt.rememberSaveable(dataTypeInputs, null, null, dataTypeInit, restartComposer, 3072, 6);
            Object[] screenModeInputs = new Object[0];
            restartComposer.startReplaceGroup(1963091990);
            Object screenModeFactory = restartComposer.rememberedValue();
            if (screenModeFactory == companion.getEmpty()) {
                screenModeFactory = (Function0) () -> newScreenModeState();
                restartComposer.updateRememberedValue(screenModeFactory);
            }
            Function0 screenModeInit = (Function0) screenModeFactory;
            restartComposer.endReplaceGroup();
            // Screen mode is kept as an int ordinal, not an enum, and starts at CALENDAR. Readers
            // convert it back with ScreenMode.getEntries().get(index), so only valid ordinals may
            // be written.
            MutableIntState screenModeState = (MutableIntState) RememberSaveableKt.rememberSaveable(screenModeInputs, null, null, screenModeInit, restartComposer, 3072, 6);
            Object[] dateInputs = new Object[0];
            restartComposer.startReplaceGroup(1963095487);
            Object dateFactory = restartComposer.rememberedValue();
            if (dateFactory == companion.getEmpty()) {
                dateFactory = (Function0) () -> newDateState();
                restartComposer.updateRememberedValue(dateFactory);
            }
            Function0 dateInit = (Function0) dateFactory;
            restartComposer.endReplaceGroup();
            // Starts at today's date. It is written by both date callbacks and reset to today on
            // every mode switch.
            MutableState dateState = (MutableState) RememberSaveableKt.rememberSaveable(dateInputs, null, null, dateInit, restartComposer, 3072, 6);
            restartComposer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            // Without an owner there is no store to scope DayViewModel to, so this fails
            // immediately rather than creating an unscoped instance.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras pass them on, and other owners use
            // CreationExtras.Empty. This lets a factory that depends on those extras build
            // DayViewModel.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Looks DayViewModel up by class in the owner's ViewModelStore, so repeated
            // compositions under the same owner get the same instance back.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DayViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            DayViewModel headerViewModel = (DayViewModel) viewModel;
            // The whole screen is passed to SurfaceKt.a as a content lambda, together with the
            // theme's surface color. All header and body composition happens inside that lambda.
            SurfaceKt.a(SizeKt.f(Modifier.Companion, 0.0F, 1, null), null, AppTheme.INSTANCE.getColors(restartComposer, AppTheme.STABLE).getSurface(), 0L, 0.0F, 0.0F,
                    null, ComposableLambdaKt.rememberComposableLambda(220084812, true, new Function2() {
                public static Unit lambdaOnListDateChange(MutableState dayState, LocalDate date) {
                    return onListDateChange(dayState, date);
                }

                public static Unit lambdaOnCalendarDateChange(MutableState dayState, LocalDate date) {
                    return onCalendarDateChange(dayState, date);
                }

                public static Unit lambdaOnDataTypeSelected(ListViewModel listVm, ScheduleViewModel scheduleVm, MutableState typeState, MutableIntState modeState, MutableState dayState, ShiftTab newItem) {
                    return onDataTypeSelected(listVm, scheduleVm, typeState, modeState, dayState, newItem);
                }

                public static Unit lambdaOnScreenModeSelected(ScheduleViewModel scheduleVm, ListViewModel listVm, MutableIntState modeState, MutableState typeState, int mode) {
                    return onScreenModeSelected(scheduleVm, listVm, modeState, typeState, mode);
                }

                // Applies a new data type in a fixed order: save it, reload the list if in LIST
                // mode, hide details, empty the shift cache, set the type on the schedule model
                // and refresh. The cache is emptied before the new type is set and refresh runs,
                // so the refresh starts with no shifts from the previous type.
                private static final Unit onDataTypeSelected(ListViewModel listVm, ScheduleViewModel scheduleVm, MutableState typeState, MutableIntState modeState, MutableState dayState, ShiftTab newItem) {
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    ScheduleScreenKt.accessWriteDataType(typeState, newItem);
                    int mode = ScheduleScreenKt.accessReadScreenMode(modeState);
                    // Only LIST mode reloads the list here, for the container's saved date. In
                    // CALENDAR mode the schedule model's refresh is the only reload.
                    if (mode != ScreenMode.CALENDAR.ordinal() && mode == ScreenMode.LIST.ordinal()) {
                        LocalDate day = ScheduleScreenKt.accessReadDate(dayState);
                        Intrinsics.checkNotNullExpressionValue(day, "access$ScheduleScreenContainer$lambda$11(...)");
                        listVm.loadShiftsForDate(day, newItem, false, false);
                    }
                    scheduleVm.getShowDetails().setValue(Boolean.FALSE);
                    ((HashMap) scheduleVm.getShiftCache().getValue()).clear();
                    scheduleVm.getDataType().setValue(newItem);
                    scheduleVm.refresh();
                    return Unit.INSTANCE;
                }

                // A mode switch always jumps to today: the calendar selects today, and the list
                // loads today for the current data type. The container's saved date is reset to
                // today by the caller before this runs.
                private static final Unit onScreenModeSelected(ScheduleViewModel scheduleVm, ListViewModel listVm, MutableIntState modeState, MutableState typeState, int mode) {
                    // The new mode is stored first, so the branch below reads the chosen mode
                    // rather than the previous one.
                    ScheduleScreenKt.accessWriteScreenMode(modeState, mode);
                    int currentMode = ScheduleScreenKt.accessReadScreenMode(modeState);
                    // Example: picking LIST (the LIST ordinal) skips the calendar branch and loads
                    // today's shifts for the saved data type. Picking CALENDAR selects today in
                    // the schedule model. Any other index does neither.
                    if (currentMode == ScreenMode.CALENDAR.ordinal()) {
                        LocalDate today = LocalDate.now();
                        Intrinsics.checkNotNullExpressionValue(today, "now(...)");
                        scheduleVm.selectDate(today);
                    } else if (currentMode == ScreenMode.LIST.ordinal()) {
                        LocalDate today = LocalDate.now();
                        Intrinsics.checkNotNullExpressionValue(today, "now(...)");
                        listVm.loadShiftsForDate(today, ScheduleScreenKt.accessReadDataType(typeState), false, false);
                    }
                    ScheduleScreenKt.accessWriteScreenMode(modeState, mode);
                    // Hides the details view on every mode change, regardless of which mode was
                    // picked.
                    scheduleVm.getShowDetails().setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }

                // Calendar date changes only update the container's saved date. Loading for that
                // date is handled by onCalendarDateSelected before this callback is reached.
                private static final Unit onCalendarDateChange(MutableState dayState, LocalDate date) {
                    Intrinsics.checkNotNullParameter(date, "date");
                    ScheduleScreenKt.accessWriteDate(dayState, date);
                    return Unit.INSTANCE;
                }

                // Kept separate from the calendar variant so each branch remembers its own
                // callback keyed only on the date state. The body is identical: it writes the
                // saved date.
                private static final Unit onListDateChange(MutableState dayState, LocalDate date) {
                    Intrinsics.checkNotNullParameter(date, "date");
                    ScheduleScreenKt.accessWriteDate(dayState, date);
                    return Unit.INSTANCE;
                }

                // Builds the screen body: one column node holding the header, a spacer and the
                // content for the current mode. It reads all three saved states, so any write to
                // them recomposes this lambda.
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(220084812, innerChanged, -1,
                                    "com.example.rota.schedule.ui.screen.ScheduleScreenContainer.<anonymous> (ScheduleScreen.kt:59)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The captured outer values are copied into locals so the callbacks
                        // created below capture these locals.
                        Modifier columnModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                        DayViewModel headerVm = headerViewModel;
                        MutableState dataType = dataTypeState;
                        MutableIntState screenMode = screenModeState;
                        ListViewModel listVm = listViewModel;
                        MutableState date = dateState;
                        ScheduleViewModel scheduleVm = calendarViewModel;
                        State uiState = calendarUiState;
                        // Column holding the header and the content of the selected screen mode
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.h(), Alignment.Companion.k(), innerComposer, 0);
                        // The composite key hash and current composition locals are recorded on
                        // the layout node so the node can resolve locals and restore saved state.
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(innerComposer, columnModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        // Emitting a layout node requires an applier. Without one the runtime
                        // stops with an error instead of building a detached node.
                        if (innerComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();
                        // On first composition a new node is created with the constructor; on
                        // later runs the existing node is reused and only its properties are
                        // updated below.
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        Composer updater = Updater.a(innerComposer);
                        Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is written to the node only on insert or when it differs
                        // from the value remembered last time. This avoids a redundant node update
                        // on every recomposition.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                            updater.updateRememberedValue(keyHash);
                            updater.apply(keyHash, setKeyHash);
                        }
                        Updater.c(updater, materializedModifier, nodeCompanion.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // Dropdown entries come from DayViewModel, while the selected entry comes
                        // from the saved data-type state, so the two sources must hold matching
                        // ShiftTab values.
                        List options = headerVm.getDropdownOptions();
                        ShiftTab selectedTab = ScheduleScreenKt.accessReadDataType(dataType);
                        innerComposer.startReplaceGroup(-555558454);
                        // The data-type callback captures five values. It is rebuilt when any of
                        // their identities changes, or on first composition, so it never calls an
                        // old view model or state object.
                        boolean selectionChanged = innerComposer.changed(dataType) | innerComposer.changed(screenMode) | innerComposer.changedInstance(listVm) | innerComposer.changed(date) | innerComposer.changedInstance(scheduleVm);
                        Object selectionCallback = innerComposer.rememberedValue();
                        ScheduleViewModel capturedScheduleVm;
                        if (!selectionChanged && selectionCallback != Composer.Companion.getEmpty()) {
                            capturedScheduleVm = scheduleVm;
                        } else {
                            capturedScheduleVm = scheduleVm;
                            // Each captured value is used as read now. The cast assumes the
                            // dropdown reports ShiftTab items.
                            innerComposer.updateRememberedValue(selectionCallback = (Function1) value -> lambdaOnDataTypeSelected(listVm, scheduleVm, dataType, screenMode, date, (ShiftTab) value));
                        }
                        Function1 onItemSelected = (Function1) selectionCallback;
                        innerComposer.endReplaceGroup();
                        // Reading the mode here subscribes this lambda, so a mode write recomposes
                        // the header and the body switch together.
                        int currentMode = ScheduleScreenKt.accessReadScreenMode(screenMode);
                        innerComposer.startReplaceGroup(-555526715);
                        // Same rebuild rule as the data-type callback, keyed on the mode, both
                        // view models, the data type and the date.
                        boolean modeChanged = innerComposer.changed(screenMode) | innerComposer.changedInstance(capturedScheduleVm) | innerComposer.changedInstance(listVm) | innerComposer.changed(dataType) | innerComposer.changed(date);
                        Object modeCallback = innerComposer.rememberedValue();
                        if (modeChanged || modeCallback == Composer.Companion.getEmpty()) {
                            ScheduleViewModel modeScheduleVm = capturedScheduleVm;
                            modeCallback = (Function1) value -> {
                                // The saved date is reset to today before onScreenModeSelected
                                // runs. A date picked in one mode therefore does not carry over
                                // into the other.
                                LocalDate today = LocalDate.now();
                                Intrinsics.checkNotNullExpressionValue(today, "now(...)");
                                ScheduleScreenKt.accessWriteDate(date, today);
                                return lambdaOnScreenModeSelected(modeScheduleVm, listVm, screenMode, dataType, (Integer) value);
                            };
                            innerComposer.updateRememberedValue(modeCallback);
                        }
                        Function1 onModeSelected = (Function1) modeCallback;
                        innerComposer.endReplaceGroup();
                        MutableState dateForContent = date;
                        ListViewModel listVmForContent = listVm;
                        MutableState dataTypeForContent = dataType;
                        // Passes the dropdown options, the current tab, both callbacks and the int
                        // mode. HeaderSection forwards the mode to the radial options for
                        // highlighting.
                        ScheduleScreenKt.HeaderSection(options, selectedTab, onItemSelected, currentMode, onModeSelected, innerComposer, 0);
                        SpacerKt.Spacer(SizeKt.i(modifierCompanion, Dp.k(16)), innerComposer, 6);
                        // Converts the saved ordinal back to the enum. An index outside
                        // ScreenMode.getEntries() throws IndexOutOfBoundsException here, before
                        // any branch runs.
                        ScreenMode mode = (ScreenMode) ScreenMode.getEntries().get(ScheduleScreenKt.accessReadScreenMode(screenMode));
                        switch (mode) {
                            // Each branch opens its own replace group with a distinct key, so
                            // switching modes replaces the previous branch's slots instead of
                            // reusing them.
                            case CALENDAR:
                                {
                                    innerComposer.startReplaceGroup(-40608897);
                                    // The loading state is read only in this branch, so
                                    // collectAsState updates recompose the screen body only while
                                    // the calendar is shown.
                                    CalendarScreenState calendarState = ScheduleScreenKt.accessReadCalendarUiState(uiState);
                                    ShiftTab calendarTab = ScheduleScreenKt.accessReadDataType(dataTypeForContent);
                                    innerComposer.startReplaceGroup(-555491614);
                                    // The date callback depends only on the date state, so it is
                                    // rebuilt only when that state object changes.
                                    boolean dateChanged = innerComposer.changed(dateForContent);
                                    Object dateCallback = innerComposer.rememberedValue();
                                    if (dateChanged || dateCallback == Composer.Companion.getEmpty()) {
                                        dateCallback = (Function1) value -> lambdaOnCalendarDateChange(dateForContent, (LocalDate) value);
                                        innerComposer.updateRememberedValue(dateCallback);
                                    }
                                    Function1 onDateChange = (Function1) dateCallback;
                                    innerComposer.endReplaceGroup();
                                    // CalendarContent receives the calendar state by value, so
                                    // each new Success or Loading value reaches it as a changed
                                    // argument.
                                    ScheduleScreenKt.CalendarContent(calendarState, capturedScheduleVm, calendarTab, onDateChange, innerComposer, 0);
                                    innerComposer.endReplaceGroup();
                                    break;
                                }
                            case LIST:
                                {
                                    // The list branch passes only the view model, tab and date
                                    // callback. ListContent keeps its own date state rather than
                                    // reading the container's saved date.
                                    innerComposer.startReplaceGroup(-40240090);
                                    ShiftTab listTab = ScheduleScreenKt.accessReadDataType(dataTypeForContent);
                                    innerComposer.startReplaceGroup(-555481918);
                                    boolean dateChanged = innerComposer.changed(dateForContent);
                                    Object dateCallback = innerComposer.rememberedValue();
                                    if (dateChanged || dateCallback == Composer.Companion.getEmpty()) {
                                        dateCallback = (Function1) value -> lambdaOnListDateChange(dateForContent, (LocalDate) value);
                                        innerComposer.updateRememberedValue(dateCallback);
                                    }
                                    Function1 onDateChange = (Function1) dateCallback;
                                    innerComposer.endReplaceGroup();
                                    ScheduleScreenKt.ListContent(listVmForContent, listTab, onDateChange, innerComposer, 0);
                                    innerComposer.endReplaceGroup();
                                    break;
                                }
                            // Any ScreenMode value other than CALENDAR and LIST reaches this
                            // branch. It closes an empty group so the slot table stays balanced,
                            // then throws.
                            default:
                                innerComposer.startReplaceGroup(-555502138);
                                innerComposer.endReplaceGroup();
                                throw new NoWhenBranchMatchedException();
                        }
                        // Closes the column node opened above. Every path through the switch must
                        // reach here, apart from the throwing default.
                        innerComposer.endNode();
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
            }, restartComposer, 54), restartComposer, 12582918, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda with the original arguments and flags so the container can
        // recompose alone when state it read changes.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composerArg, changedArg) -> lambdaRecomposeScheduleScreenContainer(calendarViewModel, listViewModel, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Unchecked cast: the collected flow must emit CalendarScreenState values, or this throws
     * ClassCastException.
     */
    private static final CalendarScreenState readCalendarUiState(State state) {
        return (CalendarScreenState) state.getValue();
    }

    /**
     * Initializer for the saved date: a snapshot state holding today's date when it is first
     * created.
     */
    private static final MutableState newDateState() {
        return SnapshotStateKt.mutableStateOf$default(LocalDate.now(), null, 2, null);
    }

    /**
     * Reading through getValue records the read, so the composition that called this recomposes
     * when the date is written.
     */
    private static final LocalDate readDate(MutableState mutableState) {
        return (LocalDate) mutableState.getValue();
    }

    private static final void writeDate(MutableState mutableState, LocalDate date) {
        mutableState.setValue(date);
    }

    /**
     * Restart entry for the container. Bit 0 forces the body to run even if both view models are
     * unchanged.
     */
    private static final Unit recomposeScheduleScreenContainer(ScheduleViewModel calendarViewModel, ListViewModel listViewModel, int changed, Composer composer, int unused) {
        ScheduleScreenContainer(calendarViewModel, listViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Initial data type for a fresh screen is MY_SHIFTS; a restored screen keeps whatever value
     * was saved.
     */
    private static final MutableState newDataTypeState() {
        return SnapshotStateKt.mutableStateOf$default(ShiftTab.MY_SHIFTS, null, 2, null);
    }

    /**
     * Unchecked cast to ShiftTab; the state is created with a ShiftTab and written only by
     * writeDataType.
     */
    private static final ShiftTab readDataType(MutableState mutableState) {
        return (ShiftTab) mutableState.getValue();
    }

    private static final void writeDataType(MutableState mutableState, ShiftTab shiftTab) {
        mutableState.setValue(shiftTab);
    }

    /**
     * An int-specialised state holding the CALENDAR ordinal, so a fresh screen opens on the
     * calendar.
     */
    private static final MutableIntState newScreenModeState() {
        return SnapshotIntStateKt.mutableIntStateOf(ScreenMode.CALENDAR.ordinal());
    }

    /**
     * Returns the raw ordinal; callers compare it with ScreenMode ordinals or index getEntries
     * with it.
     */
    private static final int readScreenMode(MutableIntState mutableIntState) {
        return mutableIntState.getIntValue();
    }

    /**
     * Accepts any int without range checks; only RadialOption ids (enum ordinals) are written by
     * the shown callers.
     */
    private static final void writeScreenMode(MutableIntState mutableIntState, int mode) {
        mutableIntState.setIntValue(mode);
    }

    /**
     * Public forwarders to the private state helpers. The anonymous content lambda and its static
     * callbacks call these because they cannot reach the private methods directly.
     */
    public static final CalendarScreenState accessReadCalendarUiState(State state) {
        return readCalendarUiState(state);
    }

    public static final LocalDate accessReadDate(MutableState mutableState) {
        return readDate(mutableState);
    }

    public static final void accessWriteDate(MutableState mutableState, LocalDate date) {
        writeDate(mutableState, date);
    }

    public static final ShiftTab accessReadDataType(MutableState mutableState) {
        return readDataType(mutableState);
    }

    public static final void accessWriteDataType(MutableState mutableState, ShiftTab shiftTab) {
        writeDataType(mutableState, shiftTab);
    }

    public static final int accessReadScreenMode(MutableIntState mutableIntState) {
        return readScreenMode(mutableIntState);
    }

    public static final void accessWriteScreenMode(MutableIntState mutableIntState, int mode) {
        writeScreenMode(mutableIntState, mode);
    }

    /**
     * Public forwarders used as method targets by restart lambdas and remembered callbacks. Each
     * one passes its arguments unchanged to the matching private method.
     */
    public static Unit lambdaRecomposeHeaderSection(List dropdownMenuOptions, ShiftTab selectedItem, Function1 onSelectedItemChange, int screenMode, Function1 onScreenModeChange, int changed, Composer composer, int unused) {
        return recomposeHeaderSection(dropdownMenuOptions, selectedItem, onSelectedItemChange, screenMode, onScreenModeChange, changed, composer, unused);
    }

    public static Unit lambdaRecomposeRadialGroupOptions(int screenMode, Function1 onSelectedItemChange, int changed, Composer composer, int unused) {
        return recomposeRadialGroupOptions(screenMode, onSelectedItemChange, changed, composer, unused);
    }

    public static Unit lambdaRecomposeCalendarContent(CalendarScreenState calendarUiState, ScheduleViewModel calendarViewModel, ShiftTab dataType, Function1 onDateChange, int changed, Composer composer, int unused) {
        return recomposeCalendarContent(calendarUiState, calendarViewModel, dataType, onDateChange, changed, composer, unused);
    }

    /**
     * Forwards the radial group's selected id from HeaderSection to the container's screen-mode
     * callback.
     */
    public static Unit lambdaForwardScreenMode(Function1 callback, int mode) {
        return forwardScreenMode(callback, mode);
    }

    /**
     * Target of ListContent's remembered date callback, which also carries the list's own date
     * state.
     */
    public static Unit lambdaOnListDateSelected(Function1 onDateChange, ListViewModel listViewModel, ShiftTab dataType, MutableState dateState, LocalDate date) {
        return onListDateSelected(onDateChange, listViewModel, dataType, dateState, date);
    }

    /**
     * Target of CalendarContent's remembered date callback, which reports the date up and then
     * selects it.
     */
    public static Unit lambdaOnCalendarDateSelected(Function1 onDateChange, ScheduleViewModel calendarViewModel, LocalDate date) {
        return onCalendarDateSelected(onDateChange, calendarViewModel, date);
    }

    public static Unit lambdaRecomposeScheduleScreenContainer(ScheduleViewModel calendarViewModel, ListViewModel listViewModel, int changed, Composer composer, int unused) {
        return recomposeScheduleScreenContainer(calendarViewModel, listViewModel, changed, composer, unused);
    }

    public static Unit lambdaRecomposeListContent(ListViewModel listViewModel, ShiftTab dataType, Function1 onDateChange, int changed, Composer composer, int unused) {
        return recomposeListContent(listViewModel, dataType, onDateChange, changed, composer, unused);
    }

    /**
     * Target of HeaderSection's dropdown callback; passes the chosen ShiftTab straight to the
     * container.
     */
    public static Unit lambdaForwardSelectedItem(Function1 callback, ShiftTab newItem) {
        return forwardSelectedItem(callback, newItem);
    }

    /**
     * Shows the calendar for a Success state and ProgressIndicatorKt.a with default arguments for
     * a Loading state. Any other state throws. In Success it builds a pager whose first page comes
     * from the start date's month and whose page count comes from the total number of years, and
     * it passes a date callback that reports up and then selects the date in the view model.
     */
    public static final void CalendarContent(CalendarScreenState calendarUiState, ScheduleViewModel calendarViewModel, ShiftTab dataType, Function1 onDateChange, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(calendarUiState, "calendarUiState");
        Intrinsics.checkNotNullParameter(calendarViewModel, "calendarViewModel");
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(onDateChange, "onDateChange");
        Composer restartComposer = composer.startRestartGroup(-1402572183);
        // Four argument slots of three bits each: calendarUiState bits 1-3, calendarViewModel 4-6,
        // dataType 7-9 and onDateChange 10-12.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(calendarUiState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(calendarViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(dataType) ? 256 : 128;
        }
        // The fourth slot uses 0xc00 for the caller-known check and 2048/1024 for
        // changed/unchanged.
        int flags = (changed & 0xc00) == 0 ? dirty | (restartComposer.changedInstance(onDateChange) ? 2048 : 1024) : dirty;
        // Mask 0x493 is bit 0 plus the low bit of each of the four slots. All unchanged gives 2 +
        // 16 + 128 + 1024 = 1170, so only that value, with skipping allowed, skips the body.
        if ((flags & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1402572183, flags, -1,
                        "com.example.rota.schedule.ui.screen.CalendarContent (ScheduleScreen.kt:162)");
            }
            // Coroutine scope bound to this composition
            Object rememberedScope = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The scope is created once and wrapped in CompositionScopedCoroutineScopeCanceller,
            // the same holder rememberCoroutineScope uses. The scope is therefore cancelled when
            // this call leaves the composition.
            if (rememberedScope == companion.getEmpty()) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restartComposer);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
                restartComposer.updateRememberedValue(canceller);
                rememberedScope = canceller;
            }
            // The same scope is handed to CalendarScreen on every recomposition, so work launched
            // there outlives recompositions but not the composition.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            if (calendarUiState instanceof CalendarScreenState.Success) {
                restartComposer.startReplaceGroup(255146989);
                MonthIndex paging = MonthIndex.INSTANCE;
                CalendarScreenState.Success success = (CalendarScreenState.Success) calendarUiState;
                // The initial page is computed from the start date's month number and the total
                // number of years via MonthIndex.monthIndexOf.
                int initialPage = paging.monthIndexOf(success.getCalendarScreenUIState().getStartDate().getMonthValue(), success.getCalendarScreenUIState().getTotalNumberOfYears());
                restartComposer.startReplaceGroup(1116620622);
                boolean defaultChanged = false;
                // True only when the calendarUiState slot equals 4 (changed). The page-count
                // lambda is rebuilt then, so it never reads a replaced state.
                int stateChanged = (flags & 0xe) == 4 ? 1 : 0;
                Object pageCountFactory = restartComposer.rememberedValue();
                if (stateChanged != 0 || pageCountFactory == companion.getEmpty()) {
                    // The page count is read lazily through this lambda. It casts the captured
                    // state to Success, and it is only built inside the Success branch.
                    pageCountFactory = (Function0) () -> calendarPageCount(calendarUiState);
                    restartComposer.updateRememberedValue(pageCountFactory);
                }
                Function0 pageCount = (Function0) pageCountFactory;
                restartComposer.endReplaceGroup();
                // rememberPagerState uses initialPage only when the pager state is first created.
                // Later changes to the start date do not move an existing pager.
                PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0.0F, pageCount, restartComposer, 0, 2);
                // The calendar is told the state's start date as the selected date, not the
                // container's saved date.
                LocalDate selectedDate = success.getCalendarScreenUIState().getStartDate();
                restartComposer.startReplaceGroup(1116633795);
                // Rebuilt when onDateChange's slot is exactly 2048 (changed) or the view model
                // instance differs. Otherwise CalendarScreen keeps the same callback instance.
                boolean callbackChanged = ((flags & 0x1c00) == 2048 ? true : defaultChanged) | restartComposer.changedInstance(calendarViewModel);
                Object dateCallback = restartComposer.rememberedValue();
                if (callbackChanged || dateCallback == companion.getEmpty()) {
                    dateCallback = (Function1) value -> lambdaOnCalendarDateSelected(onDateChange, calendarViewModel, (LocalDate) value);
                    restartComposer.updateRememberedValue(dateCallback);
                }
                Function1 onDateSelected = (Function1) dateCallback;
                restartComposer.endReplaceGroup();
                // Shifting flags left by 3 moves dataType's bits 7-9 into bits 10-12, the slot of
                // CalendarScreen's fourth argument. Example: dataType changed, 256 << 3 = 2048.
                // Other slots are masked off and left for CalendarScreen to check itself.
                CalendarScreenKtKt.CalendarScreen(pagerState, coroutineScope, selectedDate, dataType, onDateSelected, restartComposer, flags << 3 & 0x1c00);
                restartComposer.endReplaceGroup();
            } else {
                // Only Success and Loading are handled. Any other subtype closes an empty group to
                // keep slots balanced and throws NoWhenBranchMatchedException.
                if (!(calendarUiState instanceof CalendarScreenState.Loading)) {
                    restartComposer.startReplaceGroup(1116607447);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.startReplaceGroup(256106966);
                ProgressIndicatorKt.a(null, 0L, 0.0F, 0L, 0, restartComposer, 0, 31);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Restart registration with the original four arguments, matching the pattern of the other
        // composables.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composerArg, changedArg) -> lambdaRecomposeCalendarContent(calendarUiState, calendarViewModel, dataType, onDateChange, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Page count is MonthIndex.toMonths of the total number of years. It throws ClassCastException
     * if called while the state is not Success.
     */
    private static final int calendarPageCount(CalendarScreenState calendarUiState) {
        return MonthIndex.INSTANCE.toMonths(((CalendarScreenState.Success) calendarUiState).getCalendarScreenUIState().getTotalNumberOfYears());
    }

    /**
     * The parent is notified first, which writes the container's saved date, then the schedule
     * model selects the same date with the extra true flag.
     */
    private static final Unit onCalendarDateSelected(Function1 onDateChange, ScheduleViewModel calendarViewModel, LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        onDateChange.invoke(date);
        calendarViewModel.selectDate(date, true);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CalendarContent; bit 0 forces the body to run.
     */
    private static final Unit recomposeCalendarContent(CalendarScreenState calendarUiState, ScheduleViewModel calendarViewModel, ShiftTab dataType, Function1 onDateChange, int changed, Composer composer, int unused) {
        CalendarContent(calendarUiState, calendarViewModel, dataType, onDateChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out one row with the data-type dropdown followed by the calendar/list radial options.
     * Each callback is wrapped in a remembered forwarder that is rebuilt only when the
     * corresponding parameter changes.
     */
    public static final void HeaderSection(List dropdownMenuOptions, ShiftTab selectedItem, Function1 onSelectedItemChange, int screenMode, Function1 onScreenModeChange, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(dropdownMenuOptions, "dropdownMenuOptions");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(onSelectedItemChange, "onSelectedItemChange");
        Intrinsics.checkNotNullParameter(onScreenModeChange, "onScreenModeChange");
        Composer restartComposer = composer.startRestartGroup(-869140069);
        // Five argument slots: options bits 1-3, selectedItem 4-6, item callback 7-9, screenMode
        // 10-12, mode callback 13-15.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(dropdownMenuOptions) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(selectedItem) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onSelectedItemChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(screenMode) ? 2048 : 1024;
        }
        // The fifth slot uses 0x6000 for the caller-known check and 16384/8192 for
        // changed/unchanged.
        int flags = (changed & 0x6000) == 0 ? dirty | (restartComposer.changedInstance(onScreenModeChange) ? 16384 : 8192) : dirty;
        // Mask 0x2493 picks bit 0 and the low bit of all five slots. All unchanged gives 2 + 16 +
        // 128 + 1024 + 8192 = 9362, the only skipping value.
        if ((flags & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-869140069, flags, -1,
                        "com.example.rota.schedule.ui.screen.HeaderSection (ScheduleScreen.kt:133)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float horizontalPadding = 16;
            Modifier rowModifier = SizeKt.h(PaddingKt.m(modifierCompanion, Dp.k(horizontalPadding), Dp.k(8),
                    Dp.k(horizontalPadding), 0.0F, 8, null), 0.0F, 1, null);
            // Row holding the data type dropdown and the screen mode options
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.i(), restartComposer, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Updater.c(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            restartComposer.startReplaceGroup(1738427041);
            // Exactly 256 in bits 7-9 means onSelectedItemChange changed, so the forwarder is
            // rebuilt. Unchanged or unknown keeps the remembered one.
            int itemCallbackChanged = (flags & 0x380) == 256 ? 1 : 0;
            Object itemCallback = restartComposer.rememberedValue();
            if (itemCallbackChanged != 0 || itemCallback == Composer.Companion.getEmpty()) {
                itemCallback = (Function1) value -> lambdaForwardSelectedItem(onSelectedItemChange, (ShiftTab) value);
                restartComposer.updateRememberedValue(itemCallback);
            }
            Function1 onItemChange = (Function1) itemCallback;
            restartComposer.endReplaceGroup();
            // flags << 3 & 0x3f0 moves the options and selectedItem slots (bits 1-6) into bits
            // 4-9, the second and third argument slots of the dropdown. Example: selectedItem
            // changed, 32 << 3 = 256.
            DropDownMenuAppBarKt.MakeShiftAppBarDropDownMenu(null, dropdownMenuOptions, selectedItem, onItemChange, restartComposer, flags << 3 & 0x3f0, 1);
            restartComposer.startReplaceGroup(1738431857);
            // Exactly 16384 in bits 13-15 means onScreenModeChange changed and the forwarder is
            // rebuilt.
            int modeCallbackChanged = (0xe000 & flags) == 16384 ? 1 : 0;
            Object modeCallback = restartComposer.rememberedValue();
            if (modeCallbackChanged != 0 || modeCallback == Composer.Companion.getEmpty()) {
                modeCallback = (Function1) value -> lambdaForwardScreenMode(onScreenModeChange, (Integer) value);
                restartComposer.updateRememberedValue(modeCallback);
            }
            Function1 onModeChange = (Function1) modeCallback;
            restartComposer.endReplaceGroup();
            // flags >> 9 & 0xe moves screenMode's bits 10-12 into bits 1-3, the first slot of
            // RadialGroupOptions. Example: screenMode changed, 2048 >> 9 = 4. The callback slot is
            // left as zero (unknown), so RadialGroupOptions checks it itself.
            RadialGroupOptions(screenMode, onModeChange, restartComposer, flags >> 9 & 0xe);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composerArg, changedArg) -> lambdaRecomposeHeaderSection(dropdownMenuOptions, selectedItem, onSelectedItemChange, screenMode, onScreenModeChange, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Checks the item is not null before forwarding, so a null from the dropdown throws here
     * rather than reaching the container.
     */
    private static final Unit forwardSelectedItem(Function1 callback, ShiftTab newItem) {
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        callback.invoke(newItem);
        return Unit.INSTANCE;
    }

    /**
     * The int mode is passed on unchecked; range handling is left to the receiver.
     */
    private static final Unit forwardScreenMode(Function1 callback, int mode) {
        callback.invoke(mode);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for HeaderSection; bit 0 forces the body to run.
     */
    private static final Unit recomposeHeaderSection(List dropdownMenuOptions, ShiftTab selectedItem, Function1 onSelectedItemChange, int screenMode, Function1 onScreenModeChange, int changed, Composer composer, int unused) {
        HeaderSection(dropdownMenuOptions, selectedItem, onSelectedItemChange, screenMode, onScreenModeChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows ListScreen for a date kept in this composable's own remembered state. It reloads
     * shifts on every lifecycle resume, on every date pick and on refresh. Each load uses the
     * current view model, data type and that local date.
     */
    public static final void ListContent(ListViewModel listViewModel, ShiftTab dataType, Function1 onDateChange, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(listViewModel, "listViewModel");
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(onDateChange, "onDateChange");
        Composer restartComposer = composer.startRestartGroup(582362044);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(listViewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(dataType) ? 32 : 16;
        }
        // Three slots: listViewModel bits 1-3, dataType 4-6, onDateChange 7-9. The last slot uses
        // 0x180 and 256/128.
        int flags = (changed & 0x180) == 0 ? dirty | (restartComposer.changedInstance(onDateChange) ? 256 : 128) : dirty;
        // Mask 0x93 is bit 0 plus each slot's low bit. All unchanged gives 2 + 16 + 128 = 146, so
        // only that value skips.
        if ((flags & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(582362044, flags, -1,
                        "com.example.rota.schedule.ui.screen.ListContent (ScheduleScreen.kt:205)");
            }
            restartComposer.startReplaceGroup(259703525);
            Object rememberedDate = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Plain remember, not rememberSaveable, so the list date restarts at today whenever
            // this call leaves and re-enters the composition, such as after switching to the
            // calendar and back.
            if (rememberedDate == companion.getEmpty()) {
                rememberedDate = SnapshotStateKt.mutableStateOf$default(LocalDate.now(), null, 2, null);
                restartComposer.updateRememberedValue(rememberedDate);
            }
            MutableState dateState = (MutableState) rememberedDate;
            restartComposer.endReplaceGroup();
            Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
            restartComposer.startReplaceGroup(259706843);
            boolean viewModelChanged = restartComposer.changedInstance(listViewModel);
            // dataType's slot (bits 4-6); the value 32 means the tab changed, which is used below
            // to rebuild each callback that captures it.
            int dataTypeFlags = flags & 0x70;
            boolean defaultChanged = false;
            // The resume callback is rebuilt when the view model instance or the tab changes, so a
            // resume reloads with the current pair, not one from an earlier composition.
            boolean resumeChanged = viewModelChanged | dataTypeFlags == 32;
            Object resumeCallback = restartComposer.rememberedValue();
            if (resumeChanged || resumeCallback == companion.getEmpty()) {
                resumeCallback = (Function0) () -> onListResume(listViewModel, dataType, dateState);
                restartComposer.updateRememberedValue(resumeCallback);
            }
            Function0 onResume = (Function0) resumeCallback;
            restartComposer.endReplaceGroup();
            // Reload the shifts each time the screen is resumed
            LifecycleEffectKt.LifecycleEventEffect(resumeEvent, null, onResume, restartComposer, 6, 2);
            // Reading the date here subscribes this composable, so a write from the date callback
            // recomposes it and ListScreen receives the new date.
            LocalDate currentDate = readListDate(dateState);
            Intrinsics.checkNotNullExpressionValue(currentDate, "ListContent$lambda$26(...)");
            restartComposer.startReplaceGroup(259717000);
            // The date callback captures onDateChange, the view model and the tab. It is rebuilt
            // when onDateChange's slot is 256 (changed), the view model differs, or the tab
            // changed.
            boolean dateCallbackChanged = (flags & 0x380) == 256 | restartComposer.changedInstance(listViewModel) | dataTypeFlags == 32;
            Object dateCallback = restartComposer.rememberedValue();
            if (dateCallbackChanged || dateCallback == companion.getEmpty()) {
                dateCallback = (Function1) value -> lambdaOnListDateSelected(onDateChange, listViewModel, dataType, dateState, (LocalDate) value);
                restartComposer.updateRememberedValue(dateCallback);
            }
            Function1 onDateSelected = (Function1) dateCallback;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(259728343);
            // The refresh callback does not capture onDateChange, so only the view model and the
            // tab decide whether it is rebuilt.
            boolean refreshChanged = restartComposer.changedInstance(listViewModel) | (dataTypeFlags == 32 ? true : defaultChanged);
            Object refreshCallback = restartComposer.rememberedValue();
            if (refreshChanged || refreshCallback == companion.getEmpty()) {
                refreshCallback = (Function0) () -> onListRefresh(listViewModel, dataType, dateState);
                restartComposer.updateRememberedValue(refreshCallback);
            }
            Function0 onRefresh = (Function0) refreshCallback;
            restartComposer.endReplaceGroup();
            // ListScreen gets the date and the two callbacks; both callbacks load through
            // loadShiftsForDate with the current tab.
            ListScreenKt.ListScreen(currentDate, onDateSelected, onRefresh, restartComposer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Restart registration with the original three arguments so ListContent can recompose
        // alone when its date state changes.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((composerArg, changedArg) -> lambdaRecomposeListContent(listViewModel, dataType, onDateChange, changed, (Composer) composerArg, (Integer) changedArg));
        }
    }

    /**
     * Unchecked cast to LocalDate; the state is created with today and written only through
     * writeListDate.
     */
    private static final LocalDate readListDate(MutableState mutableState) {
        return (LocalDate) mutableState.getValue();
    }

    /**
     * Writing here recomposes ListContent, which reads the date before passing it to ListScreen.
     */
    private static final void writeListDate(MutableState mutableState, LocalDate date) {
        mutableState.setValue(date);
    }
}
