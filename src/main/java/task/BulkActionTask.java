/*
 * Collects the ids of the given punches, registers the receiver and enqueues one approvals
 * request. A 2xx response finishes the request and then calls onApproved; any other response goes
 * to handleError. onFinished is hooked into onRequestDone, so subclasses get it from the base
 * class's completion path.
 */
package task;

import android.app.Activity;

import app.network.ApiClientFactory;
import app.punchapprovals.PunchApprovalsRequestBody;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;

import ca.zalvorio.makeshift.data.Punch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Approves a list of punches in one request (POST api/v3/punches/approvals). onApproved runs on
 * success; onFinished runs once the request is over, whatever its outcome.
 */
public abstract class BulkActionTask extends RequestErrorHandler {
   private static final String TAG = "task.a";
   /**
    * Raw list; every element must be a Punch, or execute throws ClassCastException.
    */
   private List punches;
   protected Activity context;

   private Callback callback = new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
         if (response.isSuccessful()) {
            BulkActionTask.this.finishRequest();
            BulkActionTask.this.onApproved();
         } else {
            BulkActionTask.this.handleError(new HttpException(response));
         }
      }

      @Override
      public void onFailure(Call call, Throwable throwable) {
         AppLog.error(TAG, "error from retrofit " + throwable, throwable);
         BulkActionTask.this.handleError(throwable);
      }
   };

   public BulkActionTask(List punches, Activity context) {
      this.punches = punches;
      this.context = context;
   }

   public void execute() {
      List<Long> ids = new ArrayList<>();
      // A null list sends an empty id list rather than skipping the request.
      if (this.punches != null) {
         for (Object punch : this.punches) {
            ids.add(((Punch) punch).getId());
         }
      }
      this.registerReceiver();
      ApiClientFactory.getApi().submitPunchApprovals(new PunchApprovalsRequestBody(ids)).enqueue(this.callback);
   }

   @Override
   protected void onRequestDone() {
      // The base handling runs before onFinished.
      super.onRequestDone();
      this.onFinished();
   }

   public abstract void onFinished();

   /**
    * Empty by default; a subclass overrides it to act on success only.
    */
   protected void onApproved() {
   }
}
