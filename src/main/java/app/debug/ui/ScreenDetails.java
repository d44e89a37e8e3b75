/*
 * Pairs a screen resolution string with a density string. The two fields hold each other's names,
 * but getResolution and getDensity still return the constructor argument of the same name.
 */
package app.debug.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDetails {

    private final String density;

    private final String resolution;

    public ScreenDetails(String resolution, String density) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(density, "density");
        // The resolution argument goes into the field named density, and getResolution reads that
        // field.
        this.density = resolution;
        this.resolution = density;
    }

    public final String getDensity() {
        return this.resolution;
    }

    public final String getResolution() {
        return this.density;
    }

    public String toString() {
        // Labels follow the arguments, not the field names, so "resolution=" shows the first
        // constructor argument.
        return "ScreenDetails(resolution=" + this.density + ", density=" + this.resolution + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDetails)) {
            return false;
        }
        ScreenDetails screenDetails = (ScreenDetails) obj;
        return Intrinsics.areEqual(this.density, screenDetails.density) && Intrinsics.areEqual(this.resolution, screenDetails.resolution);
    }

    public int hashCode() {
        return (this.density.hashCode() * 31) + this.resolution.hashCode();
    }
}
