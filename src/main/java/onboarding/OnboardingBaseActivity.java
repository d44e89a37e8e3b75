/*
 * Builds its own vertical layout in code and reuses the same four views for every page, changing
 * only their content in showPage. The page index is the only state. It starts at 0, survives
 * recreation through the saved bundle, and only ever moves forward.
 */
package onboarding;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.R;

import java.util.List;

/**
 * Shows the pages of {@link #getOnboardingPages()} one after another; the button on the last page
 * marks the onboarding completed and closes it.
 */
public abstract class OnboardingBaseActivity extends AppCompatActivity {
    private List<OnboardingPage> pages;
    /**
     * An index into pages, restored from "page" in onCreate and saved in onSaveInstanceState.
     */
    private int current;
    private ImageView icon;
    private TextView title;
    private TextView description;
    private Button next;

    /**
     * Called on every onCreate, so it runs again after recreation, and the list must keep the same
     * pages for a restored index to stay valid.
     */
    public abstract List getOnboardingPages();

    public abstract void markOnboardingCompleted();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = getOnboardingPages();
        // With no saved state the tour starts at page 0; after a rotation it resumes where it was,
        // for example on page 2 of 4.
        current = savedInstanceState != null ? savedInstanceState.getInt("page") : 0;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        icon = new ImageView(this);
        title = new TextView(this);
        description = new TextView(this);
        next = new Button(this);
        layout.addView(icon);
        layout.addView(title);
        layout.addView(description);
        layout.addView(next);
        setContentView(layout);
        // For example, with 3 pages, taps on pages 0 and 1 advance, and a tap on page 2 records
        // completion and closes the activity.
        next.setOnClickListener(v -> {
            if (current < pages.size() - 1) {
                current++;
                showPage();
            } else {
                markOnboardingCompleted();
                finish();
            }
        });
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", current);
    }

    private void showPage() {
        // An empty page list makes this throw on the first call.
        OnboardingPage page = pages.get(current);
        icon.setImageResource(page.iconResId);
        title.setText(page.titleResId);
        description.setText(page.descriptionResId);
        // Only the last page's button shows onboarding_done, which matches the branch of the click
        // handler that finishes.
        next.setText(current < pages.size() - 1 ? R.string.onboarding_next : R.string.onboarding_done);
    }
}
