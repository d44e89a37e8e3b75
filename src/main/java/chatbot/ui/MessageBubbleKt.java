/*
 * Draws one chat message as a bubble with Compose. MessageBubble picks an alignment and theme
 * colors from the message type and style, then hands them to BubbleCard. BubbleCard lays out a
 * column holding a row (avatar, rounded surface, avatar) and, below the row, an animated snack
 * bar. The surface shows a typing animation while the message is TYPING and clickable text
 * otherwise. Tapping the text copies the message and sets a remembered boolean state through
 * setShown; dismissing the snack bar clears it. Each composable builds a per-parameter bitmask,
 * may skip its body, and registers a lambda that reruns it with the same arguments.
 */
package chatbot.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.chatbot.ChatBotThemeColors;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

import components.ChatSnackBar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import resources.Defaults;
import resources.Strings;

/**
 * Abstract holder with only static composables and the helpers that read and write the snack bar
 * state.
 */
public abstract class MessageBubbleKt {
    /**
     * Lays out one message row and its copy snack bar. Bit 2 of defaultsMask marks typingIndicator
     * as defaulted, so the passed value is replaced by Defaults.typingIndicator. Bits 1, 4, 8, 16
     * and 32 make the other five parameters count as fixed. changed carries one two-bit slot per
     * parameter in the same order as the masks below, plus bit 0.
     */
    private static final void BubbleCard(MessageData messageData, int typingIndicator, Alignment.Horizontal alignment,
            long bubbleColor, long textColor, long avatarTextColor, Composer composer, int changed, int defaultsMask) {
        // dirty starts from the caller's flags. Each slot still at zero is filled from a
        // per-argument check on the composer: messageData uses 6, typingIndicator 0x30, alignment
        // 0x180, then the three colors at 0xc00, 0x6000 and 0x30000.
        int dirty = changed;
        Composer restartComposer = composer.r(1042939401);
        // A defaulted parameter gets both bits of its slot, the same as a value that needs no
        // check.
        if ((defaultsMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.l(messageData) ? 4 : 2) | changed;
        }
        // The indicator slot is 32 only when the argument is not defaulted and the i() check on it
        // is true. Otherwise it is 16. MessageBubble passes defaultsMask 2, so this slot is 16.
        if ((changed & 0x30) == 0) {
            int indicatorFlag;
            if ((defaultsMask & 2) == 0 && restartComposer.i(typingIndicator)) {
                indicatorFlag = 32;
            } else {
                indicatorFlag = 16;
            }
            dirty |= indicatorFlag;
        }
        if ((defaultsMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.T(alignment) ? 256 : 128;
        }
        if ((defaultsMask & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.j(bubbleColor) ? 2048 : 1024;
        }
        if ((defaultsMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.j(textColor) ? 16384 : 8192;
        }
        if ((defaultsMask & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.j(avatarTextColor) ? 131072 : 65536;
        }
        // Skip test. 0x12493 selects bit 0 plus the lowest bit of each of the six slots (bits 1,
        // 4, 7, 10, 13, 16). The result equals 74898 (0x12492) only when bit 0 is clear and every
        // slot holds its low value or both bits, never the high bit alone. For messageData, 2 or 6
        // passes and 4 fails. Only when this holds and u() is true is the layout below left out of
        // this pass.
        if ((dirty & 0x12493) == 74898 && restartComposer.u()) {
            restartComposer.A();
        } else {
            restartComposer.q();
            // With bit 0 of changed set and H() false, the passed typingIndicator is kept. The
            // restart lambda at the end sets that bit, so a rerun reuses the value resolved in the
            // first pass instead of resolving the default again.
            if ((changed & 1) != 0 && !restartComposer.H()) {
                restartComposer.A();
                if ((defaultsMask & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaultsMask & 2) != 0) {
                // The slot bits described the argument, not the substituted default, so they are
                // cleared. For example, MessageBubble passes 0 with bit 0 of changed clear, so
                // this branch runs and the bubble uses Defaults.typingIndicator.
                typingIndicator = Defaults.typingIndicator;
                dirty &= ~0x70;
            }
            restartComposer.S();
            if (ComposerKt.H()) {
                ComposerKt.Q(1042939401, dirty, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard (MessageBubble.kt:82)");
            }
            // The clipboard is looked up each pass and captured by the click lambda inside the
            // surface.
            ClipboardManager clipboard = (ClipboardManager) restartComposer.D(CompositionLocalsKt.d());
            restartComposer.U(131946055);
            // The state object is created only when g() returns the Composer.a.a() value. It
            // starts at Boolean.FALSE and is handed to L. Other passes cast whatever g() returns,
            // so the click handler and the snack bar share one MutableState.
            Object remembered = restartComposer.g();
            if (remembered == Composer.a.a()) {
                remembered = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
                restartComposer.L(remembered);
            }
            // Whether the "copied" snack bar is shown
            MutableState shownState = (MutableState) remembered;
            restartComposer.J();
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier columnModifier = PaddingKt.j(
                    SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.k(8), Dp.k(14));
            Arrangement arrangement = Arrangement.a;
            // The alignment argument positions the column's children. Its slot (0x380) is shifted
            // down three bits into 0x70, the second-argument slot of ColumnKt.a. The 6 OR-ed in is
            // shifted out by the same step.
            MeasurePolicy columnPolicy = ColumnKt.a(arrangement.h(), alignment, restartComposer, (dirty & 0x380 | 6) >> 3 & 0x70);
            int columnHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.G();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.a_5;
            Function0 columnFactory = node.a();
            // Every layout node here is opened the same way. w() is checked and t() is called.
            // Then z(factory) runs when o() is true, or I() otherwise. Measure policy, locals,
            // hash and modifier are then written through the updater, and the hash is rewritten
            // only when o() is true or the stored value differs. Each node opened this way is
            // matched by a later R().
            if (restartComposer.w() == null) {
                ComposablesKt.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(columnFactory);
            } else {
                restartComposer.I();
            }
            Composer columnUpdater = Updater.a(restartComposer);
            Updater.c(columnUpdater, columnPolicy, node.c());
            Updater.c(columnUpdater, columnLocals, node.e());
            Function2 setColumnHash = node.b();
            if (columnUpdater.o() || !Intrinsics.areEqual(columnUpdater.g(), columnHash)) {
                columnUpdater.L(columnHash);
                columnUpdater.v(columnHash, setColumnHash);
            }
            Updater.c(columnUpdater, columnMaterialized, node.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // The row uses Alignment.a.a() for its vertical placement, independent of the
            // alignment argument, which applies only to the column.
            Alignment.Vertical rowAlignment = Alignment.a.a();
            MeasurePolicy rowPolicy = RowKt.b(arrangement.g(), rowAlignment, restartComposer, 48);
            int rowHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.G();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, modifierCompanion);
            Function0 rowFactory = node.a();
            if (restartComposer.w() == null) {
                ComposablesKt.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(rowFactory);
            } else {
                restartComposer.I();
            }
            Composer rowUpdater = Updater.a(restartComposer);
            Updater.c(rowUpdater, rowPolicy, node.c());
            Updater.c(rowUpdater, rowLocals, node.e());
            Function2 setRowHash = node.b();
            if (rowUpdater.o() || !Intrinsics.areEqual(rowUpdater.g(), rowHash)) {
                rowUpdater.L(rowHash);
                rowUpdater.v(rowHash, setRowHash);
            }
            Updater.c(rowUpdater, rowMaterialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.a;
            restartComposer.U(-198075633);
            // A RECEIVED avatar is emitted before the surface, so it sits at the row's start. The
            // flags move bubbleColor's slot (0xc00 >> 3 = 0x180) and avatarTextColor's slot
            // (0x30000 >> 6 = 0xc00) into ChatAvatarComponent's third and fourth slots.
            if (messageData.getMessageType() == MessageType.RECEIVED) {
                ChatAvatarComponent(messageData.getUserName(), messageData.getMessageType(), bubbleColor,
                        avatarTextColor, restartComposer, dirty >> 3 & 0x380 | dirty >> 6 & 0x1c00);
            }
            restartComposer.J();
            Modifier bubbleModifier = PaddingKt.m(
                    SizeKt.t(modifierCompanion, 0.0F, Dp.k(300), 1, null), Dp.k(12), 0.0F, 0.0F, 0.0F, 14, null);
            // The shape is rebuilt on every pass from the message type; cardShapeForm stores
            // nothing.
            Shape shape = cardShapeForm(messageData.getMessageType(), restartComposer, 0);
            // typingIndicator may have been reassigned above, so it is not effectively final and
            // cannot be captured directly. This local copy carries the resolved value into the
            // content lambda.
            int indicator = typingIndicator;
            ComposableLambda bubbleContent = ComposableLambdaKt.d(-971788244, true, new Function2() {
                // Copies the message text and shows the snack bar
                private static final Unit copyToClipboard(ClipboardManager clipboardManager, MessageData data, MutableState state) {
                    clipboardManager.c(new AnnotatedString(data.getMessage(), null, null, 6, null));
                    MessageBubbleKt.setShown(state, true);
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer, int changed) {
                    // The content lambda's own skip test: when the low two bits of changed equal 2
                    // and u() is true, its body is left out.
                    if ((changed & 3) == 2 && composer.u()) {
                        composer.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(-971788244, changed, -1,
                                    "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard.<anonymous>.<anonymous>.<anonymous> (MessageBubble.kt:111)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.a_5;
                        Modifier contentModifier = PaddingKt.i(
                                modifierCompanion, Dp.k(4));
                        // Copies of the enclosing captures used by the row inside the surface. The
                        // row is laid out with Alignment.a.l().
                        MessageData data = messageData;
                        ClipboardManager clipboardManager = clipboard;
                        long messageTextColor = textColor;
                        int indicatorValue = indicator;
                        MutableState state = shownState;
                        Arrangement.Horizontal rowArrangement = Arrangement.a.g();
                        Alignment.Companion alignments = Alignment.a;
                        MeasurePolicy contentPolicy = RowKt.b(rowArrangement, alignments.l(), composer, 0);
                        int contentHash = ComposablesKt.a(composer, 0);
                        CompositionLocalMap contentLocals = composer.G();
                        Modifier contentMaterialized = ComposedModifierKt.e(composer,
                                contentModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.a_5;
                        Function0 contentFactory = node.a();
                        if (composer.w() == null) {
                            ComposablesKt.c();
                        }
                        composer.t();
                        if (composer.o()) {
                            composer.z(contentFactory);
                        } else {
                            composer.I();
                        }
                        Composer contentUpdater = Updater.a(composer);
                        Updater.c(contentUpdater, contentPolicy, node.c());
                        Updater.c(contentUpdater, contentLocals, node.e());
                        Function2 setContentHash = node.b();
                        if (contentUpdater.o() || !Intrinsics.areEqual(contentUpdater.g(), contentHash)) {
                            contentUpdater.L(contentHash);
                            contentUpdater.v(contentHash, setContentHash);
                        }
                        Updater.c(contentUpdater, contentMaterialized, node.d());
                        RowScopeInstance contentScope = RowScopeInstance.a;
                        MessageState messageState = data.getState();
                        // A TYPING message shows only the animation, padded inside a box, and
                        // offers no click or copy. Every other state shows the message text.
                        if (messageState == MessageState.TYPING) {
                            composer.U(-856834309);
                            Modifier boxModifier = PaddingKt.k(
                                    modifierCompanion, Dp.k(20), 0.0F, 2, null);
                            MeasurePolicy boxPolicy = BoxKt.h(alignments.o(), false);
                            int boxHash = ComposablesKt.a(composer, 0);
                            CompositionLocalMap boxLocals = composer.G();
                            Modifier boxMaterialized = ComposedModifierKt.e(composer, boxModifier);
                            Function0 boxFactory = node.a();
                            if (composer.w() == null) {
                                ComposablesKt.c();
                            }
                            composer.t();
                            if (composer.o()) {
                                composer.z(boxFactory);
                            } else {
                                composer.I();
                            }
                            Composer boxUpdater = Updater.a(composer);
                            Updater.c(boxUpdater, boxPolicy, node.c());
                            Updater.c(boxUpdater, boxLocals, node.e());
                            Function2 setBoxHash = node.b();
                            if (boxUpdater.o() || !Intrinsics.areEqual(boxUpdater.g(), boxHash)) {
                                boxUpdater.L(boxHash);
                                boxUpdater.v(boxHash, setBoxHash);
                            }
                            Updater.c(boxUpdater, boxMaterialized, node.d());
                            BoxScopeInstance boxScope = BoxScopeInstance.a;
                            // The indicator value resolved in BubbleCard, default or passed,
                            // selects what LottieAnimationComponent plays.
                            LottieAnimationComponents.LottieAnimationComponent(indicatorValue, composer, 0);
                            // Closes the box, then ends the TYPING branch group.
                            composer.R();
                            composer.J();
                        } else {
                            composer.U(-856500935);
                            Modifier textModifier = PaddingKt.i(
                                    modifierCompanion, Dp.k(8));
                            composer.U(-581812792);
                            // The click lambda is rebuilt when either check on the clipboard or
                            // the message is true, or when nothing has been stored yet. Otherwise
                            // the stored Function0 is reused.
                            boolean invalid = composer.l(clipboardManager) | composer.l(data);
                            Object onClick = composer.g();
                            if (invalid || onClick == Composer.a.a()) {
                                onClick = (Function0) () -> copyToClipboard(clipboardManager, data, state);
                                composer.L(onClick);
                            }
                            Function0 clickAction = (Function0) onClick;
                            composer.J();
                            // Clicking anywhere in the 8 dp padded text area runs copyToClipboard.
                            Modifier clickableModifier = ClickableKt.d(textModifier,
                                    false, null, null, clickAction, 7, null);
                            // Shows data.getMessage() in the text color chosen by MessageBubble.
                            TextKt.b(data.getMessage(), clickableModifier, messageTextColor, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                            composer.J();
                        }
                        // Closes the row that holds either the animation box or the text.
                        composer.R();
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    content((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Shifting dirty by three lines up the color slots with the next callees.
            // bubbleColor's 0xc00 becomes 0x180, the Surface's third-argument slot picked by &
            // 0x380. textColor's 0x6000 becomes 0xc00.
            int shiftedDirty = dirty >> 3;
            SurfaceKt.a(bubbleModifier, shape, bubbleColor, 0L, null, 0.0F, bubbleContent, restartComposer,
                    shiftedDirty & 0x380 | 0x180006, 56);
            restartComposer.U(-198021141);
            // A SENT avatar comes after the surface, at the row's end. It receives textColor where
            // RECEIVED receives avatarTextColor. MessageBubble passes the same color for both, so
            // the result matches. The mask 0x1f80 keeps the bubbleColor and textColor slots, now
            // at 0x180 and 0xc00.
            if (messageData.getMessageType() == MessageType.SENT) {
                ChatAvatarComponent(messageData.getUserName(), messageData.getMessageType(), bubbleColor, textColor,
                        restartComposer, shiftedDirty & 0x1f80);
            }
            restartComposer.J();
            // The first R() closes the row and the second closes the column. The snack bar
            // therefore follows the column rather than sitting inside the row.
            restartComposer.R();
            restartComposer.R();
            // Visibility follows the shared state read on this pass. A copy click sets it true and
            // the snack bar's dismiss sets it false.
            AnimatedVisibilityKt.f(readShown(shownState), null, null, null, null, ComposableLambdaKt.d(22115377, true, new Function3() {
                private static final Unit hideSnackBar(MutableState state) {
                    MessageBubbleKt.setShown(state, false);
                    return Unit.INSTANCE;
                }

                public final void content(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                    if (ComposerKt.H()) {
                        ComposerKt.Q(22115377, changed, -1,
                                "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard.<anonymous> (MessageBubble.kt:148)");
                    }
                    // The snack bar text comes from the Strings.copiedToClipboard resource and
                    // reuses the bubble's text and background colors.
                    String message = StringResources_androidKt.b(Strings.copiedToClipboard, composer, 0);
                    long snackTextColor = textColor;
                    long snackBackgroundColor = bubbleColor;
                    composer.U(-447345127);
                    MutableState state = shownState;
                    Object onDismiss = composer.g();
                    // The dismiss lambda is created only when g() returns the Composer.a.a()
                    // value. It captures the same shownState object as the click handler.
                    if (onDismiss == Composer.a.a()) {
                        onDismiss = (Function0) () -> hideSnackBar(state);
                        composer.L(onDismiss);
                    }
                    Function0 dismissAction = (Function0) onDismiss;
                    composer.J();
                    ChatSnackBar.showSnackBar(message, snackTextColor, snackBackgroundColor, dismissAction, composer,
                            3072);
                    if (ComposerKt.H()) {
                        ComposerKt.P();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    content((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 196608, 30);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // The restart lambda reruns BubbleCard with the resolved typingIndicator and the original
        // arguments. RecomposeScopeImplKt.a receives changed with bit 0 set, which keeps the
        // default from being resolved again.
        ScopeUpdateScope scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            int restartIndicator = typingIndicator;
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                BubbleCard(messageData, restartIndicator, alignment, bubbleColor, textColor, avatarTextColor,
                        (Composer) scopeComposer, RecomposeScopeImplKt.a(changed | 1), defaultsMask);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unboxes the stored value. It only works while the state holds a Boolean, as it does from
     * creation and from writeShown.
     */
    private static final boolean readShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * The boolean is boxed into the state. Any reader of readShown observes the change on its next
     * pass.
     */
    private static final void writeShown(MutableState state, boolean shown) {
        state.setValue(shown);
    }

    /**
     * Draws the avatar beside a bubble. The flag slots are userName 6, messageType 0x30,
     * avatarColor 0x180 and textColor 0xc00. The skip test needs 0x493 to match 1170 (0x492): bits
     * 1, 4, 7 and 10 set and bit 0 clear, meaning each slot holds its low value or both bits.
     */
    public static final void ChatAvatarComponent(String userName, MessageType messageType, long avatarColor,
            long textColor, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Composer restartComposer = composer.r(-2045922198);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(userName) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.T(messageType) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.j(avatarColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.j(textColor) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-2045922198, dirty, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ChatAvatarComponent (MessageBubble.kt:163)");
            }
            // Only RECEIVED uses avatarColor, and its content is
            // MessageBubbleComposables.instance.getLambda1(), so userName and textColor go unused
            // there. SENT ignores avatarColor, uses Color.b.c() for the circle, and writes
            // userName inside it.
            switch (messageType) {
                case RECEIVED:
                    {
                        restartComposer.U(-556727210);
                        RoundedCornerShape shape = RoundedCornerShapeKt.f();
                        // avatarColor's slot (dirty & 0x380) already sits at the Surface's
                        // third-argument position, so it passes through unshifted.
                        SurfaceKt.a(SizeKt.n(Modifier.a_5, Dp.k(30)), shape, avatarColor, 0L, null, 0.0F,
                                MessageBubbleComposables.instance.getLambda1(), restartComposer,
                                dirty & 0x380 | 0x180006, 56);
                        restartComposer.J();
                        break;
                    }
                case SENT:
                    {
                        restartComposer.U(-557362307);
                        RoundedCornerShape shape = RoundedCornerShapeKt.f();
                        long circleColor = Color.b.c();
                        Modifier avatarModifier = PaddingKt.m(
                                Modifier.a_5, Dp.k(6), 0.0F, Dp.k(4), 0.0F, 10, null);
                        // Width and height share this 30 so the avatar stays square, giving a
                        // circle when the RoundedCornerShapeKt.f() shape is applied.
                        float size = 30;
                        SurfaceKt.a(SizeKt.a(avatarModifier, Dp.k(size), Dp.k(size)), shape, circleColor, 0L, null, 0.0F,
                                ComposableLambdaKt.d(-695086779, true, new Function2() {
                            public final void content(Composer composer, int changed) {
                                if ((changed & 3) == 2 && composer.u()) {
                                    composer.A();
                                } else {
                                    if (ComposerKt.H()) {
                                        ComposerKt.Q(-695086779, changed, -1,
                                                "ca.zalvorio.makeshiftcommon.chatbot.ui.ChatAvatarComponent.<anonymous> (MessageBubble.kt:173)");
                                    }
                                    // The name is centered in a box filling the surface, drawn in
                                    // textColor at size 14.
                                    Alignment center = Alignment.a.e();
                                    String name = userName;
                                    long nameColor = textColor;
                                    Modifier.Companion modifierCompanion = Modifier.a_5;
                                    MeasurePolicy boxPolicy = BoxKt.h(center, false);
                                    int boxHash = ComposablesKt.a(composer, 0);
                                    CompositionLocalMap boxLocals = composer.G();
                                    Modifier boxMaterialized = ComposedModifierKt.e(composer,
                                            modifierCompanion);
                                    ComposeUiNode.Companion node = ComposeUiNode.a_5;
                                    Function0 boxFactory = node.a();
                                    if (composer.w() == null) {
                                        ComposablesKt.c();
                                    }
                                    composer.t();
                                    if (composer.o()) {
                                        composer.z(boxFactory);
                                    } else {
                                        composer.I();
                                    }
                                    Composer boxUpdater = Updater.a(composer);
                                    Updater.c(boxUpdater, boxPolicy, node.c());
                                    Updater.c(boxUpdater, boxLocals, node.e());
                                    Function2 setBoxHash = node.b();
                                    if (boxUpdater.o() || !Intrinsics.areEqual(boxUpdater.g(), boxHash)) {
                                        boxUpdater.L(boxHash);
                                        boxUpdater.v(boxHash, setBoxHash);
                                    }
                                    Updater.c(boxUpdater, boxMaterialized, node.d());
                                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                                    TextKt.b(name, null, nameColor, TextUnitKt.h(14), null, null, null, 0L, null,
                                            TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                                            130546);
                                    composer.R();
                                    if (ComposerKt.H()) {
                                        ComposerKt.P();
                                    }
                                }
                            }

                            @Override
                            public Object invoke(Object composer, Object changed) {
                                content((Composer) composer, ((Number) changed).intValue());
                                return Unit.INSTANCE;
                            }
                        }, restartComposer, 54), restartComposer, 1573254, 56);
                        restartComposer.J();
                        break;
                    }
                // Any MessageType other than RECEIVED and SENT ends the call with
                // NoWhenBranchMatchedException after closing the group just opened.
                default:
                    restartComposer.U(-1819095737);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            // The rerun reuses all four arguments and sets bit 0 of changed.
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                ChatAvatarComponent(userName, messageType, avatarColor, textColor, (Composer) scopeComposer,
                        RecomposeScopeImplKt.a(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry point for one message. It resolves colors from the message's UI style and delegates to
     * BubbleCard. RECEIVED uses Alignment.a.k() and the received colors, and SENT uses
     * Alignment.a.j() and the send colors. Each passes its text color twice, as textColor and
     * avatarTextColor.
     */
    public static final void MessageBubble(MessageData messageItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(messageItem, "messageItem");
        Composer restartComposer = composer.r(236798906);
        int dirty;
        if ((changed & 6) == 0) {
            // Only messageItem has a slot here: 4 when the l() check is true, else 2. The skip
            // test below needs the value 2.
            dirty = (restartComposer.l(messageItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(236798906, dirty, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.MessageBubble (MessageBubble.kt:54)");
            }
            MessageType messageType = messageItem.getMessageType();
            switch (messageType) {
                case RECEIVED:
                    restartComposer.U(-1080005075);
                    // The indicator argument 0 is a placeholder, because defaultsMask 2 tells
                    // BubbleCard to use Defaults.typingIndicator. The flags keep messageItem's
                    // slot (dirty & 0xe) and set 0x180, which gives alignment both slot bits, as a
                    // default would.
                    BubbleCard(messageItem, 0, Alignment.a.k(),
                            ChatBotThemeColors.getMessageReceivedBackgroundColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.getMessageReceivedTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.getMessageReceivedTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            restartComposer, dirty & 0xe | 0x180, 2);
                    restartComposer.J();
                    break;
                case SENT:
                    restartComposer.U(-1079992769);
                    BubbleCard(messageItem, 0, Alignment.a.j(),
                            ChatBotThemeColors.getMessageSendBackgroundColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.getMessageSendTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.getMessageSendTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            restartComposer, dirty & 0xe | 0x180, 2);
                    restartComposer.J();
                    break;
                // A message type outside the two cases throws NoWhenBranchMatchedException. No
                // bubble is drawn and no restart lambda is registered.
                default:
                    restartComposer.U(-1080006713);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                MessageBubble(messageItem, (Composer) scopeComposer, RecomposeScopeImplKt.a(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Delegates to writeShown. The click handler calls it with true and the snack bar's dismiss
     * calls it with false.
     */
    public static final void setShown(MutableState state, boolean shown) {
        writeShown(state, shown);
    }

    /**
     * Returns a 16 dp rounded card with one corner set to zero size. The masks 7 (bits 0–2) and 11
     * (bits 0, 1, 3) mark the positions of the three null corner arguments in each call. The one
     * unmarked position gets CornerSizeKt.a(0): the fourth for RECEIVED, the third for SENT.
     */
    private static final Shape cardShapeForm(MessageType messageType, Composer composer, int changed) {
        composer.U(156846739);
        if (ComposerKt.H()) {
            ComposerKt.Q(156846739, changed, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.cardShapeForm (MessageBubble.kt:203)");
        }
        RoundedCornerShape roundedShape = RoundedCornerShapeKt.c(Dp.k(16));
        CornerBasedShape shape;
        // The corner next to the sender's avatar is left square
        switch (messageType) {
            case RECEIVED:
                shape = CornerBasedShape.d(roundedShape, null, null, null, CornerSizeKt.a(0), 7, null);
                break;
            case SENT:
                shape = CornerBasedShape.d(roundedShape, null, null, CornerSizeKt.a(0), null, 11, null);
                break;
            // Any other type throws before the group opened with U() is closed by J().
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.J();
        return shape;
    }
}
