/*
 * Shows one switch row for AuthSource.PUSH_CONSENT, read from the current user's stored
 * PushSettings when the view is created. The fragment keeps the settings, the DAO, the row's views
 * and the switch's tracked value. It exposes them through package-level static accessors that take
 * the fragment as an argument, for the package's other classes. refreshState pushes currentValue
 * onto the switch, and reloadSettings swaps in a fresh load. Accessors that touch rowViews need
 * onCreateView to have run first.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.PushSettingsDao;

import java.util.HashMap;
import java.util.Map;

/**
 * The account screen's push notifications tab: the user's consent to push notifications as a
 * toggle, saved to the server as it is switched (ToggleListener, SettingsSaveTask).
 */
public class PushSettingsFragment extends Fragment {

    /** The toggle row's views. */
    static class RowViews {
        CompoundButton toggle;
        ProgressBar progressBar;
    }

    /**
     * Null when the current user has no stored row; in that case the switch starts off and gets no
     * listener.
     */
    private PushSettings settings;
    private PushSettingsDao settingsDao;
    /**
     * The value the switch should show; refreshState copies it onto the switch.
     */
    private boolean currentValue;
    private RowViews rowViews;
    private final Map<String, Boolean> sharedEmails = new HashMap<>();
    private Runnable onSelectFirstTab;

    static void setCurrentValue(PushSettingsFragment fragment, boolean value) {
        fragment.currentValue = value;
    }

    static boolean getCurrentValue(PushSettingsFragment fragment) {
        return fragment.currentValue;
    }

    static PushSettings getSettings(PushSettingsFragment fragment) {
        return fragment.settings;
    }

    /** Reads the stored settings again: the offers tab saves its toggles into them. */
    static void reloadSettings(PushSettingsFragment fragment) {
        // The new load can be null when no row is stored, and code still holding the old instance
        // keeps its old values.
        fragment.settings = fragment.settingsDao.load(MakeShiftApp.instance.currentUserId);
    }

    static PushSettingsDao getSettingsDao(PushSettingsFragment fragment) {
        return fragment.settingsDao;
    }

    static RowViews getRowViews(PushSettingsFragment fragment) {
        return fragment.rowViews;
    }

    static Map<String, Boolean> getSharedEmails(PushSettingsFragment fragment) {
        return fragment.sharedEmails;
    }

    /** Shows the current value on the toggle. */
    static void refreshState(PushSettingsFragment fragment) {
        // CompoundButton.setChecked fires the change listener when the state actually changes, so
        // calling this after the listener is attached runs ToggleListener.
        fragment.rowViews.toggle.setChecked(fragment.currentValue);
    }

    public void setOnSelectFirstTab(Runnable onSelectFirstTab) {
        this.onSelectFirstTab = onSelectFirstTab;
    }

    public void setProgressVisible(boolean visible) {
        rowViews.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_switch, container, false);
        settingsDao = MakeShiftApp.instance.daoSession.getPushSettingsDao();
        settings = settingsDao.load(MakeShiftApp.instance.currentUserId);
        rowViews = new RowViews();
        rowViews.toggle = (CompoundButton) view.findViewById(R.id.switch_view);
        rowViews.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_view);
        ((TextView) view.findViewById(R.id.frame_first_text_view)).setText(R.string.push_consent);
        ((TextView) view.findViewById(R.id.frame_second_text_view)).setText(R.string.push_consent_message);
        currentValue = settings != null && AuthSource.PUSH_CONSENT.isEnabled(settings);
        // Called before the listener is attached below, so showing the stored value runs no
        // listener.
        refreshState(this);
        setProgressVisible(false);
        if (settings != null) {
            rowViews.toggle.setOnCheckedChangeListener(new ToggleListener(this, AuthSource.PUSH_CONSENT));
        }
        return view;
    }
}
