/*
 * Sends a new phone number to the server and keeps the screen consistent with the outcome.
 * submitPhoneNumber registers the receiver and enqueues the request with a RetrofitCallback bound
 * to this handler. After a login redirect, a network error or a server error, the text view is
 * reset to the number stored on the user. onRetryRequired instead stores the new number and saves
 * it.
 */
package phone.update;

import ca.zalvorio.makeshift.R;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;
import app.roster.util.PhoneNumbers;

import android.app.Activity;
import android.widget.TextView;

import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserDao;

public class PhoneNumberUpdateTask extends DialogRequestHandler {

    private final String phoneNumber;

    private final TextView phoneView;

    private final User user;

    private final UserDao userDao;

    public PhoneNumberUpdateTask(final String phoneNumber, final TextView phoneView
                , final User user, final UserDao userDao, final Activity activity) {
        // The title, error and success string resources are given to the base handler.
        super(R.string.phone_update_title, R.string.phone_update_error, R.string.phone_update_success, activity);
        this.phoneNumber = phoneNumber;
        this.phoneView = phoneView;
        this.user = user;
        this.userDao = userDao;
    }

    private void updatePhoneView() {
        final User user = this.user;
        String phoneNumber = user.getPhoneNumber();

        // A missing stored number is formatted as an empty string instead of passing null to the
        // formatter.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        phoneView.setText(PhoneNumbers.formatToE164(phoneNumber));
    }

    @Override
    protected void redirectToLogin(final String localizedMessage) {
        super.redirectToLogin(localizedMessage);
        updatePhoneView();
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();
        updatePhoneView();
    }

    @Override
    protected void showError(final int responseCode, final String localizedMessage) {
        super.showError(responseCode, localizedMessage);
        updatePhoneView();
    }

    @Override
    protected void onRetryRequired() {
        super.onRetryRequired();
        // The shared User object is changed before the DAO update, so every holder of this
        // instance sees the new number.
        user.setPhoneNumber(phoneNumber);
        userDao.update(user);
    }

    public void submitPhoneNumber() {
        // The receiver is registered before the request is enqueued, so it exists before any
        // callback arrives.
        registerReceiver();
        final PhoneNumberRequest request = new PhoneNumberRequest(phoneNumber);
        ApiClientFactory.getApi().updateUserPreferences(request).enqueue(new RetrofitCallback(this));
    }
}
