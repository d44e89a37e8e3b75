/*
 * Turns BaseButton into a button that shows one drawable resource image at a fixed size. Its
 * constructor leaves every BaseButton option at its default. Compose installs an image content
 * lambda through setContent and then delegates to BaseButton.Compose, which wraps that lambda in
 * the surface and the centered row.
 */
package calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

public class ImageButton2 extends BaseButton {
    public static final int DEFAULT_SIZE = 8;
    /**
     * Resource id handed to painterResource on each composition.
     */
    private int iconRes;
    private String contentDescription;
    /**
     * Used as both the width and the height of the image, in Dp.
     */
    private float size;

    public ImageButton2(Function0 onClick, int iconRes, String contentDescription, float size, DefaultConstructorMarker marker) {
        this(onClick, iconRes, contentDescription, size);
    }

    /**
     * Only bit 4 of mask is tested, and it replaces contentDescription with null; onClick, iconRes
     * and size are always taken as passed.
     */
    public ImageButton2(Function0 onClick, int iconRes, String contentDescription, float size, int mask, DefaultConstructorMarker marker) {
        this(onClick, iconRes, (mask & 4) != 0 ? null : contentDescription, size, (DefaultConstructorMarker) null);
    }

    private ImageButton2(Function0 onClick, int iconRes, String contentDescription, float size) {
        // Mask 4094 defaults every BaseButton argument except onClick, so the false and nulls here
        // are discarded: enabled becomes true, modifier becomes Modifier.Companion, and content
        // becomes the shared empty lambda until Compose replaces it.
        super(onClick, null, false, null, null, null, null, null, null, null, null, null, 4094, null);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
        this.size = size;
    }

    @Override
    public void Compose(Composer composer, int changed) {
        composer.startReplaceableGroup(453393913);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(453393913, changed, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftImageButton.Compose (MakeShiftImageButton.kt:28)");
        }
        // Content is replaced before super.Compose runs, so the row invokes this image lambda
        // rather than the empty default.
        setContent(ComposableLambdaKt.rememberComposableLambda(-863521454, true, new Function3<RowScope, Composer, Integer, Unit>() {
            public final void Content(RowScope rowScope, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(rowScope, "<this>");
                // The body runs unless bit 4 is set with bit 0 clear while the composer is
                // skipping. BaseButtonContent passes 6, and 6 & 17 is 0, so the image is emitted
                // whenever the row composes.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-863521454, changed, -1, "ca.zalvorio.makeshift.designsystem.component.button.MakeShiftImageButton.Compose.<anonymous> (MakeShiftImageButton.kt:30)");
                    }

                    // A null content description leaves the image without an accessibility label;
                    // size applies to both dimensions.
                    ImageKt.Image(PainterResources_androidKt.painterResource(ImageButton2.this.getIconRes(), composer, 0), ImageButton2.this.getContentDescription(), SizeKt.size(Modifier.Companion, ImageButton2.this.getSize()), null, null, 0.0f, null, composer, 0, 120);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }

            @Override
            public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
                Content(rowScope, composer, num.intValue());
                return Unit.INSTANCE;
            }
                }, composer, 54));
        // Here changed & 14 keeps only bits 1 to 3 of the flags for BaseButton.Compose.
        super.Compose(composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }

    protected final String getContentDescription() {
        return this.contentDescription;
    }

    protected final int getIconRes() {
        return this.iconRes;
    }

    protected final float getSize() {
        return this.size;
    }
}
