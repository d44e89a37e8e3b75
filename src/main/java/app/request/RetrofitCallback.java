package app.request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit2.HttpException;

import app.roster.util.AppLog;

/**
 * Default callback for Retrofit calls
 *
 * <p>A successful response finishes the request on the handler; an unsuccessful response or a
 * failure is passed to the handler's error handling.
 */
public class RetrofitCallback implements Callback {
  private final RequestErrorHandler handler;

  public RetrofitCallback(RequestErrorHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onResponse(Call call, Response response) {
    // On success the retry hook shows the handler's success text after the request is finished.
    if (response.isSuccessful()) {
      handler.finishRequest();
      handler.onRetryRequired();
      return;
    }

    handler.handleError(new HttpException(response));
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Failures are logged under the concrete handler's class name before handling.
    AppLog.exception(handler.getClass().getName(), "error from retrofit " + t, t);

    handler.handleError(t);
  }
}
