/*
 * Turns an immutable ImageVector description into a mutable VectorComponent tree for drawing, and
 * caches it across recompositions. rememberVectorPainter reads the current density and keys the
 * cache on density, root alpha and the vector. On a miss, it calls copyNodes to mirror the node
 * tree into components and buildPainter to size and configure the root. buildPainter converts the
 * default size to pixels and derives the viewport size and tint filter, then applyProperties
 * writes them onto the component.
 */
package app.vector;

import androidx.compose.ui.platform.CompositionLocalsKt;

import app.graphics.ColorFilter;

import app.units.Density;

import app.geometry.PackedSize;
import app.geometry.UnpackedSize;

import app.runtime.Composer;
import app.runtime.ComposerKt;

import app.lang.Unit;

public abstract class VectorPainterKt {
  /**
   * Mutates the given component in place and returns that same instance for chaining.
   */
  public static final VectorComponent applyProperties(
      VectorComponent vectorComponent,
      long size,
      long viewportSize,
      String name,
      ColorFilter colorFilter,
      boolean autoMirror) {
    vectorComponent.setSize(size);
    vectorComponent.setAutoMirror(autoMirror);
    vectorComponent.setIntrinsicColorFilter(colorFilter);
    vectorComponent.setViewportSize(viewportSize);
    vectorComponent.setName(name);
    return vectorComponent;
  }

  private static final ColorFilter toBrush(long color, int blendMode) {
    // A color of 16 is treated as no tint and yields null; any other value becomes a tint filter
    // with the given blend mode.
    if (color != 16) {
      return ColorFilter.Companion.tint(color, blendMode);
    }
    return null;
  }

  /**
   * Walks vectorGroup depth-first, creating one component per path or group and inserting it at
   * the source index i so child order is preserved; nodes of any other kind get no component.
   */
  public static final GroupComponent copyNodes(GroupComponent groupComponent, VectorGroup vectorGroup) {
    int size = vectorGroup.getSize();
    for (int i = 0; i < size; i++) {
      VectorNode vectorNode = vectorGroup.get(i);
      if (vectorNode instanceof VectorPath) {
        PathComponent pathComponent = new PathComponent();
        VectorPath vectorPath = (VectorPath) vectorNode;
        pathComponent.setPathData(vectorPath.getPathData());
        pathComponent.setFillType(vectorPath.getFillType());
        pathComponent.setName(vectorPath.getName());
        pathComponent.setFill(vectorPath.getFill());
        pathComponent.setFillAlpha(vectorPath.getFillAlpha());
        pathComponent.setStroke(vectorPath.getStroke());
        pathComponent.setStrokeAlpha(vectorPath.getStrokeAlpha());
        pathComponent.setStrokeLineWidth(vectorPath.getStrokeWidth());
        pathComponent.setStrokeLineCap(vectorPath.getStrokeLineCap());
        pathComponent.setStrokeLineJoin(vectorPath.getStrokeLineJoin());
        pathComponent.setStrokeLineMiter(vectorPath.getStrokeLineMiter());
        pathComponent.setTrimPathStart(vectorPath.getTrimPathStart());
        pathComponent.setTrimPathEnd(vectorPath.getTrimPathEnd());
        pathComponent.setTrimPathOffset(vectorPath.getTrimPathOffset());
        groupComponent.insertAt(i, pathComponent);
      } else if (vectorNode instanceof VectorGroup) {
        GroupComponent groupComponent2 = new GroupComponent();
        VectorGroup vectorGroup2 = (VectorGroup) vectorNode;
        groupComponent2.setName(vectorGroup2.getName());
        groupComponent2.setRotation(vectorGroup2.getRotation());
        groupComponent2.setPivotX(vectorGroup2.getPivotX());
        groupComponent2.setPivotY(vectorGroup2.getPivotY());
        groupComponent2.setScaleX(vectorGroup2.getScaleX());
        groupComponent2.setScaleY(vectorGroup2.getScaleY());
        groupComponent2.setTranslateX(vectorGroup2.getTranslateX());
        groupComponent2.setTranslateY(vectorGroup2.getTranslateY());
        groupComponent2.setClipPathData(vectorGroup2.getClipPathData());
        // A group's children are filled recursively before the group is inserted into its parent.
        copyNodes(groupComponent2, vectorGroup2);
        groupComponent.insertAt(i, groupComponent2);
      }
    }
    return groupComponent;
  }

  public static final VectorComponent buildPainter(Density density, ImageVector imageVector, GroupComponent groupComponent) {
    long packedDpSize = toPackedDpSize(density, imageVector.getDefaultWidth(), imageVector.getDefaultHeight());
    // The viewport size falls back per axis to the pixel size wherever the vector leaves it NaN.
    return applyProperties(new VectorComponent(groupComponent), packedDpSize, resolveIntrinsicSize(packedDpSize, imageVector.getViewportWidth(), imageVector.getViewportHeight()), imageVector.getName(), toBrush(imageVector.getTintColor(), imageVector.getTintBlendMode()), imageVector.isAutoMirror());
  }

  private static final long toPackedDpSize(Density density, float width, float height) {
    // Both dimensions are scaled by the same density before being packed into one long.
    return PackedSize.pack(density.toPx(width), density.toPx(height));
  }

  /**
   * Each viewport axis falls back independently; e.g. a pixel size of 48 by 48 with a viewport of
   * NaN by 24 packs as 48 by 24.
   */
  private static final long resolveIntrinsicSize(long size, float viewportWidth, float viewportHeight) {
    float width;
    if (Float.isNaN(viewportWidth)) {
      width = UnpackedSize.getWidth(size);
    } else {
      width = viewportWidth;
    }
    float height;
    if (Float.isNaN(viewportHeight)) {
      height = UnpackedSize.getHeight(size);
    } else {
      height = viewportHeight;
    }
    return PackedSize.pack(width, height);
  }

  /**
   * Builds the painter only on first composition, or when imageVector, density or root alpha
   * change. A different imageVector rebuilds it even while this slot is kept.
   */
  public static final VectorComponent rememberVectorPainter(ImageVector imageVector, Composer composer, int changedFlags) {
    // The trace hooks bracket the body only while a trace is recording, and the end call below is
    // guarded the same way.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1413834416, changedFlags, -1, "androidx.compose.ui.graphics.vector.rememberVectorPainter (VectorPainter.kt:171)");
    }
    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
    float rootAlpha = imageVector.getRootAlpha();
    float density2 = density.getDensity();
    long floatToRawIntBits = Float.floatToRawIntBits(rootAlpha);
    // root alpha and density packed into one long as the remember key
    boolean changed = composer.changed(Float.floatToRawIntBits(density2) & 4294967295L | (floatToRawIntBits << 32)) | composer.changed(imageVector);
    Object rememberedValue = composer.rememberedValue();
    // The Empty sentinel marks a slot with nothing remembered yet, so the first composition always
    // builds.
    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
      GroupComponent groupComponent = new GroupComponent();
      copyNodes(groupComponent, imageVector.getRoot());
      Unit unit = Unit.INSTANCE;
      rememberedValue = buildPainter(density, imageVector, groupComponent);
      composer.updateRememberedValue(rememberedValue);
    }
    VectorComponent vectorComponent = (VectorComponent) rememberedValue;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return vectorComponent;
  }
}
