/*
 * Builds a card whose optional header row toggles a collapsible body. ExpandableListWithHeader
 * fills in omitted arguments, animates an icon angle from the expanded flag, and emits a Card
 * whose column holds HeaderRow (only for a non-empty title) and then the caller's content inside
 * AnimatedVisibility through ExpandableContentSlot. HeaderRow lays out the title, an optional
 * count badge and the rotated icon in nested rows, and a click on it passes the negated expanded
 * value to onExpandChange. Expanded state is never stored here, so the caller must pass the new
 * value back in for the body to show or hide. Both composables register restart lambdas that
 * re-invoke them with their captured arguments.
 */
package designsystem.component.list;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import calendar.BaseButton;
import calendar.SubtleButton;

import designsystem.theme.MakeShiftTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.label.MakeShiftTextFieldKt;

public abstract class ExpandableListWithHeaderKt {
    /**
     * Emits a clickable full-width row holding a title row (text plus optional count badge) and an
     * icon row rotated by rotation degrees. Each argument has a three-bit change slot in changed
     * (title bits 1-3, count 4-6, rotation 7-9, onClick 10-12); a slot the caller left at zero is
     * filled from the composer, so a call with changed 0, as from the card, compares all four
     * arguments here.
     */
    private static final void HeaderRow(String title, int count, float rotation, Function0 onClick, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-348872959);
        // Within a slot, 4 means title differs from the last composition and 2 means it matches; a
        // slot the caller already set is kept as given.
        int dirty = (changed & 6) == 0 ? (restartComposer.changed(title) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(count) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(rotation) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the low "unchanged" bit of each slot, so the body is skipped only
        // when all four arguments matched and bit 0 is clear; e.g. a new count sets 32 instead of
        // 16, the masked value drops to 1154 and the row is emitted again.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-348872959, dirty, -1, "com.example.planner.designsystem.component.list.HeaderRow (ExpandableListWithHeader.kt:77)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentCompanion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            // spacing is reused for the vertical padding, the badge spacer and the icon's padding,
            // so changing it moves all three.
            float spacing = 8;
            float verticalPadding = Dp.k(spacing);
            Modifier padded = PaddingKt.j(fillMaxWidth, Dp.k(10), verticalPadding);
            restartComposer.startReplaceGroup(1743357471);
            // 7168 isolates onClick's slot and 2048 marks a different instance; only then is the
            // wrapper rebuilt, otherwise the remembered one is reused so the clickable modifier
            // sees the same object across recompositions.
            boolean clickChanged = (dirty & 7168) == 2048;
            Object rememberedClick = restartComposer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = (Function0) () -> invokeClick(onClick);
                restartComposer.updateRememberedValue(rememberedClick);
            }
            Function0 clickAction = (Function0) rememberedClick;
            restartComposer.endReplaceGroup();
            Modifier clickable = ClickableKt.d(padded, false, null, null, clickAction, 7, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), verticalAlignment, restartComposer, 54);
            // Outer row node: the key hash, composition locals and materialized modifier are
            // gathered before the node starts and applied to it just after.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, clickable);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This node stays open until the endNode after the icon row, so the title row and the
            // icon row become its two children; every startReusableNode here needs a matching
            // endNode in reverse order.
            restartComposer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.a(restartComposer);
            Updater.c(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged hash is not reapplied on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.c(updater, materialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Inner row for the title and badge, emitted the same way as the outer row and closed
            // after the badge group.
            MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(arrangement.g(), alignmentCompanion.l(), restartComposer, 0);
            int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap titleLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            Function0 titleConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(titleConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer titleUpdater = Updater.a(restartComposer);
            Updater.c(titleUpdater, titlePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(titleUpdater, titleLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 titleSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), Integer.valueOf(titleKeyHash))) {
                titleUpdater.updateRememberedValue(Integer.valueOf(titleKeyHash));
                titleUpdater.apply(Integer.valueOf(titleKeyHash), titleSetKeyHash);
            }
            Updater.c(titleUpdater, titleModifier, nodeCompanion.getSetModifier());
            // The title text takes the theme's body text style and text color.
            TextStyle bodyTextStyle = MakeShiftTheme.INSTANCE.getTypography(restartComposer, 6).getBodyTextStyle();
            long textColor = MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getTextColor();
            // (dirty << 6) & 896 moves title's slot from bits 1-3 to bits 7-9, the third-argument
            // slot where title is passed, so the text field reuses the comparison made here; e.g.
            // a title flagged 4 arrives as 256.
            MakeShiftTextFieldKt.MakeShiftTextField(null, bodyTextStyle, title, TextAlign.Companion.a(), textColor, null, 0, 0, restartComposer, (dirty << 6) & 896, 225);
            // The replace group brackets the optional badge so the composer can tell the
            // compositions with and without it apart when count switches between zero and
            // non-zero.
            restartComposer.startReplaceGroup(-223814999);
            // Count badge, shown only for a non-zero count
            if (count != 0) {
                SpacerKt.Spacer(SizeKt.r(modifierCompanion, Dp.k(spacing)), restartComposer, 6);
                // Any non-zero count is shown as its decimal text, so a negative value also
                // produces a badge, e.g. -2 shows "-2".
                String countText = String.valueOf(count);
                restartComposer.startReplaceGroup(-223810542);
                Object rememberedNoOp = restartComposer.rememberedValue();
                // The no-op handler captures nothing, so it is remembered once with no key and
                // never rebuilt.
                if (rememberedNoOp == Composer.Companion.getEmpty()) {
                    rememberedNoOp = (Function0) () -> ignoreClick();
                    restartComposer.updateRememberedValue(rememberedNoOp);
                }
                Function0 noOpClick = (Function0) rememberedNoOp;
                restartComposer.endReplaceGroup();
                // The badge is a circular SubtleButton labelled with the count, coloured from the
                // theme's button colors and given the button text style; its click handler does
                // nothing, so the badge only displays the count.
                BaseButton.composeButton$default(new SubtleButton(noOpClick, countText).setShape(RoundedCornerShapeKt.getCircleShape()).setContentColor(ColorKt.i(MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getButtonContentColor())).setContentPadding(PaddingKt.a(Dp.k(2))).setBackgroundColor(ColorKt.i(MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getButtonBackgroundColor())), SizeKt.n(modifierCompanion, Dp.k(24)), false, 2, null).setTextStyle(MakeShiftTheme.INSTANCE.getTypography(restartComposer, 6).getButtonTextStyle()).Compose(restartComposer, 0);
            }
            restartComposer.endReplaceGroup();
            // Closes the title row; the icon row that follows becomes the outer row's second
            // child.
            restartComposer.endNode();
            // Icon row, emitted with the same arrangement and alignment arguments as the title
            // row.
            MeasurePolicy iconPolicy = RowKt.rowMeasurePolicy(arrangement.g(), alignmentCompanion.l(), restartComposer, 0);
            int iconKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap iconLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            Function0 iconConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(iconConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer iconUpdater = Updater.a(restartComposer);
            Updater.c(iconUpdater, iconPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.c(iconUpdater, iconLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 iconSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (iconUpdater.getInserting() || !Intrinsics.areEqual(iconUpdater.rememberedValue(), Integer.valueOf(iconKeyHash))) {
                iconUpdater.updateRememberedValue(Integer.valueOf(iconKeyHash));
                iconUpdater.apply(Integer.valueOf(iconKeyHash), iconSetKeyHash);
            }
            Updater.c(iconUpdater, iconModifier, nodeCompanion.getSetModifier());
            // The icon is rotated by the animated expand state
            ImageKt.Image(PainterResources_androidKt.painterResource(MakeShiftTheme.INSTANCE.getDrawables(restartComposer, 6).getIcon(), restartComposer, 0), title, PaddingKt.m(RotateKt.rotate(modifierCompanion, rotation), 0.0f, 0.0f, Dp.k(spacing), 0.0f, 11, null), null, null, 0.0f, null, restartComposer, (dirty << 3) & 112, 120);
            // Closes the icon row, then the outer row; both were still open, so two endNode calls
            // are needed.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart lambda is registered only when a scope is returned; it re-invokes HeaderRow
        // with the same arguments and the caller's original changed value, not dirty.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, scopeFlags) -> updateHeaderRowScope(title, count, rotation, onClick, changed, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Shows the header when title is non-empty and, while expanded is true, the content inside a
     * full-width Card. Bits of defaults mark omitted arguments: 1 title, 2 count, 4 expanded, 8
     * cornerRadius, 16 onExpandChange, 32 content. Omitted ones become null, 0, true and a zero
     * radius; bits 16 and 32 only affect change tracking, as those two arguments get no
     * substitute.
     */
    public static final void ExpandableListWithHeader(String title, int count, boolean expanded, float cornerRadius, Function1 onExpandChange, Function2 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onExpandChange, "onExpandChange");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-1299870373);
        int titleDefault = defaults & 1;
        // An omitted argument gets both bits of its slot (6 here), so its "unchanged" bit is set
        // and it never prevents skipping; otherwise the composer compares it as in HeaderRow.
        if (titleDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(title) ? 4 : 2;
        }
        int countDefault = defaults & 2;
        if (countDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(count) ? 32 : 16;
        }
        int expandedDefault = defaults & 4;
        if (expandedDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(expanded) ? 256 : 128;
        }
        int radiusDefault = defaults & 8;
        if (radiusDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(cornerRadius) ? 2048 : 1024;
        }
        // The two function arguments are compared as instances with changedInstance rather than by
        // equality.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onExpandChange) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 covers bit 0 and the "unchanged" bit of all six slots (2, 16, 128, 1024, 8192,
        // 65536); only when every one is set and bit 0 is clear may the whole card be skipped.
        if ((74899 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on the branch that composes, after the change flags
            // were computed from the raw arguments.
            if (titleDefault != 0) {
                title = null;
            }
            if (countDefault != 0) {
                count = 0;
            }
            if (expandedDefault != 0) {
                expanded = true;
            }
            if (radiusDefault != 0) {
                cornerRadius = Dp.k(0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1299870373, dirty, -1, "com.example.planner.designsystem.component.list.ExpandableListWithHeader (ExpandableListWithHeader.kt:46)");
            }
            // The target is 0 degrees when expanded and 90 when collapsed; a flip of expanded
            // animates toward the new angle, and HeaderRow receives the in-between values.
            State rotationState = AnimateAsStateKt.animateFloatAsState(expanded ? 0.0f : 90.0f, null, 0.0f, "", null, restartComposer, 3072, 22);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            RoundedCornerShape shape = RoundedCornerShapeKt.e(0.0f, 0.0f, cornerRadius, cornerRadius, 3, null);
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            long primaryColor = MakeShiftTheme.INSTANCE.getColors(restartComposer, 6).getPrimaryColor();
            int stable = CardDefaults.$stable;
            CardColors cardColors = cardDefaults.b(primaryColor, 0L, 0L, 0L, restartComposer, stable << 12, 14);
            CardElevation cardElevation = cardDefaults.c(Dp.k(0), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, (stable << 18) | 6, 62);
            // Copies of the reassigned parameters, because the anonymous card body can capture
            // only effectively final locals; they hold the values after default substitution.
            String header = title;
            int badgeCount = count;
            boolean isExpanded = expanded;
            CardKt.Card(fillMaxWidth, shape, cardColors, cardElevation, null, ComposableLambdaKt.rememberComposableLambda(205726669, true, new Function3() {
                // Negates the value captured when the toggle was remembered; e.g. current true
                // calls callback with false. Nothing here flips expanded, so the caller must
                // recompose with the new value.
                private static final Unit toggleExpanded(Function1 callback, boolean current) {
                    callback.invoke(!current);
                    return Unit.INSTANCE;
                }

                // Emits a column node with the header, if any, and the animated body; the column
                // starts here and is closed by the endNode after the AnimatedVisibility call.
                public final void renderCard(ColumnScope columnScope, Composer cardComposer, int cardChanged) {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    // Skips only when bit 4 of cardChanged is set, bit 0 is clear and the composer
                    // allows skipping.
                    if ((cardChanged & 17) == 16 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(205726669, cardChanged, -1, "com.example.planner.designsystem.component.list.ExpandableListWithHeader.<anonymous> (ExpandableListWithHeader.kt:57)");
                        }
                        Modifier columnModifier = PaddingKt.m(Modifier.Companion, 0.0f, Dp.k(8), 0.0f, 0.0f, 13, null);
                        String headerTitle = header;
                        int headerCount = badgeCount;
                        Function1 expandCallback = onExpandChange;
                        boolean visible = isExpanded;
                        State rotation = rotationState;
                        Function2 body = content;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.h(), Alignment.Companion.k(), cardComposer, 0);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap localMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(cardComposer, columnModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // The column node is created on insertion and reused afterwards, then
                        // given its measure policy, locals, key hash and modifier as in HeaderRow.
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(constructor);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer updater = Updater.a(cardComposer);
                        Updater.c(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                            updater.updateRememberedValue(Integer.valueOf(keyHash));
                            updater.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Updater.c(updater, materialized, nodeCompanion.getSetModifier());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        // The replace group keeps the compositions with and without the header row
                        // distinct when the title switches between empty and non-empty.
                        cardComposer.startReplaceGroup(1760403140);
                        // The header row is only shown for a non-empty title
                        if (headerTitle != null && headerTitle.length() != 0) {
                            // Reading the animated State here subscribes this card body to it, so
                            // each change of the angle recomposes the body and passes the new
                            // value to HeaderRow.
                            float rotationDegrees = ExpandableListWithHeaderKt.accessGetRotation(rotation);
                            cardComposer.startReplaceGroup(1760405730);
                            // The toggle is rebuilt when the callback or the expanded value
                            // changes, so its negation always starts from the current state; a
                            // closure kept from an earlier composition would send the old
                            // negation.
                            boolean callbackChanged = cardComposer.changed(expandCallback) | cardComposer.changed(visible);
                            Object rememberedToggle = cardComposer.rememberedValue();
                            if (callbackChanged || rememberedToggle == Composer.Companion.getEmpty()) {
                                rememberedToggle = (Function0) () -> toggleExpanded(expandCallback, visible);
                                cardComposer.updateRememberedValue(rememberedToggle);
                            }
                            Function0 toggleAction = (Function0) rememberedToggle;
                            cardComposer.endReplaceGroup();
                            // Passing 0 as changed leaves all slots empty, so HeaderRow compares
                            // each argument itself.
                            ExpandableListWithHeaderKt.accessHeaderRow(headerTitle, headerCount, rotationDegrees, toggleAction, cardComposer, 0);
                        }
                        cardComposer.endReplaceGroup();
                        ((AnimatedVisibilityKt) null)
                                .AnimatedVisibility(columnScopeInstance, visible, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(188283803, true, new ExpandableContentSlot(body), cardComposer, 54),
                                cardComposer, 1572870, 30);
                        // Closes the column opened at the start of this body; the header and the
                        // animated content are its children.
                        cardComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object cardComposer, Object cardChanged) {
                    renderCard((ColumnScope) scope, (Composer) cardComposer, ((Number) cardChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 196614, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Copies for capture by the restart lambda, holding the substituted values; the
            // original defaults mask is passed too, so a restart applies the same substitutions.
            String scopeTitle = title;
            int scopeCount = count;
            boolean scopeExpanded = expanded;
            float scopeRadius = cornerRadius;
            scope.updateScope((scopeComposer, scopeFlags) -> updateExpandableListWithHeaderScope(scopeTitle, scopeCount, scopeExpanded, scopeRadius, onExpandChange, content, changed, defaults, (Composer) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Public bridge called by the restart lambda of ExpandableListWithHeader; it forwards to the
     * private restart that re-invokes the composable.
     */
    public static Unit updateExpandableListWithHeaderScope(String title, int count, boolean expanded, float cornerRadius, Function1 onExpandChange, Function2 content, int changed, int defaults, Composer composer, int flags) {
        return restartExpandableListWithHeader(title, count, expanded, cornerRadius, onExpandChange, content, changed, defaults, composer, flags);
    }

    /**
     * Public bridge called by HeaderRow's restart lambda; it forwards to restartHeaderRow.
     */
    public static Unit updateHeaderRowScope(String title, int count, float rotation, Function0 onClick, int changed, Composer composer, int flags) {
        return restartHeaderRow(title, count, rotation, onClick, changed, composer, flags);
    }

    /**
     * Unboxes the animated float held by the State; the card body reaches it through
     * accessGetRotation.
     */
    private static final float getRotation(State rotationState) {
        return ((Number) rotationState.getValue()).floatValue();
    }

    /**
     * Re-runs ExpandableListWithHeader with the captured arguments; bit 0 is ORed into changed
     * before the flags pass through updateChangedFlags, and the skip test requires that bit to be
     * clear.
     */
    private static final Unit restartExpandableListWithHeader(String title, int count, boolean expanded, float cornerRadius, Function1 onExpandChange, Function2 content, int changed, int defaults, Composer composer, int flags) {
        ExpandableListWithHeader(title, count, expanded, cornerRadius, onExpandChange, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Wrapper remembered by HeaderRow, so the clickable receives a stable function that calls the
     * onClick it was built with.
     */
    private static final Unit invokeClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Click handler for the count badge; returns without doing anything.
     */
    private static final Unit ignoreClick() {
        return Unit.INSTANCE;
    }

    /**
     * Re-runs HeaderRow with the captured arguments, ORing bit 0 into changed before the flags
     * pass through updateChangedFlags.
     */
    private static final Unit restartHeaderRow(String title, int count, float rotation, Function0 onClick, int changed, Composer composer, int flags) {
        HeaderRow(title, count, rotation, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point through which the anonymous card body reads the rotation.
     */
    public static final float accessGetRotation(State rotationState) {
        return getRotation(rotationState);
    }

    /**
     * Entry point through which the card body emits HeaderRow, forwarding the caller's flags
     * unchanged.
     */
    public static final void accessHeaderRow(String title, int count, float rotation, Function0 onClick, Composer composer, int changed) {
        HeaderRow(title, count, rotation, onClick, composer, changed);
    }
}
