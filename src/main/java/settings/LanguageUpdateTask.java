/*
 * Sends one locale to the server as a user update. When the request handler calls onRetryRequired,
 * it writes that locale into the given PushSettings and saves them through the DAO. submitLanguage
 * is the only entry point: it registers the receiver, then enqueues the request with a
 * RetrofitCallback built on this task.
 */
package settings;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;
import app.userupdate.UserRequestBody;

import android.app.Activity;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.PushSettingsDao;

/**
 * Sends a picked language's code as the user's locale to the server; once sent, it is stored as the
 * push settings' locale, which the settings screen shows.
 */
public class LanguageUpdateTask extends DialogRequestHandler {

    private final String locale;

    private final PushSettings settings;

    private final PushSettingsDao settingsDao;

    public LanguageUpdateTask(final String locale, final PushSettings settings
                , final PushSettingsDao settingsDao, final Activity activity) {
        super(R.string.language_update_title, R.string.language_update_error, R.string.language_update_success, activity);
        this.locale = locale;
        this.settings = settings;
        this.settingsDao = settingsDao;
    }

    @Override
    protected void onRetryRequired() {
        super.onRetryRequired();
        // The PushSettings instance passed in is changed in place, so any other holder of that
        // same instance sees the new locale without reloading.
        settings.setLocale(locale);
        settingsDao.update(settings);
    }

    public void submitLanguage() {
        registerReceiver();
        ApiClientFactory.getApi().updateUser(new UserRequestBody(null, null, null, locale)).enqueue(new RetrofitCallback(this));
    }
}
