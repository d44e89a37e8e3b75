/*
 * Rebuilds ExtendedOptions from a safe-parcel record by field id: 1 is the flag, 2 the label, 3
 * and 4 the type and level indexes. Unknown ids are skipped, and missing fields default to false,
 * null or 0.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtendedOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int levelIndex = 0;
        int typeIndex = 0;
        String label = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                typeIndex = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                levelIndex = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The indexes go through the constructor's mapping again; CodeMapper gives index plus one
        // for 0 to 5 and the constructor subtracts one, so a type index of 2 stays 2.
        return new ExtendedOptions(enabled, label, typeIndex, levelIndex);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendedOptions[size];
    }
}
