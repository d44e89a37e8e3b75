/*
 * Shows one stored notification on its own screen. onCreate reads a notification id from the
 * launching intent, loads that record through the app-wide DAO session, and fills the title, date
 * and body views from it. Once the body has been laid out, its text size is reduced if it wraps
 * past three lines. Both the back key and the action-bar up arrow go through closeActivity, so the
 * screen always exits with the same close animation.
 */
package ca.zalvorio.makeshift.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Notification;
import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;

public class CompanyNotificationActivity extends AppCompatActivity {
    /**
     * Uses -1 to mean no id; the same value is the default passed to getLongExtra below.
     */
    private long notificationId = -1;

    /**
     * finish must come before overridePendingTransition, because the custom exit animation
     * replaces the default one for the finish that was just requested.
     */
    private void closeActivity () {
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void onBackPressed () {
        // Routes back through closeActivity so that back and up both play the close animation
        // instead of the default one.
        closeActivity();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.company_notification_activity);
        setTitle(R.string.notification_drawer_title);

        // Configure the action bar
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; its taps arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeActionContentDescription(R.string.notification_drawer_title);

        AppUtils.styleActionBar(actionBar);

        // Close activity if we don't have an intent with an ID extra
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing extra yields the -1 default, so an absent id and an explicit -1 both end the
        // activity.
        notificationId = intent.getLongExtra("notification_id", -1);
        if (notificationId == -1) {
            finish();
            return;
        }

        // Loads the notification row by its primary key.
        Notification notification = MakeShiftApp.instance.daoSession.getNotificationDao().load(notificationId);
        String messageSubtitle = DateFormatUtils.format(notification.getDate(),
                DateFormatUtils.DateFormatStyle.SHORT_MONTH_DAY_COMMA_YEAR);
        String messageTime = AppUtils.formatTime(notification.getDate(), DateFormatUtils.getTimeFormat());

        final TextView bodyView = (TextView) findViewById(R.id.notification_fragment_drawer_message_body);
        TextView titleView = (TextView) findViewById(R.id.notification_fragment_drawer_message_title);
        TextView dateView = (TextView) findViewById(R.id.notification_fragment_drawer_message_date);

        titleView.setText(notification.getFromName());
        // Joins the date and the time with one space, giving the short month-day-year date
        // followed by the formatted time.
        dateView.setText(messageSubtitle.concat(" ").concat(messageTime));
        bodyView.setText(notification.getMessage());
        bodyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout () {

                // Removes the listener first so the resize below, which triggers another layout
                // pass, does not run this check again.
                bodyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Use a smaller text size for messages longer than three lines
                if (bodyView.getLineCount() > 3) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning a
                    // value already converted to pixels.
                    bodyView.setTextSize(0, getResources().getDimension(R.dimen.notifications_small_company_message));
                    bodyView.requestLayout();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (final MenuItem item) {
        // Items other than the up arrow fall through to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        closeActivity();
        return false;
    }
}
