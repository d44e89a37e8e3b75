/*
 * Sends an end-of-break request for a stored break punch, with an optional photo URL, through the
 * API client. On an HTTP success it deletes every stored break punch, then calls finishRequest and
 * onRetryRequired. Network failures and non-success responses both go to handleError, the latter
 * wrapped in an HttpException. registerReceiver runs before the call is queued.
 */
package timeclock.punch;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import app.roster.util.AppLog;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PunchUploadTask extends RequestErrorHandler {
   private static final String LOG_TAG = "R2.a";
   private Callback callback = new Callback() {
      @Override
      public void onFailure(Call call, Throwable throwable) {
         AppLog.log(PunchUploadTask.getLogTag(), "error from retrofit " + throwable);
         PunchUploadTask.this.handleError(throwable);
      }

      @Override
      public void onResponse(Call call, Response response) {
         if (response.isSuccessful()) {
            // deleteAll removes every stored break punch, not only the one just sent.
            MakeShiftApp.instance.daoSession.getTimeClockBreakPunchDao().deleteAll();
            PunchUploadTask.this.finishRequest();
            PunchUploadTask.this.onRetryRequired();
         } else {
            PunchUploadTask.this.handleError(new HttpException(response));
         }

      }
   };
   private TimeClockBreakPunch punch;
   private String photoPath;

   public PunchUploadTask(TimeClockBreakPunch punch, String photoPath) {
      this.punch = punch;
      this.photoPath = photoPath;
   }

   static String getLogTag() {
      return LOG_TAG;
   }

   public void submitPunch() {
      this.registerReceiver();
      // enqueue runs the call asynchronously, and its outcome arrives in callback.
      ApiClientFactory.getApi().endBreak(this.punch.getPunchId(), new PunchRequest(this.photoPath)).enqueue(this.callback);
   }
}
