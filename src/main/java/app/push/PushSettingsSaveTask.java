/*
 * Sends one PushSettings record to the server and counts how many such sends are running, so a
 * shared progress bar can hide after the last one. saveSettings builds a PushSettingsPayload and
 * enqueues it with a RetrofitCallback wrapping this task. The RequestErrorHandler hooks overridden
 * here then handle each outcome. The count rises in the constructor and falls in onRequestDone, so
 * it only returns to zero if every constructed task reaches onRequestDone once.
 */
package app.push;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.PushSettingsDao;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PushSettingsSaveTask extends RequestErrorHandler {
    private final PushSettings settings;
    private final PushSettingsDao settingsDao;
    private final Set callbacks;
    /**
     * Static and overwritten by each constructor, so every task hides whichever bar was passed
     * last.
     */
    private static ProgressBar progressBar;
    /**
     * Read once from the app's resources when the class loads.
     */
    private static String toastMessage = MakeShiftApp.instance.getResources().getString(R.string.set_push_settings_default_failure);
    // Number of save tasks still running; the progress bar hides when it reaches zero.
    private static AtomicInteger activeCount = new AtomicInteger(0);

    public PushSettingsSaveTask(PushSettings settings, PushSettingsDao settingsDao, Set callbacks, ProgressBar progressBar) {
        this.settings = settings;
        this.settingsDao = settingsDao;
        this.callbacks = callbacks;
        this.progressBar = progressBar;
        activeCount.incrementAndGet();
    }

    /**
     * Empty hook, called last on each error path.
     */
    protected void onDone() {
    }

    protected void onRequestDone() {
        // Example: with two tasks running the count is 2. The first to finish drops it to 1 and
        // leaves the bar visible; the second drops it to 0 and hides it. A null bar is skipped.
        if (activeCount.decrementAndGet() == 0) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void redirectToLogin(String message) {
        super.redirectToLogin(message);
        onDone();
    }

    protected void showNetworkError() {
        super.showNetworkError();
        onDone();
    }

    protected void showError(int code, String message) {
        super.showError(code, message);
        // Shows the fixed failure text after the base handling; code and message do not change the
        // toast.
        Toast.makeText(MakeShiftApp.instance, toastMessage, Toast.LENGTH_LONG).show();
        onDone();
    }

    protected void showServiceUnavailable(String message) {
        super.showServiceUnavailable(message);
        onDone();
    }

    protected void onRetryRequired() {
        // Keeps the unsent settings locally through the DAO, then sets the retry flag to false.
        // commit writes synchronously.
        settingsDao.update(settings);
        Context context = MakeShiftApp.instance;
        SharedPreferences preferences = context.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("push consent retry", false).commit();
    }

    public void saveSettings() {
        // The payload is built from the settings when this is called, so it reflects their state
        // at that moment.
        ApiClientFactory.getApi().updateUserSettingsFromEntry(new PushSettingsPayload(settings)).enqueue(new RetrofitCallback(this));
    }
}
