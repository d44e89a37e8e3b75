/*
 * Describes a no-account screen: a logo id, a body message and five ARGB colors, and lets it cross
 * a Parcel. Several getters are named differently from their fields: getMessage returns body,
 * getToolbarColor returns scaffoldColor and getTitleColor returns subTitleTextColor, so match them
 * by field. writeToParcel and NoAccountUiConfigCreator must stay in step on field order.
 */
package app.debug.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.ui.graphics.ColorKt;

public final class NoAccountUiConfig implements Parcelable {

    /**
     * Android looks up this creator through the static field named CREATOR when it rebuilds
     * instances.
     */
    public static final Parcelable.Creator<NoAccountUiConfig> CREATOR = new NoAccountUiConfigCreator();

    public static final int SERIAL_VERSION = 8;
    /**
     * 0 when defaulted, and returned by getLogoResId.
     */
    private final int appLogo;

    private final String body;
    private final int subTitleTextColor;
    private final int bodyTextColor;
    private final int backgroundColor;
    private final int linkColor;
    private final int scaffoldColor;

    public NoAccountUiConfig(int appLogo, String body, int subTitleTextColor, int bodyTextColor, int backgroundColor, int linkColor, int scaffoldColor) {
        // body is the only reference argument, so it is the only one checked.
        Intrinsics.checkNotNullParameter(body, "body");
        this.appLogo = appLogo;
        this.body = body;
        this.subTitleTextColor = subTitleTextColor;
        this.bodyTextColor = bodyTextColor;
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.scaffoldColor = scaffoldColor;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public NoAccountUiConfig(int appLogo, String body, int subTitleTextColor, int bodyTextColor, int backgroundColor, int linkColor, int scaffoldColor, int mask, DefaultConstructorMarker marker) {
        // Default colors pass through ColorKt to become ARGB ints. appLogo defaults to 0 and
        // body to "". For example, mask 3 (1 + 2) resets appLogo and body and keeps all five
        // colors.
        this((mask & 1) != 0 ? 0 : appLogo, (mask & 2) != 0 ? "" : body, (mask & 4) != 0 ? ColorKt.toArgb(ColorKt.Color(4278190080L)) : subTitleTextColor, (mask & 8) != 0 ? ColorKt.toArgb(ColorKt.Color(4290822336L)) : bodyTextColor, (mask & 16) != 0 ? ColorKt.toArgb(ColorKt.Color(4294967295L)) : backgroundColor, (mask & 32) != 0 ? ColorKt.toArgb(ColorKt.Color(4282768117L)) : linkColor, (mask & 64) != 0 ? ColorKt.toArgb(ColorKt.Color(4282958554L)) : scaffoldColor);
    }

    /**
     * Reads appLogo; no getter carries that field's own name.
     */
    public final int getLogoResId() {
        return this.appLogo;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getMessage() {
        return this.body;
    }

    /**
     * Returns bodyTextColor.
     */
    public final int getMessageColor() {
        return this.bodyTextColor;
    }

    public final int getLinkColor() {
        return this.linkColor;
    }

    /**
     * Returns scaffoldColor.
     */
    public final int getToolbarColor() {
        return this.scaffoldColor;
    }

    /**
     * Returns subTitleTextColor.
     */
    public final int getTitleColor() {
        return this.subTitleTextColor;
    }

    public String toString() {
        return "NoAccountUiConfig(appLogo=" + this.appLogo + ", body=" + this.body + ", subTitleTextColor=" + this.subTitleTextColor + ", bodyTextColor=" + this.bodyTextColor + ", backgroundColor=" + this.backgroundColor + ", linkColor=" + this.linkColor + ", scaffoldColor=" + this.scaffoldColor + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Writes seven values in declaration order: appLogo, then body, then the five colors.
        // createFromParcel reads them back in this exact order.
        dest.writeInt(this.appLogo);
        dest.writeString(this.body);
        dest.writeInt(this.subTitleTextColor);
        dest.writeInt(this.bodyTextColor);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.linkColor);
        dest.writeInt(this.scaffoldColor);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoAccountUiConfig)) {
            return false;
        }
        NoAccountUiConfig noAccountUiConfig = (NoAccountUiConfig) obj;
        // Ints are compared with ==, and body goes through Intrinsics.areEqual.
        return this.appLogo == noAccountUiConfig.appLogo && Intrinsics.areEqual(this.body, noAccountUiConfig.body) && this.subTitleTextColor == noAccountUiConfig.subTitleTextColor && this.bodyTextColor == noAccountUiConfig.bodyTextColor && this.backgroundColor == noAccountUiConfig.backgroundColor && this.linkColor == noAccountUiConfig.linkColor && this.scaffoldColor == noAccountUiConfig.scaffoldColor;
    }

    public int hashCode() {
        return (((((((((((Integer.hashCode(this.appLogo) * 31) + this.body.hashCode()) * 31) + Integer.hashCode(this.subTitleTextColor)) * 31) + Integer.hashCode(this.bodyTextColor)) * 31) + Integer.hashCode(this.backgroundColor)) * 31) + Integer.hashCode(this.linkColor)) * 31) + Integer.hashCode(this.scaffoldColor);
    }

    public static final class NoAccountUiConfigCreator implements Parcelable.Creator<NoAccountUiConfig> {
        @Override // android.os.Parcelable.Creator
        public NoAccountUiConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the first readInt is appLogo, readString is
            // body, and the five later readInts fill subTitleTextColor through scaffoldColor in
            // order.
            return new NoAccountUiConfig(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public NoAccountUiConfig[] newArray(int size) {
            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            return new NoAccountUiConfig[size];
        }
    }
}
