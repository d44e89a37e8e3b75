/*
 * Checks that RequestErrorHandler.handleError calls onReloadStart for a 406 reply and not for a
 * 400, using an anonymous subclass that counts the calls.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** The failure path every request handler shares: a 406 reply asks the screen to reload. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorHandlerTest {

    /**
     * Wraps a Retrofit error Response with the given status code and a JSON error body in an
     * HttpException.
     */
    private static HttpException reply(int code) {
        return new HttpException(Response.error(code, ResponseBody.create("{\"error_message\":\"Changed\"}", MediaType.get("application/json"))));
    }

    @Test
    public void a406ReloadsForItsOwnRequestOnly() {
        // A one-element array, so the anonymous subclass can change the count.
        int[] reloads = {0};
        RequestErrorHandler handler = new RequestErrorHandler() {
            @Override
            protected void onReloadStart() {
                reloads[0]++;
            }
        };
        handler.handleError(reply(406));
        assertEquals(1, reloads[0]);
        // A 400 reply leaves the count at 1.
        handler.handleError(reply(400));
        assertEquals(1, reloads[0]);
    }
}
