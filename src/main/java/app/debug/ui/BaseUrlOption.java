/*
 * Pairs a display name with a base URL. The two stored fields carry each other's names, but each
 * getter still returns the constructor argument of the same name.
 */
package app.debug.ui;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUrlOption {

    private final String baseUrl;

    private final String name;

    public BaseUrlOption(String name, String baseUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The name argument lands in the field called baseUrl, and getName reads that field back.
        // toString, equals and hashCode use the fields as they stand.
        this.baseUrl = name;
        this.name = baseUrl;
    }

    public final String getBaseUrl() {
        return this.name;
    }

    public final String getName() {
        return this.baseUrl;
    }

    public String toString() {
        return "BaseUrlOption(name=" + this.baseUrl + ", baseUrl=" + this.name + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseUrlOption)) {
            return false;
        }
        BaseUrlOption baseUrlOption = (BaseUrlOption) obj;
        return Intrinsics.areEqual(this.baseUrl, baseUrlOption.baseUrl) && Intrinsics.areEqual(this.name, baseUrlOption.name);
    }

    public int hashCode() {
        return (this.baseUrl.hashCode() * 31) + this.name.hashCode();
    }
}
