/*
 * Requests a photo upload ticket over the API and saves the returned URL in the default shared
 * preferences. fetchUploadTicket registers a receiver and then enqueues the call. Its
 * UploadTicketCallback either stores the URL and calls finishRequest followed by onRetryRequired,
 * or passes an HttpException or the transport error to handleError. The overridden error hooks
 * each run the superclass behaviour first and then hand a string, or null for a network error, to
 * the subclass's setTicketUrl. Toasts are switched off for this handler.
 */
package app.photo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.api.calls.requestphotouploadticket.RequestPhotoUploadTicketResponseBody;

import retrofit2.HttpException;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

public abstract class PhotoUploadTask extends RequestErrorHandler {
   private static final String logTag;

   static String getLogTag() {
      return PhotoUploadTask.logTag;
   }

   private UploadTicketCallback uploadCallback = new UploadTicketCallback();

   @Override
   protected void redirectToLogin(String video) {
      super.redirectToLogin(video);
      this.setTicketUrl(video);
   }

   @Override
   protected void showNetworkError() {
      super.showNetworkError();
      this.setTicketUrl((String)null);
   }

   @Override
   protected void showError(int message, String code) {
      super.showError(message, code);
      this.setTicketUrl(code);
   }

   @Override
   protected boolean shouldShowToast() {
      return false;
   }

   /**
    * registerReceiver is called before the request is enqueued, so it precedes any callback from
    * this call.
    */
   public void fetchUploadTicket() {
      this.registerReceiver();
      ApiClientFactory.getApi().requestPhotoUploadTicket().enqueue(this.uploadCallback);
   }

   public abstract void setTicketUrl(String url);

   static {
      logTag = "z3.a";
   }

   private class UploadTicketCallback implements Callback {
      @Override
      public void onResponse(Call call, Response response) {
         if (response.isSuccessful()) {
            String url = ((RequestPhotoUploadTicketResponseBody)response.body()).getUrl();
            // commit writes synchronously, so the URL is stored before finishRequest and
            // onRetryRequired run.
            AppUtils.getDefaultPrefs().edit().putString("photo upload ticket url key", url).commit();
            PhotoUploadTask.this.finishRequest();
            PhotoUploadTask.this.onRetryRequired();
         } else {
            PhotoUploadTask.this.handleError(new HttpException(response));
         }
      }

      @Override
      public void onFailure(Call call, Throwable t) {
         AppLog.error(PhotoUploadTask.getLogTag(), "error from retrofit " + t, t);
         PhotoUploadTask.this.handleError(t);
      }
   }
}
