/*
 * Keeps key-value extras in an insertion-ordered map whose lookup each subclass defines through
 * get. EmptyExtras is a single shared instance whose get returns null for any key.
 */
package viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    private final Map extras = new LinkedHashMap();

    public abstract Object get(Key key);

    public final Map getExtras() {
        return this.extras;
    }

    public static final class EmptyExtras extends Extras {
        public static final EmptyExtras EMPTY = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override // viewmodel.extras.Extras
        public Object get(Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }

    /**
     * Marker type for extras keys; entries are matched by the key object's equals and hashCode.
     */
    public static interface Key {
    }
}
