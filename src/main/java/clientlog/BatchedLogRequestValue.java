/*
 * Value holder for a non-null list of log requests. Equality, hash and text all come from that
 * list alone.
 */
package clientlog;

import java.util.List;

final class BatchedLogRequestValue extends BatchedLogRequest {
    private final List logRequests;
    BatchedLogRequestValue(List logRequests) {
        // Rejects null at construction, so the other methods can call the list's methods without
        // checks.
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }
    @ Override
    public List getLogRequests() {
        return logRequests;
    }
    @ Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BatchedLogRequest) {
            BatchedLogRequest that = (BatchedLogRequest) o;
            // Matches any BatchedLogRequest whose list is equal under List.equals, which compares
            // elements in order.
            return this.logRequests.equals(that.getLogRequests());
        }
        return false;
    }
    @ Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.logRequests.hashCode();
        return h;
    }
    @ Override
    public String toString() {
        return "BatchedLogRequest{"
            + "logRequests=" + logRequests
            + "}";
    }
}
