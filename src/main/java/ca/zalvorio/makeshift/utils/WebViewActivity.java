/*
 * Loads the address passed in the "website" extra into a full-screen WebView with the action bar
 * hidden. The activity closes at once when the intent has no extras.
 */
package ca.zalvorio.makeshift.utils;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.android.R;

/**
 * Simple activity for showing the contents of a web page.
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity);

        getSupportActionBar().hide();

        Intent intent = getIntent();
        // Finishes and returns before the WebView is touched.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }


        String website = intent.getExtras().getString("website");
        WebView webView = (WebView) findViewById(R.id.webview_activity_webview);

        webView.loadUrl(website);
        // Links tapped on the page are loaded back into the same WebView, so navigation stays
        // inside this activity.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }
}
