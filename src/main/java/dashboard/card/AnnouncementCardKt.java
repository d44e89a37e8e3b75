/*
 * Draws one announcement as a Jetpack Compose card. AnnouncementCard builds an outer container
 * from the theme's card-background colour, a border stroke and a RoundedCornerShape. Its content
 * lambda lays out a column holding a single row: the user icon, a weighted text column with the
 * message and DetailsList, and a full-height box whose click sends the announcement id to
 * onDismissClicked. The remembered notify lambda goes to ClickableKt.d with the card modifier and
 * sends the whole announcement to onNotify. Both composables record per-argument change bits, skip
 * when nothing changed, and register a restart lambda that calls them again with the same
 * arguments.
 */
package dashboard.card;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.SurfaceKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import ui.label.MakeShiftTextFieldKt;
import app.designsystem.ComposeUtils;
import app.model.AnnouncementCardDetailsUiState;
import app.model.AnnouncementUiState;
import designsystem.theme.MakeShiftTheme;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ZIndexModifierKt;
import java.util.List;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ImageKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Being abstract with only static members, it holds no instance state, so all data moves through
 * arguments and the composer's remembered slots.
 */
public abstract class AnnouncementCardKt {

    /**
     * Only announcement and onDismissClicked are null-checked, because onNotify may be left to its
     * default. Defaults bit 1 covers modifier, 2 padding, 4 zIndex, 8 announcement, 0x10 onNotify
     * and 0x20 onDismissClicked. Bits 8 and 0x20 only mark their change slot and never supply a
     * replacement value.
     */
    public static final void AnnouncementCard(Modifier modifier,
                                              int padding,
                                              float zIndex,
                                              AnnouncementUiState announcement,
                                              Function1<? super AnnouncementUiState, Unit> onNotify,
                                              Function1<? super String, Unit> onDismissClicked,
                                              Composer composer,
                                              int changed,
                                              int defaults) {
        // $dirty starts from the caller's change bits, and each argument ORs its own slot into it
        // below.
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        Intrinsics.checkNotNullParameter(onDismissClicked, "onDismissClicked");
        // This key matches the trace key, and the group is closed by endRestartGroup at the end,
        // which both the skip branch and the run branch reach.
        Composer $composer = composer.startRestartGroup(-148444553);
        // Each argument gets change bits in $dirty; bits in defaults mark arguments left at their default
        int modifierDefault = defaults & 1;
        Modifier announceCardModifier;
        // With defaults = 1 the modifier slot reads 6, which passes the skip test without asking
        // the composer about a value that is replaced anyway.
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            announceCardModifier = modifier;
        } else if ((changed & 6) == 0) {
            announceCardModifier = modifier;
            // Slot 0 (mask 6) gets 4 when the composer reports the modifier changed and 2 when it
            // did not.
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            announceCardModifier = modifier;
        }
        // Each later slot sits three bits further left: padding uses mask 0x30, 32 = 4<<3 for
        // changed and 16 = 2<<3 for unchanged.
        int paddingDefault = defaults & 2;
        if (paddingDefault != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(padding) ? 32 : 16;
        }
        // zIndex follows the same pattern at shift 6: mask 0x180, 256 for changed, 128 for
        // unchanged.
        int zIndexDefault = defaults & 4;
        if (zIndexDefault != 0) {
            $dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            $dirty |= $composer.changed(zIndex) ? 256 : 128;
        }
        // The announcement is compared with changedInstance, by identity, so an equal but new
        // object still counts as changed.
        if ((defaults & 8) != 0) {
            $dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(announcement) ? 2048 : 1024;
        }
        // onNotify occupies shift 12: mask 0x6000, 16384 for changed and 8192 for unchanged. The
        // click lambda below reads this slot again.
        int notifyDefault = defaults & 0x10;
        Function1<? super AnnouncementUiState, Unit> function1;
        if (notifyDefault != 0) {
            $dirty |= 0x6000;
            function1 = onNotify;
        } else if ((changed & 0x6000) == 0) {
            function1 = onNotify;
            $dirty |= $composer.changedInstance(onNotify) ? 16384 : 8192;
        } else {
            function1 = onNotify;
        }
        // onDismissClicked occupies shift 15 (mask 0x30000). Its default bit only fills the slot
        // with 6.
        if ((defaults & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            $dirty |= $composer.changedInstance(onDismissClicked) ? 131072 : 65536;
        }
        // The mask tests bit 0 plus the lower bit of each slot (bits 1, 4, 7, 10, 13, 16), and
        // 74898 is 0x12492, the mask without bit 0. A skip needs bit 0 clear, every slot reading 2
        // or 6 rather than 4, and the composer allowing it. For example, a new announcement
        // instance adds 2048, which leaves bit 10 clear, so the card runs again.
        if (($dirty & 0x12493) == 74898 && $composer.getSkipping()) {
            // On a skip no defaults are resolved, so the restart lambda below captures the
            // arguments exactly as they were passed in.
            $composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on a real run. Because defaults is handed on unchanged
            // to the restart lambda, later runs substitute them again.
            if (modifierDefault != 0) {
                announceCardModifier = Modifier.Companion;
            }
            if (paddingDefault != 0) {
                // Default padding and z-index are zero.
                padding = 0;
            }
            if (zIndexDefault != 0) {
                zIndex = 0.0F;
            }
            // The default onNotify is created only while its slot is empty, so the same instance
            // survives later recompositions. That stable instance means the click lambda is not
            // rebuilt just because the default was used.
            if (notifyDefault != 0) {
                $composer.startReplaceGroup(-1452322316);
                Object rememberedValue = $composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    // ignoreAnnouncement only null-checks its argument, so by default a tap on the
                    // card has no effect.
                    rememberedValue = (Function1) it -> ignoreAnnouncement((AnnouncementUiState) it);
                    $composer.updateRememberedValue(rememberedValue);
                }
                function1 = (Function1) rememberedValue;
                $composer.endReplaceGroup();
            }
            // Tracing starts here only while a trace is in progress, and it is paired with
            // traceEventEnd after the container call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-148444553, $dirty, -1,
                        "com.example.app.dashboard.ui.card.AnnouncementCard (AnnouncementCard.kt:47)");
            }
            // Order matters: content size animates first, then the z-index applies, then horizontal
            // padding of `padding` dp sits outside the clickable area added below, so taps in the
            // padding do not notify.
            Modifier it = PaddingKt.k(ZIndexModifierKt.zIndex(AnimationModifierKt.animateContentSize$default(announceCardModifier,
                    AnimationSpecKt.h(0.0F, 50.0F, null, 5, null), null, 2, null), zIndex), Dp.k(padding), 0.0F, 2, null);
            // The notify click lambda is remembered inside its own replace group so its slot stays
            // at a fixed position.
            $composer.startReplaceGroup(-1452313839);
            // The lambda is rebuilt when the onNotify slot reads exactly 16384 (the composer saw
            // it change) or the announcement instance changed. A defaulted onNotify leaves 0x6000
            // = 24576 in that slot, so only the announcement decides.
            boolean invalid = (0xe000 & $dirty) == 16384 | $composer.changedInstance(announcement);
            Object rememberedClick = $composer.rememberedValue();
            if (invalid || rememberedClick == Composer.Companion.getEmpty()) {
                // function1 is reassigned above, so Java needs this effectively final copy before
                // a lambda can capture it.
                Function1<? super AnnouncementUiState, Unit> notifyCallback = function1;
                rememberedClick = (Function0) () -> notifyAnnouncement(notifyCallback, announcement);
                $composer.updateRememberedValue(rememberedClick);
            }
            Function0 function0 = (Function0) rememberedClick;
            $composer.endReplaceGroup();
            Modifier announceCardModifier2 = ClickableKt.d(it, false, null, null, function0, 7, null);
            float borderWidth = Dp.k(1);
            // The theme's colours are read through the composer with MakeShiftTheme.$stable, once
            // for the border and once for the background.
            MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
            int themeStable = MakeShiftTheme.$stable;
            // The stroke colour comes from the theme's cardBorder colour.
            BorderStroke borderStroke = BorderStrokeKt.a(borderWidth, theme.getColors($composer, themeStable).getCardBorder());
            long announceCardColor = theme.getColors($composer, themeStable).getCardBackground();
            // The container receives the card modifier that carries the notify lambda, a
            // RoundedCornerShape, the cardBackground colour, the border stroke and the remembered
            // content lambda below.
            SurfaceKt.a(announceCardModifier2, RoundedCornerShapeKt.c(Dp.k(6)), announceCardColor, 0L, borderStroke, Dp.k(0),
                    ComposableLambdaKt.rememberComposableLambda(-938662028, true, new Function2() {
                // Only the announcement's id reaches the dismiss callback, unlike notify, which
                // receives the whole object.
                private static final Unit dismissAnnouncement(Function1 onDismiss,
                                                              AnnouncementUiState dismissed) {
                    onDismiss.invoke(dismissed.getId());
                    return Unit.INSTANCE;
                }

                // (cardChanged & 3) == 2 means bit 0 is clear and bit 1 set. In that case, with
                // skipping allowed, the content keeps its previous output.
                public final void content(Composer cardComposer, int cardChanged) {
                    if ((cardChanged & 3) == 2 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-938662028, cardChanged, -1,
                                    "com.example.app.dashboard.ui.card.AnnouncementCard.<anonymous> (AnnouncementCard.kt:60)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                        // These locals pin the outer call's onDismissClicked and announcement so
                        // that the lambdas built below capture them.
                        Function1<? super String, Unit> dismissCallback = onDismissClicked;
                        AnnouncementUiState cardAnnouncement = announcement;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical columnArrangement = arrangement.getTop();
                        Alignment.Companion alignment = Alignment.Companion;
                        // The outer column stacks its children from the top and aligns them to the
                        // start.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), cardComposer, 0);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap columnLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(cardComposer, fillWidth);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 columnFactory = node.getConstructor();
                        // A node can only be created or reused when an applier is attached, so
                        // invalidApplier is called otherwise.
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // This node stays open for the whole content and is matched by the last
                        // endNode.
                        cardComposer.startReusableNode();
                        // On first composition a new node is built from the factory; after that
                        // the existing node is reused.
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(columnFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer columnUpdater = Updater.a(cardComposer);
                        Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                        Updater.c(columnUpdater, columnLocalMap, node.getSetCompositionLocalMap());
                        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
                        // The composite key hash is pushed to the node only when the node is new
                        // or the hash differs from the remembered one, so unchanged passes do no
                        // extra work.
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                        }
                        Updater.c(columnUpdater, columnModifier, node.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // IntrinsicSize.Max gives the row a definite height taken from its tallest
                        // child, which the dismiss box's fillMaxHeight later relies on.
                        Modifier rowBase = IntrinsicKt.height(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), IntrinsicSize.Max);
                        // The value 12 is passed for the start, top and end values, and
                        // cardSpacing, 16, for the last one.
                        float sideSpacing = 12;
                        float startPadding = Dp.k(sideSpacing);
                        float endPadding = Dp.k(sideSpacing);
                        float topPadding = Dp.k(sideSpacing);
                        float cardSpacing = 16;
                        Modifier rowModifier = PaddingKt.l(rowBase, startPadding, topPadding, endPadding, Dp.k(cardSpacing));
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.l(), cardComposer, 54);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap rowLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(cardComposer, rowModifier);
                        Function0 rowFactory = node.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(rowFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer rowUpdater = Updater.a(cardComposer);
                        Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                        Updater.c(rowUpdater, rowLocalMap, node.getSetCompositionLocalMap());
                        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                        }
                        Updater.c(rowUpdater, rowMaterialized, node.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // cardSpacing, 16, is reused for the icon, together with a value of 6 for
                        // the padding call.
                        Modifier userIconModifier = SizeKt.n(PaddingKt.m(companion, 0.0F, Dp.k(6), 0.0F, 0.0F, 13,
                                null), Dp.k(cardSpacing));
                        MakeShiftTheme cardTheme = MakeShiftTheme.INSTANCE;
                        int cardThemeStable = MakeShiftTheme.$stable;
                        // The icon resource comes from the theme's icon set and carries the
                        // content description "User".
                        ImageKt.Image(PainterResources_androidKt.painterResource(cardTheme.getIcons(cardComposer, cardThemeStable).getUserIcon(), cardComposer, 0),
                                "User", userIconModifier, null, null, 0.0F, null, cardComposer, 432, 120);
                        // A weight of 1 makes the text column take the row width left over after
                        // the icon and the dismiss box.
                        Modifier textColumnModifier = PaddingKt.m(RowScope.weight$default(rowScope, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), 1.0F,
                                false, 2, null), Dp.k(8), 0.0F, Dp.k(10), 0.0F, 10, null);
                        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), cardComposer, 0);
                        int textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap textColumnLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(cardComposer, textColumnModifier);
                        Function0 textColumnFactory = node.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // The text column opened here is closed right after DetailsList, so the
                        // title and the details stack inside it.
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(textColumnFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer textColumnUpdater = Updater.a(cardComposer);
                        Updater.c(textColumnUpdater, textColumnPolicy, node.getSetMeasurePolicy());
                        Updater.c(textColumnUpdater, textColumnLocalMap, node.getSetCompositionLocalMap());
                        Function2 textColumnSetKeyHash = node.getSetCompositeKeyHash();
                        if (textColumnUpdater.getInserting() || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), textColumnKeyHash)) {
                            textColumnUpdater.updateRememberedValue(textColumnKeyHash);
                            textColumnUpdater.apply(textColumnKeyHash, textColumnSetKeyHash);
                        }
                        Updater.c(textColumnUpdater, textColumnMaterialized, node.getSetModifier());
                        // The card's title text is the announcement's message. No separate title
                        // field is read.
                        String title = cardAnnouncement.getMessage();
                        // The title uses the theme's title typography with a 20 sp value and the
                        // theme's primary text colour.
                        MakeShiftTextFieldKt.MakeShiftTextField(null,
                                TextStyle.c(cardTheme.getTypography(cardComposer, cardThemeStable).getTitle(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646143, null), title, 0,
                                cardTheme.getColors(cardComposer, cardThemeStable).getTextPrimary(), null, 2, 0, cardComposer, 1572864, 169);
                        // DetailsList is called with only the details list, so it draws under the
                        // message in the same column.
                        DetailsList(cardAnnouncement.getDetails(), cardComposer, 0);
                        // Closing the text column here makes the following box a sibling of it
                        // inside the row.
                        cardComposer.endNode();
                        // fillMaxHeight only has a bounded height to fill because the row's height
                        // is fixed by IntrinsicSize.Max.
                        Modifier dismissBase = SizeKt.fillMaxHeight$default(companion, 0.0F, 1, null);
                        cardComposer.startReplaceGroup(289609160);
                        Function1<? super String, Unit> dismissAction = dismissCallback;
                        // changed compares the callback by equality, whereas changedInstance
                        // compares the announcement by identity. Either one rebuilds the dismiss
                        // lambda.
                        boolean dismissChanged = cardComposer.changed(dismissAction);
                        AnnouncementUiState dismissedAnnouncement = cardAnnouncement;
                        boolean dismissInvalid = dismissChanged | cardComposer.changedInstance(dismissedAnnouncement);
                        Object rememberedDismiss = cardComposer.rememberedValue();
                        if (dismissInvalid || rememberedDismiss == Composer.Companion.getEmpty()) {
                            // The captured callback and announcement are the ones from this
                            // composition, so a stale pair cannot outlive a change detected above.
                            rememberedDismiss = (Function0) () -> dismissAnnouncement(dismissAction, dismissedAnnouncement);
                            cardComposer.updateRememberedValue(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        cardComposer.endReplaceGroup();
                        // The dismiss lambda goes to ClickableKt.d with the full-height base, and
                        // the box below is built from this modifier.
                        Modifier dismissModifier = ClickableKt.d(dismissBase, false, null, null, onDismiss, 7, null);
                        MeasurePolicy boxPolicy = BoxKt.h(alignment.m(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap boxLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(cardComposer, dismissModifier);
                        Function0 boxFactory = node.getConstructor();
                        if (cardComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // The box node gets no children. Its modifier carries the dismiss lambda.
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(boxFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer boxUpdater = Updater.a(cardComposer);
                        Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                        Updater.c(boxUpdater, boxLocalMap, node.getSetCompositionLocalMap());
                        Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                        }
                        Updater.c(boxUpdater, boxMaterialized, node.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        cardComposer.startReplaceGroup(764613291);
                        cardComposer.endReplaceGroup();
                        // The three endNode calls close the box, the row and the outer column in
                        // reverse order of opening. Reordering them would nest the nodes wrongly.
                        cardComposer.endNode();
                        cardComposer.endNode();
                        cardComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, 1769472, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this call can be restarted, so the restart
        // lambda is registered only in that case.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // These are the values after default substitution, but the original changed and
            // defaults are passed as well, so defaulted arguments are resolved again on restart.
            Modifier scopeModifier = announceCardModifier;
            int scopePadding = padding;
            float scopeZIndex = zIndex;
            Function1<? super AnnouncementUiState, Unit> scopeOnNotify = function1;
            scope.updateScope((scopeComposer, scopeChanged) -> AnnouncementCardRecompose(scopeModifier, scopePadding, scopeZIndex,
                    announcement, scopeOnNotify, onDismissClicked, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Each detail whose text is non-empty becomes a row with a 12-unit icon, a spacer, a single
     * line of body text and a trailing spacer. An empty list yields an empty column.
     */
    private static final void DetailsList(List<AnnouncementCardDetailsUiState> list, Composer composer, int changed) {
        int $dirty = changed;
        Composer $composer = composer.startRestartGroup(-35801292);
        // The list is compared by identity, so a new list with the same items still counts as
        // changed.
        if ((changed & 6) == 0) {
            $dirty = ($composer.changedInstance(list) ? 4 : 2) | changed;
        }
        // Only slot value 2 with bit 0 clear allows a skip. A changed list sets 4, which clears
        // bit 1.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-35801292, $dirty, -1,
                        "com.example.app.dashboard.ui.card.DetailsList (AnnouncementCard.kt:117)");
            }
            Modifier.Companion detailsListModifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, detailsListModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.a($composer);
            Updater.c(columnUpdater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(columnUpdater, localMap, node.getSetCompositionLocalMap());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), compoundKeyHash)) {
                columnUpdater.updateRememberedValue(compoundKeyHash);
                columnUpdater.apply(compoundKeyHash, setKeyHash);
            }
            Updater.c(columnUpdater, materializedModifier, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The loop runs inside one replace group so its item groups stay apart from the
            // column's other slots.
            $composer.startReplaceGroup(1138877503);
            // Every item opens a group even when it is hidden, so each group stays matched to the
            // position of its item.
            for (AnnouncementCardDetailsUiState it : list) {
                $composer.startReplaceGroup(1138878175);
                // Details without text are not shown
                if (it.getDetails().length() > 0) {
                    Modifier.Companion rowCompanion = Modifier.Companion;
                    Modifier rowModifier = PaddingKt.k(SizeKt.fillMaxWidth$default(rowCompanion, 0.0F, 1, null), 0.0F, Dp.k(2), 1,
                            null);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.i();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
                    ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
                    Function0 rowFactory = rowNode.getConstructor();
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
                    Updater.c(rowUpdater, rowPolicy, rowNode.getSetMeasurePolicy());
                    Updater.c(rowUpdater, rowLocalMap, rowNode.getSetCompositionLocalMap());
                    Function2 rowSetKeyHash = rowNode.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    Updater.c(rowUpdater, rowMaterialized, rowNode.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // The same 12 value is passed to both size calls on the icon modifier.
                    float iconSize = 12;
                    Modifier iconModifier = SizeKt.i(SizeKt.r(rowCompanion, Dp.k(iconSize)), Dp.k(iconSize));
                    // ComposeUtils.getQualeMexDrawable maps the item's icon type to a drawable
                    // through the composer, and painterResource loads it. The content description
                    // is "Icon".
                    ImageKt.Image(PainterResources_androidKt.painterResource(ComposeUtils.getQualeMexDrawable(it.getIconType(), $composer, 0), $composer, 0),
                            "Icon", iconModifier, null, null, 0.0F, null, $composer, 432, 120);
                    // A spacer with the value 6 separates the icon from the text.
                    SpacerKt.Spacer(SizeKt.r(rowCompanion, Dp.k(6)), $composer, 6);
                    String str = it.getDetails();
                    MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
                    int themeStable = MakeShiftTheme.$stable;
                    // Detail text uses the body typography and the primary text colour from the
                    // theme.
                    MakeShiftTextFieldKt.MakeShiftTextField(null, theme.getTypography($composer, themeStable).getBody(), str,
                            TextAlign.Companion.f(), theme.getColors($composer, themeStable).getTextPrimary(), null, 1, 0, $composer, 1572864,
                            161);
                    // A trailing spacer with the value 8 follows the text in every shown row.
                    SpacerKt.Spacer(SizeKt.r(rowCompanion, Dp.k(8)), $composer, 6);
                    // Only shown items open a row node, so this endNode stays inside the same if.
                    $composer.endNode();
                }
                // The item group closes for every item, shown or hidden, matching the start at the
                // top of the loop.
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
            // This closes the column node opened before the loop.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the same list and the caller's original change bits.
            scope.updateScope((scopeComposer, scopeChanged) -> recomposeDetailsList(list, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Wraps the onNotify call so it fits a no-argument click lambda that returns Unit.
     */
    private static final Unit notifyAnnouncement(Function1<? super AnnouncementUiState, Unit> onNotify, AnnouncementUiState announcement) {
        onNotify.invoke(announcement);
        return Unit.INSTANCE;
    }

    /**
     * Serves as the default onNotify. Apart from the null check, it does nothing.
     */
    private static final Unit ignoreAnnouncement(AnnouncementUiState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Calls DetailsList again with the caller's bits plus bit 0, passed through
     * updateChangedFlags.
     */
    private static final Unit recomposeDetailsList(List<AnnouncementCardDetailsUiState> details, int changed, Composer composer, int scopeChanged) {
        DetailsList(details, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls AnnouncementCard again with the captured arguments, the caller's bits plus bit 0
     * passed through updateChangedFlags, and the unchanged defaults mask.
     */
    private static final Unit AnnouncementCardRecompose(Modifier modifier, int padding, float zIndex, AnnouncementUiState announcement,
                                                        Function1<? super AnnouncementUiState, Unit> onNotify,
                                                        Function1<? super String, Unit> onDismissClicked,
                                                        int changed, int defaults, Composer composer, int scopeChanged) {
        AnnouncementCard(modifier, padding, zIndex, announcement, onNotify, onDismissClicked, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
