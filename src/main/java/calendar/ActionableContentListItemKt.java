/*
 * Draws one list item in Compose: a full-width clickable row holding a row with a 9dp icon, a 6dp
 * spacer and the text in upper case, then a row with a 24dp circular button showing count,
 * followed by ActionableItemDivider. Clicking the row or the button calls the same onClick through
 * two remembered wrappers. Each call first folds the caller's flags into a dirty mask with three
 * bits per parameter. It builds the UI unless that mask shows every parameter unchanged and
 * restartComposer.u() returns true. A scope callback can re-run the function with the same
 * arguments.
 */
package calendar;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.material.DividerKt;
import ui.label.MakeShiftTextFieldKt;
import designsystem.theme.MakeShiftTheme;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.Locale;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextAlign;

public abstract class ActionableContentListItemKt {
    /**
     * changed holds the caller's flags: bit 0, then a three-bit slot per parameter in order,
     * iconRes at bits 1–3, text at 4–6, and so on up to onClick at bits 19–21.
     */
    public static final void ActionableContentListItem(final int iconRes, final String text, final long textColor, final long buttonColor, final int count, final long buttonContentColor, final Function0<Unit> onClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.r(1445661287);
        int changedFlags = changed;
        // When both low bits of a slot are clear the caller gave no answer, so the composer is
        // asked and the slot gets its 4-bit on a true result or its 2-bit otherwise; for iconRes
        // that is 4 or 2, for text 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.i(iconRes) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= restartComposer.T(text) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= restartComposer.j(textColor) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= restartComposer.j(buttonColor) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= restartComposer.i(count) ? 16384 : 8192;
        }
        // The same step for the later slots: buttonContentColor gets 131072 or 65536, and onClick
        // gets 1048576 or 524288.
        if ((196608 & changedFlags) == 0) {
            dirty |= restartComposer.j(buttonContentColor) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            dirty |= restartComposer.l(onClick) ? 1048576 : 524288;
        }
        // 599186 is the sum of each slot's 2-bit (2+16+128+1024+8192+65536+524288), and the mask
        // adds bit 0. The test therefore holds only when all seven slots carry their 2-bit and bit
        // 0 is clear. Only then does restartComposer.u() decide between the A() branch and
        // building the UI.
        if ((599187 & dirty) == 599186 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1445661287, dirty, -1, "ca.zalvorio.makeshift.designsystem.component.button.ActionableContentListItem (ActionableContentListItem.kt:34)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier fillWidthModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            restartComposer.U(599778112);
            // the remembered click handler is rebuilt only when onClick changed
            boolean onClickChanged = (3670016 & dirty) == 1048576;
            Object rowClick = restartComposer.g();
            // 3670016 masks onClick's bits 19–21, and 1048576 is its 4-bit. A slot holding 524288
            // keeps the stored handler unless g() returns the Composer.a.a() value.
            if (onClickChanged || rowClick == Composer.a.a()) {
                rowClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ActionableContentListItemKt.invokeOnClickIcon(onClick);
                    }
                };
                restartComposer.L(rowClick);
            }
            Function0 rowClickHandler = (Function0) rowClick;
            restartComposer.J();
            Modifier clickableModifier = ClickableKt.d(fillWidthModifier, false, null, null, rowClickHandler, 7, null);
            Alignment.Companion alignmentCompanion = Alignment.a;
            Alignment.Vertical rowAlignment = alignmentCompanion.i();
            Arrangement arrangement = Arrangement.a;
            MeasurePolicy outerPolicy = RowKt.b(arrangement.g(), rowAlignment, restartComposer, 48);
            int outerKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap outerLocals = restartComposer.G();
            Modifier outerModifier = ComposedModifierKt.e(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.a_5;
            Function0 outerConstructor = nodeCompanion.a();
            // The same sequence is repeated below for the label row and the button row, each with
            // its own measure policy, locals, key hash and modifier, so a change to one block must
            // be mirrored in the others.
            if (restartComposer.w() == null) {
                ComposablesKt.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(outerConstructor);
            } else {
                restartComposer.I();
            }
            Composer outerUpdater = Updater.a(restartComposer);
            Updater.c(outerUpdater, outerPolicy, nodeCompanion.c());
            Updater.c(outerUpdater, outerLocals, nodeCompanion.e());
            Function2 outerSetKeyHash = nodeCompanion.b();
            // The key hash is written only when outerUpdater.o() is true or when the stored value
            // differs from outerKeyHash; a stored 5 and a new 5 leave it untouched.
            if (outerUpdater.o() || !Intrinsics.areEqual(outerUpdater.g(), Integer.valueOf(outerKeyHash))) {
                outerUpdater.L(Integer.valueOf(outerKeyHash));
                outerUpdater.v(Integer.valueOf(outerKeyHash), outerSetKeyHash);
            }
            Updater.c(outerUpdater, outerModifier, nodeCompanion.d());
            Modifier weightModifier = RowScope.b(RowScopeInstance.a, modifierCompanion, 1.0f, false, 2, null);
            Alignment.Vertical labelAlignment = alignmentCompanion.i();
            MeasurePolicy labelPolicy = RowKt.b(arrangement.g(), labelAlignment, restartComposer, 48);
            int labelKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap labelLocals = restartComposer.G();
            Modifier labelModifier = ComposedModifierKt.e(restartComposer, weightModifier);
            Function0 labelConstructor = nodeCompanion.a();
            if (restartComposer.w() == null) {
                ComposablesKt.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(labelConstructor);
            } else {
                restartComposer.I();
            }
            Composer labelUpdater = Updater.a(restartComposer);
            Updater.c(labelUpdater, labelPolicy, nodeCompanion.c());
            Updater.c(labelUpdater, labelLocals, nodeCompanion.e());
            Function2 labelSetKeyHash = nodeCompanion.b();
            if (labelUpdater.o() || !Intrinsics.areEqual(labelUpdater.g(), Integer.valueOf(labelKeyHash))) {
                labelUpdater.L(Integer.valueOf(labelKeyHash));
                labelUpdater.v(Integer.valueOf(labelKeyHash), labelSetKeyHash);
            }
            Updater.c(labelUpdater, labelModifier, nodeCompanion.d());
            Modifier iconModifier = SizeKt.n(modifierCompanion, Dp.k(9));
            // dirty & 14 keeps only iconRes's bits 1–3 and passes its change state on as the first
            // slot of the painter call.
            ImageKt.a(PainterResources_androidKt.c(iconRes, restartComposer, dirty & 14), "Icon", iconModifier, null, null, 0.0f, null, restartComposer, 432, 120);
            SpacerKt.a(SizeKt.r(modifierCompanion, Dp.k(6)), restartComposer, 6);
            // Locale.ROOT gives the same result under every device locale; under a Turkish default
            // locale, "list" would upper-case with a dotted capital I.
            String upperCase = text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            MakeShiftTheme theme = MakeShiftTheme.INSTANCE;
            // Shifting dirty left by 6 moves textColor's bits 7–9 to bits 13–15 (57344), the slot
            // of the fifth argument, which is where textColor is passed. All other bits are masked
            // off.
            MakeShiftTextFieldKt.MakeShiftTextField(null, theme.getTypography(restartComposer, 6).getLabelSmall(), upperCase, TextAlign.Companion.a(), textColor, null, 0, 0, restartComposer, (dirty << 6) & 57344, 225);
            restartComposer.R();
            MeasurePolicy buttonPolicy = RowKt.b(arrangement.g(), alignmentCompanion.l(), restartComposer, 0);
            int buttonKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap buttonLocals = restartComposer.G();
            Modifier buttonRowModifier = ComposedModifierKt.e(restartComposer, modifierCompanion);
            Function0 buttonConstructor = nodeCompanion.a();
            if (restartComposer.w() == null) {
                ComposablesKt.c();
            }
            restartComposer.t();
            if (restartComposer.o()) {
                restartComposer.z(buttonConstructor);
            } else {
                restartComposer.I();
            }
            Composer buttonUpdater = Updater.a(restartComposer);
            Updater.c(buttonUpdater, buttonPolicy, nodeCompanion.c());
            Updater.c(buttonUpdater, buttonLocals, nodeCompanion.e());
            Function2 buttonSetKeyHash = nodeCompanion.b();
            if (buttonUpdater.o() || !Intrinsics.areEqual(buttonUpdater.g(), Integer.valueOf(buttonKeyHash))) {
                buttonUpdater.L(Integer.valueOf(buttonKeyHash));
                buttonUpdater.v(Integer.valueOf(buttonKeyHash), buttonSetKeyHash);
            }
            Updater.c(buttonUpdater, buttonRowModifier, nodeCompanion.d());
            // count is shown as plain decimal text, e.g. 12 becomes "12" and -1 becomes "-1", with
            // no cap or formatting.
            String countText = String.valueOf(count);
            restartComposer.U(598242526);
            // Same test as for the row handler, so a new onClick replaces both cached wrappers in
            // the same pass.
            boolean onClickChangedForButton = (3670016 & dirty) == 1048576;
            Object buttonClick = restartComposer.g();
            if (onClickChangedForButton || buttonClick == Composer.a.a()) {
                buttonClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ActionableContentListItemKt.invokeOnClickText(onClick);
                    }
                };
                restartComposer.L(buttonClick);
            }
            Function0 buttonClickHandler = (Function0) buttonClick;
            restartComposer.J();
            BaseButton.composeButton$default(new SubtleButton(buttonClickHandler, countText).setShape(RoundedCornerShapeKt.getCircleShape()).setContentColor(ColorKt.i(buttonContentColor)).setContentPadding(PaddingKt.a(Dp.k(2))).setBackgroundColor(ColorKt.i(buttonColor)), SizeKt.n(modifierCompanion, Dp.k(24)), false, 2, null).setTextStyle(theme.getTypography(restartComposer, 6).getButtonTextStyle()).Compose(restartComposer, 0);
            restartComposer.R();
            restartComposer.R();
            // Sits inside the same else branch, so the divider is built only in a pass that builds
            // the row.
            ActionableItemDivider(restartComposer, 0);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // The stored callback captures the original arguments and changed, so a later re-run
        // rebuilds the item from the same inputs.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> recomposeActionableContentListItem(iconRes, text, textColor, buttonColor, count, buttonContentColor, onClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Wraps onClick for the row handler and returns Unit.INSTANCE to fit Function0's object
     * result; invokeOnClickText does the same for the button.
     */
    private static final Unit invokeOnClickIcon(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeOnClickText(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Calls ActionableContentListItem again with the same seven arguments, passing changed with
     * bit 0 set through RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeActionableContentListItem(int iconRes, String text, long textColor, long buttonColor, int count, long buttonContentColor, Function0 onClick, int changed, Composer composer, int scopeChanged) {
        ActionableContentListItem(iconRes, text, textColor, buttonColor, count, buttonContentColor, onClick, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Places a Divider between two spacers sized from Dp 10. With no parameters besides changed,
     * it builds unless changed is 0 and u() returns true.
     */
    public static final void ActionableItemDivider(Composer composer, final int changed) {
        Composer restartComposer = composer.r(-2131311191);
        if (changed == 0 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-2131311191, changed, -1, "ca.zalvorio.makeshift.designsystem.component.button.ActionableItemDivider (ActionableContentListItem.kt:72)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            // One shared value for both spacers keeps the gap equal above and below the divider.
            float spacing = 10;
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), restartComposer, 6);
            DividerKt.Divider(null, restartComposer, 0, 1);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(spacing)), restartComposer, 6);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> recomposeActionableItemDivider(changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Same re-run pattern as for the list item: bit 0 of changed is set before
     * RecomposeScopeImplKt.a.
     */
    private static final Unit recomposeActionableItemDivider(int changed, Composer composer, int scopeChanged) {
        ActionableItemDivider(composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
