package ca.zalvorio.makeshiftcommon;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one of the terms pages (terms of use, privacy policy) in the app: the page at the
 * OPEN_URL extra, under the TITLE extra.
 */
public class TermsActivity extends AppCompatActivity {
  public static final String EXTRA_URL = "OPEN_URL";
  public static final String EXTRA_TITLE = "TITLE";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_activity);

    String url = getIntent().getStringExtra(EXTRA_URL);
    // Without a page there is nothing to show, so the activity closes straight away.
    if (url == null) {
      finish();
      return;
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    WebView webView = findViewById(R.id.webview_activity_webview);
    // Links inside the page stay in this WebView.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(url);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
