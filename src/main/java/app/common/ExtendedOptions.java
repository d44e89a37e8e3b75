/*
 * A parcelable holding an enabled flag, a label, and a type and level stored as zero-based
 * indexes, which the getters turn back into codes through CodeMapper and LevelMapper.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ExtendedOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedOptions> CREATOR = new ExtendedOptionsCreator();
    private final boolean enabled;
    private final String label;
    private final int levelCode;
    private final int typeCode;

    ExtendedOptions(boolean enabled, String label, int type, int level) {
        this.enabled = enabled;
        this.label = label;
        // Type 2 maps to code 3 and is stored as 2, while an out-of-range 9 maps to code 1 and is
        // stored as 0; getType then returns 3 or 1.
        this.typeCode = CodeMapper.mapToCode(type) - 1;
        this.levelCode = LevelMapper.mapToLevel(level) - 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getLevel() {
        return LevelMapper.mapToLevel(this.levelCode);
    }

    public final int getType() {
        return CodeMapper.mapToCode(this.typeCode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the stored indexes, not the codes, under ids 3 and 4, which
        // ExtendedOptionsCreator reads back as the type and level.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.typeCode);
        SafeParcelWriter.writeInt(parcel, 4, this.levelCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
