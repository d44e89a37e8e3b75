/*
 * Bundles what a debug settings screen shows: a build name, an endpoint, the base URL options to
 * choose from, and grouped spec lists. The stored lists are the caller's own references, so later
 * changes to those lists show through this object. copy$default replaces masked parameters with
 * the current fields before copy builds a new instance. The mask-taking constructor supplies ""
 * and empty lists as defaults.
 */
package app.debug.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DebugSettingsUiConfig {

    /**
     * Kept as given. The equals of each BaseUrlOption entry decides list equality.
     */
    private final List<BaseUrlOption> baseUrlOptions;

    private final String buildName;

    private final String endpoint;

    /**
     * Each entry is a titled group of name/value rows.
     */
    private final List<DebugSpecs> specsList;

    public DebugSettingsUiConfig(String buildName, String endpoint, List<BaseUrlOption> baseUrlOptions, List<DebugSpecs> specsList) {
        // Throws for any null argument, so hashCode can call each field directly.
        Intrinsics.checkNotNullParameter(buildName, "buildName");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseUrlOptions, "baseUrlOptions");
        Intrinsics.checkNotNullParameter(specsList, "specsList");
        this.buildName = buildName;
        this.endpoint = endpoint;
        this.baseUrlOptions = baseUrlOptions;
        this.specsList = specsList;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DebugSettingsUiConfig(String buildName, String endpoint, List baseUrlOptions, List specsList, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (4 + 8) keeps buildName and endpoint and sets both lists to empty ones.
        this((mask & 1) != 0 ? "" : buildName, (mask & 2) == 0 ? endpoint : "", (mask & 4) != 0 ? CollectionsKt.emptyList() : baseUrlOptions, (mask & 8) != 0 ? CollectionsKt.emptyList() : specsList);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static DebugSettingsUiConfig copy$default(DebugSettingsUiConfig debugSettingsUiConfig, String buildName, String endpoint, List baseUrlOptions, List specsList, int mask, Object unused) {
        // Each check overwrites a parameter with the current field, so after the four checks the
        // parameters hold the merged values passed to copy.
        if ((mask & 1) != 0) {
            buildName = debugSettingsUiConfig.buildName;
        }
        if ((mask & 2) != 0) {
            endpoint = debugSettingsUiConfig.endpoint;
        }
        if ((mask & 4) != 0) {
            baseUrlOptions = debugSettingsUiConfig.baseUrlOptions;
        }
        if ((mask & 8) != 0) {
            specsList = debugSettingsUiConfig.specsList;
        }
        return debugSettingsUiConfig.copy(buildName, endpoint, baseUrlOptions, specsList);
    }

    public final DebugSettingsUiConfig copy(String buildName, String endpoint, List<BaseUrlOption> baseUrlOptions, List<DebugSpecs> specsList) {
        Intrinsics.checkNotNullParameter(buildName, "buildName");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseUrlOptions, "baseUrlOptions");
        Intrinsics.checkNotNullParameter(specsList, "specsList");
        return new DebugSettingsUiConfig(buildName, endpoint, baseUrlOptions, specsList);
    }

    public final List<BaseUrlOption> getBaseUrlOptions() {
        return this.baseUrlOptions;
    }

    public final String getBuildName() {
        return this.buildName;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final List<DebugSpecs> getSpecsList() {
        return this.specsList;
    }

    public String toString() {
        return "DebugSettingsUiConfig(buildName=" + this.buildName + ", endpoint=" + this.endpoint + ", baseUrlOptions=" + this.baseUrlOptions + ", specsList=" + this.specsList + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugSettingsUiConfig)) {
            return false;
        }
        DebugSettingsUiConfig debugSettingsUiConfig = (DebugSettingsUiConfig) obj;
        // List equality is element by element in order, so two configs holding the same options in
        // a different order are not equal.
        return Intrinsics.areEqual(this.buildName, debugSettingsUiConfig.buildName) && Intrinsics.areEqual(this.endpoint, debugSettingsUiConfig.endpoint) && Intrinsics.areEqual(this.baseUrlOptions, debugSettingsUiConfig.baseUrlOptions) && Intrinsics.areEqual(this.specsList, debugSettingsUiConfig.specsList);
    }

    public int hashCode() {
        // Combines the four fields with factor 31. Each list hash depends on every element, so a
        // long list costs a full pass.
        return (((((this.buildName.hashCode() * 31) + this.endpoint.hashCode()) * 31) + this.baseUrlOptions.hashCode()) * 31) + this.specsList.hashCode();
    }
}
