package app.graphics2;

import Ja.DefaultConstructorMarker;

public abstract class GraphicsPathLoader {
    /**
     * Static initializers run in source order, so this instance exists before the native library
     * loads.
     */
    private static final Sentinel sentinel = new Sentinel(null);

    // Loads the native path library when the class is initialized.
    static {
        System.loadLibrary("androidx.graphics.path");
    }

    private static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
