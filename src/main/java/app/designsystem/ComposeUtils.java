/*
 * Static Compose helpers. ForceLightTheme wraps caller content in MakeShiftTheme. Two builders
 * produce ConstraintSets that chain one "item<n>" reference per list element, either side by side
 * or below a "badge". Three lookups map a category enum to a drawable id taken from
 * MakeShiftTheme's drawables, and getCategorySeparator picks a separator string. The ConstraintSet
 * builders only hand a lambda to ConstraintSetKt.e, and the per-item lambdas inside it run later
 * within that scope. The drawable lookups take the caller's Composer, so they can only be called
 * where one is available; none of the helpers share state.
 */
package app.designsystem;

import designsystem.theme.MakeShiftTheme;

import designsystem.theme.MakeShiftThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.FilterType;

import ca.zalvorio.makeshift.common.data.presentation.DetailsCategoryType;

import androidx.constraintlayout.compose.AnchorablesKt;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.compose.ConstraintSetKt;
import androidx.constraintlayout.compose.ConstraintSetScope;
import androidx.constraintlayout.compose.VerticalAnchor;
import androidx.compose.ui.unit.Dp;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public abstract class ComposeUtils {

    /**
     * Renders content through MakeShiftTheme with null and false as its first two arguments and 1
     * as its last. content is the only value taken from the caller besides the Composer and the
     * $changed bit flags.
     */
    public static final void ForceLightTheme(Function2 content, Composer $composer, int $changed) {
        int i;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer2 = $composer.r(-1213088807);
        // When bits 1 and 2 of $changed are both clear, the method derives them itself: 4 or 2,
        // depending on $composer2.l(content), OR-ed with $changed. Otherwise $changed is used as
        // is. For example, $changed = 0 gives i = 4 or i = 2.
        if ((6 & $changed) == 0) {
            i = ($composer2.l(content) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        int i2 = i;
        // The alternate branch is taken only when the low two bits of i2 equal 2 and
        // $composer2.u() is true. With i2 = 4 the first test already fails, so the theme call runs
        // whatever u() returns.
        if ((3 & i2) == 2 && $composer2.u()) {
            $composer2.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1213088807, i2, -1, "ca.zalvorio.makeshift.designsystem.utils.ForceMakeShiftLightTheme (ComposeUtils.kt:60)");
            }
            // The flag argument keeps 48 and moves bits 1 to 3 of i2 up six places into bits 7 to
            // 9 (mask 896). For i2 = 4, 4 << 6 = 256, so MakeShiftTheme receives 304; for i2 = 2
            // it receives 48 | 128 = 176.
            MakeShiftThemeKt.MakeShiftTheme(null, false, content, $composer2, 48 | ((i2 << 6) & 896), 1);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        // This runs after both branches, so the callback is registered on either path. The lambda
        // calls ForceLightTheme again with the same content and the original $changed, not i2.
        ScopeUpdateScope $this$updateScope$iv = $composer2.y();
        if ($this$updateScope$iv != null) {
            $this$updateScope$iv.a((composer, changed) -> ForceLightTheme$lambda$0(content, $changed, (Composer) composer, ((Integer) changed).intValue()));
        }
    }

    /**
     * Ignores $force and passes RecomposeScopeImplKt.a($changed | 1); an original $changed of 0
     * becomes 1 before that call.
     */
    private static final Unit ForceLightTheme$lambda$0(Function2 $content, int $changed, Composer $composer, int $force) {
        ForceLightTheme($content, $composer, RecomposeScopeImplKt.a($changed | 1));
        return Unit.INSTANCE;
    }


    /**
     * Only the size of items is read. A three-element list yields constraints for "item0", "item1"
     * and "item2", whatever the elements are. An empty list makes the loop run zero times, so the
     * scope receives no calls.
     */
    public static final ConstraintSet horizontalItemsConstraints(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        return ConstraintSetKt.e(scope -> chainItemsHorizontally(items, (ConstraintSetScope) scope));
    }

    // Places each "item<n>" after the previous one; the first one is anchored to the parent.
    private static final Unit chainItemsHorizontally(List $items, ConstraintSetScope ConstraintSet) {
        Intrinsics.checkNotNullParameter(ConstraintSet, "$this$ConstraintSet");
        int index = 0;
        for (Object item$iv : $items) {
            int i = index + 1;
            // index counts from 0 while i holds the next value. index can only turn negative if
            // more than Integer.MAX_VALUE elements wrap it, and that is when throwIndexOverflow
            // runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            VerticalAnchor startBarrier = ConstraintSet.d(Dp.k(0));
            // Names come from the running index, so element n (counting from 0) maps to "item<n>"
            // and, for n > 0, its predecessor maps to "item<n-1>".
            final ConstrainedLayoutReference currentItem = ConstraintSet.j("item" + index);
            float spacing = Dp.k(12);
            // Only index 0 passes startBarrier to ConstraintSet.j and gets the lambda with no
            // neighbour; every later element is tied to the one before it.
            if (index == 0) {
                ConstraintSet.j(startBarrier);
                ConstraintSet.c(currentItem, scope -> chainItemsHorizontally$lambda$2$lambda$0((ConstrainScope) scope));
            } else {
                ConstrainedLayoutReference previousItem = ConstraintSet.j("item" + (index - 1));
                // previousItem and spacing are new locals on each pass, so each lambda captures
                // its own neighbour and not the last one the loop saw.
                ConstraintSet.c(currentItem, scope -> chainItemsHorizontally$lambda$2$lambda$1(previousItem, spacing, (ConstrainScope) scope));
            }
            index = i;
        }
        return Unit.INSTANCE;
    }

    private static final Unit chainItemsHorizontally$lambda$2$lambda$0(ConstrainScope $this$constrain) {
        Intrinsics.checkNotNullParameter($this$constrain, "$this$constrain");
        AnchorablesKt.b($this$constrain.e(), $this$constrain.c().e(), Dp.k(0), 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * The call receives the negation of spacing, Dp.k(-spacing), not spacing itself; the same
     * 0.0f, 4, null trailing arguments are used as in the first-item lambda.
     */
    private static final Unit chainItemsHorizontally$lambda$2$lambda$1(ConstrainedLayoutReference $previousItem, float $spacing, ConstrainScope $this$constrain) {
        Intrinsics.checkNotNullParameter($this$constrain, "$this$constrain");
        AnchorablesKt.b($this$constrain.a(), $previousItem.b(), Dp.k(-$spacing), 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * As in horizontalItemsConstraints, only the size of items matters. The name "badge" is used
     * too, but only when items is non-empty.
     */
    public static final ConstraintSet verticalItemsConstraints(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        return ConstraintSetKt.e(scope -> chainItemsVertically(items, (ConstraintSetScope) scope));
    }

    // Anchors the "badge" to the parent and places each "item<n>" after the badge or the previous item.
    private static final Unit chainItemsVertically(List $items, ConstraintSetScope ConstraintSet) {
        Intrinsics.checkNotNullParameter(ConstraintSet, "$this$ConstraintSet");
        int index = 0;
        for (Object item$iv : $items) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final ConstrainedLayoutReference currentItem = ConstraintSet.j("item" + index);
            // "badge" is fetched and constrained again on every pass with the same lambda, so n
            // elements repeat that one constraint n times.
            final ConstrainedLayoutReference badge = ConstraintSet.j("badge");
            final ConstrainedLayoutReference previousItem;
            // Element 0 follows "badge" and element n follows "item<n-1>"; for example, two
            // elements give the chain badge, item0, item1.
            if (index == 0) {
                previousItem = ConstraintSet.j("badge");
            } else {
                previousItem = ConstraintSet.j("item" + (index - 1));
            }
            ConstraintSet.c(badge, scope -> alignBadgeBottomToParent((ConstrainScope) scope));
            // previousItem is final and declared inside the loop, so each lambda keeps the value
            // from its own pass.
            ConstraintSet.c(currentItem, scope -> alignItemTopToBadgeBottom(previousItem, (ConstrainScope) scope));
            index = i;
        }
        return Unit.INSTANCE;
    }

    private static final Unit alignBadgeBottomToParent(ConstrainScope $this$constrain) {
        Intrinsics.checkNotNullParameter($this$constrain, "$this$constrain");
        AnchorablesKt.a($this$constrain.b(), $this$constrain.c().c(), Dp.k(0), 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Works on whichever reference arrives as previousItem, which is the badge for element 0 and
     * the preceding item otherwise, and passes the value from Dp.k(8).
     */
    private static final Unit alignItemTopToBadgeBottom(ConstrainedLayoutReference $previousItem, ConstrainScope $this$constrain) {
        Intrinsics.checkNotNullParameter($this$constrain, "$this$constrain");
        AnchorablesKt.b($this$constrain.e(), $previousItem.b(), Dp.k(8), 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Maps each DetailsCategoryType to a drawable id read through
     * MakeShiftTheme.INSTANCE.getDrawables. Every $composer.U call is matched by a later
     * $composer.J: one pair per branch, plus the outer pair that closes just before the return.
     */
    public static final int getExpandedCardDrawable(DetailsCategoryType category, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(category, "category");
        $composer.U(425871049);
        if (ComposerKt.H()) {
            ComposerKt.Q(425871049, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getExpandedCardDrawableForCategory (ComposeUtils.kt:136)");
        }

        int drawableId;
        // category cannot be null here, because checkNotNullParameter has already thrown for null,
        // so the switch never sees it.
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
            // Any other constant falls back to the same drawable as DEPARTMENT rather than
            // failing.
            default:
                $composer.U(-1780527335);
                drawableId = MakeShiftTheme.INSTANCE.getDrawables($composer, 6).getExpandedCardDepartment();
                $composer.J();
                break;
        }

        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        $composer.J();
        return drawableId;
    }

    /**
     * Follows the same pattern as getExpandedCardDrawable, but for FilterType, and only USER,
     * TIME, DEPARTMENT and LOCATION have drawables; there is no fallback.
     */
    public static final int getQualeMexDrawable(FilterType category, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(category, "category");
        $composer.U(-1371252009);
        if (ComposerKt.H()) {
            ComposerKt.Q(-1371252009, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getQualeMexDrawableForCategory (ComposeUtils.kt:26)");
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
            // Any other FilterType constant closes its own branch pair with J and then throws
            // NoWhenBranchMatchedException.
            default:
                $composer.U(1508007938);
                $composer.J();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        $composer.J();
        return drawableId;
    }

    public static final int getStateCardDrawable(StateCardType category, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(category, "category");
        $composer.U(1092327766);
        if (ComposerKt.H()) {
            ComposerKt.Q(1092327766, $changed, -1, "ca.zalvorio.makeshift.designsystem.utils.getStateCardDrawable (ComposeUtils.kt:36)");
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
            // Both StateCardType constants are handled above, so no current constant reaches this
            // throwing branch.
            default:
                $composer.U(-1842479645);
                $composer.J();
                throw new NoWhenBranchMatchedException();
        }

        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        $composer.J();
        return drawableId;
    }

    /**
     * Needs no Composer. TIME gets " - " and every other FilterType, including any added later,
     * gets " • "; a TIME start and end pair joined with it would read "3:00 pm - 11:00 pm".
     */
    public static final String getCategorySeparator(FilterType category) {
        Intrinsics.checkNotNullParameter(category, "category");
        return category == FilterType.TIME ? " - " : " • ";
    }
}
