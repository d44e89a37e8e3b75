package app.designsystem;

import designsystem.theme.MakeShiftTheme;

import designsystem.theme.MakeShiftThemeKt;

import Ia.p_2;

import Ja.t_2;

import W.L0_2;
import W.X0_2;
import W.l_2;
import W.o_2;

import app.core.FilterType;

import ca.zalvorio.makeshift.common.data.presentation.DetailsCategoryType;

import d1.D_2;
import d1.b0_2;
import d1.g_2;
import d1.h_2;
import d1.r_2;
import d1.u_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ua.I_2;

public abstract class ComposeUtils {

    public static final void ForceLightTheme(p_2 content, l_2 $composer, int $changed) {
        int i;
        t_2.g(content, "content");
        l_2 $composer2 = $composer.r(-1213088807);
        // Bit value 4 marks content as changed and 2 as unchanged; if the caller already set these
        // low bits, its flags are kept as they are.
        if ((6 & $changed) == 0) {
            i = ($composer2.l(content) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        int i2 = i;
        // Drawing is skipped only when nothing changed and the composer allows skipping; the theme
        // is then not re-entered.
        if ((3 & i2) == 2 && $composer2.u()) {
            $composer2.A();
        } else {
            if (o_2.H()) {
                o_2.Q(-1213088807, i2, -1, "ca.zalvorio.makeshift.designsystem.utils.ForceMakeShiftLightTheme (ComposeUtils.kt:60)");
            }
            // Passes content with its change bits shifted six places into the third parameter's
            // slot (mask 896), and 48 fixes the flags of the second argument.
            MakeShiftThemeKt.MakeShiftTheme(null, false, content, $composer2, 48 | ((i2 << 6) & 896), 1);
            if (o_2.H()) {
                o_2.P();
            }
        }

        X0_2 $this$updateScope$iv = $composer2.y();
        if ($this$updateScope$iv != null) {
            // Registers a recompose callback that reruns this function with the same content; the
            // "| 1" forces it to rerun even if content is unchanged.
            $this$updateScope$iv.a((composer, changed) -> ForceLightTheme$lambda$0(content, $changed, (l_2) composer, ((Integer) changed).intValue()));
        }
    }

    private static final I_2 ForceLightTheme$lambda$0(p_2 $content, int $changed, l_2 $composer, int $force) {
        ForceLightTheme($content, $composer, L0_2.a($changed | 1));
        return I_2.a;
    }


    /**
     * Builds a constraint set whose ids are "item0", "item1" and so on, one per list entry, so
     * callers must tag their layouts with those exact ids.
     */
    public static final r_2 horizontalItemsConstraints(List items) {
        t_2.g(items, "items");
        return d1.l_2.e(scope -> chainItemsHorizontally(items, (u_2) scope));
    }

    // Places each "item<n>" after the previous one; the first one is anchored to the parent.
    private static final I_2 chainItemsHorizontally(List $items, u_2 ConstraintSet) {
        t_2.g(ConstraintSet, "$this$ConstraintSet");
        int index = 0;
        for (Object item$iv : $items) {
            int i = index + 1;
            // Guard against index overflow; with lists under Integer.MAX_VALUE entries it never
            // fires.
            if (index < 0) {
                va.u_2.u();
            }
            // A start barrier at zero offset is created on every pass, but only the first item
            // registers it.
            d1.k_2.b_2 startBarrier = ConstraintSet.d(a1.h_2.k(0));
            final h_2 currentItem = ConstraintSet.j("item" + index);
            float spacing = a1.h_2.k(12);
            // The first item's start is anchored to the parent; each later item links to the end
            // of the one before it.
            if (index == 0) {
                ConstraintSet.j(startBarrier);
                ConstraintSet.c(currentItem, scope -> chainItemsHorizontally$lambda$2$lambda$0((g_2) scope));
            } else {
                h_2 previousItem = ConstraintSet.j("item" + (index - 1));
                // The spacing is 12, passed as -12; the sign follows what the link call expects
                // for this edge.
                ConstraintSet.c(currentItem, scope -> chainItemsHorizontally$lambda$2$lambda$1(previousItem, spacing, (g_2) scope));
            }
            index = i;
        }
        return I_2.a;
    }

    private static final I_2 chainItemsHorizontally$lambda$2$lambda$0(g_2 $this$constrain) {
        t_2.g($this$constrain, "$this$constrain");
        D_2.b($this$constrain.e(), $this$constrain.c().e(), a1.h_2.k(0), 0.0f, 4, null);
        return I_2.a;
    }

    private static final I_2 chainItemsHorizontally$lambda$2$lambda$1(h_2 $previousItem, float $spacing, g_2 $this$constrain) {
        t_2.g($this$constrain, "$this$constrain");
        D_2.b($this$constrain.a(), $previousItem.b(), a1.h_2.k(-$spacing), 0.0f, 4, null);
        return I_2.a;
    }

    /**
     * Uses the same "item<n>" ids as horizontalItemsConstraints plus one extra id, "badge", which
     * must also be present in the layout.
     */
    public static final r_2 verticalItemsConstraints(List items) {
        t_2.g(items, "items");
        return d1.l_2.e(scope -> chainItemsVertically(items, (u_2) scope));
    }

    // Anchors the "badge" to the parent and places each "item<n>" after the badge or the previous item.
    private static final I_2 chainItemsVertically(List $items, u_2 ConstraintSet) {
        t_2.g(ConstraintSet, "$this$ConstraintSet");
        int index = 0;
        for (Object item$iv : $items) {
            int i = index + 1;
            if (index < 0) {
                va.u_2.u();
            }
            final h_2 currentItem = ConstraintSet.j("item" + index);
            // The badge is constrained again on every pass; repeating the same rule leaves the
            // result unchanged, and an empty list leaves it unconstrained.
            final h_2 badge = ConstraintSet.j("badge");
            final h_2 previousItem;
            // Item 0 sits under the badge, every later item under the previous item, each with a
            // gap of 8.
            if (index == 0) {
                previousItem = ConstraintSet.j("badge");
            } else {
                previousItem = ConstraintSet.j("item" + (index - 1));
            }
            ConstraintSet.c(badge, scope -> alignBadgeBottomToParent((g_2) scope));
            ConstraintSet.c(currentItem, scope -> alignItemTopToBadgeBottom(previousItem, (g_2) scope));
            index = i;
        }
        return I_2.a;
    }

    private static final I_2 alignBadgeBottomToParent(g_2 $this$constrain) {
        t_2.g($this$constrain, "$this$constrain");
        b0_2.a($this$constrain.b(), $this$constrain.c().c(), a1.h_2.k(0), 0.0f, 4, null);
        return I_2.a;
    }

    private static final I_2 alignItemTopToBadgeBottom(h_2 $previousItem, g_2 $this$constrain) {
        t_2.g($this$constrain, "$this$constrain");
        D_2.b($this$constrain.e(), $previousItem.b(), a1.h_2.k(8), 0.0f, 4, null);
        return I_2.a;
    }

    /**
     * Each branch opens and closes its own group so the composer tracks which branch ran; the U
     * and J calls must stay paired.
     */
    public static final int getExpandedCardDrawable(DetailsCategoryType category, l_2 $composer, int $changed) {
        t_2.g(category, "category");
        $composer.U(425871049);
        if (o_2.H()) {
            o_2.Q(425871049, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getExpandedCardDrawableForCategory (ComposeUtils.kt:136)");
        }

        int drawableId;
        switch (category) {
            case USER:
                $composer.U(-1780536305);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardUser();
                $composer.J();
                break;
            case DEPARTMENT:
                $composer.U(-1780533991);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardDepartment();
                $composer.J();
                break;
            case LOCATION:
                $composer.U(-1780531435);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardLocation();
                $composer.J();
                break;
            case WORKING_WITH:
                $composer.U(-1780528879);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardWorkingWith();
                $composer.J();
                break;
            case EXCHANGE:
                $composer.U(-1780538665);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardExchange();
                $composer.J();
                break;
            // Any category not listed falls back to the department drawable, so this call never
            // throws.
            default:
                $composer.U(-1780527335);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardDepartment();
                $composer.J();
                break;
        }

        if (o_2.H()) {
            o_2.P();
        }
        $composer.J();
        return drawableId;
    }

    /**
     * Unlike the expanded-card lookup, a category with no case here throws
     * NoWhenBranchMatchedException instead of falling back.
     */
    public static final int getQualeMexDrawable(FilterType category, l_2 $composer, int $changed) {
        t_2.g(category, "category");
        $composer.U(-1371252009);
        if (o_2.H()) {
            o_2.Q(-1371252009, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getQualeMexDrawableForCategory (ComposeUtils.kt:26)");
        }

        int drawableId;
        switch (category) {
            case USER:
                $composer.U(1508012569);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getQualeMexUser();
                $composer.J();
                break;

            case TIME:
                $composer.U(1508010138);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getQualeMexTime();
                $composer.J();
                break;
            case DEPARTMENT:
                $composer.U(1508015167);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getQualeMexDepartment();
                $composer.J();
                break;
            case LOCATION:
                $composer.U(1508017883);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getQualeMexLocation();
                $composer.J();
                break;
            default:
                $composer.U(1508007938);
                // The group is closed before the throw so the composer is not left with an open
                // group.
                $composer.J();
                throw new NoWhenBranchMatchedException();
        }

        if (o_2.H()) {
            o_2.P();
        }
        $composer.J();
        return drawableId;
    }

    public static final int getStateCardDrawable(StateCardType category, l_2 $composer, int $changed) {
        t_2.g(category, "category");
        $composer.U(1092327766);
        if (o_2.H()) {
            o_2.Q(1092327766, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getStateCardDrawable (ComposeUtils.kt:36)");
        }

        int drawableId;
        switch (category) {
            case ERROR:
                $composer.U(-1842477160);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getStateCardError();
                $composer.J();
                break;
            case EMPTY:
                $composer.U(-1842474598);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getStateCardEmpty();
                $composer.J();
                break;
            default:
                $composer.U(-1842479645);
                $composer.J();
                throw new NoWhenBranchMatchedException();
        }

        if (o_2.H()) {
            o_2.P();
        }
        $composer.J();
        return drawableId;
    }

    /**
     * Time values read as a range, e.g. "3:00 pm - 11:00 pm"; every other category is joined with
     * a bullet.
     */
    public static final String getCategorySeparator(FilterType category) {
        t_2.g(category, "category");
        return category == FilterType.TIME ? " - " : " • ";
    }
}
