/*
 * Shows a swipeable pager of coach images passed in the intent, and records in the private shared
 * preferences file that the overlay was seen, under a key the caller supplies. onCreate builds the
 * pager and wires the dismiss button. Both the button and the back key write the seen flag before
 * the screen closes.
 */
package ca.zalvorio.makeshift.coach;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import ca.zalvorio.makeshift.android.R;

import java.util.ArrayList;

import ui.pager.TabPagerAdapter;

public class CoachOverlayActivity extends AppCompatActivity {
    /**
     * Preference key read from the coach_overloay_seen extra; it stays null if the extra is absent
     * or onCreate finished early, which is why onBackPressed checks it.
     */
    private String seenKey;

    public enum CoachOverlayKey {
        SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1,
        SEEN_SCHEDULE_DETAILS_COACH_PREFERENCES_KEY_1,
        SEEN_AVAILABILITY_COACH_PREFERENCES_KEY_2,
        SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1,
    }

    @Override
    public void onBackPressed() {
        if(seenKey != null) {
            SharedPreferences sharedPreferences = getSharedPreferences("ca.zalvorio.makeshift", MODE_PRIVATE);
            // commit writes synchronously, so the flag is stored before the activity goes away.
            sharedPreferences.edit().putBoolean(seenKey, true).commit();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_overlay);

        final Bundle extras = getIntent().getExtras();
        // A restored instance (non-null savedInstanceState) or missing extras close the overlay
        // instead of rebuilding the pager.
        if (savedInstanceState == null && extras != null) {
            ArrayList imageList = extras.getParcelableArrayList("coach_overloay_drawable_id_array");

            TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
            adapter.setItems(imageList);

            ViewPager pager = findViewById(R.id.coach_overlay_pager);
            pager.setAdapter(adapter);

            seenKey = extras.getString("coach_overloay_seen");

            final SharedPreferences sharedPreferences = getSharedPreferences("ca.zalvorio.makeshift", MODE_PRIVATE);
            ImageView dismissImage = findViewById(R.id.coach_overlay_dimiss_button);
            dismissImage.setOnClickListener((v) -> {
                sharedPreferences.edit().putBoolean(seenKey, true).commit();
                finish();
            });
        } else {
            this.finish();
        }
    }
}
