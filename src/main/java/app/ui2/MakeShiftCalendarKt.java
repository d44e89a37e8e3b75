/*
 * Draws a paged month calendar in Compose. MakeShiftCalendar fills in omitted arguments, then
 * gives each pager page a CalendarContent whose month, weekday labels and day cells come from one
 * static CalendarState. CalendarContent stacks MonthYearHeader, DaysOfWeekHeader and a
 * seven-column lazy grid whose cells RenderItemLambda draws. A cell click goes through
 * DateClickWrapper to the page's handler, which first calls the caller's onDateClick with date and
 * page, then asks the shared state to select the date. Each composable records per-parameter
 * change flags to decide whether it may skip, and registers a restart lambda that calls it again
 * with bit 0 set.
 */
package app.ui2;

import org.threeten.bp.LocalDate;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.designsystem.CalendarState;
import androidx.compose.material.DividerKt;
import date.format.DateFormatter;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class MakeShiftCalendarKt {
    /**
     * One CalendarState for the whole process, reached only through getState; every page of every
     * MakeShiftCalendar here reads month info, weekday labels and day lists from it and sends
     * selections to it.
     */
    private static final CalendarState state = new CalendarState();

    /**
     * Entry point for the restart lambda registered in MakeShiftCalendar; it passes its arguments
     * unchanged to restartMakeShiftCalendar, which sets the force bit before composing again.
     */
    public static Unit recomposeMakeShiftCalendar(Modifier modifier, int yearCount, PagerState pagerState, CoroutineScope scope,
            Function2 onDateClick, LocalDate minDate, LocalDate maxDate, int firstDayOfWeek, long color, Map dataCounts,
            int changed, int defaults, Composer composer, int forceFlags) {
        return restartMakeShiftCalendar(modifier, yearCount, pagerState, scope, onDateClick, minDate, maxDate,
                firstDayOfWeek, color, dataCounts, changed, defaults, composer, forceFlags);
    }

    /**
     * Lays out one month page from its arguments: the month title, the weekday labels, then a grid
     * of day cells. Each bit group of changed describes one parameter; groups the caller left at
     * zero are compared here against the last composition.
     */
    public static final void CalendarContent(Modifier modifier, CalendarState.MonthYearInfo monthYearInfo,
            List daysOfWeek, List daysList, long color, Function1 onDateSelected, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(monthYearInfo, "monthYearInfo");
        Intrinsics.checkNotNullParameter(daysOfWeek, "daysOfWeek");
        Intrinsics.checkNotNullParameter(daysList, "daysList");
        Intrinsics.checkNotNullParameter(onDateSelected, "onDateSelected");
        // The restart group opened here is closed by endRestartGroup on both the skip path and the
        // full path, which keeps the composer's groups balanced.
        Composer restartComposer = composer.startRestartGroup(-1681894286);
        // Bits 1-2 hold the modifier's state: 4 means it changed since the last composition, 2
        // means it is the same. When the caller has already filled them in, no comparison is made.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(monthYearInfo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Lists go through changedInstance, which compares by reference, so a list changed in
            // place under the same instance is recorded as unchanged.
            dirty |= restartComposer.changedInstance(daysOfWeek) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(daysList) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // color is a primitive long and uses the long overload of changed; its slot takes
            // 16384 when changed and 8192 when not.
            dirty |= restartComposer.changed(color) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(onDateSelected) ? 131072 : 65536;
        }
        // The mask 0x12493 picks bit 0 and the low bit of each of the six slots; the result equals
        // 0x12492 only when bit 0 is clear and every slot reads same or static. For example, a new
        // daysList puts 2048 in place of 1024, bit 10 is then clear, and the body runs.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1681894286, dirty, -1,
                        "com.example.makeshift.designsystem.component.calendar.CalendarContent (MakeShiftCalendar.kt:121)");
            }
            // The theme's calendar background colour is read in this composition and fed into the
            // modifier chain built on the caller's modifier.
            Modifier columnModifier = BackgroundKt.b(SizeKt.k(SizeKt.t(SizeKt.d(modifier, 0.0F, 1, null), 0.0F,
                    Dp.k(800), 1, null), 0.0F, Dp.k(420), 1, null),
                    MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getCalendarBackground(), null, 2, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // The column places its children from the top and centres them horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(restartComposer, columnModifier);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 constructor = factory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first composition the column node is created; on later passes the existing
            // node is reused and only its properties are written below.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, factory.getSetMeasurePolicy());
            Updater.c(updater, localMap, factory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = factory.getSetCompositeKeyHash();
            // The composite key hash is written to the node only while inserting or when it
            // differs from the remembered value, so an unchanged hash causes no extra write.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, factory.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Flags are forwarded instead of compared again: shifting right by 3 moves
            // monthYearInfo's slot (bits 4-6) into bits 1-3, e.g. an unchanged 16 becomes 2, which
            // MonthYearHeader reads as its first parameter; the next line does the same for
            // daysOfWeek (bits 7-9) with a shift of 6.
            MonthYearHeader(monthYearInfo, restartComposer, dirty >> 3 & 0xe);
            DaysOfWeekHeader(daysOfWeek, restartComposer, dirty >> 6 & 0xe);
            DividerKt.a(null, 0L, 0.0F, 0.0F, restartComposer, 0, 15);
            // With seven fixed columns, cell i lands in column i % 7; for example index 9 sits in
            // column 2 of the second row.
            GridCells.Fixed columns = new GridCells.Fixed(7);
            PaddingValues contentPadding = PaddingKt.a(Dp.k(2));
            restartComposer.startReplaceGroup(565698861);
            // The grid lambda captures daysList, color and onDateSelected, so it is rebuilt when
            // color's slot reads changed (16384), daysList is a new instance, or onDateSelected's
            // slot reads changed (131072); otherwise the remembered lambda is reused.
            boolean invalid = (0xe000 & dirty) == 16384 | restartComposer.changedInstance(daysList)
                    | (dirty & 0x70000) == 131072;
            Object value = restartComposer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = (Function1) gridScope -> calendarGridContent(daysList, color, onDateSelected,
                        (LazyGridScope) gridScope);
                restartComposer.updateRememberedValue(value);
            }
            Function1 gridContent = (Function1) value;
            restartComposer.endReplaceGroup();
            // LazyVerticalGrid receives the seven columns, the padding and the remembered content
            // lambda.
            LazyGridDslKt.LazyVerticalGrid(columns, null, null, contentPadding, false, null, null, null, false,
                    gridContent, restartComposer, 3072, 502);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, the lambda registered on it lets CalendarContent
        // recompose alone with the arguments it captured here.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((given0, given1) -> restartCalendarContent(modifier, monthYearInfo, daysOfWeek,
                    daysList, color, onDateSelected, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Calls CalendarContent again with changed | 1 passed through updateChangedFlags; bit 0 set
     * makes the skip test, which needs bit 0 clear, fail, so the body runs.
     */
    private static final Unit restartCalendarContent(Modifier modifier, CalendarState.MonthYearInfo monthYearInfo,
            List daysOfWeek, List daysList, long color, Function1 onDateSelected, int changed, Composer composer,
            int forceFlags) {
        CalendarContent(modifier, monthYearInfo, daysOfWeek, daysList, color, onDateSelected, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the lazy grid with one item per daysList element, so an empty list gives an empty
     * grid. ItemTypeLambda supplies each index's content type and RenderItemLambda, wrapped as a
     * composable lambda, draws the cell.
     */
    private static final Unit calendarGridContent(List daysList, long color, Function1 onDateSelected,
            LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        $this$LazyVerticalGrid.items(daysList.size(), null, null, new ItemTypeLambda(daysList),
                ComposableLambdaKt.composableLambdaInstance(1229287273, true,
                        new RenderItemLambda(daysList, color, onDateSelected)));
        return Unit.INSTANCE;
    }

    /**
     * Draws one row with a text label for each daysOfWeek element, in list order, each in the
     * theme's weekday text colour and title typography.
     */
    public static final void DaysOfWeekHeader(List daysOfWeek, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(daysOfWeek, "daysOfWeek");
        Composer restartComposer = composer.startRestartGroup(-708677658);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(daysOfWeek) ? 4 : 2) | changed;
        }
        // With one parameter, skipping needs bit 0 clear and the slot reading same (2) or static
        // (6); in both cases dirty & 3 is 2.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-708677658, dirty, -1,
                        "com.example.makeshift.designsystem.component.calendar.DaysOfWeekHeader (MakeShiftCalendar.kt:164)");
            }
            Modifier rowModifier = SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            // Labels are laid out from the start edge and aligned to the top of the row.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getTop(), restartComposer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 constructor = factory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // Same create-or-reuse node sequence as in CalendarContent, here for the row.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, measurePolicy, factory.getSetMeasurePolicy());
            Updater.c(updater, localMap, factory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = factory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, factory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The label loop runs inside its own replace group, so the number of labels may differ
            // from one pass to the next.
            restartComposer.startReplaceGroup(-2089822179);
            // Elements are cast to String, so any other element type makes the loop throw
            // ClassCastException.
            for (String day : (List<String>) daysOfWeek) {
                MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
                long textColor = theme.getColors(restartComposer, 6).getWeekdayText();
                TextStyle textStyle = theme.getTypography(restartComposer, 6).getTitle();
                int textAlign = TextAlign.Companion.a();
                // Each day label takes an equal share of the row width
                MakeShiftTextFieldKt.MakeShiftTextField(RowScope.weight$default(rowScope, Modifier.Companion, 1.0F, false, 2, null),
                        textStyle, day, textAlign, textColor, null, 0, 0, restartComposer, 0, 224);
            }
            restartComposer.endReplaceGroup();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((given0, given1) -> restartDaysOfWeekHeader(daysOfWeek, changed,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Restart path for DaysOfWeekHeader: changed with bit 0 set makes its skip test fail, so the
     * labels are drawn again.
     */
    private static final Unit restartDaysOfWeekHeader(List daysOfWeek, int changed, Composer composer,
            int forceFlags) {
        DaysOfWeekHeader(daysOfWeek, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Drives a pager whose pages each show one month through CalendarContent. defaults has one bit
     * per parameter in declaration order, from 1 for modifier to 0x200 for dataCounts; a set bit
     * marks that argument as omitted. Only dataCounts is null-checked on entry, and a supplied
     * minDate must be non-null because each page reads its year.
     */
    public static final void MakeShiftCalendar(Modifier modifier, int yearCount, PagerState pagerState, CoroutineScope scope,
            Function2 onDateClick, LocalDate minDate, LocalDate maxDate, int firstDayOfWeek, long color, Map dataCounts,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(dataCounts, "dataCounts");
        Composer restartComposer = composer.startRestartGroup(544489467);
        // An omitted modifier is marked static (6), so it is never compared; Modifier.Companion is
        // put in its place in the defaults block.
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier modifier1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
            dirty = changed;
        }
        // Each omitted argument below gets its slot's static value (0x30, 0xc00, 0x6000 and so
        // on), so it never counts as changed; supplied arguments are compared only when the caller
        // left their slot at zero.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(yearCount) ? 32 : 16;
        }
        PagerState pagerState1;
        // When omitted, pagerState, minDate and maxDate are marked same (128, 65536, 524288)
        // rather than static, and their slots are cleared to zero once the default values are
        // produced in the defaults block.
        if ((changed & 0x180) == 0) {
            int pagerStateFlag;
            if ((defaults & 4) == 0) {
                pagerState1 = pagerState;
                if (restartComposer.changed(pagerState)) {
                    pagerStateFlag = 256;
                } else {
                    pagerStateFlag = 128;
                }
            } else {
                pagerState1 = pagerState;
                pagerStateFlag = 128;
            }
            dirty |= pagerStateFlag;
        } else {
            pagerState1 = pagerState;
        }
        int defaultScope = defaults & 8;
        CoroutineScope scope1;
        if (defaultScope != 0) {
            dirty |= 0xc00;
            scope1 = scope;
        } else {
            scope1 = scope;
            if ((changed & 0xc00) == 0) {
                dirty |= restartComposer.changedInstance(scope) ? 2048 : 1024;
            }
        }
        int defaultOnDateClick = defaults & 0x10;
        if (defaultOnDateClick != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onDateClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // The && is evaluated before ?:, so an omitted minDate gives 65536 without calling
            // changedInstance; maxDate below works the same way.
            dirty |= (defaults & 0x20) == 0 && restartComposer.changedInstance(minDate) ? 131072 : 65536;
        }
        LocalDate maxDate1;
        if ((changed & 0x180000) == 0) {
            maxDate1 = maxDate;
            dirty |= (defaults & 0x40) == 0 && restartComposer.changedInstance(maxDate) ? 1048576 : 524288;
        } else {
            maxDate1 = maxDate;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(firstDayOfWeek) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(color) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(dataCounts) ? 536870912 : 268435456;
        }
        Function2 onDateClick1;
        LocalDate minDate1;
        // 0x12492493 picks bit 0 and the low bit of all ten slots; equality with 0x12492492 means
        // no force bit and every argument same or static, so the whole calendar may be skipped.
        if ((0x12492493 & dirty) == 306783378 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            onDateClick1 = onDateClick;
            minDate1 = minDate;
        } else {
            // startDefaults and endDefaults enclose the default-value work so that, on a restart,
            // it can be skipped as one group.
            restartComposer.startDefaults();
            // On a restart (bit 0 set) with defaults still valid, the defaults group is skipped
            // and the captured arguments, which already hold the earlier defaults, are used. For
            // example, a minDate defaulted to LocalDate.now() keeps its first value instead of
            // reading the clock again. The slots of defaulted pagerState, minDate and maxDate are
            // cleared, as on the first pass.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                onDateClick1 = onDateClick;
                minDate1 = minDate;
            } else {
                if (defaultModifier != 0) {
                    modifier1 = Modifier.Companion;
                }
                // An omitted pagerState is remembered starting at page 0, with a page count of
                // yearCount × 12, e.g. 120 pages for 10 years; the page-count lambda is rebuilt
                // only when yearCount's slot reads changed (32).
                if ((defaults & 4) != 0) {
                    restartComposer.startReplaceGroup(-1097005043);
                    int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                    Object value = restartComposer.rememberedValue();
                    if (invalid != 0 || value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> MakeShiftCalendar$toMonthCount(yearCount);
                        restartComposer.updateRememberedValue(value);
                    }
                    Function0 pageCount = (Function0) value;
                    restartComposer.endReplaceGroup();
                    pagerState1 = PagerStateKt.rememberPagerState(0, 0.0F, pageCount, restartComposer, 0, 3);
                    dirty &= ~0x380;
                }
                if (defaultScope != 0) {
                    // An omitted scope becomes null, and that null is what page clicks pass to
                    // selectDate.
                    scope1 = null;
                }
                // An omitted onDateClick becomes a remembered no-op taking a date and an index; it
                // has no key, so one instance is kept while this slot stays in the composition.
                if (defaultOnDateClick != 0) {
                    restartComposer.startReplaceGroup(-1097000670);
                    Object value = restartComposer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function2) (date, index) -> MakeShiftCalendar$lambda$1$ignoreDate((LocalDate) date,
                                (Integer) index);
                        restartComposer.updateRememberedValue(value);
                    }
                    onDateClick1 = (Function2) value;
                    restartComposer.endReplaceGroup();
                } else {
                    onDateClick1 = onDateClick;
                }
                if ((defaults & 0x20) != 0) {
                    // Both omitted date bounds take the same LocalDate.now() value.
                    minDate1 = LocalDate.now();
                    dirty &= ~0x70000;
                } else {
                    minDate1 = minDate;
                }
                if ((defaults & 0x40) != 0) {
                    maxDate1 = LocalDate.now();
                    dirty &= ~0x380000;
                }
            }
            CoroutineScope scopeValue = scope1;
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544489467, dirty, -1,
                        "com.example.makeshift.designsystem.component.calendar.MakeShiftCalendar (MakeShiftCalendar.kt:77)");
            }
            Modifier pagerModifier = PaddingKt.k(Modifier.Companion, Dp.k(16), 0.0F, 2, null);
            float pageSpacing = Dp.k(24);
            // These copies are needed because minDate1, maxDate1, modifier1, onDateClick1,
            // pagerState1 and scope1 are assigned more than once above, and the anonymous page
            // class may capture only effectively final locals.
            LocalDate minDateValue = minDate1;
            LocalDate maxDateValue = maxDate1;
            Modifier modifierValue = modifier1;
            Function2 onDateClickValue = onDateClick1;
            PagerState pagerStateValue = pagerState1;
            // The page lambda is remembered as a composable lambda and called with a PagerScope
            // and a page index; dirty >> 6 & 0xe moves pagerState's slot (bits 7-9) into the
            // first-parameter position.
            PagerKt.a(pagerState1, pagerModifier, null, null, 0, pageSpacing, null, null, false, false, null, null,
                    null, ComposableLambdaKt.rememberComposableLambda(-1424507495, true, new Function4() {
                // Handles a click on a date of one page: it first reports the date and page index
                // to the caller's onDateClick, then asks the shared state to select the date with
                // the scope, pager state and that page's daysList; a null date throws before
                // either call.
                private static Unit onPageDateSelected(Function2 onDateClick, int page, CoroutineScope scope,
                        PagerState pagerState, List daysList, LocalDate date) {
                    Intrinsics.checkNotNullParameter(date, "date");
                    onDateClick.invoke(date, page);
                    MakeShiftCalendarKt.getState().selectDate(scope, pagerState, date, daysList);
                    return Unit.INSTANCE;
                }

                // Builds one page. The shared state's month info comes from the page index and
                // monthOffset(minDate's year, yearCount), e.g. Y − 5 for a minDate in year Y and
                // yearCount 10. Weekday labels then follow firstDayOfWeek, and the day cells for
                // that month are bounded by minDate and maxDate, with dataCounts passed along.
                public final void pageContent(PagerScope $this$HorizontalPager, int page, Composer pageComposer,
                        int pageChanged) {
                    Intrinsics.checkNotNullParameter($this$HorizontalPager, "$this$HorizontalPager");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1424507495, pageChanged, -1,
                                "com.example.makeshift.designsystem.component.calendar.MakeShiftCalendar.<anonymous> (MakeShiftCalendar.kt:84)");
                    }
                    CalendarState.MonthYearInfo monthYearInfo = MakeShiftCalendarKt.getState().getMonthYearInfo(page,
                            MonthIndex.INSTANCE.monthOffset(minDateValue.getYear(), yearCount));
                    List daysOfWeek = MakeShiftCalendarKt.getState().getDaysOfWeek(firstDayOfWeek, pageComposer, 48);
                    List daysList = MakeShiftCalendarKt.getState().getDaysList(monthYearInfo.getYear(),
                            monthYearInfo.getMonth(), maxDateValue, minDateValue, firstDayOfWeek, dataCounts,
                            pageComposer, 1572864);
                    // The page's date handler captures the page index, onDateClick, scope,
                    // pagerState and daysList, so it is rebuilt when any of them differs from the
                    // last pass.
                    pageComposer.startReplaceGroup(-122712423);
                    boolean invalid = pageComposer.changed(onDateClickValue);
                    boolean invalid1 = ((pageChanged & 0x70 ^ 0x30) > 32 && pageComposer.changed(page)
                            || (pageChanged & 0x30) == 32) | invalid | pageComposer.changedInstance(scopeValue)
                            | pageComposer.changed(pagerStateValue) | pageComposer.changedInstance(daysList);
                    Object value = pageComposer.rememberedValue();
                    if (invalid1 || value == Composer.Companion.getEmpty()) {
                        Function1 onDateSelected = date -> onPageDateSelected(onDateClickValue, page, scopeValue,
                                pagerStateValue, daysList, (LocalDate) date);
                        value = onDateSelected;
                        pageComposer.updateRememberedValue(onDateSelected);
                    }
                    Function1 onDateSelected = (Function1) value;
                    pageComposer.endReplaceGroup();
                    // CalendarContent receives changed = 0, so it compares every argument itself.
                    MakeShiftCalendarKt.CalendarContent(modifierValue, monthYearInfo, daysOfWeek, daysList, color,
                            onDateSelected, pageComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2, Object o3) {
                    pageContent((PagerScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty >> 6 & 0xe | 0x30030, 3072, 8156);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // scope1 is given back its resolved value, so the restart lambda below sees the same
            // scope the pages used.
            scope1 = scopeValue;
        }
        // The restart lambda captures the resolved values, not the raw arguments, so a restart
        // reuses the defaults computed in this pass; defaults itself is passed on unchanged.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier restartModifier = modifier1;
            final PagerState restartPagerState = pagerState1;
            final CoroutineScope restartScope = scope1;
            final Function2 restartOnDateClick = onDateClick1;
            final LocalDate restartMinDate = minDate1;
            final LocalDate restartMaxDate = maxDate1;
            updateScope.updateScope((restartComposer2, force) -> recomposeMakeShiftCalendar(restartModifier, yearCount,
                    restartPagerState, restartScope, restartOnDateClick, restartMinDate, restartMaxDate, firstDayOfWeek,
                    color, dataCounts, changed, defaults, (Composer) restartComposer2, (Integer) force));
        }
    }

    /**
     * Page count for an omitted pagerState, equal to yearCount × 12 as computed by
     * MonthIndex.toMonths.
     */
    private static final int MakeShiftCalendar$toMonthCount(int years) {
        return MonthIndex.INSTANCE.toMonths(years);
    }

    /**
     * Default onDateClick: accepts a date and a page index and does nothing once the date passes
     * the null check.
     */
    private static final Unit MakeShiftCalendar$lambda$1$ignoreDate(LocalDate date, int index) {
        Intrinsics.checkNotNullParameter(date, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Calls MakeShiftCalendar again with bit 0 of changed set, so the skip test fails and the
     * defaults block takes its restart path.
     */
    private static final Unit restartMakeShiftCalendar(Modifier modifier, int yearCount, PagerState pagerState,
            CoroutineScope scope, Function2 onDateClick, LocalDate minDate, LocalDate maxDate, int firstDayOfWeek, long color,
            Map dataCounts, int changed, int defaults, Composer composer, int forceFlags) {
        MakeShiftCalendar(modifier, yearCount, pagerState, scope, onDateClick, minDate, maxDate, firstDayOfWeek,
                color, dataCounts, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws one row holding the month title, centred both ways, which DateFormatter formats from
     * the first day of monthYearInfo's month.
     */
    public static final void MonthYearHeader(CalendarState.MonthYearInfo monthYearInfo, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(monthYearInfo, "monthYearInfo");
        Composer restartComposer = composer.startRestartGroup(-1516027108);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(monthYearInfo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1516027108, dirty, -1,
                        "com.example.makeshift.designsystem.component.calendar.MonthYearHeader (MakeShiftCalendar.kt:149)");
            }
            Modifier rowModifier = PaddingKt.k(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, Dp.k(10), 1,
                    null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                    Alignment.Companion.getCenterVertically(), restartComposer, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 constructor = factory.getConstructor();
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
            Updater.c(updater, measurePolicy, factory.getSetMeasurePolicy());
            Updater.c(updater, localMap, factory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = factory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materialized, factory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // LocalDate.of throws DateTimeException unless the month is 1 to 12 and the year is in
            // range; day 1 exists in every month.
            String title = DateFormatter.INSTANCE.formatMonthYear(LocalDate.of(monthYearInfo.getYear(),
                    monthYearInfo.getMonth(), 1));
            MakeShiftTextFieldKt.MakeShiftTextField(null, MakeShiftTheme.INSTANCE.getTypography(restartComposer, 6).getTitle(),
                    title, TextAlign.Companion.a(), 0L, null, 0, 0, restartComposer, 0, 241);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((given0, given1) -> restartMonthYearHeader(monthYearInfo, changed,
                    (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Restart path for MonthYearHeader: changed with bit 0 set makes its skip test fail, so the
     * title is drawn again.
     */
    private static final Unit restartMonthYearHeader(CalendarState.MonthYearInfo monthYearInfo, int changed,
            Composer composer, int forceFlags) {
        MonthYearHeader(monthYearInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Page content and the page click handler both read the state through here, so month data and
     * selection share one instance.
     */
    public static final CalendarState getState() {
        return state;
    }
}
