/*
 * Holds one named value for the debug spec display, as a pair of non-null strings. Equal name and
 * value mean equal objects, and hashCode follows the same two fields.
 */
package app.debug.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DebugSpecDetails {

    private final String specName;

    private final String specValue;

    public DebugSpecDetails(String specName, String specValue) {
        // Throws for a null name or value, so equals and hashCode never see null.
        Intrinsics.checkNotNullParameter(specName, "specName");
        Intrinsics.checkNotNullParameter(specValue, "specValue");
        this.specName = specName;
        this.specValue = specValue;
    }

    public final String getSpecName() {
        return this.specName;
    }

    public final String getSpecValue() {
        return this.specValue;
    }

    public String toString() {
        return "DebugSpecDetails(specName=" + this.specName + ", specValue=" + this.specValue + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugSpecDetails)) {
            return false;
        }
        DebugSpecDetails debugSpecDetails = (DebugSpecDetails) obj;
        return Intrinsics.areEqual(this.specName, debugSpecDetails.specName) && Intrinsics.areEqual(this.specValue, debugSpecDetails.specValue);
    }

    public int hashCode() {
        // Example: name "a" and value "b" give 97 * 31 + 98 = 3105.
        return (this.specName.hashCode() * 31) + this.specValue.hashCode();
    }
}
