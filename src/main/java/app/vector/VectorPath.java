/*
 * Holds one immutable path node of a vector image: its name, path commands, fill and stroke
 * brushes with their alphas, stroke geometry, fill rule and trim window. Values are set once in
 * the constructor and read through getters, as when copyNodes in VectorPainterKt copies them onto
 * a PathComponent. equals compares all fourteen fields and hashCode hashes all fourteen, so two
 * paths built from the same values compare equal.
 */
package app.vector;

import app.jvm.DefaultConstructorMarker;
import app.jvm.Intrinsics;

import java.util.List;

import app.graphics.PathFillType;
import app.graphics.StrokeCap;
import app.graphics.StrokeJoin;
import app.graphics.Brush;

public final class VectorPath extends VectorNode {
    private final String name;
    private final List pathData;
    /**
     * fillType, strokeLineCap and strokeLineJoin are held as raw ints and compared or hashed
     * through the PathFillType, StrokeCap and StrokeJoin helpers.
     */
    private final int fillType;
    private final Brush fill;
    private final float fillAlpha;
    private final Brush stroke;
    private final float strokeAlpha;
    private final int strokeLineCap;
    private final int strokeLineJoin;
    private final float strokeLineMiter;
    private final float strokeWidth;
    private final float trimPathEnd;
    private final float trimPathOffset;
    private final float trimPathStart;

    /**
     * The marker parameter is ignored; this overload only forwards all fourteen values to the
     * private constructor.
     */
    public VectorPath(String name, List pathData, int fillType, Brush fill, float fillAlpha, Brush stroke, float strokeAlpha, float strokeWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset);
    }

    private VectorPath(String name, List pathData, int fillType, Brush fill, float fillAlpha, Brush stroke, float strokeAlpha, float strokeWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset) {
        super(null);
        this.name = name;
        this.pathData = pathData;
        this.fillType = fillType;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.stroke = stroke;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
        this.strokeLineCap = strokeLineCap;
        this.strokeLineJoin = strokeLineJoin;
        this.strokeLineMiter = strokeLineMiter;
        this.trimPathStart = trimPathStart;
        this.trimPathEnd = trimPathEnd;
        this.trimPathOffset = trimPathOffset;
    }

    public final int getStrokeLineJoin() {
        return strokeLineJoin;
    }

    public final float getStrokeLineMiter() {
        return strokeLineMiter;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getTrimPathEnd() {
        return trimPathEnd;
    }

    public final float getTrimPathOffset() {
        return trimPathOffset;
    }

    public final float getTrimPathStart() {
        return trimPathStart;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means an object of any other class is never equal, even if it
        // holds the same values.
        if (obj != null && VectorPath.class == obj.getClass()) {
            VectorPath vectorPath = (VectorPath) obj;
            // fill and stroke may be null and go through areEqual, floats compare with !=, and
            // pathData uses the list's own equals.
            if (!Intrinsics.areEqual(this.name, vectorPath.name) || !Intrinsics.areEqual(this.fill, vectorPath.fill) || this.fillAlpha != vectorPath.fillAlpha || !Intrinsics.areEqual(this.stroke, vectorPath.stroke) || this.strokeAlpha != vectorPath.strokeAlpha || this.strokeWidth != vectorPath.strokeWidth || !StrokeCap.equals(this.strokeLineCap, vectorPath.strokeLineCap) || !StrokeJoin.equals(this.strokeLineJoin, vectorPath.strokeLineJoin) || this.strokeLineMiter != vectorPath.strokeLineMiter || this.trimPathStart != vectorPath.trimPathStart || this.trimPathEnd != vectorPath.trimPathEnd || this.trimPathOffset != vectorPath.trimPathOffset || !PathFillType.equals(this.fillType, vectorPath.fillType) || !Intrinsics.areEqual(this.pathData, vectorPath.pathData)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final Brush getFill() {
        return fill;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        // name and pathData are hashed without a null check, so hashCode needs both to be
        // non-null; each step multiplies by 31 before adding the next field.
        int hashCode3 = ((this.name.hashCode() * 31) + this.pathData.hashCode()) * 31;
        Brush brush = this.fill;
        int i = 0;
        // A null fill, like a null stroke below, adds 0 to the running hash.
        if (brush != null) {
            hashCode = brush.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode4 = (((hashCode3 + hashCode) * 31) + Float.hashCode(this.fillAlpha)) * 31;
        Brush brush2 = this.stroke;
        if (brush2 != null) {
            i = brush2.hashCode();
        }
        // The remaining fields are folded in a fixed order ending with fillType; changing that
        // order changes every hash value but not equality.
        return ((((((((((((((((((hashCode4 + i) * 31) + Float.hashCode(this.strokeAlpha)) * 31) + Float.hashCode(this.strokeWidth)) * 31) + StrokeCap.hashCode(this.strokeLineCap)) * 31) + StrokeJoin.hashCode(this.strokeLineJoin)) * 31) + Float.hashCode(this.strokeLineMiter)) * 31) + Float.hashCode(this.trimPathStart)) * 31) + Float.hashCode(this.trimPathEnd)) * 31) + Float.hashCode(this.trimPathOffset)) * 31) + PathFillType.hashCode(this.fillType);
    }

    public final float getFillAlpha() {
        return fillAlpha;
    }

    public final String getName() {
        return name;
    }

    public final List getPathData() {
        return pathData;
    }

    public final int getFillType() {
        return fillType;
    }

    public final Brush getStroke() {
        return stroke;
    }

    public final float getStrokeAlpha() {
        return strokeAlpha;
    }

    public final int getStrokeLineCap() {
        return strokeLineCap;
    }
}
