/*
 * Writable Extras that start as a copy of another Extras' entries, or empty when none is given;
 * get and set work directly on the inherited map.
 */
package viewmodel.extras;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(null, 1, null);
    }

    public MutableExtras(Extras extras) {
        Intrinsics.checkNotNullParameter(extras, "initialExtras");
        // Copies the map entries, so later set calls here leave the source's map unchanged,
        // although both maps refer to the same value objects.
        getExtras().putAll(extras.getExtras());
    }

    public MutableExtras(Extras extras, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of the mask is set the argument counts as omitted and EmptyExtras.EMPTY takes
        // its place; the no-argument constructor passes 1 to take this route.
        this((i & 1) != 0 ? EmptyExtras.EMPTY : extras);
    }

    @Override // viewmodel.extras.Extras
    public Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getExtras().get(key);
    }

    public final void set(Key key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        getExtras().put(key, obj);
    }
}
