/*
 * Pairs an email and a password as an immutable value, and the constructor throws if either is
 * null. equals and hashCode both cover the two strings, so equal pairs behave as one key in sets
 * and maps.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCredentials {
    private final String email;
    private final String password;

    public LoginCredentials(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoginCredentials)) {
            return false;
        } else if (!Intrinsics.areEqual(this.email, ((LoginCredentials) o).email)) {
            return false;
        } else {
            return Intrinsics.areEqual(
                    this.password,
                    ((LoginCredentials) o).password
            );
        }
    }

    public int hashCode() {
        // Email hash times 31 plus password hash; int overflow wraps silently and does not throw.
        return this.email.hashCode() * 31 + this.password.hashCode();
    }

    public String toString() {
        return "LoginCredentials(email=" + this.email + ", password=" + this.password + ")";
    }
}
