/*
 * Handles a push setting switch. It records the new value, reloads the fragment's settings and
 * applies the change to them, then starts a SettingsSaveTask with the shared emails and the row's
 * progress bar. The updating flag, raised by SettingsSaveTask.onDone while it sets the switch from
 * code, makes the listener ignore those changes.
 */
package settings;

import android.widget.CompoundButton;

class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PushSettingsFragment fragment;
    final AuthSource setting;
    /**
     * True only while code, not the user, is changing the switch.
     */
    boolean updating;

    ToggleListener(PushSettingsFragment f, AuthSource s) {
        fragment = f;
        setting = s;
        updating = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean toggled) {
        if (updating == false) {
            PushSettingsFragment.setCurrentValue(fragment, toggled);
            PushSettingsFragment.refreshState(fragment);

            // The offers tab may have saved other settings since this tab was made.
            PushSettingsFragment.reloadSettings(fragment);
            // Applied after the reload so the fresh settings object carries this change into the
            // save.
            setting.setEnabled(PushSettingsFragment.getSettings(fragment), toggled);

            new SettingsSaveTask(this,
                    PushSettingsFragment.getSettings(fragment),
                    PushSettingsFragment.getSettingsDao(fragment),
                    PushSettingsFragment.getSharedEmails(fragment).keySet(),
                    PushSettingsFragment.getRowViews(fragment).progressBar,
                    toggled).saveSettings();

            // The fragment-level progress bar is shown as well as the row's own bar passed to the
            // task.
            fragment.setProgressVisible(true);
        }
    }
}
