package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain (non-Compose) screens.
 */
public class BaseActivity extends AppCompatActivity {
}
