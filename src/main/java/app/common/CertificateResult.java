/*
 * Carries the outcome of a certificate check as a success flag, a code, an optional message and an
 * optional cause, and can log failures at debug level.
 */
package app.common;

import android.util.Log;

class CertificateResult {
    /**
     * Shared instance, so every caller of getSuccess receives the same object.
     */
    private static final CertificateResult DEFAULT_SUCCESS = new CertificateResult(true, 3, 1, null, null);
    final int errorCode;
    final String errorMessage;
    final boolean success;
    final Throwable throwable;

    private CertificateResult(boolean success, int errorCode, int secondaryCode, String errorMessage, Throwable throwable) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    CertificateResult(boolean success, int errorCode, int secondaryCode, String errorMessage, Throwable throwable, CertificateResultMarker marker) {
        this(false, 1, 5, null, null);
    }

    String getErrorMessage() {
        return this.errorMessage;
    }

    static CertificateResult getSuccess() {
        return DEFAULT_SUCCESS;
    }

    /**
     * Failures built here and in failureWithCause share code 1 and differ only in message and
     * cause.
     */
    static CertificateResult failure(String message) {
        return new CertificateResult(false, 1, 5, message, null);
    }

    static CertificateResult failureWithCause(String message, Throwable cause) {
        return new CertificateResult(false, 1, 5, message, cause);
    }

    /**
     * Always a failure; the caller chooses the codes.
     */
    static CertificateResult create(int errorCode, int secondaryCode, String message, Throwable cause) {
        return new CertificateResult(false, errorCode, secondaryCode, message, cause);
    }

    /**
     * Always a success with the given code and no message.
     */
    static CertificateResult withCode(int errorCode) {
        return new CertificateResult(true, errorCode, 1, null, null);
    }

    final void logResult() {
        // Logs nothing for a success or when the tag is not loggable at DEBUG, which is level 3; a
        // failure with a cause also logs its stack trace.
        if (!this.success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (this.throwable != null) {
                Log.d("GoogleCertificatesRslt", getErrorMessage(), this.throwable);
                return;
            }
            Log.d("GoogleCertificatesRslt", getErrorMessage());
        }
    }
}
