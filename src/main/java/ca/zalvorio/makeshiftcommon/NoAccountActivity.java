/*
 * Shows the no-account screen, with an up arrow and a title in the action bar. Tapping the action
 * text opens the address from ms_common_no_account_action_url in whichever app handles
 * ACTION_VIEW.
 */
package ca.zalvorio.makeshiftcommon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays a message that a valid account is required to use the app.
 */
public class NoAccountActivity extends AppCompatActivity {
  private final static String TAG = NoAccountActivity.class.getName();

  private void setupActionBar() {
    ActionBar actionBar = getSupportActionBar();
    // Null when the theme provides no action bar, in which case the setup is skipped.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // Zero elevation removes the shadow under the action bar.
      actionBar.setElevation(0);
      actionBar.setTitle(R.string.ms_common_no_account_actionbar_title);
    }
  }

  private void setupActionLink() {
    TextView actionTextView = (TextView) findViewById(R.id.activity_no_account_textview_action);
    actionTextView.setOnClickListener(view -> {
      try {
        String url = getString(R.string.ms_common_no_account_action_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        Log.e(TAG, ex.getLocalizedMessage(), ex);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_account);

    setupActionBar();
    setupActionLink();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up closes this activity instead of navigating to a parent screen.
      case android.R.id.home:
        finish();
        return false;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
