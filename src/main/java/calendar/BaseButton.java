/*
 * Describes a configurable button as mutable fields and draws it when Compose is called with a
 * Composer. Constructors and chained setters fill the fields. Compose then resolves each missing
 * value (interaction source, shape, colors, elevation and text style) and hands the result to
 * SurfaceKt.Surface. The surface's content lambda sets the text style and composes a
 * BaseButtonContent row that lays out the stored content. One MutableInteractionSource is shared
 * by the clickable modifier, the elevation state and the row's indication, so a single press
 * reaches all three, and subclasses such as ImageButton2 swap the content through setContent
 * before calling Compose.
 */
package calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.semantics.Role;

import androidx.compose.material.ButtonElevation;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.draw.AlphaKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.BorderStroke;

import designsystem.theme.MakeShiftTheme;

import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSourceKt;

import androidx.compose.foundation.layout.PaddingValues;

public class BaseButton {

    /**
     * Passed to the clickable modifier in Compose, which does not invoke it while enabled is
     * false.
     */
    private Function0 onClick;
    /**
     * Alpha and clickable are appended to this chain in Compose; addModifier either extends it or
     * replaces it.
     */
    private Modifier modifier;
    /**
     * Drives both click handling and opacity: alpha 1.0 when true, 0.3 when false.
     */
    private boolean enabled;
    /**
     * When null, Compose remembers its own source at this composition position instead.
     */
    private MutableInteractionSource interactionSource;
    /**
     * When null, the surface gets 0 dp elevation; otherwise the elevation comes from the State
     * this object returns for the current enabled flag and interactions.
     */
    private ButtonElevation elevation;
    /**
     * When null, Compose falls back to the Material theme's small shape.
     */
    private Shape shape;
    /**
     * Passed to the surface as is; with null, the surface adds no border modifier.
     */
    private BorderStroke border;
    /**
     * This and contentColor become Color.Unspecified when null, not a theme color.
     */
    private Color backgroundColor;
    private Color contentColor;
    /**
     * When null, BaseButtonContent uses ButtonDefaults' content padding.
     */
    private PaddingValues contentPadding;
    private TextStyle textStyle;
    /**
     * Called with a RowScope receiver, the Composer and change flags; it must stay non-null
     * because BaseButtonContent invokes it without a check.
     */
    private Function3 content;

    /**
     * Takes every value as given, with no default substitution; the marker parameter only keeps
     * this signature distinct from the private constructor.
     */
    public BaseButton(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, Color backgroundColor, Color contentColor, PaddingValues contentPadding, TextStyle textStyle, Function3 content, DefaultConstructorMarker marker) {
        this(onClick, modifier, enabled, interactionSource, elevation, shape, border, backgroundColor, contentColor, contentPadding, textStyle, content);
    }

    /**
     * Rejects a null onClick, modifier or content with an exception before any field is set; every
     * other value may be null and is resolved in Compose.
     */
    private BaseButton(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, Color backgroundColor, Color contentColor, PaddingValues contentPadding, TextStyle textStyle, Function3 content) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(content, "content");
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.shape = shape;
        this.border = border;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.content = content;
    }

    // Bits of mask mark the parameters that take their default values.
    public BaseButton(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, Color backgroundColor, Color contentColor, PaddingValues contentPadding, TextStyle textStyle, Function3 content, int mask, DefaultConstructorMarker marker) {
        // Each bit picks a default: 2 gives Modifier.Companion, 4 gives enabled true, 8 to 1024
        // give null, and 2048 gives the shared empty lambda. Bit 1 (onClick) is
        // never checked, so onClick is always taken as passed. A mask of 4094 sets every bit from
        // 2 to 2048, which defaults all but onClick.
        this(onClick,
                (mask & 2) != 0 ? Modifier.Companion : modifier,
                (mask & 4) != 0 ? true : enabled,
                (mask & 8) != 0 ? null : interactionSource,
                (mask & 16) != 0 ? null : elevation,
                (mask & 32) != 0 ? null : shape,
                (mask & 64) != 0 ? null : border,
                (mask & 128) != 0 ? null : backgroundColor,
                (mask & 256) != 0 ? null : contentColor,
                (mask & 512) != 0 ? null : contentPadding,
                (mask & 1024) != 0 ? null : textStyle,
                (mask & 2048) != 0 ? ComposableSingletons$MakeShiftBaseButtonKt.INSTANCE.getLambda1() : content,
                (DefaultConstructorMarker) null);
    }

    /**
     * A non-null trailing object is rejected with UnsupportedOperationException. Bit 2 of mask
     * forces inner to true, so a mask of 2 with inner false still appends to the chain rather than
     * replacing it.
     */
    public static BaseButton composeButton$default(BaseButton baseButton, Modifier modifier, boolean inner, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: modifier");
        }
        if ((mask & 2) != 0) {
            inner = true;
        }
        return baseButton.addModifier(modifier, inner);
    }

    /**
     * Every optional field is resolved here on each call, so setter changes made before a call
     * take effect in that composition.
     */
    public void Compose(Composer composer, int changed) {
        composer.startReplaceableGroup(1229013885);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1229013885, changed, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftBaseButton.Compose (MakeShiftBaseButton.kt:103)");
        }

        MutableInteractionSource interactionSource2 = interactionSource;
        // Wrapping the remember in its own group keeps the group layout the same whether or not a
        // source was supplied.
        composer.startReplaceableGroup(-179590928);
        if (interactionSource2 == null) {
            composer.startReplaceableGroup(-179590277);
            // On first composition the slot holds Composer's empty marker, so a new source is
            // created and stored; later compositions read back the same instance, which keeps
            // ongoing press state.
            Object rememberedSource = composer.rememberedValue();
            if (rememberedSource == Composer.Companion.getEmpty()) {
                rememberedSource = MutableInteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedSource);
            }
            interactionSource2 = (MutableInteractionSource) rememberedSource;
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        // Alpha comes before clickable in the chain, so a disabled button is drawn at 30% opacity
        // and also ignores clicks.
        Modifier alphaModifier = AlphaKt.alpha(modifier, enabled ? 1.0f : 0.3f);
        Function0 clickAction = onClick;
        // Indication is null here; the press effect is drawn inside BaseButtonContent by an
        // indication modifier that listens to the same source. Role.Button is exposed to
        // accessibility services.
        Modifier clickableModifier = ClickableKt.clickable$default(alphaModifier, interactionSource2, null, enabled, null, Role.boxImpl(Role.Companion.getButton()), clickAction, 8, null);
        Shape shape = this.shape;
        composer.startReplaceableGroup(-179576535);
        if (shape == null) {
            shape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall();
        }
        composer.endReplaceableGroup();

        Color backgroundColor = this.backgroundColor;
        // Unboxing gives the packed long that Surface expects. A missing color becomes
        // Color.Unspecified because Surface is called with no default bits, so its theme colors
        // never apply.
        long backgroundColor2 = backgroundColor != null ? backgroundColor.unboxImpl() : Color.Companion.getUnspecified();

        Color contentColor = this.contentColor;
        long contentColor2 = contentColor != null ? contentColor.unboxImpl() : Color.Companion.getUnspecified();

        BorderStroke border2 = this.border;

        ButtonElevation buttonElevation = this.elevation;
        composer.startReplaceableGroup(-179569575);
        // The elevation object is queried only when one exists, and its State value is unboxed to
        // a Dp float; without one the surface gets 0 dp.
        State<Dp> elevationState = buttonElevation == null ? null : buttonElevation.elevation(enabled, interactionSource2, composer, 0);
        composer.endReplaceableGroup();
        float f = elevationState != null ? elevationState.getValue().unboxImpl() : Dp.constructorImpl(0);
        // Captured for the inner lambda so the row's indication uses the same source as the
        // clickable modifier.
        final MutableInteractionSource it = interactionSource2;
        // Flags 1572864 equal 0x180000, both bits of Surface's content slot, so Surface skips its
        // instance check on this lambda; defaultsChanged 0 means every other argument is taken as
        // passed.
        SurfaceKt.Surface(clickableModifier, shape, backgroundColor2, contentColor2, border2, f, ComposableLambdaKt.rememberComposableLambda(1400783633, true, new Function2<Composer, Integer, Unit>() {
                    public final void Content(Composer innerComposer, int innerChanged) {
                        // The lambda skips only when the force bit is clear, bit 1 marks the input
                        // unchanged, and the composer allows skipping.
                        if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1400783633, innerChanged, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftBaseButton.Compose.<anonymous> (MakeShiftBaseButton.kt:121)");
                        }

                        // The style is read through the getter at composition time, so a
                        // setTextStyle call before composing is picked up.
                        TextStyle textStyle = BaseButton.this.getTextStyle();
                        innerComposer.startReplaceableGroup(163303236);
                        if (textStyle == null) {
                            textStyle = MakeShiftTheme.INSTANCE.getTypography(innerComposer, 6).getButton();
                        }
                        innerComposer.endReplaceableGroup();
                        // Makes textStyle the default for text in the row built by
                        // BaseButtonContent, which receives the shared source and this button.
                        TextKt.ProvideTextStyle(textStyle, ComposableLambdaKt.rememberComposableLambda(1185653696, true, new BaseButtonContent(it, BaseButton.this), innerComposer, 54), innerComposer, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Unit invoke(Composer composer, Integer num) {
                        Content(composer, num.intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), composer, 1572864, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }

    public BaseButton setBackgroundColor(Color color) {
        this.backgroundColor = color;
        return this;
    }

    public BaseButton setContentColor(Color color) {
        this.contentColor = color;
        return this;
    }

    public BaseButton setContentPadding(PaddingValues padding) {
        this.contentPadding = padding;
        return this;
    }

    public BaseButton setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    protected final Color getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Read by BaseButtonContent each time the row composes; ImageButton2 replaces it through
     * setContent.
     */
    protected final Function3 getContent() {
        return this.content;
    }

    protected final Color getContentColor() {
        return this.contentColor;
    }

    protected final PaddingValues getContentPadding() {
        return this.contentPadding;
    }

    protected final Shape getShape() {
        return this.shape;
    }

    protected final TextStyle getTextStyle() {
        return this.textStyle;
    }

    /**
     * With inner true, the new modifier is appended after the current chain; with false it
     * replaces the chain. For example, after addModifier(a, true) and then addModifier(b, false),
     * only b remains.
     */
    public BaseButton addModifier(Modifier modifier, boolean inner) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.modifier = inner ? this.modifier.then(modifier) : modifier;
        return this;
    }

    /**
     * Null is rejected here because BaseButtonContent calls the content directly.
     */
    protected final void setContent(Function3 function3) {
        Intrinsics.checkNotNullParameter(function3, "<set-?>");
        this.content = function3;
    }

    public BaseButton setShape(Shape shape) {
        this.shape = shape;
        return this;
    }

    /**
     * Unlike the other setters, a null style is rejected here, so this method cannot clear the
     * style back to the theme default.
     */
    public BaseButton setTextStyle(TextStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.textStyle = style;
        return this;
    }
}
