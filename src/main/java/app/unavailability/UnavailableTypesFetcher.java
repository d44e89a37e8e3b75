/*
 * Fetches unavailability types from the API and mirrors them into the local DAO store. load
 * registers a receiver and then enqueues an asynchronous call. On success the callback stores the
 * result and runs the completion hooks; otherwise it routes the HTTP or transport error to
 * handleError.
 */
package app.unavailability;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.api.calls.getunavailabilitytypes.UnavailableTypesResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.UnavailableType;

import de.greenrobot.dao.AbstractDao;

import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import app.roster.util.AppLog;

public abstract class UnavailableTypesFetcher extends RequestErrorHandler {
    private static final String TAG = "u3.a";
    /**
     * One callback is shared by every load call; Retrofit invokes either onResponse or onFailure
     * for each enqueued call.
     */
    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                UnavailableTypesFetcher.this.storeUnavailableTypes((UnavailableTypesResponseBody) response.body());
                // Storing comes before finishRequest and onRetryRequired, so those hooks run with
                // the new rows already written.
                UnavailableTypesFetcher.this.finishRequest();
                UnavailableTypesFetcher.this.onRetryRequired();
                return;
            }
            // A response outside the 2xx range is wrapped in HttpException and sent to the same
            // handler as transport failures.
            UnavailableTypesFetcher.this.handleError(new HttpException(response));
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {
            AppLog.error(UnavailableTypesFetcher.TAG, "error from retrofit " + throwable, throwable);
            UnavailableTypesFetcher.this.handleError(throwable);
        }
    };

    // marks every stored type invalid, then stores the received types as valid
    private void storeUnavailableTypes(UnavailableTypesResponseBody unavailableTypesResponseBody) {
        AbstractDao unavailableTypeDao = MakeShiftApp.instance.daoSession.getUnavailableTypeDao();
        List loadAll = unavailableTypeDao.loadAll();
        Iterator it = loadAll.iterator();
        while (it.hasNext()) {
            ((UnavailableType) it.next()).setValid(Boolean.FALSE);
        }
        // Types missing from the response stay stored but are flagged invalid. E.g. stored A and B
        // with a response of B and C leaves A invalid and B and C valid, since the second write
        // replaces the row of a B with the same key.
        unavailableTypeDao.insertOrReplaceInTx(loadAll);
        List<UnavailableType> unavailabilityTypes = unavailableTypesResponseBody.getUnavailabilityTypes();
        for (UnavailableType unavailableType : unavailabilityTypes) {
            unavailableType.setValid(Boolean.TRUE);
        }
        unavailableTypeDao.insertOrReplaceInTx(unavailabilityTypes);
    }

    public void load() {
        registerReceiver();
        ApiClientFactory.getApi().getUnavailableTypes().enqueue(this.callback);
    }
}
