/*
 * Models the outcome of an authentication attempt as a fixed set of nested subclasses. One
 * subclass carries an error message, and six stateless states each expose a single shared
 * INSTANCE. The stateless states do not override equals, so identity is their only equality, and
 * callers can tell outcomes apart with instanceof or reference checks.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthenticationResult {
    private AuthenticationResult() {
    }

    // Lets the nested subclasses reach the private constructor.
    public AuthenticationResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AuthenticationError extends AuthenticationResult {
        private final String error;

        public AuthenticationError(String error) {
            // The super call must come first, so the null check on error runs only after the base
            // constructor.
            super((DefaultConstructorMarker) null);
            // Throws on a null message before the field is set, so getError, hashCode and toString
            // never see null.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final String getError() {
            return this.error;
        }

        public String toString() {
            return "AuthenticationError(error=" + this.error + ')';
        }

        public int hashCode() {
            // The hash is just the message's hash, so two errors with the same text hash and
            // compare alike.
            return this.error.hashCode();
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof AuthenticationResult.AuthenticationError)) {
                return false;
            } else {
                AuthenticationResult.AuthenticationError other = (AuthenticationResult.AuthenticationError) o;
                return Intrinsics.areEqual(this.error, other.error);
            }
        }
    }

    public static final class Idle extends AuthenticationResult {
        /**
         * Built when Idle is first loaded. The private constructor keeps this the only Idle, so
         * comparing by reference is enough.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Success extends AuthenticationResult {
        /**
         * Single shared success value; it holds no data, so one instance serves every caller.
         */
        public static final Success INSTANCE = new Success();

        private Success() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Cancelled extends AuthenticationResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Pending extends AuthenticationResult {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Locked extends AuthenticationResult {
        public static final Locked INSTANCE = new Locked();

        private Locked() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Unknown extends AuthenticationResult {
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super((DefaultConstructorMarker) null);
        }
    }
}
