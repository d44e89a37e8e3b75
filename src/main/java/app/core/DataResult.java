/*
 * Describes the outcome of a data request as one of three subclasses: Empty when there is nothing
 * to return, Success with the returned data, or Error with an ErrorDetail and, optionally, data
 * that was still available. Callers branch on the subclass, and each subclass compares and hashes
 * by its fields.
 */
package app.core;

import ca.zalvorio.makeshift.common.data.ErrorDetail;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DataResult<T> {
    public static final int $stable = 0;

    public static final class Empty<T> extends DataResult<T> {
        /**
         * A shared instance; since equals accepts any Empty, a freshly constructed Empty behaves
         * the same in comparisons.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }

        public boolean equals(Object other) {
            return other instanceof Empty;
        }

        /**
         * Constant, matching equals, which treats all Empty values as equal.
         */
        public int hashCode() {
            return 0;
        }
    }

    public static final class Success<T> extends DataResult<T> {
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

    public static final class Error<T> extends DataResult<T> {
        private final ErrorDetail error;
        private final T data;

        public final ErrorDetail getError() {
            return this.error;
        }

        /**
         * Shorthand for an error with no data.
         */
        public Error(ErrorDetail errorDetail) {
            this(errorDetail, null);
        }

        public Error(ErrorDetail errorDetail, T obj) {
            super(null);
            this.error = errorDetail;
            this.data = obj;
        }

        /**
         * Bit 2 of the mask replaces obj with null, so a mask of 2 gives the same result as
         * Error(errorDetail).
         */
        public Error(ErrorDetail errorDetail, T obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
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
            // Null-safe for both fields: an Error with null detail and null data hashes to 0;
            // otherwise the result is the detail's hash times 31 plus the data's hash.
            int iHashCode = (this.error == null ? 0 : this.error.hashCode()) * 31;
            Object obj = this.data;
            return iHashCode + (obj != null ? obj.hashCode() : 0);
        }

        public String toString() {
            return "Error(error=" + this.error + ", data=" + this.data + ")";
        }
    }

    private DataResult() {
    }

    public DataResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
