/*
 * A parcelable pairing a name with a version, taken from a long or, when that long is -1, from an
 * int fallback. Equality, hashing, printing and parceling all use the resolved value from
 * getVersion.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import internal.Objects;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public class FeatureVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
    private final String name;
    private final int fallbackVersion;
    private final long version;

    public FeatureVersion(String name, int fallbackVersion, long version) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }

    /**
     * Sets the fallback to -1, so a version of -1 given here resolves to -1.
     */
    public FeatureVersion(String name, long version) {
        this.name = name;
        this.version = version;
        this.fallbackVersion = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Names match when they are equal or both null; the raw fallback is not compared, so name
        // a with fallback 5 and version -1 equals name a with version 5.
        return (obj instanceof FeatureVersion) && ((getName() != null && getName().equals(((FeatureVersion) obj).getName())) || (getName() == null && ((FeatureVersion) obj).getName() == null)) && getVersion() == ((FeatureVersion) obj).getVersion();
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(getName(), Long.valueOf(getVersion()));
    }

    public String getName() {
        return this.name;
    }

    public long getVersion() {
        // A version of -1 with fallback 7 gives 7; any other version is returned unchanged.
        return this.version == -1 ? (long) this.fallbackVersion : this.version;
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getName(), false);
        // Field 2 holds the raw fallback and field 3 the resolved version, so an object built with
        // version -1 and fallback 7 writes 7 to both.
        SafeParcelWriter.writeInt(parcel, 2, this.fallbackVersion);
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
