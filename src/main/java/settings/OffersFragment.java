/*
 * Builds the offers tab from stored data each time it resumes or the host calls refresh: the
 * push-off note, one switch per eligible AuthSource, and the phone number. The switches are
 * created in code inside offers_toggles. Each one flips its AuthSource on the shared PushSettings
 * row and saves it with PushSettingsSaveTask while the progress bar shows. The phone field submits
 * through PhoneNumberUpdateTask when the keyboard's Done action fires.
 */
package settings;

import app.push.PushSettingsSaveTask;
import app.roster.util.PhoneNumbers;

import phone.update.PhoneNumberUpdateTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.PushSettingsDao;
import ca.zalvorio.makeshift.data.User;

import java.util.Collections;

/**
 * The account screen's shift offers tab: the notification settings (every AuthSource the user may
 * see, except the push consent, which the notifications tab holds) as toggles saved to the server
 * as they are switched, and the phone number that offers sent by text or call go to. While push
 * consent is not given, the toggles are hidden and a note leads to the notifications tab.
 */
public class OffersFragment extends Fragment implements AccountSettingsFragment.Refreshable {
    private Runnable onSelectSecondTab;
    /**
     * Kept from onCreateView so that refresh can find its views; it is null until then, and
     * refresh does nothing while it is.
     */
    private View view;

    public void setOnSelectSecondTab(Runnable onSelectSecondTab) {
        this.onSelectSecondTab = onSelectSecondTab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.offers_settings, container, false);
        view.findViewById(R.id.offers_push_off_note).setOnClickListener(v -> onSelectSecondTab.run());
        TextView phone = view.findViewById(R.id.offers_phone_number);
        phone.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so that the system handles them; Done is consumed
            // once the number has been submitted.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            MakeShiftApp app = MakeShiftApp.instance;
            new PhoneNumberUpdateTask(v.getText().toString(), v, User.getCurrentUser(), app.daoSession.getUserDao(), requireActivity())
                    .submitPhoneNumber();
            return true;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab is rebuilt on every resume, so changes saved elsewhere show when the user comes
        // back.
        refresh();
    }

    /** Shows the stored settings and phone number again (when shown, and after the account screen's user sync). */
    @Override
    public void refresh() {
        if (view == null) {
            return;
        }
        MakeShiftApp app = MakeShiftApp.instance;
        PushSettingsDao dao = app.daoSession.getPushSettingsDao();
        PushSettings settings = dao.load(app.currentUserId);
        User user = User.getCurrentUser();
        // A missing stored row counts as no consent: the note shows and the loop below skips every
        // setting, so isEnabled and setEnabled never receive null settings.
        boolean consent = settings != null && AuthSource.PUSH_CONSENT.isEnabled(settings);
        view.findViewById(R.id.offers_push_off_note).setVisibility(consent ? View.GONE : View.VISIBLE);
        ProgressBar progressBar = view.findViewById(R.id.offers_progress_bar);
        LinearLayout toggles = view.findViewById(R.id.offers_toggles);
        // Cleared first because refresh runs on every resume and again from onDone; without this,
        // the switches would pile up.
        toggles.removeAllViews();
        for (AuthSource setting : AuthSource.values()) {
            if (!consent || setting == AuthSource.PUSH_CONSENT || !setting.isUserVisible()) {
                continue;
            }
            SwitchCompat toggle = new SwitchCompat(requireContext());
            toggle.setText(setting.getTitleRes());
            // The checked state is set before any listener exists, so showing the stored value
            // never starts a save.
            toggle.setChecked(setting.isEnabled(settings));
            toggle.setOnCheckedChangeListener((button, checked) -> {
                // The row is changed in place before saving; every switch built in this pass
                // shares this one settings instance.
                setting.setEnabled(settings, checked);
                progressBar.setVisibility(View.VISIBLE);
                new PushSettingsSaveTask(settings, dao, Collections.emptySet(), progressBar) {
                    @Override
                    protected void onDone() {
                        // not saved: the toggle goes back
                        setting.setEnabled(settings, !checked);
                        refresh();
                    }
                }.saveSettings();
            });
            toggles.addView(toggle);
        }
        // A missing user or number leaves the field empty; otherwise the stored number is shown
        // after PhoneNumbers.formatToE164.
        String number = user == null ? null : user.getPhoneNumber();
        ((TextView) view.findViewById(R.id.offers_phone_number)).setText(number == null ? "" : PhoneNumbers.formatToE164(number));
    }
}
