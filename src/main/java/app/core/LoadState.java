/*
 * Holds a load status; LoadingState, the only subclass here, carries whether the load is a refresh
 * and compares and hashes by that one flag.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadState {
    /**
     * Subclasses pass null to reach the private constructor; the argument is not used.
     */
    public LoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private LoadState() {
    }

    public static final class LoadingState extends LoadState {
        /**
         * Read through getRefreshing but printed by toString under the label isRefreshing.
         */
        private final boolean refreshing;

        public LoadingState(boolean refreshing) {
            super(null);
            this.refreshing = refreshing;
        }

        public final boolean getRefreshing() {
            return this.refreshing;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof LoadingState) && this.refreshing == ((LoadingState) other).refreshing;
        }

        public int hashCode() {
            return Boolean.hashCode(this.refreshing);
        }

        public String toString() {
            return "LoadingState(isRefreshing=" + this.refreshing + ")";
        }
    }
}
