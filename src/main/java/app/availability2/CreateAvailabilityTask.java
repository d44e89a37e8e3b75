/*
 * Creates an availability on the server while keeping a local copy in step. Construction marks the
 * record CREATING, inserts it into the local DAO and keeps the generated local id.
 * submitCreateRequest then sends the record's time range asynchronously, and the result comes back
 * to the callback. On success, the server's record is given the same local id and written over the
 * local row. Each of the three error hooks overridden here deletes the local row, so a rejected
 * create is removed locally.
 */
package app.availability2;

import ca.zalvorio.makeshift.R;

import android.widget.Toast;

import ca.zalvorio.makeshift.api.calls.createavailability.CreateAvailabilityResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;

public abstract class CreateAvailabilityTask extends RequestErrorHandler {
   private static final String TAG = "V2.a";
   private Availability availability;
   /**
    * The callback is shared by every submit on this task and reports back to the outer instance's
    * hooks.
    */
   private Callback callback = new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
         if (response.isSuccessful()) {
            CreateAvailabilityResponseBody availabilityResponse = (CreateAvailabilityResponseBody)response.body();
            Availability availability = availabilityResponse.getAvailability();
            // Reusing the local id lets insertOrReplace target the row that the constructor
            // inserted.
            availability.setLocalId(CreateAvailabilityTask.this.availability.getLocalId());
            MakeShiftApp.instance.daoSession.getAvailabilityDao().insertOrReplace(availability);
            CreateAvailabilityTask.this.finishRequest();
            CreateAvailabilityTask.this.onRetryRequired();
         } else {
            // An unsuccessful HTTP status is wrapped as an HttpException and goes through the same
            // handleError path as transport failures.
            CreateAvailabilityTask.this.handleError(new HttpException(response));
         }

      }

      @Override
      public void onFailure(Call call, Throwable t) {
         AppLog.error(CreateAvailabilityTask.TAG, "error from retrofit " + t, t);
         CreateAvailabilityTask.this.handleError(t);
      }
   };

   public CreateAvailabilityTask(Availability availability) {
      this.availability = availability;
      availability.setState(Availability.State.CREATING.name());
      // insert returns the new row's key, which the success handler later reuses to replace this
      // same row.
      this.availability.setLocalId(MakeShiftApp.instance.daoSession.getAvailabilityDao().insert(availability));
   }

   private void showToast(String message) {
      // A null or empty message shows nothing.
      if (message != null && message.length() > 0) {
         // Duration value 1 is Toast.LENGTH_LONG.
         Toast.makeText(MakeShiftApp.instance, message, 1).show();
      }

   }

   private void deleteAvailability() {
      MakeShiftApp.instance.daoSession.getAvailabilityDao().deleteInTx(new Availability[]{this.availability});
   }

   @Override
   protected void redirectToLogin(String message) {
      super.redirectToLogin(message);
      this.deleteAvailability();
   }

   @Override
   protected void showNetworkError() {
      super.showNetworkError();
      this.deleteAvailability();
   }

   @Override
   protected void showError(int statusCode, String body) {
      // The row is deleted before the message is built, so it is gone even when no message can be
      // extracted.
      this.deleteAvailability();
      String message = extractErrorMessage(body);
      // This falls back to the default string resource when the body yields no message.
      if (message == null) {
         message = MakeShiftApp.instance.getResources().getString(R.string.availability_error_default);
      }

      this.showToast(message);
   }

   public void submitCreateRequest() {
      // The request body is built from the current availability at call time, using the date and
      // times the constructor stored.
      ApiClientFactory.getApi().createAvailability(new AvailabilityTimeRange(this.availability)).enqueue(this.callback);
   }
}
