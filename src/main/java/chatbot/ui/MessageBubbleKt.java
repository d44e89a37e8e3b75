package chatbot.ui;

import E0.L_2;

import Ia.q_2;

import Ja.t_2;

import M.N0_2;
import M.k_2;

import W.D1_2;
import W.L0_2;
import W.X0_2;
import W.l_2;
import W.n1_2;
import W.q0_2;
import W.x_2;

import a1.h_2;
import a1.w_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.platform.Y_2;
import androidx.compose.ui.platform.b0_2;

import app.chatbot.ChatBotThemeColors;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

import components.ChatSnackBar;

import i0.c_2;

import kotlin.NoWhenBranchMatchedException;

import resources.Defaults;
import resources.Strings;

import ua.I_2;

import y.G_2;
import y.J_2;
import y.b_2;
import y.g_2;

public abstract class MessageBubbleKt {
    private static final void BubbleCard(MessageData messageData, int typingIndicator, c_2.b_2 alignment,
            long bubbleColor, long textColor, long avatarTextColor, l_2 composer, int changed, int defaultsMask) {
        int dirty = changed;
        l_2 restartComposer = composer.r(1042939401);
        // Each parameter owns a three-bit slot in dirty: messageData 0x7, typingIndicator 0x70,
        // alignment 0x380, bubbleColor 0x1c00, textColor 0xe000 and avatarTextColor 0x70000. A bit
        // in defaultsMask forces the matching slot to a fixed value instead of testing the
        // argument.
        if ((defaultsMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.l(messageData) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            int indicatorFlag;
            // typingIndicator is only tested when its default bit is clear, so a defaulted
            // indicator always records 16 here.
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
        // The masked value is compared with 74898 (0x12492), which differs from the mask 0x12493
        // only in the lowest bit. The skip branch is taken only when every checked three-bit slot
        // in dirty holds the same pattern and restartComposer.u() is true. If a parameter is
        // added, its slot must be added to both numbers or changes to it will be missed.
        if ((dirty & 0x12493) == 74898 && restartComposer.u()) {
            restartComposer.A();
        } else {
            restartComposer.q();
            if ((changed & 1) != 0 && !restartComposer.H()) {
                restartComposer.A();
                // When defaultsMask bit 2 is set, the typingIndicator slot is cleared again, so
                // the caller's placeholder value never counts as a change. On this path the value
                // passed in is kept and not replaced by Defaults.typingIndicator.
                if ((defaultsMask & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaultsMask & 2) != 0) {
                // MessageBubble always passes 0 with defaultsMask 2, so this is where the real
                // indicator value comes from for every bubble.
                typingIndicator = Defaults.typingIndicator;
                dirty &= ~0x70;
            }
            restartComposer.S();
            if (W.o_2.H()) {
                W.o_2.Q(1042939401, dirty, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard (MessageBubble.kt:82)");
            }
            Y_2 clipboard = (Y_2) restartComposer.D(b0_2.d());
            restartComposer.U(131946055);
            Object remembered = restartComposer.g();
            // The shown flag is created once, starting at false, and reused on later passes. Both
            // the copy click and the snack bar dismissal write to this same object.
            if (remembered == l_2.a.a()) {
                remembered = n1_2.i(Boolean.FALSE, null, 2, null);
                restartComposer.L(remembered);
            }
            // Whether the "copied" snack bar is shown
            q0_2 shownState = (q0_2) remembered;
            restartComposer.J();
            androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
            androidx.compose.ui.d_2 columnModifier = androidx.compose.foundation.layout.o_2.j(
                    r_2.h(modifierCompanion, 0.0F, 1, null), h_2.k(8), h_2.k(14));
            b_2 arrangement = b_2.a;
            // This takes the alignment slot (0x380), shifts it right by 3 into 0x70 and adds 6 for
            // the first argument. For example, with dirty & 0x380 = 0x100 the result is (0x100 |
            // 6) >> 3 & 0x70 = 0x20.
            L_2 columnPolicy = g_2.a(arrangement.h(), alignment, restartComposer, (dirty & 0x380 | 6) >> 3 & 0x70);
            int columnHash = W.j_2.a(restartComposer, 0);
            x_2 columnLocals = restartComposer.G();
            androidx.compose.ui.d_2 columnMaterialized = androidx.compose.ui.c_2.e(restartComposer, columnModifier);
            G0.g_2.a_2 node = G0.g_2.a_5;
            Ia.a_2 columnFactory = node.a();
            if (restartComposer.w() == null) {
                W.j_2.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(columnFactory);
            } else {
                restartComposer.I();
            }
            l_2 columnUpdater = D1_2.a(restartComposer);
            D1_2.c(columnUpdater, columnPolicy, node.c());
            D1_2.c(columnUpdater, columnLocals, node.e());
            Ia.p_2 setColumnHash = node.b();
            if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnHash)) {
                columnUpdater.L(columnHash);
                columnUpdater.v(columnHash, setColumnHash);
            }
            D1_2.c(columnUpdater, columnMaterialized, node.d());
            y.j_2 columnScope = y.j_2.a;
            c_2.c_3 rowAlignment = c_2.a.a();
            L_2 rowPolicy = G_2.b(arrangement.g(), rowAlignment, restartComposer, 48);
            int rowHash = W.j_2.a(restartComposer, 0);
            x_2 rowLocals = restartComposer.G();
            androidx.compose.ui.d_2 rowMaterialized = androidx.compose.ui.c_2.e(restartComposer, modifierCompanion);
            Ia.a_2 rowFactory = node.a();
            if (restartComposer.w() == null) {
                W.j_2.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(rowFactory);
            } else {
                restartComposer.I();
            }
            l_2 rowUpdater = D1_2.a(restartComposer);
            D1_2.c(rowUpdater, rowPolicy, node.c());
            D1_2.c(rowUpdater, rowLocals, node.e());
            Ia.p_2 setRowHash = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowHash)) {
                rowUpdater.L(rowHash);
                rowUpdater.v(rowHash, setRowHash);
            }
            D1_2.c(rowUpdater, rowMaterialized, node.d());
            J_2 rowScope = J_2.a;
            restartComposer.U(-198075633);
            // A received message puts the avatar before the bubble in the row. A sent message,
            // handled below, puts it after.
            if (messageData.getMessageType() == MessageType.RECEIVED) {
                ChatAvatarComponent(messageData.getUserName(), messageData.getMessageType(), bubbleColor,
                        avatarTextColor, restartComposer, dirty >> 3 & 0x380 | dirty >> 6 & 0x1c00);
            }
            restartComposer.J();
            // The bubble width is capped at 300 and the bubble is padded 12 on one side only. The
            // mask value 14 marks the other three padding arguments as defaulted.
            androidx.compose.ui.d_2 bubbleModifier = androidx.compose.foundation.layout.o_2.m(
                    r_2.t(modifierCompanion, 0.0F, h_2.k(300), 1, null), h_2.k(12), 0.0F, 0.0F, 0.0F, 14, null);
            p0.q0_2 shape = cardShapeForm(messageData.getMessageType(), restartComposer, 0);
            // This is copied into a local after the default is applied, so the content lambda
            // captures the final indicator value.
            int indicator = typingIndicator;
            e0.a_2 bubbleContent = e0.c_2.d(-971788244, true, new Ia.p_2() {
                // Copies the message text and shows the snack bar
                private static final I_2 copyToClipboard(Y_2 clipboardManager, MessageData data, q0_2 state) {
                    clipboardManager.c(new N0.d_2(data.getMessage(), null, null, 6, null));
                    MessageBubbleKt.setShown(state, true);
                    return I_2.a;
                }

                public final void content(l_2 composer, int changed) {
                    if ((changed & 3) == 2 && composer.u()) {
                        composer.A();
                    } else {
                        if (W.o_2.H()) {
                            W.o_2.Q(-971788244, changed, -1,
                                    "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard.<anonymous>.<anonymous>.<anonymous> (MessageBubble.kt:111)");
                        }
                        androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
                        androidx.compose.ui.d_2 contentModifier = androidx.compose.foundation.layout.o_2.i(
                                modifierCompanion, h_2.k(4));
                        MessageData data = messageData;
                        Y_2 clipboardManager = clipboard;
                        long messageTextColor = textColor;
                        int indicatorValue = indicator;
                        q0_2 state = shownState;
                        b_2.e_2 rowArrangement = b_2.a.g();
                        c_2.a_2 alignments = c_2.a;
                        L_2 contentPolicy = G_2.b(rowArrangement, alignments.l(), composer, 0);
                        int contentHash = W.j_2.a(composer, 0);
                        x_2 contentLocals = composer.G();
                        androidx.compose.ui.d_2 contentMaterialized = androidx.compose.ui.c_2.e(composer,
                                contentModifier);
                        G0.g_2.a_2 node = G0.g_2.a_5;
                        Ia.a_2 contentFactory = node.a();
                        if (composer.w() == null) {
                            W.j_2.c();
                        }
                        composer.t();
                        if (composer.o()) {
                            composer.z(contentFactory);
                        } else {
                            composer.I();
                        }
                        l_2 contentUpdater = D1_2.a(composer);
                        D1_2.c(contentUpdater, contentPolicy, node.c());
                        D1_2.c(contentUpdater, contentLocals, node.e());
                        Ia.p_2 setContentHash = node.b();
                        if (contentUpdater.o() || !t_2.b(contentUpdater.g(), contentHash)) {
                            contentUpdater.L(contentHash);
                            contentUpdater.v(contentHash, setContentHash);
                        }
                        D1_2.c(contentUpdater, contentMaterialized, node.d());
                        J_2 contentScope = J_2.a;
                        MessageState messageState = data.getState();
                        // While the state is TYPING, only the indicator is drawn and the message
                        // text is not shown or clickable. Any other state shows the text with
                        // copy-on-click.
                        if (messageState == MessageState.TYPING) {
                            composer.U(-856834309);
                            androidx.compose.ui.d_2 boxModifier = androidx.compose.foundation.layout.o_2.k(
                                    modifierCompanion, h_2.k(20), 0.0F, 2, null);
                            L_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false);
                            int boxHash = W.j_2.a(composer, 0);
                            x_2 boxLocals = composer.G();
                            androidx.compose.ui.d_2 boxMaterialized = androidx.compose.ui.c_2.e(composer, boxModifier);
                            Ia.a_2 boxFactory = node.a();
                            if (composer.w() == null) {
                                W.j_2.c();
                            }
                            composer.t();
                            if (composer.o()) {
                                composer.z(boxFactory);
                            } else {
                                composer.I();
                            }
                            l_2 boxUpdater = D1_2.a(composer);
                            D1_2.c(boxUpdater, boxPolicy, node.c());
                            D1_2.c(boxUpdater, boxLocals, node.e());
                            Ia.p_2 setBoxHash = node.b();
                            if (boxUpdater.o() || !t_2.b(boxUpdater.g(), boxHash)) {
                                boxUpdater.L(boxHash);
                                boxUpdater.v(boxHash, setBoxHash);
                            }
                            D1_2.c(boxUpdater, boxMaterialized, node.d());
                            f_2 boxScope = f_2.a;
                            TypingIndicatorKt.TypingIndicator(indicatorValue, composer, 0);
                            composer.R();
                            composer.J();
                        } else {
                            composer.U(-856500935);
                            androidx.compose.ui.d_2 textModifier = androidx.compose.foundation.layout.o_2.i(
                                    modifierCompanion, h_2.k(8));
                            composer.U(-581812792);
                            // The click lambda is rebuilt only when the clipboard or the message
                            // data changes. The shown state is not part of this check because it
                            // is the same remembered object on every pass.
                            boolean invalid = composer.l(clipboardManager) | composer.l(data);
                            Object onClick = composer.g();
                            if (invalid || onClick == l_2.a.a()) {
                                onClick = (Ia.a_2) () -> copyToClipboard(clipboardManager, data, state);
                                composer.L(onClick);
                            }
                            Ia.a_2 clickAction = (Ia.a_2) onClick;
                            composer.J();
                            androidx.compose.ui.d_2 clickableModifier = androidx.compose.foundation.d_2.d(textModifier,
                                    false, null, null, clickAction, 7, null);
                            N0_2.b(data.getMessage(), clickableModifier, messageTextColor, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                            composer.J();
                        }
                        composer.R();
                        if (W.o_2.H()) {
                            W.o_2.P();
                        }
                    }
                }

                @Override
                public Object n(Object composer, Object changed) {
                    content((l_2) composer, ((Number) changed).intValue());
                    return I_2.a;
                }
            }, restartComposer, 54);
            // dirty >> 3 lines up bubbleColor at 0x380 and textColor at 0x1c00 for the calls
            // below.
            int shiftedDirty = dirty >> 3;
            k_2.a(bubbleModifier, shape, bubbleColor, 0L, null, 0.0F, bubbleContent, restartComposer,
                    shiftedDirty & 0x380 | 0x180006, 56);
            restartComposer.U(-198021141);
            if (messageData.getMessageType() == MessageType.SENT) {
                // The sent avatar receives textColor, not avatarTextColor. Its mask 0x1f80 carries
                // both the bubbleColor and textColor slots after the shift.
                ChatAvatarComponent(messageData.getUserName(), messageData.getMessageType(), bubbleColor, textColor,
                        restartComposer, shiftedDirty & 0x1f80);
            }
            restartComposer.J();
            restartComposer.R();
            restartComposer.R();
            // Visibility follows the shown flag read on this pass. The snack bar sits after the
            // bubble row in the layout, not inside the bubble.
            r.d_2.f(readShown(shownState), null, null, null, null, e0.c_2.d(22115377, true, new q_2() {
                private static final I_2 hideSnackBar(q0_2 state) {
                    MessageBubbleKt.setShown(state, false);
                    return I_2.a;
                }

                public final void content(r.e_2 $this$AnimatedVisibility, l_2 composer, int changed) {
                    t_2.g($this$AnimatedVisibility, "$this$AnimatedVisibility");
                    if (W.o_2.H()) {
                        W.o_2.Q(22115377, changed, -1,
                                "ca.zalvorio.makeshiftcommon.chatbot.ui.BubbleCard.<anonymous> (MessageBubble.kt:148)");
                    }
                    String message = J0.f_2.b(Strings.copiedToClipboard, composer, 0);
                    long snackTextColor = textColor;
                    long snackBackgroundColor = bubbleColor;
                    composer.U(-447345127);
                    q0_2 state = shownState;
                    Object onDismiss = composer.g();
                    // The dismiss lambda is built once and never rebuilt. This holds because the
                    // shown state it captures is itself remembered once.
                    if (onDismiss == l_2.a.a()) {
                        onDismiss = (Ia.a_2) () -> hideSnackBar(state);
                        composer.L(onDismiss);
                    }
                    Ia.a_2 dismissAction = (Ia.a_2) onDismiss;
                    composer.J();
                    ChatSnackBar.showSnackBar(message, snackTextColor, snackBackgroundColor, dismissAction, composer,
                            3072);
                    if (W.o_2.H()) {
                        W.o_2.P();
                    }
                }

                @Override
                public Object f(Object scope, Object composer, Object changed) {
                    content((r.e_2) scope, (l_2) composer, ((Number) changed).intValue());
                    return I_2.a;
                }
            }, restartComposer, 54), restartComposer, 196608, 30);
            if (W.o_2.H()) {
                W.o_2.P();
            }
        }
        X0_2 scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            // The possibly defaulted value is captured here, so a restart reuses it. defaultsMask
            // is passed along unchanged, so the default bit is still honoured on that restart.
            int restartIndicator = typingIndicator;
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                BubbleCard(messageData, restartIndicator, alignment, bubbleColor, textColor, avatarTextColor,
                        (l_2) scopeComposer, L0_2.a(changed | 1), defaultsMask);
                return I_2.a;
            });
        }
    }

    private static final boolean readShown(q0_2 state) {
        return (Boolean) state.getValue();
    }

    private static final void writeShown(q0_2 state, boolean shown) {
        state.setValue(shown);
    }

    public static final void ChatAvatarComponent(String userName, MessageType messageType, long avatarColor,
            long textColor, l_2 composer, int changed) {
        int dirty = changed;
        t_2.g(userName, "userName");
        t_2.g(messageType, "messageType");
        l_2 restartComposer = composer.r(-2045922198);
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
        // The mask 0x493 checks the four parameter slots. The comparison value 1170 (0x492)
        // requires the same pattern in each slot before skipping.
        if ((dirty & 0x493) == 1170 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (W.o_2.H()) {
                W.o_2.Q(-2045922198, dirty, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ChatAvatarComponent (MessageBubble.kt:163)");
            }
            switch (messageType) {
                case RECEIVED:
                    {
                        restartComposer.U(-556727210);
                        E.f_2 shape = E.g_2.f();
                        k_2.a(r_2.n(androidx.compose.ui.d_2.a_5, h_2.k(30)), shape, avatarColor, 0L, null, 0.0F,
                                MessageBubbleSingletons.INSTANCE.receivedAvatarContent(), restartComposer,
                                dirty & 0x380 | 0x180006, 56);
                        restartComposer.J();
                        break;
                    }
                case SENT:
                    {
                        restartComposer.U(-557362307);
                        E.f_2 shape = E.g_2.f();
                        // Only sent avatars draw a circle in this fixed colour. avatarColor is
                        // used for received avatars only.
                        long circleColor = p0.G_2.b.c();
                        androidx.compose.ui.d_2 avatarModifier = androidx.compose.foundation.layout.o_2.m(
                                androidx.compose.ui.d_2.a_5, h_2.k(6), 0.0F, h_2.k(4), 0.0F, 10, null);
                        // The same size is used for width and height, which keeps the circle
                        // round.
                        float size = 30;
                        k_2.a(r_2.a(avatarModifier, h_2.k(size), h_2.k(size)), shape, circleColor, 0L, null, 0.0F,
                                e0.c_2.d(-695086779, true, new Ia.p_2() {
                            public final void content(l_2 composer, int changed) {
                                if ((changed & 3) == 2 && composer.u()) {
                                    composer.A();
                                } else {
                                    if (W.o_2.H()) {
                                        W.o_2.Q(-695086779, changed, -1,
                                                "ca.zalvorio.makeshiftcommon.chatbot.ui.ChatAvatarComponent.<anonymous> (MessageBubble.kt:173)");
                                    }
                                    c_2 center = c_2.a.e();
                                    String name = userName;
                                    long nameColor = textColor;
                                    androidx.compose.ui.d_2.a_2 modifierCompanion = androidx.compose.ui.d_2.a_5;
                                    L_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(center, false);
                                    int boxHash = W.j_2.a(composer, 0);
                                    x_2 boxLocals = composer.G();
                                    androidx.compose.ui.d_2 boxMaterialized = androidx.compose.ui.c_2.e(composer,
                                            modifierCompanion);
                                    G0.g_2.a_2 node = G0.g_2.a_5;
                                    Ia.a_2 boxFactory = node.a();
                                    if (composer.w() == null) {
                                        W.j_2.c();
                                    }
                                    composer.t();
                                    if (composer.o()) {
                                        composer.z(boxFactory);
                                    } else {
                                        composer.I();
                                    }
                                    l_2 boxUpdater = D1_2.a(composer);
                                    D1_2.c(boxUpdater, boxPolicy, node.c());
                                    D1_2.c(boxUpdater, boxLocals, node.e());
                                    Ia.p_2 setBoxHash = node.b();
                                    if (boxUpdater.o() || !t_2.b(boxUpdater.g(), boxHash)) {
                                        boxUpdater.L(boxHash);
                                        boxUpdater.v(boxHash, setBoxHash);
                                    }
                                    D1_2.c(boxUpdater, boxMaterialized, node.d());
                                    f_2 boxScope = f_2.a;
                                    // The user name is drawn at size 14, centred inside the
                                    // 30-wide circle.
                                    N0_2.b(name, null, nameColor, w_2.h(14), null, null, null, 0L, null,
                                            Y0.j_2.h(Y0.j_2.b.a()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                                            130546);
                                    composer.R();
                                    if (W.o_2.H()) {
                                        W.o_2.P();
                                    }
                                }
                            }

                            @Override
                            public Object n(Object composer, Object changed) {
                                content((l_2) composer, ((Number) changed).intValue());
                                return I_2.a;
                            }
                        }, restartComposer, 54), restartComposer, 1573254, 56);
                        restartComposer.J();
                        break;
                    }
                default:
                    restartComposer.U(-1819095737);
                    restartComposer.J();
                    // This branch only runs if MessageType gains a value not handled above. Any
                    // new type must add a case here, in MessageBubble and in cardShapeForm, or
                    // composition throws.
                    throw new NoWhenBranchMatchedException();
            }
            if (W.o_2.H()) {
                W.o_2.P();
            }
        }
        X0_2 scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                ChatAvatarComponent(userName, messageType, avatarColor, textColor, (l_2) scopeComposer,
                        L0_2.a(changed | 1));
                return I_2.a;
            });
        }
    }

    public static final void MessageBubble(MessageData messageItem, l_2 composer, int changed) {
        t_2.g(messageItem, "messageItem");
        l_2 restartComposer = composer.r(236798906);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.l(messageItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping depends only on messageItem's slot, the one parameter this function has.
        if ((dirty & 3) == 2 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (W.o_2.H()) {
                W.o_2.Q(236798906, dirty, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.MessageBubble (MessageBubble.kt:54)");
            }
            MessageType messageType = messageItem.getMessageType();
            switch (messageType) {
                case RECEIVED:
                    restartComposer.U(-1080005075);
                    // The second argument 0 is a placeholder, because defaultsMask 2 makes
                    // BubbleCard use Defaults.typingIndicator. The value 0x180 marks alignment as
                    // fixed, so it is never compared.
                    BubbleCard(messageItem, 0, c_2.a.k(),
                            ChatBotThemeColors.receivedBubbleColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.receivedTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.receivedTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            restartComposer, dirty & 0xe | 0x180, 2);
                    restartComposer.J();
                    break;
                case SENT:
                    restartComposer.U(-1079992769);
                    BubbleCard(messageItem, 0, c_2.a.j(),
                            ChatBotThemeColors.sentBubbleColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.sentTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            ChatBotThemeColors.sentTextColor(messageItem.getUiMessageStyle(), restartComposer, 0),
                            restartComposer, dirty & 0xe | 0x180, 2);
                    restartComposer.J();
                    break;
                default:
                    restartComposer.U(-1080006713);
                    restartComposer.J();
                    throw new NoWhenBranchMatchedException();
            }
            if (W.o_2.H()) {
                W.o_2.P();
            }
        }
        X0_2 scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> {
                MessageBubble(messageItem, (l_2) scopeComposer, L0_2.a(changed | 1));
                return I_2.a;
            });
        }
    }

    /**
     * This is the only writer of the shown flag outside this class. true shows the copied snack
     * bar and false hides it.
     */
    public static final void setShown(q0_2 state, boolean shown) {
        writeShown(state, shown);
    }

    private static final p0.q0_2 cardShapeForm(MessageType messageType, l_2 composer, int changed) {
        composer.U(156846739);
        if (W.o_2.H()) {
            W.o_2.Q(156846739, changed, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.cardShapeForm (MessageBubble.kt:203)");
        }
        // All corners start at radius 16 before one is replaced with 0 below.
        E.f_2 roundedShape = E.g_2.c(h_2.k(16));
        E.a_2 shape;
        // The corner next to the sender's avatar is left square
        switch (messageType) {
            case RECEIVED:
                // The mask 7 leaves the first three corners as they are in roundedShape, and only
                // the fourth is set to 0. In the SENT case, 11 (binary 1011) leaves the first,
                // second and fourth corners and sets only the third.
                shape = E.a_2.d(roundedShape, null, null, null, E.c_2.a(0), 7, null);
                break;
            case SENT:
                shape = E.a_2.d(roundedShape, null, null, E.c_2.a(0), null, 11, null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (W.o_2.H()) {
            W.o_2.P();
        }
        composer.J();
        return shape;
    }
}
