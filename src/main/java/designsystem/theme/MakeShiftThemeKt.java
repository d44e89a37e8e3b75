/*
 * Fills in any defaulted typography or darkTheme, builds the colour and drawable sets for light or
 * dark mode, and provides them with the typography to content through the three composition
 * locals. A missing typography comes from MakeShiftTheme.INSTANCE.getTypography and a missing
 * darkTheme from DarkThemeKt.a, as flagged in $default. The colour and drawable objects are
 * created on the first pass, kept, and refreshed through copyFrom on later passes. If composer.y()
 * returns a scope at the end, it is given a lambda that calls invokeMakeShiftTheme with the same
 * arguments.
 */
package designsystem.theme;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.Unit;

public abstract class MakeShiftThemeKt {
    public static final void MakeShiftTheme(MakeShiftTypography typography, boolean darkTheme, Function2 content, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = $composer.r(1555510615);
        // $dirty keeps two bits per parameter: mask 6 for typography, 48 for darkTheme and 384 for
        // content. Each field is filled here only when the caller left those bits at zero in
        // $changed.
        if (($changed & 6) == 0) {
            int typographyFlag;
            if (($default & 1) == 0 && composer.T(typography)) {
                typographyFlag = 4;
            } else {
                typographyFlag = 2;
            }
            $dirty = typographyFlag | $changed;
        }

        if (($changed & 48) == 0) {
            if (($default & 2) == 0 && composer.d(darkTheme)) {
                $dirty |= 32;
            } else {
                $dirty |= 16;
            }
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            int contentFlag;
            if (composer.l(content)) {
                contentFlag = 256;
            } else {
                contentFlag = 128;
            }

            $dirty |= contentFlag;
        }

        // 147 picks bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0 clear. For
        // example, typography flag 2, darkTheme flag 16 and content flag 128 give 146.
        if (($dirty & 147) == 146 && composer.u()) {
            composer.A();
        } else {
            composer.q();
            if (($changed & 1) == 0 || composer.H()) {
                if (($default & 1) != 0) {
                    typography = MakeShiftTheme.INSTANCE.getTypography(composer, 6);
                    // -15 is ~14 and clears bits 1 to 3 once typography has been given its default
                    // value; -113 is ~112 and does the same for bits 4 to 6 and darkTheme.
                    $dirty &= -15;
                }

                if (($default & 2) != 0) {
                    darkTheme = DarkThemeKt.a(composer, 0);
                    $dirty &= -113;
                }
            } else {
                composer.A();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }

                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
            }

            composer.S();
            if (ComposerKt.H()) {
                ComposerKt.Q(1555510615, $dirty, -1, "com.example.makeshift.designsystem.theme.MakeShiftTheme (MakeShiftTheme.kt:12)");
            }

            MakeShiftColors colors =darkTheme?ColorDefaults.darkColors$default(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 2097151, null) : ColorDefaults.lightColors$default(0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 2097151, null);

            composer.U(1262029124);
            Object it$iv = composer.g();

            // The instance is created only on the first pass, while the slot still holds
            // Composer.a.a(). Later passes reuse it and refresh it through copyFrom. A full mask (2^22
            // - 1 for colors, 2^27 - 1 for drawables) makes the stored copy equal to the freshly
            // built set.
            if (it$iv == Composer.a.a()) {
                it$iv = MakeShiftColors.copy$default(colors, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, false, 4194303, null);
                composer.L(it$iv);
            }

            MakeShiftColors rememberedColors = (MakeShiftColors)it$iv;
            composer.J();
            rememberedColors.copyFrom(colors);

            // Dark mode goes through create$default and light mode through createSwapped$default,
            // so only the light set has slots 17 and 18 crossed. 134217727 sets all 27 mask bits,
            // so every zero argument is replaced.
            DrawableIds drawables =darkTheme?DrawableDefaults.create$default(0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                     0,  0, 0, 134217727, null) : DrawableDefaults
                    .createSwapped$default(0, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                            0,  0,  0, 0, 134217727, null);

            composer.U(1262034791);
            Object drawables$iv = composer.g();

            if (drawables$iv == Composer.a.a()) {
                drawables$iv = DrawableIds.copy$default(drawables, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                         0,  0, 0, 134217727, null);

                composer.L(drawables$iv);
            }

            DrawableIds rememberedDrawables = (DrawableIds)drawables$iv;
            composer.J();
            // Runs on every pass, not only the first, so a change of darkTheme rewrites the kept
            // object's 27 slots instead of handing content a new object.
            rememberedDrawables.copyFrom(drawables);
            // $dirty >> 3 & 112 moves content's field from the 384 position down to 48 (384 >> 3 =
            // 48), matching content's place as this call's second argument.
            CompositionLocalKt.b(new ProvidedValue[]{ColorDefaults.getLocalColors().d(rememberedColors), DrawableDefaults.getLocalDrawables().d(rememberedDrawables), TypographyDefaults.getLocalTypography().d(typography)}, content, composer, ProvidedValue.i | $dirty >> 3 & 112);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }

        ScopeUpdateScope endScope = composer.y();
        if (endScope != null) {
            // These locals hold the typography and darkTheme values resolved on this pass, for the
            // lambda to capture. $default is passed on unchanged, so a restarted call resolves its
            // defaulted parameters again.
            MakeShiftTypography finalTypography = typography;
            boolean finalDarkTheme = darkTheme;
            endScope.a((nextComposer, nextChanged) -> invokeMakeShiftTheme(finalTypography, finalDarkTheme, content, $changed, $default, (Composer) nextComposer, (Integer) nextChanged));
        }

    }

    /**
     * ORs bit 0 into the original $changed, not the computed $dirty, before passing it through
     * RecomposeScopeImplKt.a.
     */
    private static final Unit invokeMakeShiftTheme(MakeShiftTypography $typography, boolean $darkTheme, Function2 $content, int $$changed, int $$default, Composer $composer, int it) {
        MakeShiftTheme($typography, $darkTheme, $content, $composer, RecomposeScopeImplKt.a($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
