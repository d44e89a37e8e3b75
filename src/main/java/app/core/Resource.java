/*
 * Wraps a value together with its load status: Loading, Success or Error, where each status can
 * carry data. Loading may hold data or none, Success holds the loaded data, and Error holds an
 * ErrorDetail plus any data still available. Every subclass has value equality over its fields, so
 * two Loading values with equal data are equal, but a Loading and a Success with the same data are
 * not.
 */
package app.core;

import ca.zalvorio.makeshift.common.data.ErrorDetail;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Resource<T> {
    /**
     * Read by CalendarListContentUiState through its own $stable.
     */
    public static final int $stable = 0;

    public static final class Loading<T> extends Resource<T> {
        private final T data;

        /**
         * Starts with no data, so getData returns null.
         */
        public Loading() {
            this(null);
        }

        public Loading(T obj) {
            super(null);
            this.data = obj;
        }

        /**
         * Bit 1 of the mask drops obj: a mask of 1 gives a Loading with null data, while a mask of
         * 0 keeps obj.
         */
        public Loading(T obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : obj);
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            return Objects.equals(this.data, ((Loading) other).data);
        }

        /**
         * Null data hashes to 0, consistent with equals, which treats two null data values as
         * equal.
         */
        public int hashCode() {
            Object obj = this.data;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        public String toString() {
            return "Loading(data=" + this.data + ")";
        }
    }

    public static final class Success<T> extends Resource<T> {
        private final T data;

        public Success(T obj) {
            super(null);
            this.data = obj;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            return Objects.equals(this.data, ((Success) other).data);
        }

        public int hashCode() {
            Object obj = this.data;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public static final class Error<T> extends Resource<T> {
        private final ErrorDetail error;
        private final T data;

        public final ErrorDetail getError() {
            return this.error;
        }

        public Error(ErrorDetail errorDetail) {
            this(errorDetail, null);
        }

        /**
         * Either field may be null; equals, hashCode and toString handle null in both.
         */
        public Error(ErrorDetail errorDetail, T obj) {
            super(null);
            this.error = errorDetail;
            this.data = obj;
        }

        public Error(ErrorDetail errorDetail, T obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 drops obj, so a mask of 2 is equivalent to Error(errorDetail).
            this(errorDetail, (i & 2) != 0 ? null : obj);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            if (!Objects.equals(this.error, error.error) || !Objects.equals(this.data, error.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // For example, null detail and null data give 0 * 31 + 0 = 0.
            int iHashCode = (this.error == null ? 0 : this.error.hashCode()) * 31;
            Object obj = this.data;
            return iHashCode + (obj != null ? obj.hashCode() : 0);
        }

        public String toString() {
            return "Error(error=" + this.error + ", data=" + this.data + ")";
        }
    }

    private Resource() {
    }

    public Resource(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
