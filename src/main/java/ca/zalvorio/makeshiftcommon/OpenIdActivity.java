package ca.zalvorio.makeshiftcommon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays a webview for signing in through an OpenID provider.
 * When the page redirects to makeshift://signin, the token, error and
 * status query parameters are returned as the activity result, together
 * with the provider name given in the starting intent.
 */
public class OpenIdActivity extends AppCompatActivity {
  private static final String TAG = OpenIdActivity.class.getSimpleName();

  private WebView webView;
  private String providerName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_openid);

    // Extras read: makeshift_open_id_url, which is required, and makeshift_open_id_provider, which
    // is optional and echoed back in the result.
    String url = getIntent().getStringExtra("makeshift_open_id_url");
    if (url == null) {
      // no url given, nothing to show.
      finish();
      return;
    }

    providerName = getIntent().getStringExtra("makeshift_open_id_provider");

    // Setup the progress bar, webview, and webclient.
    webView = (WebView) findViewById(R.id.webview);
    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);

    // The bar stays visible until the page reports 100 percent.
    webView.setWebChromeClient(new WebChromeClient() {
      public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
        if (progress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
        }
      }
    });

    webView.setWebViewClient(new OpenIdWebViewClient());

    WebSettings settings = webView.getSettings();
    // JavaScript is turned on so the provider's sign-in pages can run.
    settings.setJavaScriptEnabled(true);

    // On recreate the page comes back from onRestoreInstanceState instead. Loading it again would
    // restart the sign-in.
    if(savedInstanceState == null) {
      // Only load the url if this is not a restore from a screen rotate etc
      // we need to keep a single webview running.
      webView.loadUrl(url);
    }
  }

  /**
   *
   * Custom webclient which will intercept redirections from the openid auth
   * provider. They contain the authentication token to access the api.
   */
  private class OpenIdWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Intent intent = null;

      // Check if the user was authenticated using the OpenId provider.
      Uri uri = url != null ? Uri.parse(url) : null;
      if (uri != null) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if ("makeshift".equals(scheme) && "signin".equals(host)) {
          // Redirection to makeshift://signin.
          intent = new Intent();
          Bundle extras = new Bundle();

          // Each result extra is set only when its value is present. The result is RESULT_OK even
          // when only an error came back.
          if(providerName != null) {
            extras.putString("makeshift_open_id_provider", providerName);
          }

          String token = uri.getQueryParameter("token");
          if (token != null) {
            extras.putString("makeshift_token_result", token);
          }

          String errorJson  = uri.getQueryParameter("error");
          if(errorJson != null) {
            extras.putString("makeshift_error_json_result", errorJson);
          }

          String errorStatus = uri.getQueryParameter("status");
          if(errorStatus != null) {
            // A status that is not a number is logged and left out, while the token and error are
            // still returned.
            try {
              extras.putInt("makeshift_error_code_result", Integer.valueOf(errorStatus));
            }
            catch(NumberFormatException ex) {
              Log.e(TAG, "Couldn't parse param status " + errorStatus);
            }
          }

          intent.putExtras(extras);
          setResult(RESULT_OK, intent);
          finish();
          // Consume, the event.
          return true;
        }
      }
      // It wasn't for us, let the webview handle things itself.
      return super.shouldOverrideUrlLoading(view, url);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Erase the session cookies left behind by the sign-in.
    android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
    // Only when the screen closes: a rotation restores the page, which still needs its session.
    if (isFinishing()) {
      cookieManager.removeSessionCookie();
    }
  }

  @Override
  // restore the state of the webview.
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // Restore the state to keep the same page and activity.
    webView.restoreState(savedInstanceState);
  }

  @Override
  // Save the current state of the webview.
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Save state to restore the page.
    webView.saveState(outState);
  }
}
