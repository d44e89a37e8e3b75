/*
 * Image view that acts as a share button for another user. It shows itself only when some activity
 * handles the configured share action and the target is not the current user. A click starts that
 * activity with the target id, the current user id and the source app name as extras.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.User;

public class MessageView extends AppCompatImageView {
    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same intent is reused on every click, so each launch overwrites the same three extras.
     */
    private static void launchShare(Intent shareIntent, long selectedUserId, long currentUserId, Activity activity, View view) {
        shareIntent.putExtra("user_id", selectedUserId);
        shareIntent.putExtra("source_app_name", MakeShiftApp.instance.getResources().getString(R.string.share_source_app_name));
        shareIntent.putExtra("current_user_id", currentUserId);
        activity.startActivity(shareIntent);
    }

    public void bindToUser(Activity activity, long userId) {
        Intent intent = new Intent();
        intent.setAction(this.getResources().getString(R.string.message_share_action));
        intent.setType("text/plain");
        User currentUser = User.getCurrentUser();
        // False when no user is signed in or when the target is the current user.
        boolean shareable = currentUser != null && userId != currentUser.getId();
        // resolveActivity returns null when no installed activity matches the action and
        // text/plain type, and the view is then hidden.
        if (intent.resolveActivity(MakeShiftApp.instance.getPackageManager()) != null && shareable) {
            this.setVisibility(View.VISIBLE);
            // Read now, so a click sends the id of the user who was current at bind time.
            long currentUserId = currentUser.getId();
            this.setOnClickListener((view) -> {
                launchShare(intent, userId, currentUserId, activity, view);
            });
        } else {
            this.setVisibility(View.GONE);
        }

    }
}
