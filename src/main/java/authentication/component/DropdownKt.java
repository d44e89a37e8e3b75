/*
 * Renders a base URL picker: a button showing a label and an arrow, which opens a dropdown menu
 * listing each BaseUrlOption. Dropdown remembers two values across recompositions, a boolean for
 * whether the menu is open and an int for the last picked index. It hands both to remembered
 * lambdas for the button click, the menu dismiss and each item click. Clicking an item stores its
 * index, closes the menu and passes that option's base URL to itemSelected. When Dropdown's
 * restart group is invalidated, the registered callback reruns it through restartDropdown and
 * recomposeDropdown with the same arguments and flags.
 */
package authentication.component;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import app.debug.ui.BaseUrlOption;

import authentication.R;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public abstract class DropdownKt {
    /**
     * Public bridge used by the restart callback; it forwards every argument unchanged to
     * recomposeDropdown, which does not read force.
     */
    public static Unit restartDropdown(long backgroundColor, long textColor, long dividerColor, List optionsList, Function1 itemSelected, int changed, int defaults, Composer composer, int force) {
        return recomposeDropdown(backgroundColor, textColor, dividerColor, optionsList, itemSelected, changed, defaults, composer, force);
    }

    /**
     * changed carries per-parameter flags from the caller; defaults has bit 1, 2, 4, 8 or 0x10 set
     * for each of the five parameters left to its default, in declaration order.
     */
    public static final void Dropdown(long backgroundColor, long textColor, long dividerColor, List optionsList, Function1 itemSelected, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(optionsList, "optionsList");
        Intrinsics.checkNotNullParameter(itemSelected, "itemSelected");
        // Opens the restart group whose end, at the bottom of this method, yields the scope used
        // to recompose this call alone.
        Composer restartComposer = composer.startRestartGroup(848550368);
        // Collect the changed/default flags of every parameter
        int backgroundDefault = defaults & 1;
        // Each parameter owns a flag field: background 6, text 0x30, divider 0x180, options 0xc00,
        // callback 0x6000. Within a field the higher bit means changed and the lower bit means
        // unchanged. A defaulted parameter gets both bits, and a parameter the caller left unknown
        // is compared against the composer's stored value.
        if (backgroundDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(backgroundColor) ? 4 : 2) | changed;
        }
        int textDefault = defaults & 2;
        if (textDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(textColor) ? 32 : 16;
        }
        int dividerDefault = defaults & 4;
        if (dividerDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(dividerColor) ? 256 : 128;
        }
        // The options list and the callback get no substituted default, so their default bits only
        // fill in the flags. Both are compared by instance, so a new list with equal contents
        // counts as changed.
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(optionsList) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(itemSelected) ? 16384 : 8192;
        }
        // Mask 0x2493 covers the unchanged bit of all five fields plus bit 0. Skipping needs every
        // unchanged bit set and bit 0 clear: 2 + 16 + 128 + 1024 + 8192 = 9362. A background
        // flagged only as changed (4) leaves bit 2 clear, so the body runs.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on this non-skipped path, after the comparisons, so
            // the flags above describe the caller's raw values.
            if (backgroundDefault != 0) {
                backgroundColor = ColorKt.Color(4284111195L);
            }
            if (textDefault != 0) {
                textColor = Color.Companion.m1996getWhite0d7_KjU();
            }
            if (dividerDefault != 0) {
                dividerColor = Color.Companion.m1994getLightGray0d7_KjU();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(848550368, dirty, -1, "ca.example.authentication.component.MSDropdown (MSDropdown.kt:43)");
            }
            // The open flag starts false and is created only when the slot is empty; later passes
            // get the same MutableState back, so a toggle survives recomposition.
            restartComposer.startReplaceGroup(-1058228067);
            Object expandedValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (expandedValue == composerCompanion.getEmpty()) {
                expandedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(expandedValue);
            }
            MutableState expanded = (MutableState) expandedValue;
            restartComposer.endReplaceGroup();
            // The selected index starts at 0 and is remembered the same way; an item click writes
            // it and reads it straight back to pick the option.
            restartComposer.startReplaceGroup(-1058226148);
            Object indexValue = restartComposer.rememberedValue();
            if (indexValue == composerCompanion.getEmpty()) {
                indexValue = SnapshotIntStateKt.mutableIntStateOf(0);
                restartComposer.updateRememberedValue(indexValue);
            }
            MutableIntState selectedIndex = (MutableIntState) indexValue;
            restartComposer.endReplaceGroup();
            Modifier.Companion modifier = Modifier.Companion;
            // The outer box aligns its children top-start; the button and the dropdown menu are
            // both emitted into it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            // As for every node here, the applier is checked before the node is started.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // The box node is created only on first insertion and reused afterwards.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = Updater.m3426constructorimpl(restartComposer);
            Updater.m3433setimpl(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            Updater.m3433setimpl(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 setHash = node.getSetCompositeKeyHash();
            // The hash is written only on insertion or when it no longer matches the remembered
            // one.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, setHash);
            }
            Updater.m3433setimpl(boxUpdater, boxModifier, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The expand lambda is remembered once; it captures the remembered state object
            // itself, so it stays correct across passes without being rebuilt.
            restartComposer.startReplaceGroup(-647115795);
            Object expandValue = restartComposer.rememberedValue();
            if (expandValue == composerCompanion.getEmpty()) {
                expandValue = (Function0) () -> expand(expanded);
                restartComposer.updateRememberedValue(expandValue);
            }
            Function0 onExpand = (Function0) expandValue;
            restartComposer.endReplaceGroup();
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // Mask 0x7e keeps only the background and text flag fields, which line up with the
            // first two parameters of buttonColors; the stability flag of ButtonDefaults is added
            // at bit 12.
            int colorsChanged = dirty & 0x7e | ButtonDefaults.$stable << 12;
            // A local copy is captured by the button content and menu lambdas, so both use the
            // text color after default substitution.
            long buttonTextColor = textColor;
            ButtonKt.Button(onExpand, null, false, null, null, null, null, buttonDefaults.m922buttonColorsro_MJ88(backgroundColor, buttonTextColor, 0L, 0L, restartComposer, colorsChanged, 12), null,
                    ComposableLambdaKt.rememberComposableLambda(-2038925098, true, new Function3() {
                public final void invoke(RowScope $this$Button, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    // The button content skips under the same flag test as the menu rows.
                    if ((contentChanged & 0x11) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2038925098, contentChanged, -1,
                                    "ca.example.authentication.component.MSDropdown.<anonymous>.<anonymous> (MSDropdown.kt:55)");
                        }
                        // The row centers the icon and label vertically and places them from the
                        // start edge.
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        long color = buttonTextColor;
                        MutableState expandedState = expanded;
                        Modifier.Companion rowModifier = Modifier.Companion;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, contentComposer, 48);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = ComposedModifierKt.materializeModifier(contentComposer, rowModifier);
                        ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
                        Function0 rowFactory = rowNode.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(rowFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer rowUpdater = Updater.m3426constructorimpl(contentComposer);
                        Updater.m3433setimpl(rowUpdater, rowPolicy, rowNode.getSetMeasurePolicy());
                        Updater.m3433setimpl(rowUpdater, rowLocals, rowNode.getSetResolvedCompositionLocals());
                        Function2 setRowHash = rowNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                            rowUpdater.updateRememberedValue(rowHash);
                            rowUpdater.apply(rowHash, setRowHash);
                        }
                        Updater.m3433setimpl(rowUpdater, materializedRow, rowNode.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        // The icon reads the open flag during composition, so toggling it redraws
                        // this content: an up arrow while open, a down arrow while closed, tinted
                        // with the text color.
                        IconKt.m1068Iconww6aTOc(DropdownKt.isExpanded(expandedState) ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "Dropdown", null, color, contentComposer, 48, 4);
                        // Weight 1 with fill makes the label take all row width left after the
                        // icon, so centered alignment centers it within that remaining space.
                        Modifier weightedModifier = rowScope.weight(rowModifier, 1.0F, true);
                        TextKt.m1212TextfLXpl1I(StringResources_androidKt.stringResource(R.string.dropdown_label, contentComposer, 0), weightedModifier, color, 0L, null, null, null, 0L, null,
                                TextAlign.m5034boximpl(TextAlign.Companion.m5041getCentere0LSkKk()), 0L, 0, false, 0, 0, null, null, contentComposer, 0, 0, 130552);
                        contentComposer.endNode();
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
            }, restartComposer, 54), restartComposer, 805306374, 382);
            // The open flag is read at the Dropdown level, so a toggle recomposes Dropdown and
            // hands the new value to DropdownMenu.
            boolean isOpen = readExpanded(expanded);
            // The dismiss lambda is remembered once, like the expand lambda; it only clears the
            // open flag and leaves the selected index as it was.
            restartComposer.startReplaceGroup(-647084722);
            Object collapseValue = restartComposer.rememberedValue();
            if (collapseValue == composerCompanion.getEmpty()) {
                collapseValue = (Function0) () -> collapse(expanded);
                restartComposer.updateRememberedValue(collapseValue);
            }
            Function0 onDismiss = (Function0) collapseValue;
            restartComposer.endReplaceGroup();
            // The menu uses the button's background color, fills the available width and wraps its
            // content height; the background is applied before the size modifiers.
            Modifier menuModifier = SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(BackgroundKt.m157backgroundbw27NRU$default(modifier,
                    backgroundColor, null, 2, null), 0.0F, 1, null), null, false, 3, null);
            long itemBackground = backgroundColor;
            long itemDivider = dividerColor;
            AndroidMenu_androidKt.m779DropdownMenuILWXrKs(isOpen, onDismiss, menuModifier, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(722106777, true, new Function3() {
                // Stores the clicked index, closes the menu and reports the selected option's base URL
                private static final Unit onItemClick(int index, Function1 onSelected, List options, MutableIntState selection, MutableState expandedState) {
                    // The index is written before it is read back for the lookup, so options.get
                    // receives the clicked index. For the third entry that is 2, and itemSelected
                    // gets options.get(2).getBaseUrl(). The menu is closed before the callback
                    // runs.
                    DropdownKt.setSelectedIndex(selection, index);
                    DropdownKt.setExpanded(expandedState, false);
                    onSelected.invoke(((BaseUrlOption) options.get(DropdownKt.getSelectedIndex(selection))).getBaseUrl());
                    return Unit.INSTANCE;
                }

                // Emits one DropdownMenuItem per element, in the list's iteration order; an empty
                // list emits no items.
                public final void invoke(ColumnScope $this$DropdownMenu, Composer menuComposer, int menuChanged) {
                    Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                    if ((menuChanged & 0x11) == 16 && menuComposer.getSkipping()) {
                        menuComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(722106777, menuChanged, -1,
                                    "ca.example.authentication.component.MSDropdown.<anonymous>.<anonymous> (MSDropdown.kt:81)");
                        }
                        List options = optionsList;
                        Iterable iterable = (Iterable) options;
                        long background = itemBackground;
                        Function1 onSelected = itemSelected;
                        MutableIntState selection = selectedIndex;
                        MutableState expandedState = expanded;
                        long itemTextColor = buttonTextColor;
                        long divider = itemDivider;
                        int index = 0;
                        // index counts from 0 alongside the iteration; a negative value means the
                        // count wrapped past Integer.MAX_VALUE, and throwIndexOverflow is then
                        // called.
                        for (Object element : iterable) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            BaseUrlOption option = (BaseUrlOption) element;
                            // Each item gets the shared background color as its own background, so
                            // items match the menu behind them.
                            Modifier itemModifier = BackgroundKt.m157backgroundbw27NRU$default(Modifier.Companion, background, null, 2, null);
                            menuComposer.startReplaceGroup(-1204132977);
                            // The click lambda is rebuilt on the first pass or when the index, the
                            // callback or the list instance changed. The three results are joined
                            // with | rather than ||, so every comparison is evaluated on every
                            // pass.
                            boolean invalid = menuComposer.changed(index) | menuComposer.changed(onSelected) | menuComposer.changedInstance(options);
                            Object clickValue = menuComposer.rememberedValue();
                            if (invalid || clickValue == Composer.Companion.getEmpty()) {
                                // Loop values are copied into locals so each lambda keeps its own
                                // index; the second item always reports 1, whatever index holds
                                // later.
                                int clickedIndex = index;
                                Function1 clickSelected = onSelected;
                                List clickOptions = options;
                                MutableIntState clickSelection = selection;
                                MutableState clickExpanded = expandedState;
                                clickValue = (Function0) () -> onItemClick(clickedIndex, clickSelected, clickOptions, clickSelection, clickExpanded);
                                menuComposer.updateRememberedValue(clickValue);
                            }
                            Function0 onClick = (Function0) clickValue;
                            menuComposer.endReplaceGroup();
                            // Row content is drawn by a new DropdownItemContent holding this
                            // option, the text color and the divider color, wrapped in a
                            // remembered composable lambda.
                            AndroidMenu_androidKt.DropdownMenuItem(onClick, itemModifier, false, null, null,
                                    ComposableLambdaKt.rememberComposableLambda(-470087568, true, new DropdownItemContent(option, itemTextColor, divider), menuComposer, 54), menuComposer, 196608, 28);
                            // The next index is computed before the row is emitted and applied
                            // only at the end of the iteration.
                            index = nextIndex;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    invoke((ColumnScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 1572912, 56);
            // Closes the box node opened before the button, after both the button and the menu
            // were emitted into it.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // textColor already holds the same value as buttonTextColor, and the restart callback
            // below reads textColor.
            textColor = buttonTextColor;
        }
        // endRestartGroup returns null when this call read nothing that could invalidate it;
        // otherwise the scope receives a callback that reruns Dropdown.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The callback captures the colors after substitution, together with the original
            // changed and defaults values, so a rerun marks the same parameters as defaulted and
            // substitutes the same defaults again.
            long restartBackground = backgroundColor;
            long restartText = textColor;
            long restartDivider = dividerColor;
            scope.updateScope((scopeComposer, force) -> restartDropdown(restartBackground, restartText, restartDivider, optionsList, itemSelected, changed, defaults, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Unboxes the open flag; the state is created holding Boolean.FALSE and only ever written with
     * booleans.
     */
    private static final boolean readExpanded(MutableState expanded) {
        return (Boolean) expanded.getValue();
    }

    /**
     * Remembered as the button's onClick; it sets the open flag to true and returns Unit as
     * Function0 requires.
     */
    private static final Unit expand(MutableState expanded) {
        writeExpanded(expanded, true);
        return Unit.INSTANCE;
    }

    /**
     * Remembered as the menu's dismiss callback; it sets the open flag to false.
     */
    private static final Unit collapse(MutableState expanded) {
        writeExpanded(expanded, false);
        return Unit.INSTANCE;
    }

    private static final Unit recomposeDropdown(long backgroundColor, long textColor, long dividerColor, List optionsList, Function1 itemSelected, int changed, int defaults, Composer composer, int force) {
        // ORs 1 into changed, setting the bit 0 that the skip test in Dropdown requires to be
        // clear, then passes the result through updateChangedFlags before rerunning.
        Dropdown(backgroundColor, textColor, dividerColor, optionsList, itemSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final void writeExpanded(MutableState expanded, boolean value) {
        expanded.setValue(value);
    }

    /**
     * The index is stored unboxed in a MutableIntState, so reads and writes use the int accessors.
     */
    private static final int readSelectedIndex(MutableIntState selectedIndex) {
        return selectedIndex.getIntValue();
    }

    private static final void writeSelectedIndex(MutableIntState selectedIndex, int index) {
        selectedIndex.setIntValue(index);
    }

    /**
     * Public accessors called from the button content and the item click lambda; each delegates to
     * a private reader or writer of the same state object.
     */
    public static final boolean isExpanded(MutableState expanded) {
        return readExpanded(expanded);
    }

    public static final void setExpanded(MutableState expanded, boolean value) {
        writeExpanded(expanded, value);
    }

    public static final int getSelectedIndex(MutableIntState selectedIndex) {
        return readSelectedIndex(selectedIndex);
    }

    public static final void setSelectedIndex(MutableIntState selectedIndex, int index) {
        writeSelectedIndex(selectedIndex, index);
    }
}
