package ca.zalvorio.makeshiftcommon.pinlock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.authentication.PinLockHelper;
import ca.zalvorio.makeshiftcommon.R;

/**
 * PIN screen: a title, the PIN field and the keypad. With no PIN stored it asks for a new PIN twice
 * and hands it to {@link #onPinSet(String)}; otherwise it checks the entered PIN against the stored
 * one and hands the result to {@link #onPinAuthResult(boolean)}, or, after the reset button, a
 * correct PIN to {@link #onPinReset()}. Subclasses give the colours.
 */
public abstract class PinLockBaseActivity extends AppCompatActivity {
    private static final int PIN_LENGTH = 4;
    private static final int[] KEYS = {R.id.keyboard_button_1, R.id.keyboard_button_2, R.id.keyboard_button_3,
            R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_6, R.id.keyboard_button_7,
            R.id.keyboard_button_8, R.id.keyboard_button_9, R.id.keyboard_button_0};

    private TextView subtitle;
    private EditText pinText;
    private String newPin;
    private boolean resetRequested;

    public abstract int getStatusBarColor();

    public abstract int getNavigationBarColor();

    public abstract int getKeypadTextColor();

    public abstract int getKeypadDigitColor();

    public abstract int getTitleTextColor();

    public abstract int getSubtitleColor();

    public abstract void onPinSet(String pin);

    public abstract void onPinReset();

    public abstract void onPinAuthResult(boolean success);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_lock_activity);
        getWindow().setStatusBarColor(getStatusBarColor());
        getWindow().setNavigationBarColor(getNavigationBarColor());
        boolean pinStored = PinLockHelper.isLockEnabled();

        TextView title = findViewById(R.id.pin_lock_title);
        title.setTextColor(getTitleTextColor());
        title.setText(pinStored ? R.string.pin_lock_title_enter : R.string.pin_lock_title_set);
        subtitle = findViewById(R.id.pin_lock_subtitle);
        subtitle.setTextColor(getSubtitleColor());

        InputField inputField = findViewById(R.id.pin_lock_input_field);
        inputField.setTextColor(getKeypadTextColor());
        inputField.setUnderlineColor(getKeypadTextColor());
        inputField.setMaxLength(PIN_LENGTH);
        ((KeyboardView) findViewById(R.id.pin_lock_keyboard)).setButtonColor(getKeypadDigitColor());

        // Each key writes its number into the PIN field; a full PIN is taken as entered.
        pinText = findViewById(R.id.input_field_text);
        for (int key : KEYS) {
            findViewById(key).setOnClickListener(v -> pinText.append(((KeyboardButton) v).getNumber()));
        }
        pinText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH) {
                    onPinEntered(s.toString());
                }
            }
        });

        Button reset = findViewById(R.id.pin_lock_reset);
        reset.setTextColor(getKeypadTextColor());
        reset.setVisibility(pinStored ? View.VISIBLE : View.GONE);
        reset.setOnClickListener(v -> {
            resetRequested = true;
            subtitle.setText(R.string.pin_lock_subtitle_reset);
        });
    }

    protected int getColorCompat(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    private void onPinEntered(String pin) {
        pinText.setText(null);
        if (!PinLockHelper.isLockEnabled()) {
            // A new PIN counts once it is entered the same way twice.
            if (newPin == null) {
                newPin = pin;
                subtitle.setText(R.string.pin_lock_subtitle_confirm);
            } else if (newPin.equals(pin)) {
                onPinSet(pin);
            } else {
                newPin = null;
                subtitle.setText(R.string.pin_lock_subtitle_mismatch);
            }
        } else if (resetRequested && PinLockHelper.checkPin(pin)) {
            onPinReset();
        } else {
            onPinAuthResult(PinLockHelper.checkPin(pin));
        }
    }
}
