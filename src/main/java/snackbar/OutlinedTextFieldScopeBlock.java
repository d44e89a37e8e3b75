/*
 * Holds one snapshot of OutlinedTextField's resolved arguments and its three original flag words,
 * so that the call can be replayed later. OutlinedTextField builds it at the end of each pass and
 * hands it to scope.a. When n is invoked, the block forwards the stored fields to
 * OutlinedTextFieldKt.access$outlinedTextFieldImpl together with the supplied composer.
 */
package snackbar;

import F.w_2;
import F.x_2;

import Ia.l_2;
import Ia.p_2;

import M.F0_2;

import N0.S_2;

import T0.c0_2;

import androidx.compose.ui.d_2;

import p0.q0_2;

import x.m_2;

/**
 * Every field is public final and set once in the constructor, so an instance replays exactly the
 * values captured when it was built.
 */
public final class OutlinedTextFieldScopeBlock implements p_2 {
    public final String value;
    public final l_2 onValueChange;
    public final d_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final S_2 textStyle;
    public final p_2 label;
    public final p_2 placeholder;
    public final p_2 leadingIcon;
    public final p_2 trailingIcon;
    public final boolean isError;
    public final c0_2 visualTransformation;
    public final x_2 keyboardOptions;
    public final w_2 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final m_2 interactionSource;
    public final q0_2 shape;
    public final F0_2 colors;
    /**
     * These three are the caller's original flag words, not dirty or dirty1. outlinedTextFieldImpl
     * adds bit 0 to changedFlags on replay.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedDefaults;

    public OutlinedTextFieldScopeBlock(String value, l_2 onValueChange, d_2 modifier, boolean enabled, boolean readOnly, S_2 textStyle, p_2 label, p_2 placeholder, p_2 leadingIcon, p_2 trailingIcon, boolean isError, c0_2 visualTransformation, x_2 keyboardOptions, w_2 keyboardActions, boolean singleLine, int maxLines, int minLines, m_2 interactionSource, q0_2 shape, F0_2 colors, int changedFlags, int changedFlags1, int changedDefaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedDefaults = changedDefaults;
    }

    /**
     * Casts composer to W.l_2 and the second argument to Integer, which becomes
     * outlinedTextFieldImpl's force parameter. A non-Integer argument throws ClassCastException.
     */
    @Override
    public final Object n(Object composer, Object changed) {
        return OutlinedTextFieldKt.access$outlinedTextFieldImpl(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags1, this.changedDefaults, (W.l_2) composer, (Integer) changed);
    }
}
