/*
 * OutlinedTextField records the state of each of its twenty arguments as three bits in one of two
 * packed flag words, dirty and dirty1. It then either skips the work or fills in defaults for each
 * argument flagged in changedDefaults. Next it derives a text color, a modifier chain and a cursor
 * brush, and builds a decoration box whose inner lambda draws the container. It passes all of this
 * to F.c_2.a, with the flag bits re-packed into that call's slot layout. At the end it hands
 * scope.a an OutlinedTextFieldScopeBlock holding the resolved values, and that block re-enters
 * through access$outlinedTextFieldImpl and outlinedTextFieldImpl.
 */
package snackbar;

import F.w_2;
import F.x_2;

import Ia.l_2;
import Ia.p_2;
import Ia.q_2;

import Ja.t_2;

import L0.v_2;

import M.F0_2;
import M.G0_2;
import M.N0_2;
import M.d0_2;

import N0.S_2;

import T0.c0_2;

import W.L0_2;
import W.X0_2;
import W.o_2;

import a1.h_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.d_2;

import e0.a_2;

import p0.G_2;
import p0.q0_2;
import p0.r0_2;

import ua.I_2;

import x.m_2;

public abstract class OutlinedTextFieldKt {

    /**
     * Holds h_2.k(8). It enters the modifier chain only when a label is present; see labelModifier
     * below.
     */
    private static final float LabelTopPadding = h_2.k(8);

    /**
     * Holds h_2.k(2). The container lambda inside the decoration box reads it through
     * getSmallPadding.
     */
    private static final float SmallPadding = h_2.k(2);

    /**
     * OutlinedTextFieldScopeBlock is a separate class, and Java lets it reach private members of
     * this class only through a non-private bridge like this one. It forwards every argument
     * unchanged and returns the result of outlinedTextFieldImpl.
     */
    public static I_2 access$outlinedTextFieldImpl(String value, l_2 onValueChange, d_2 modifier, boolean enabled, boolean readOnly, S_2 textStyle, p_2 label, p_2 placeholder, p_2 leadingIcon, p_2 trailingIcon, boolean isError, c0_2 visualTransformation, x_2 keyboardOptions, w_2 keyboardActions, boolean singleLine, int maxLines, int minLines, m_2 interactionSource, q0_2 shape, F0_2 colors, int changedFlags, int changedFlags1, int changedDefaults, W.l_2 composer, int force) {
        return outlinedTextFieldImpl(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, changedFlags, changedFlags1, changedDefaults, composer, force);
    }

    /**
     * The arguments value through trailingIcon use dirty and isError through colors use dirty1,
     * with slot i at bits 3i+1 to 3i+3. A slot ends as 2 or 4 from the restartComposer check, or
     * as 6 when changedDefaults requests that argument's default.
     */
    public static final void OutlinedTextField(final String value, final l_2 onValueChange, d_2 modifier, boolean enabled, boolean readOnly, S_2 textStyle, p_2 label, p_2 placeholder, p_2 leadingIcon, p_2 trailingIcon, boolean isError, c0_2 visualTransformation, x_2 keyboardOptions, w_2 keyboardActions, boolean singleLine, int maxLines, int minLines, m_2 interactionSource, q0_2 shape, F0_2 colors, W.l_2 composer, final int changedFlags, final int changedFlags1, final int changedDefaults) {
        t_2.g(value, "value");
        t_2.g(onValueChange, "onValueChange");
        W.l_2 restartComposer = composer.r(-125697464);
        int dirty;
        // Slot 0 example: changedDefaults bit 0 forces 6. Otherwise, if bits 1–2 of changedFlags
        // are zero, restartComposer.T(value) yields 4 when true and 2 when false. If neither
        // applies, the caller's bits are kept as given.
        if ((changedDefaults & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (restartComposer.T(value) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedDefaults & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= restartComposer.l(onValueChange) ? 32 : 16;
        }
        if ((changedDefaults & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= restartComposer.T(modifier) ? 256 : 128;
        }
        if ((changedDefaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= restartComposer.d(enabled) ? 2048 : 1024;
        }
        if ((changedDefaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 24576) == 0) {
            dirty |= restartComposer.d(readOnly) ? 16384 : 8192;
        }
        // textStyle, maxLines, shape and colors never get a forced 6. When defaulted they take the
        // slot's low bit here, and the slot is zeroed later, because their defaults come from
        // restartComposer or from another argument.
        if ((changedFlags & 196608) == 0) {
            dirty |= (changedDefaults & 32) == 0 && restartComposer.T(textStyle) ? 131072 : 65536;
        }
        if ((changedDefaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 1572864) == 0) {
            dirty |= restartComposer.l(label) ? 1048576 : 524288;
        }
        if ((changedDefaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 12582912) == 0) {
            dirty |= restartComposer.l(placeholder) ? 8388608 : 4194304;
        }
        if ((changedDefaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changedFlags & 100663296) == 0) {
            dirty |= restartComposer.l(leadingIcon) ? 67108864 : 33554432;
        }
        if ((changedDefaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changedFlags & 805306368) == 0) {
            dirty |= restartComposer.l(trailingIcon) ? 536870912 : 268435456;
        }
        // dirty1 repeats the same scheme for the second ten arguments, starting again at slot 0
        // with isError.
        int dirty1;
        if ((changedDefaults & 1024) != 0) {
            dirty1 = changedFlags1 | 6;
        } else if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (restartComposer.d(isError) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        if ((changedDefaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changedFlags1 & 48) == 0) {
            dirty1 |= restartComposer.T(visualTransformation) ? 32 : 16;
        }
        if ((changedDefaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changedFlags1 & 384) == 0) {
            dirty1 |= restartComposer.T(keyboardOptions) ? 256 : 128;
        }
        if ((changedDefaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changedFlags1 & 3072) == 0) {
            dirty1 |= restartComposer.T(keyboardActions) ? 2048 : 1024;
        }
        if ((changedDefaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changedFlags1 & 24576) == 0) {
            dirty1 |= restartComposer.d(singleLine) ? 16384 : 8192;
        }
        if ((changedFlags1 & 196608) == 0) {
            dirty1 |= (changedDefaults & 32768) == 0 && restartComposer.i(maxLines) ? 131072 : 65536;
        }
        if ((changedDefaults & 65536) != 0) {
            dirty1 |= 1572864;
        } else if ((changedFlags1 & 1572864) == 0) {
            dirty1 |= restartComposer.i(minLines) ? 1048576 : 524288;
        }
        if ((changedDefaults & 131072) != 0) {
            dirty1 |= 12582912;
        } else if ((changedFlags1 & 12582912) == 0) {
            dirty1 |= restartComposer.T(interactionSource) ? 8388608 : 4194304;
        }
        if ((changedFlags1 & 100663296) == 0) {
            dirty1 |= (changedDefaults & 262144) == 0 && restartComposer.T(shape) ? 67108864 : 33554432;
        }
        if ((changedFlags1 & 805306368) == 0) {
            dirty1 |= (changedDefaults & 524288) == 0 && restartComposer.T(colors) ? 536870912 : 268435456;
        }
        // These are declared outside the branches because the skip branch and the default branch
        // must both assign them before the scope block is built at the end.
        d_2 resolvedModifier;
        S_2 resolvedTextStyle;
        p_2 resolvedPlaceholder;
        p_2 resolvedLeadingIcon;
        p_2 resolvedTrailingIcon;
        c0_2 resolvedVisualTransformation;
        x_2 resolvedKeyboardOptions;
        w_2 resolvedKeyboardActions;
        m_2 resolvedInteractionSource;
        q0_2 resolvedShape;
        F0_2 resolvedColors;
        p_2 resolvedLabel;
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 306783379) == 306783378 && (dirty1 & 306783379) == 306783378 && restartComposer.u()) {
            // The mask 306783379 (0x12492493) keeps bit 0 and the low bit of each slot. Equality
            // with 306783378 therefore needs bit 0 clear and all ten slots at 2 or 6, never 4. On
            // a skip, the incoming arguments become the resolved values, so the scope block still
            // receives them.
            restartComposer.A();
            resolvedModifier = modifier;
            resolvedTextStyle = textStyle;
            resolvedPlaceholder = placeholder;
            resolvedLeadingIcon = leadingIcon;
            resolvedTrailingIcon = trailingIcon;
            resolvedVisualTransformation = visualTransformation;
            resolvedKeyboardOptions = keyboardOptions;
            resolvedKeyboardActions = keyboardActions;
            resolvedInteractionSource = interactionSource;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedLabel = label;
        } else {
            restartComposer.q();
            // outlinedTextFieldImpl sets bit 0 of changedFlags on re-entry. With a false
            // restartComposer.H(), this branch keeps the incoming values instead of recomputing
            // defaults. It still zeroes the slots of the four computed defaults so their stale
            // bits are not reused.
            if ((changedFlags & 1) != 0 && !restartComposer.H()) {
                restartComposer.A();
                if ((changedDefaults & 32) != 0) {
                    // -458753 equals ~0x70000, which zeroes bits 16–18. That is the textStyle slot
                    // in dirty and the maxLines slot in dirty1.
                    dirty &= -458753;
                }
                if ((32768 & changedDefaults) != 0) {
                    dirty1 &= -458753;
                }
                if ((262144 & changedDefaults) != 0) {
                    dirty1 &= 0xf1ffffff;
                }
                dirty1 = (changedDefaults & 524288) != 0 ? dirty1 & 0x8fffffff : dirty1;
                resolvedModifier = modifier;
                resolvedTextStyle = textStyle;
                resolvedLabel = label;
                resolvedPlaceholder = placeholder;
                resolvedLeadingIcon = leadingIcon;
                resolvedTrailingIcon = trailingIcon;
                resolvedVisualTransformation = visualTransformation;
                resolvedKeyboardOptions = keyboardOptions;
                resolvedKeyboardActions = keyboardActions;
                resolvedInteractionSource = interactionSource;
                resolvedShape = shape;
                resolvedColors = colors;
            } else {
                // Defaults are applied in argument order. singleLine is therefore resolved before
                // maxLines, so the maxLines default sees the final singleLine.
                if ((changedDefaults & 4) != 0) {
                    resolvedModifier = d_2.a_5;
                } else {
                    resolvedModifier = modifier;
                }
                if ((changedDefaults & 8) != 0) {
                    enabled = true;
                }
                if ((changedDefaults & 16) != 0) {
                    readOnly = false;
                }
                if ((changedDefaults & 32) != 0) {
                    resolvedTextStyle = (S_2) restartComposer.D(N0_2.e());
                    dirty &= -458753;
                } else {
                    resolvedTextStyle = textStyle;
                }
                if ((changedDefaults & 64) != 0) {
                    resolvedLabel = null;
                } else {
                    resolvedLabel = label;
                }
                if ((changedDefaults & 128) != 0) {
                    resolvedPlaceholder = null;
                } else {
                    resolvedPlaceholder = placeholder;
                }
                if ((changedDefaults & 256) != 0) {
                    resolvedLeadingIcon = null;
                } else {
                    resolvedLeadingIcon = leadingIcon;
                }
                if ((changedDefaults & 512) != 0) {
                    resolvedTrailingIcon = null;
                } else {
                    resolvedTrailingIcon = trailingIcon;
                }
                isError = (changedDefaults & 1024) != 0 ? false : isError;
                resolvedVisualTransformation = (changedDefaults & 2048) != 0 ? c0_2.a.c() : visualTransformation;
                resolvedKeyboardOptions = (changedDefaults & 4096) != 0 ? x_2.g.a() : keyboardOptions;
                resolvedKeyboardActions = (changedDefaults & 8192) != 0 ? w_2.g.a() : keyboardActions;
                if ((changedDefaults & 16384) != 0) {
                    singleLine = false;
                }
                if ((changedDefaults & 32768) != 0) {
                    dirty1 &= -458753;
                    // With singleLine true, maxLines defaults to 1; otherwise it defaults to
                    // Integer.MAX_VALUE, which is effectively unbounded.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                if ((changedDefaults & 65536) != 0) {
                    minLines = 1;
                }
                if ((131072 & changedDefaults) != 0) {
                    restartComposer.U(-1155447236);
                    Object cachedSource = restartComposer.g();
                    if (cachedSource == W.l_2.a.a()) {
                        cachedSource = ((x.l_2) null).a();
                        restartComposer.L(cachedSource);
                    }
                    resolvedInteractionSource = (m_2) cachedSource;
                    restartComposer.J();
                } else {
                    resolvedInteractionSource = interactionSource;
                }
                if ((changedDefaults & 262144) != 0) {
                    // 0xf1ffffff zeroes bits 25–27, the shape slot in dirty1, because the shape
                    // was just computed here.
                    resolvedShape = d0_2.a.b(restartComposer, d0_2.b).c();
                    dirty1 &= 0xf1ffffff;
                } else {
                    resolvedShape = shape;
                }
                if ((changedDefaults & 524288) != 0) {
                    // 2097151 is 2^21 − 1: one set bit for each of the 21 zero longs passed before
                    // restartComposer.
                    resolvedColors = G0_2.a.j(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, restartComposer, 0, 0, 48, 2097151);
                    dirty1 &= 0x8fffffff;
                } else {
                    resolvedColors = colors;
                }
            }
            restartComposer.S();
            if (o_2.H()) {
                o_2.Q(-125697464, dirty, dirty1, "ca.zalvorio.makeshiftcommon.chatbot.ui.component.input.MakeShiftOutlinedTextField (MakeShiftOutlinedTextField.kt:47)");
            }
            restartComposer.U(-1155438097);
            long styleColor = resolvedTextStyle.h();
            // 16L marks an unspecified color, so the colors' text color is used instead
            long textColor = styleColor == 16L ? ((G_2) resolvedColors.c(enabled, restartComposer, (dirty >> 9) & 14 | (dirty1 >> 24) & 112).getValue()).w() : styleColor;
            restartComposer.J();
            S_2 mergedTextStyle = resolvedTextStyle.I(new S_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null));
            restartComposer.U(-1155429610);
            d_2 labelModifier;
            // With a label, emptySemantics and LabelTopPadding are layered onto the caller's
            // modifier. Without one, resolvedModifier passes through unchanged.
            if (resolvedLabel != null) {
                restartComposer.U(-1155421705);
                // The semantics lambda is built only when restartComposer.g() returns the
                // W.l_2.a.a() marker, and is then handed to restartComposer.L. Otherwise the
                // object that g() returned is used as is.
                Object cachedSemantics = restartComposer.g();
                if (cachedSemantics == W.l_2.a.a()) {
                    cachedSemantics = (l_2) receiver -> emptySemantics((v_2) receiver);
                    restartComposer.L(cachedSemantics);
                }
                l_2 semantics = (l_2) cachedSemantics;
                restartComposer.J();
                labelModifier = androidx.compose.foundation.layout.o_2.m(L0.m_2.c(resolvedModifier, true, semantics), 0.0f, LabelTopPadding, 0.0f, 0.0f, 13, null);
            } else {
                labelModifier = resolvedModifier;
            }
            restartComposer.J();
            // Shifting dirty1 right by 24 and masking with 112 moves the colors slot from bits
            // 28–30 to bits 4–6. Likewise (dirty >> 9) & 14 moves enabled from bits 10–12 to bits
            // 1–3, matching the two slots of the colors calls.
            int colorsChanged = (dirty1 >> 24) & 112;
            d_2 backgroundModifier = androidx.compose.foundation.b_2.a(labelModifier, ((G_2) resolvedColors.a(enabled, restartComposer, (dirty >> 9) & 14 | colorsChanged).getValue()).w(), resolvedShape);
            G0_2 textFieldDefaults = G0_2.a;
            d_2 sizedModifier = r_2.a(backgroundModifier, textFieldDefaults.e(), textFieldDefaults.d());
            // The cursor color comes from colors.h, keyed on isError. colorsChanged | dirty1 & 14
            // combines the colors slot with isError's slot, which already sits at bits 1–3.
            r0_2 cursorBrush = new r0_2(((G_2) resolvedColors.h(isError, restartComposer, colorsChanged | dirty1 & 14).getValue()).w(), null);
            // These final copies are needed because enabled, singleLine and isError are reassigned
            // above, and a Java anonymous class may capture only final or effectively final
            // locals.
            final boolean enabledForBox = enabled;
            final boolean singleLineForBox = singleLine;
            final c0_2 visualTransformationForBox = resolvedVisualTransformation;
            final m_2 interactionSourceForBox = resolvedInteractionSource;
            final boolean isErrorForBox = isError;
            final p_2 labelForBox = resolvedLabel;
            final p_2 placeholderForBox = resolvedPlaceholder;
            final p_2 leadingIconForBox = resolvedLeadingIcon;
            final p_2 trailingIconForBox = resolvedTrailingIcon;
            final F0_2 colorsForBox = resolvedColors;
            final q0_2 shapeForBox = resolvedShape;
            // The three-argument lambda receives the inner text field and places the label,
            // placeholder, icons and container around it through G0_2.a.b.
            a_2 decorationBoxLambda = e0.c_2.d(-2016263829, true, new q_2() {
                public final void decorationBox(p_2 innerTextField, W.l_2 boxComposer, int changedBits) {
                    t_2.g(innerTextField, "innerTextField");
                    // innerTextField owns bits 1–3 of changedBits: 4 when boxComposer.l returns
                    // true, 2 otherwise, unless the caller already filled the slot.
                    if ((changedBits & 6) == 0) {
                        changedBits |= boxComposer.l(innerTextField) ? 4 : 2;
                    }
                    // 19 keeps bits 0, 1 and 4. Equality with 18 means bit 0 is clear and bits 1
                    // and 4 are both set; only then does the box skip.
                    if ((changedBits & 19) == 18 && boxComposer.u()) {
                        boxComposer.A();
                        return;
                    }
                    if (o_2.H()) {
                        o_2.Q(-2016263829, changedBits, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.component.input.MakeShiftOutlinedTextField.<anonymous> (MakeShiftOutlinedTextField.kt:85)");
                    }
                    G0_2 boxDefaults = G0_2.a;
                    // (changedBits << 3) & 112 moves innerTextField's bits from 1–3 to 4–6, which
                    // is its slot as the second argument of b.
                    boxDefaults.b(value, innerTextField, enabledForBox, singleLineForBox, visualTransformationForBox, interactionSourceForBox, isErrorForBox, labelForBox, placeholderForBox, leadingIconForBox, trailingIconForBox, null, colorsForBox, null, e0.c_2.d(-1327608365, true, new p_2() {
                        // Draws the outlined border of the field
                        public final void content(W.l_2 containerComposer, int containerChanged) {
                            // This skips only when bit 0 of containerChanged is clear and bit 1 is
                            // set, the single-slot form of the checks above.
                            if ((containerChanged & 3) == 2 && containerComposer.u()) {
                                containerComposer.A();
                            } else {
                                if (o_2.H()) {
                                    o_2.Q(-1327608365, containerChanged, -1, "ca.zalvorio.makeshiftcommon.chatbot.ui.component.input.MakeShiftOutlinedTextField.<anonymous>.<anonymous> (MakeShiftOutlinedTextField.kt:99)");
                                }
                                // shapeForBox is the same resolved shape used for
                                // backgroundModifier, so the container and the background share
                                // one outline. getSmallPadding supplies the second float here.
                                G0_2.a.a(enabledForBox, isErrorForBox, interactionSourceForBox, colorsForBox, shapeForBox, 0.0f, OutlinedTextFieldKt.getSmallPadding(), containerComposer, 14155776, 32);
                                if (o_2.H()) {
                                    o_2.P();
                                }
                            }
                        }

                        // Adapts the untyped two-argument call to content and returns I_2.a as its
                        // result.
                        @Override
                        public Object n(Object containerComposer, Object containerChanged) {
                            content((W.l_2) containerComposer, ((Number) containerChanged).intValue());
                            return I_2.a;
                        }
                    }, boxComposer, 54), boxComposer, (changedBits << 3) & 112, 221184, 10240);
                    if (o_2.H()) {
                        o_2.P();
                    }
                }

                // Adapts the untyped three-argument call to decorationBox, unboxing changedBits,
                // and returns I_2.a.
                @Override
                public Object f(Object innerTextField, Object boxComposer, Object changedBits) {
                    decorationBox((p_2) innerTextField, (W.l_2) boxComposer, ((Number) changedBits).intValue());
                    return I_2.a;
                }
            }, restartComposer, 54);
            // dirty1 << 12 moves dirty1 slots 2–5 (keyboardOptions, keyboardActions, singleLine,
            // maxLines) into slots 6–9, their argument positions in F.c_2.a.
            int shiftedDirty1 = dirty1 << 12;
            // 0xfc7e & dirty keeps bits 1–6 and 10–15 (value, onValueChange, enabled, readOnly).
            // It drops modifier's and textStyle's slots, since sizedModifier and mergedTextStyle
            // are new values. In the second word, dirty1 >> 18 & 0xe moves minLines to slot 0, and
            // dirty1 & 0x70 keeps visualTransformation at slot 1. dirty1 >> 12 & 0x1c00 moves
            // interactionSource from bits 22–24 to slot 3, 0x30000 fixes decorationBoxLambda's
            // slot at 6, and 4096 flags the null argument.
            F.c_2.a(value, onValueChange, sizedModifier, enabled, readOnly, mergedTextStyle, resolvedKeyboardOptions, resolvedKeyboardActions, singleLine, maxLines, minLines, resolvedVisualTransformation, null, resolvedInteractionSource, cursorBrush, decorationBoxLambda, restartComposer, 0xfc7e & dirty | 0x380000 & shiftedDirty1 | 0x1c00000 & shiftedDirty1 | 0xe000000 & shiftedDirty1 | shiftedDirty1 & 0x70000000, dirty1 >> 18 & 0xe | 0x30000 | dirty1 & 0x70 | dirty1 >> 12 & 0x1c00, 4096);
            if (o_2.H()) {
                o_2.P();
            }
        }
        // When restartComposer.y() returns null, no block is handed over. Otherwise the block
        // stores the resolved values together with the original changedFlags, changedFlags1 and
        // changedDefaults.
        X0_2 scope = restartComposer.y();
        if (scope != null) {
            scope.a(new OutlinedTextFieldScopeBlock(value, onValueChange, resolvedModifier, enabled, readOnly, resolvedTextStyle, resolvedLabel, resolvedPlaceholder, resolvedLeadingIcon, resolvedTrailingIcon, isError, resolvedVisualTransformation, resolvedKeyboardOptions, resolvedKeyboardActions, singleLine, maxLines, minLines, resolvedInteractionSource, resolvedShape, resolvedColors, changedFlags, changedFlags1, changedDefaults));
        }
    }

    /**
     * Does nothing to its receiver beyond the t_2.g call and returns I_2.a. It is the block given
     * to L0.m_2.c when a label exists.
     */
    private static final I_2 emptySemantics(v_2 $this$semantics) {
        t_2.g($this$semantics, "$this$semantics");
        return I_2.a;
    }

    /**
     * Re-entry point for the scope block. It ORs bit 0 into changedFlags before passing it through
     * L0_2.a, so OutlinedTextField can take its changedFlags & 1 branch. It then returns I_2.a.
     */
    private static final I_2 outlinedTextFieldImpl(String value, l_2 onValueChange, d_2 modifier, boolean enabled, boolean readOnly, S_2 textStyle, p_2 label, p_2 placeholder, p_2 leadingIcon, p_2 trailingIcon, boolean isError, c0_2 visualTransformation, x_2 keyboardOptions, w_2 keyboardActions, boolean singleLine, int maxLines, int minLines, m_2 interactionSource, q0_2 shape, F0_2 colors, int changedFlags, int changedFlags1, int changedDefaults, W.l_2 composer, int force) {
        OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, L0_2.a(changedFlags | 1), L0_2.a(changedFlags1), changedDefaults);
        return I_2.a;
    }

    /**
     * Lets the container lambda nested in OutlinedTextField read the fixed SmallPadding value.
     */
    public static final float getSmallPadding() {
        return SmallPadding;
    }
}
