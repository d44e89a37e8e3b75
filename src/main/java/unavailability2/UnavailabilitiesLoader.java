/*
 * Requests unavailabilities from the API, optionally limited to a start and end date, and hands a
 * successful response body its persist method along with the same range. The asynchronous path
 * registers a receiver and then queues the call with a shared callback. On a 2xx response the
 * callback persists the body, then calls finishRequest and onRetryRequired. For other statuses and
 * for transport failures it passes an error to the inherited handleError. The synchronous path
 * does the same request on the calling thread and reports success as a boolean instead.
 */
package unavailability2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.api.calls.getunavailabilities.UnavailabilitiesResponseBody;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

public class UnavailabilitiesLoader extends RequestErrorHandler {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_RANGE_DAYS = 8;
    /**
     * Used as the log tag for request errors.
     */
    private static final String TAG = UnavailabilitiesLoader.class.getName();
    /**
     * Both dates stay null unless the two-argument constructor is used.
     */
    private Date endDate;
    private Date startDate;

    // Persists the fetched range on success, otherwise reports the failure to the base handler.
    private final Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Retrofit treats status codes 200 to 299 as successful.
            if (response.isSuccessful()) {
                UnavailabilitiesResponseBody body = (UnavailabilitiesResponseBody) response.body();
                // A successful response with no body skips persisting, but it still finishes the
                // request.
                if (body != null) {
                    body.persist(startDate, endDate);
                }
                // On success, finishRequest runs before onRetryRequired.
                UnavailabilitiesLoader.this.finishRequest();
                UnavailabilitiesLoader.this.onRetryRequired();
                return;
            }
          // A non-2xx status is wrapped in an HttpException so that handleError always receives a
          // Throwable, just as in onFailure.
          UnavailabilitiesLoader.this.handleError(new HttpException(response));
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            AppLog.error(TAG, "error from retrofit " + t, t);
            UnavailabilitiesLoader.this.handleError(t);
        }
    };

    public static final class Companion {
        private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }

    /**
     * With no dates set, the query map stays empty and no date range is sent.
     */
    public UnavailabilitiesLoader() {
    }

    public UnavailabilitiesLoader(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private final Map<String, String> buildQueryParams() {
        // Dates are sent as year-month-day strings built with the helper's formatter.
        DateFormat createUtcDateFormat = AppUtils.createUtcDateFormat("yyyy-MM-dd");

      Map<String, String> hashMap = new HashMap<String, String>();
        // The range is only sent when both ends are known.
        if (startDate != null && endDate != null) {
            hashMap.put("start", createUtcDateFormat.format(startDate));
            hashMap.put("end", createUtcDateFormat.format(endDate));
        }
        return hashMap;
    }

    public void fetchUnavailabilities() {
        // The receiver is registered before the call is queued, so it is already in place when the
        // callback runs.
        registerReceiver();
      // The call runs asynchronously, and its outcome arrives through the shared callback.
      ApiClientFactory.getApi().getUnavailabilities(buildQueryParams()).enqueue(callback);
    }

    /**
     * Blocks the calling thread; it returns true only for a 2xx response, and returns false for
     * other statuses or an IOException.
     */
    public final boolean fetchUnavailabilitiesSync() {
        boolean success = false;
        try {
            Response execute = ApiClientFactory.getApi().getUnavailabilities(buildQueryParams()).execute();
            if (execute.isSuccessful()) {
                UnavailabilitiesResponseBody body = (UnavailabilitiesResponseBody) execute.body();
                if (body != null) {
                    // The body persists with the same dates that were sent in the query.
                    body.persist(startDate, endDate);
                }
                success = true;
            }
        } catch (IOException e) {
            AppLog.error(TAG, "error from retrofit " + e, e);
        }
      return success;
    }
}
