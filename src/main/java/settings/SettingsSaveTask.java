/*
 * Saves push settings through PushSettingsSaveTask. When onDone runs, it sets the toggled row to
 * the opposite of the value the save started with. onDone raises the listener's updating flag
 * while it rewrites the fragment's current value, the setting and the switch, so changing the
 * switch in code does not start another save.
 */
package settings;

import app.push.PushSettingsSaveTask;

import android.widget.ProgressBar;

import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.PushSettingsDao;

import java.util.Set;

class SettingsSaveTask extends PushSettingsSaveTask {
    final ToggleListener toggleListener;
    final boolean enabled;

    SettingsSaveTask(ToggleListener l, PushSettings settings, PushSettingsDao dao, Set<String> emails, ProgressBar progressBar, boolean enabled) {
        super(settings, dao, emails, progressBar);

        toggleListener = l;
        this.enabled = enabled;
    }

    @Override
    protected void onDone() {
        ToggleListener l = this.toggleListener;

        // Without this flag, setChecked below would fire ToggleListener.onCheckedChanged and start
        // a new save.
        l.updating = true;

        // Example: a save started with enabled true leaves the current value false, the setting
        // off and the switch unchecked.
        PushSettingsFragment.setCurrentValue(l.fragment, !this.enabled);

        l.setting.setEnabled(PushSettingsFragment.getSettings(l.fragment),
                PushSettingsFragment.getCurrentValue(l.fragment));

        PushSettingsFragment.getRowViews(l.fragment).toggle.setChecked(PushSettingsFragment.getCurrentValue(l.fragment));

        PushSettingsFragment.refreshState(l.fragment);

        l.updating = false;
    }
}
