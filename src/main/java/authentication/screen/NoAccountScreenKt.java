/*
 * Composes the no-account screen in two layers. noAccountScreen reads the current
 * NoAccountUiConfig from the view model's state and remembers a web-link callback that forwards
 * URLs to the view model's openUrl. It passes both, together with the back callback, to
 * noAccountContent. noAccountContent hands ScaffoldKt.a a top-bar lambda, the config background
 * color and a body lambda that builds a box holding a column with the logo, title, message and a
 * clickable link. Each layer first computes change bits for its parameters and may skip its body.
 * It then registers a restart lambda that re-enters the same function through a public bridge
 * method with the caller's original flags.
 */
package authentication.screen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.auth2.NoAccountViewModel;
import app.debug.ui.NoAccountUiConfig;

import authentication.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NoAccountScreenKt {
    /**
     * The remembered web-link lambda in noAccountScreen calls this method, which only forwards to
     * the private openWebLink.
     */
    public static Unit webLinkClickBridge(NoAccountViewModel viewModel, String url) {
        return openWebLink(viewModel, url);
    }

    /**
     * The restart lambda registered at the end of noAccountContent calls this method, and i is the
     * original incoming mask, not the recomputed i2.
     */
    public static Unit noAccountContentRestartBridge(NoAccountUiConfig uiConfig, Function0 onNavigateBackClick, Function1 onWebLinkClick, int i, Composer composer, int changed) {
        return restartNoAccountContent(uiConfig, onNavigateBackClick, onWebLinkClick, i, composer, changed);
    }

    /**
     * The restart lambda of noAccountScreen calls this method, passing through both its original i
     * and its defaults mask i2.
     */
    public static Unit noAccountScreenRestartBridge(NoAccountViewModel viewModel, Function0 onNavigateBackClick, int i, int i2, Composer composer, int changed) {
        return restartNoAccountScreen(viewModel, onNavigateBackClick, i, i2, composer, changed);
    }

    /**
     * i packs three bits per parameter: mask 6 (plus bit 8) for uiConfig, mask 48 for
     * onNavigateBackClick and mask 384 for onWebLinkClick. A zero field means that parameter is
     * compared here.
     */
    public static final void noAccountContent(final NoAccountUiConfig uiConfig, final Function0 onNavigateBackClick, final Function1 onWebLinkClick, Composer composer, final int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(uiConfig, "uiConfig");
        Intrinsics.checkNotNullParameter(onNavigateBackClick, "onNavigateBackClick");
        Intrinsics.checkNotNullParameter(onWebLinkClick, "onWebLinkClick");
        // All later work, including the y() lookup at the end, goes through the composer returned
        // by r.
        Composer restartComposer = composer.r(236003569);
        // For an unset uiConfig field, bit 8 chooses the comparison: T when the bit is clear and l
        // when it is set. A true result stores 4 and a false one stores 2, so i = 0 with a true
        // result gives i2 = 4.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? restartComposer.T(uiConfig) : restartComposer.l(uiConfig)) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            // onNavigateBackClick uses the same scheme shifted three bits: 32 when l reports true
            // and 16 otherwise.
            i2 |= restartComposer.l(onNavigateBackClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // onWebLinkClick shifts three more bits, storing 256 on true and 128 otherwise.
            i2 |= restartComposer.l(onWebLinkClick) ? 256 : 128;
        }
        // 147 = 1|2|16|128 keeps bit 1 plus the low bit of each parameter's result pair, and 146
        // requires all three to have reported false with bit 1 clear. For example, i2 = 2|16|128 =
        // 146, so if u() is also true, only A() runs.
        if ((i2 & 147) == 146 && restartComposer.u()) {
            restartComposer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(236003569, i2, -1, "ca.zalvorio.authentication.screen.NoAccountContent (NoAccountScreen.kt:63)");
            }
            // The background color is converted once for the ScaffoldKt.a argument, and the body
            // box converts the same config value again.
            long backgroundColor = ColorKt.b(uiConfig.getBackgroundColor());
            // Both lambdas given to ScaffoldKt.a are wrapped with ComposableLambdaKt.d on
            // restartComposer, and the keys -1889174452 and -886967053 match the keys each lambda
            // reports to ComposerKt.Q.
            ScaffoldKt.a(null, null, ComposableLambdaKt.d(-1889174452, true, new Function2() {
                // Top bar with the title and the back button.
                public final void content(Composer contentComposer, int i3) {
                    // The top-bar lambda skips its body only when its two low change bits equal 2
                    // and u() returns true.
                    if ((i3 & 3) == 2 && contentComposer.u()) {
                        contentComposer.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(-1889174452, i3, -1,
                                    "ca.zalvorio.authentication.screen.NoAccountContent.<anonymous> (NoAccountScreen.kt:67)");
                        }
                        // The title comes from the shared getLambda1() singleton, while the
                        // navigation slot gets a new NoAccountBackButtonLambda around the back
                        // callback. The toolbar color comes from uiConfig.getToolbarColor().
                        androidx.compose.material.AppBarKt.c(NoAccountScreenSingletons.INSTANCE.getLambda1(), null, ComposableLambdaKt.d(-1551435246, true, new NoAccountBackButtonLambda(onNavigateBackClick), contentComposer, 54), null,
                                ColorKt.b(uiConfig.getToolbarColor()), Color.Companion.h(), Dp.k(0), contentComposer, 1769862, 10);
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, backgroundColor, 0L,
                    ComposableLambdaKt.d(-886967053, true, new Function3() {
                // This helper runs when the link is clicked and forwards the URL captured at
                // composition time to the onWebLinkClick function of noAccountContent.
                private static final Unit openLink(Function1 onLinkClick, String url) {
                    onLinkClick.invoke(url);
                    return Unit.INSTANCE;
                }

                // Screen body: a full-size box holding a centered column.
                public final void content(PaddingValues paddingValues, Composer contentComposer, int i3) {
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // paddingValues is compared with T only when its field is unset, storing 4 on
                    // change and 2 otherwise.
                    if ((i3 & 6) == 0) {
                        i3 |= contentComposer.T(paddingValues) ? 4 : 2;
                    }
                    // 0x13 = 19 keeps bits 1, 2 and 16, and the skip needs exactly 2|16 = 18
                    // together with u() returning true.
                    if ((i3 & 0x13) == 18 && contentComposer.u()) {
                        contentComposer.A();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(-886967053, i3, -1,
                                    "ca.zalvorio.authentication.screen.NoAccountContent.<anonymous> (NoAccountScreen.kt:84)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier boxModifier = BackgroundKt.b(SizeKt.f(modifierCompanion, 0.0F, 1, null), ColorKt.b(uiConfig.getBackgroundColor()), null, 2, null);
                        Alignment.Companion alignmentCompanion = Alignment.Companion;
                        Alignment center = alignmentCompanion.e();
                        // These local copies of the captured parameters are what the column and
                        // link code below read.
                        NoAccountUiConfig config = uiConfig;
                        Function1 webLinkClick = onWebLinkClick;
                        // Each layout node is set up in a fixed order. First its measure policy,
                        // key hash, local map and materialized modifier are gathered. Then t()
                        // starts the node, which is created with z() when o() is true and reused
                        // with I() otherwise. Finally Updater.c writes the properties. The column
                        // below repeats the same sequence.
                        MeasurePolicy boxMeasurePolicy = BoxKt.h(center, false);
                        int boxKeyHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap boxLocalMap = contentComposer.G();
                        Modifier boxMaterializedModifier = ComposedModifierKt.e(contentComposer, boxModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 boxConstructor = nodeCompanion.a();
                        // When w() returns null, ComposablesKt.c() runs before the node is
                        // started.
                        if (contentComposer.w() == null) {
                            ComposablesKt.c();
                        }
                        contentComposer.t();
                        if (contentComposer.o()) {
                            contentComposer.z(boxConstructor);
                        } else {
                            contentComposer.I();
                        }
                        Composer boxUpdater = Updater.a(contentComposer);
                        Updater.c(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
                        Updater.c(boxUpdater, boxLocalMap, nodeCompanion.e());
                        Function2 boxSetKeyHash = nodeCompanion.b();
                        // The key hash is written only for a newly inserted node, or when the
                        // stored value differs from boxKeyHash, and an equal stored value is left
                        // alone.
                        if (boxUpdater.o() || !Intrinsics.areEqual(boxUpdater.g(), boxKeyHash)) {
                            boxUpdater.L(boxKeyHash);
                            boxUpdater.v(boxKeyHash, boxSetKeyHash);
                        }
                        Updater.c(boxUpdater, boxMaterializedModifier, nodeCompanion.d());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // The column modifier chains SizeKt.d, SizeKt.t with Dp.k(500), the
                        // scaffold's paddingValues, another Dp.k(16) padding and the config
                        // background color, in that order.
                        Modifier columnModifier = BackgroundKt.b(PaddingKt.i(PaddingKt.h(SizeKt.t(SizeKt.d(modifierCompanion,
                                0.0F, 1, null), 0.0F, Dp.k(500), 1, null), paddingValues), Dp.k(16)),
                                ColorKt.b(config.getBackgroundColor()), null, 2, null);
                        Alignment.Horizontal horizontalCenter = alignmentCompanion.g();
                        MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.b(), horizontalCenter, contentComposer, 54);
                        int columnKeyHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap columnLocalMap = contentComposer.G();
                        Modifier columnMaterializedModifier = ComposedModifierKt.e(contentComposer, columnModifier);
                        Function0 columnConstructor = nodeCompanion.a();
                        if (contentComposer.w() == null) {
                            ComposablesKt.c();
                        }
                        contentComposer.t();
                        if (contentComposer.o()) {
                            contentComposer.z(columnConstructor);
                        } else {
                            contentComposer.I();
                        }
                        Composer columnUpdater = Updater.a(contentComposer);
                        Updater.c(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
                        Updater.c(columnUpdater, columnLocalMap, nodeCompanion.e());
                        Function2 columnSetKeyHash = nodeCompanion.b();
                        // The column's key hash uses the same write-only-when-new-or-different
                        // rule as the box above.
                        if (columnUpdater.o() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                            columnUpdater.L(columnKeyHash);
                            columnUpdater.v(columnKeyHash, columnSetKeyHash);
                        }
                        Updater.c(columnUpdater, columnMaterializedModifier, nodeCompanion.d());
                        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                        // The leading and trailing spacers get identical
                        // columnScope.a(modifierCompanion, 1.0F, true) modifiers, so the
                        // logo-to-link content sits between two equal spacer slots.
                        SpacerKt.a(columnScope.a(modifierCompanion, 1.0F, true), contentComposer, 0);
                        // Each U call here is closed by a J before the next element: 294029439
                        // surrounds the logo, and 294077721 surrounds the remembered link click.
                        contentComposer.U(294029439);
                        config.getLogoResId();
                        ImageKt.a(PainterResources_androidKt.c(config.getLogoResId(), contentComposer, 0), "Logo", ClipKt.a(SizeKt.n(modifierCompanion, Dp.k(200)), RoundedCornerShapeKt.f()), null, null,
                                0.0F, null, contentComposer, 48, 120);
                        contentComposer.J();
                        // outerSpacing is a plain float 30 that each Dp.k call converts
                        // separately, giving the title's second padding value and the message's
                        // first and third.
                        float outerSpacing = 30;
                        // Of the four padding values passed, only the second (outerSpacing) and
                        // the fourth (8) are non-zero.
                        Modifier titleModifier = PaddingKt.m(modifierCompanion, 0.0F, Dp.k(outerSpacing), 0.0F, Dp.k(8),
                                5, null);
                        String title = StringResources_androidKt.b(R.string.ms_common_no_account_actionbar_title, contentComposer, 0);
                        // The title style is the H6 entry of the current MaterialTheme typography,
                        // and the title text comes from a string resource.
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(contentComposer, MaterialTheme.$stable).getH6();
                        TextAlign.Companion textAlignCompanion = TextAlign.Companion;
                        int titleAlign = textAlignCompanion.a();
                        TextKt.b(title, titleModifier, ColorKt.b(config.getTitleColor()), 0L, null, null, null, 0L, null, TextAlign.h(titleAlign), 0L, 0, false, 0,
                                0, null, titleStyle, contentComposer, 48, 0, 65016);
                        float messageBottomPadding = Dp.k(24);
                        Modifier messageModifier = PaddingKt.m(modifierCompanion, Dp.k(outerSpacing), 0.0F, Dp.k(outerSpacing), messageBottomPadding, 2,
                                null);
                        // Unlike the title and link label, the message text comes from the config
                        // and not from string resources.
                        String message = config.getMessage();
                        FontWeight.Companion fontWeightCompanion = FontWeight.Companion;
                        FontWeight messageFontWeight = fontWeightCompanion.c();
                        long messageFontSize = TextUnitKt.h(14);
                        long messageLineHeight = TextUnitKt.h(16);
                        long messageLetterSpacing = TextUnitKt.f(0.1);
                        // Of the message style values, only font size 14, line height 16, letter
                        // spacing 0.1 and the weight from fontWeightCompanion.c() are set.
                        TextStyle messageStyle = new TextStyle(0L, messageFontSize, messageFontWeight, null, null, null, null, messageLetterSpacing, null, null, null, 0L, null, null,
                                null, 0, 0, messageLineHeight, null, null, null, 0, 0, null, 16646009, null);
                        // The message uses the same textAlignCompanion.a() alignment as the title.
                        int messageAlign = textAlignCompanion.a();
                        TextKt.b(message, messageModifier, ColorKt.b(config.getMessageColor()), 0L, null, null, null, 0L, null, TextAlign.h(messageAlign), 0L, 0, false, 0,
                                0, null, messageStyle, contentComposer, 0, 0, 65016);
                        // The link URL is a string resource that is read on every pass, separate
                        // from the link label resource below.
                        String linkUrl = StringResources_androidKt.b(R.string.ms_common_no_account_action_url, contentComposer, 0);
                        contentComposer.U(294077721);
                        Function1 linkClickHandler = webLinkClick;
                        // The two T results are joined with a non-short-circuit |, so both
                        // comparisons run on every pass. The click lambda is rebuilt when either
                        // the handler or the URL changed, or when g() returns the Composer.a.a()
                        // sentinel because nothing has been stored yet.
                        boolean linkInputsChanged = contentComposer.T(linkClickHandler) | contentComposer.T(linkUrl);
                        Object rememberedLinkClick = contentComposer.g();
                        if (linkInputsChanged || rememberedLinkClick == Composer.a.a()) {
                            rememberedLinkClick = (Function0) () -> openLink(linkClickHandler, linkUrl);
                            contentComposer.L(rememberedLinkClick);
                        }
                        Function0 onLinkClick = (Function0) rememberedLinkClick;
                        contentComposer.J();
                        // ClickableKt.d receives the remembered onLinkClick, and PaddingKt.i then
                        // adds Dp.k(6) around it.
                        Modifier linkModifier = PaddingKt.i(ClickableKt.d(modifierCompanion, false,
                                null, null, onLinkClick, 7, null), Dp.k(6));
                        // The link label is wrapped in an AnnotatedString and drawn through
                        // TextKt.c at size 18, with weight c() and the config link color.
                        AnnotatedString linkText = new AnnotatedString(StringResources_androidKt.b(R.string.ms_common_no_account_action, contentComposer, 0), null, null, 6, null);
                        FontFamily linkFontFamily = FontFamily.Companion.d();
                        FontWeight linkFontWeight = fontWeightCompanion.c();
                        long linkFontSize = TextUnitKt.h(18);
                        TextKt.c(linkText, linkModifier, ColorKt.b(config.getLinkColor()), linkFontSize, null, linkFontWeight, linkFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, null, contentComposer, 199680, 0, 262032);
                        SpacerKt.a(columnScope.a(modifierCompanion, 1.0F, true), contentComposer, 0);
                        // There is one R() call for each t() above, closing the column first and
                        // then the box.
                        contentComposer.R();
                        contentComposer.R();
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 384, 12582912, 98299);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // A restart lambda is registered only when y() returns a non-null scope, and it passes the
        // original i, not i2.
        ScopeUpdateScope scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, nextChanged) -> noAccountContentRestartBridge(uiConfig, onNavigateBackClick, onWebLinkClick, i, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit restartNoAccountContent(NoAccountUiConfig uiConfig, Function0 onNavigateBackClick, Function1 onWebLinkClick, int i, Composer composer, int changed) {
        // i | 1 sets the low bit before RecomposeScopeImplKt.a, so i = 0 becomes a(1), and the
        // changed argument is not read.
        noAccountContent(uiConfig, onNavigateBackClick, onWebLinkClick, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * i carries the per-parameter change bits, and i2 marks defaulted parameters: bit 1 for
     * viewModel and bit 2 for onNavigateBackClick.
     */
    public static final void noAccountScreen(final NoAccountViewModel viewModel, Function0 onNavigateBackClick, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.r(215542597);
        int i3;
        // A set i2 bit 1 forces the viewModel field to 6. Otherwise an unset field is compared
        // with l, storing 4 on change and 2 otherwise.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (restartComposer.l(viewModel) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // i4 records whether onNavigateBackClick was defaulted, and it decides both the 48 forcing
        // here and the no-op substitution below.
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= restartComposer.l(onNavigateBackClick) ? 32 : 16;
        }
        // 19 = 1|2|16, so the body is skipped only for 18: viewModel reported 2,
        // onNavigateBackClick reported 16 and bit 1 is clear.
        if ((i3 & 19) == 18 && restartComposer.u()) {
            restartComposer.A();
        } else {
            // Without a back handler a remembered no-op is used.
            if (i4 != 0) {
                // The no-op lambda is stored only when g() returns the Composer.a.a() sentinel,
                // and later passes reuse the stored instance.
                restartComposer.U(-979707733);
                Object rememberedBackClick = restartComposer.g();
                if (rememberedBackClick == Composer.a.a()) {
                    rememberedBackClick = (Function0) () -> emptyNavigateBack();
                    restartComposer.L(rememberedBackClick);
                }
                onNavigateBackClick = (Function0) rememberedBackClick;
                restartComposer.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.Q(215542597, i3, -1, "ca.zalvorio.authentication.screen.NoAccountScreen (NoAccountScreen.kt:47)");
            }
            // The config is read through collectAsState on every pass, so a new value from
            // viewModel.getUiConfig() reaches noAccountContent.
            NoAccountUiConfig value = (NoAccountUiConfig) SnapshotStateKt.collectAsState(viewModel.getUiConfig(), null, restartComposer, 0, 1).getValue();
            restartComposer.U(-979700365);
            // The web-link lambda is rebuilt only when l(viewModel) reports a change or no value
            // is stored yet.
            boolean viewModelChanged = restartComposer.l(viewModel);
            Object rememberedWebLinkClick = restartComposer.g();
            if (viewModelChanged || rememberedWebLinkClick == Composer.a.a()) {
                rememberedWebLinkClick = (Function1) url -> webLinkClickBridge(viewModel, (String) url);
                restartComposer.L(rememberedWebLinkClick);
            }
            Function1 onWebLinkClick = (Function1) rememberedWebLinkClick;
            restartComposer.J();
            // Only the onNavigateBackClick bits (0x70 = 16|32|64) are forwarded, so
            // noAccountContent computes the uiConfig and onWebLinkClick fields itself. For
            // example, i3 = 4|32 forwards 32.
            noAccountContent(value, onNavigateBackClick, onWebLinkClick, restartComposer, i3 & 0x70);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.y();
        if (scopeUpdateScope != null) {
            // A final copy is taken because onNavigateBackClick may have been replaced by the
            // no-op above.
            final Function0 navigateBackClick = onNavigateBackClick;
            scopeUpdateScope.a((nextComposer, nextChanged) -> noAccountScreenRestartBridge(viewModel, navigateBackClick, i, i2, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * This no-op is the back action used when onNavigateBackClick is defaulted.
     */
    private static final Unit emptyNavigateBack() {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null url, then forwards it to the view model's openUrl.
     */
    private static final Unit openWebLink(NoAccountViewModel noAccountViewModel, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        noAccountViewModel.openUrl(url);
        return Unit.INSTANCE;
    }

    private static final Unit restartNoAccountScreen(NoAccountViewModel noAccountViewModel, Function0 function0, int i, int i2, Composer composer, int i3) {
        // Only i gets its low bit set, while i2 passes through unchanged, so the default handling
        // runs again on each restart.
        noAccountScreen(noAccountViewModel, function0, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}
