/*
 * Groups four SSO setting strings as an immutable value: a base URL, a device type, an app name
 * and an app version. The constructor throws if any of them is null. Getters exist for all but
 * baseUrl, which is read only by equals, hashCode and toString. Equality and hashing cover all
 * four fields in declaration order.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class SsoConfig {
    private final String baseUrl;
    private final String deviceType;
    private final String appName;
    private final String appVersion;

    public SsoConfig(
            String baseUrl,
            String deviceType,
            String appName,
            String appVersion
    ) {
        // The checks run in parameter order, so the exception names the first null argument.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.baseUrl = baseUrl;
        this.deviceType = deviceType;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SsoConfig)) {
            return false;
        } else if (!Intrinsics.areEqual(this.baseUrl, ((SsoConfig) o).baseUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.deviceType, ((SsoConfig) o).deviceType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.appName, ((SsoConfig) o).appName)) {
            return false;
        } else {
            return Intrinsics.areEqual(
                    this.appVersion,
                    ((SsoConfig) o).appVersion
            );
        }
    }

    public int hashCode() {
        // Combines the four string hashes as ((baseUrl*31+deviceType)*31+appName)*31+appVersion,
        // the same order equals uses; overflow wraps.
        return (
                (
                        this.baseUrl.hashCode() * 31
                                + this.deviceType.hashCode()
                ) * 31
                        + this.appName.hashCode()
        )
                * 31
                + this.appVersion.hashCode();
    }

    public String toString() {
        return "SsoConfig(baseUrl=" + this.baseUrl
                + ", deviceType=" + this.deviceType
                + ", appName=" + this.appName
                + ", appVersion=" + this.appVersion
                + ")";
    }
}
