/*
 * Groups DebugSpecDetails rows under a title and is the element type of DebugSettingsUiConfig's
 * specsList. Equality covers the title and the whole row list in order.
 */
package app.debug.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DebugSpecs {

    /**
     * Stored by reference, so later changes to the caller's list show through getSpecsList and
     * change hashCode.
     */
    private final List<DebugSpecDetails> specsList;

    private final String specsTitle;

    public DebugSpecs(String specsTitle, List<DebugSpecDetails> specsList) {
        Intrinsics.checkNotNullParameter(specsTitle, "specsTitle");
        Intrinsics.checkNotNullParameter(specsList, "specsList");
        this.specsTitle = specsTitle;
        this.specsList = specsList;
    }

    public final List<DebugSpecDetails> getSpecsList() {
        return this.specsList;
    }

    public final String getSpecsTitle() {
        return this.specsTitle;
    }

    public String toString() {
        return "DebugSpecs(specsTitle=" + this.specsTitle + ", specsList=" + this.specsList + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugSpecs)) {
            return false;
        }
        DebugSpecs debugSpecs = (DebugSpecs) obj;
        return Intrinsics.areEqual(this.specsTitle, debugSpecs.specsTitle) && Intrinsics.areEqual(this.specsList, debugSpecs.specsList);
    }

    public int hashCode() {
        // Title hash times 31 plus the list hash, which the List contract derives from every
        // element.
        return (this.specsTitle.hashCode() * 31) + this.specsList.hashCode();
    }
}
