/*
 * Rebuilds a BinderItem from a safe-parcel record whose fields are found by id, so they can arrive
 * in any order.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset just past this record, and the loop reads fields until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the record keep these defaults of null or false.
        String text = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end of the record.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderItem(text, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderItem[size];
    }
}
