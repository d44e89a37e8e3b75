/*
 * Captures a photo with a camera view, shows it for review, and hands back the path of a saved
 * copy. onCreate binds the views, sizes the camera square to fit the screen, wires the camera
 * listener and three buttons, and then reads caller options from the extras. A captured picture is
 * optionally scaled and recompressed in toBitmap, written as temp_photo by savePhoto, and shown in
 * the preview. The use button then returns the path with RESULT_OK. onResume and the take button
 * both consult hasCameraPermission, and the size and quality fields set in readExtras steer
 * toBitmap.
 */
package ca.zalvorio.makeshift.component.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import ca.zalvorio.makeshift.android.R;
import app.roster.util.AppUtils;
import ca.zalvorio.makeshift.utils.PhotoStorage;

import com.flurgle.camerakit.CameraListener;
import com.flurgle.camerakit.CameraView;

import java.io.ByteArrayOutputStream;

/**
 * This activity is responsible for handling capturing the user's photo.
 */
public class TakePhotoActivity extends AppCompatActivity {

    protected View rootView;
    protected Toolbar toolbar;

    protected View cameraContainer;
    protected View cameraInputContainer;
    protected CameraView cameraView;
    protected View faceIdentificationView;
    protected TextView instructionsTextView;
    protected Button takePhotoButton;

    protected View previewContainer;
    protected ImageView previewImageView;
    protected Button retakePhotoButton;
    protected Button usePhotoButton;

    /**
     * Output size in pixels; if either value is 0, which is the default when the extra is absent,
     * the picture is saved and shown at full size.
     */
    protected int outputWidth;
    protected int outputHeight;
    /**
     * JPEG quality passed to Bitmap.compress, where 0 from the extras becomes 80; it is used only
     * when both output sizes are set.
     */
    protected int outputQuality;

    /**
     * Read the activity's extras as set by the user.
     */
    private void readExtras() {

        Bundle extras = this.getIntent().getExtras();

        if (extras == null) {

            return;
        }

        String takePhotoActivityTitle = extras.getString("component.photo.TakePhotoActivity.title");

        if (takePhotoActivityTitle != null) {

            this.setTitle(takePhotoActivityTitle);
        }

        // getInt yields 0 for a missing key, and 0 means no logo is set.
        int logo = extras.getInt("component.photo.TakePhotoActivity.logo");

        if (logo != 0) {

            ActionBar actionBar = this.getSupportActionBar();

            actionBar.setLogo(logo);
        }

        String takePhotoActivityInstructions = extras.getString("component.photo.TakePhotoActivity.instructions");

        if (takePhotoActivityInstructions != null) {

            this.instructionsTextView.setText(takePhotoActivityInstructions);
            this.instructionsTextView.setVisibility(View.VISIBLE);
        }

        else {

            // INVISIBLE rather than GONE keeps the space of the instructions in the layout.
            this.instructionsTextView.setVisibility(View.INVISIBLE);
        }

        // These keys spell takePhotoActivity with a lowercase t, unlike the title, logo and
        // instructions keys, and Bundle lookups are case-sensitive.
        this.outputWidth = extras.getInt("component.photo.takePhotoActivity.outputWidth");
        this.outputHeight = extras.getInt("component.photo.takePhotoActivity.outputHeight");

        this.outputQuality = extras.getInt("component.photo.takePhotoActivity.outputQuality");

        if (this.outputQuality == 0) {

            this.outputQuality = 80;
        }
    }

    /**
     * Check whether the camera permission is denied and a rationale should be shown for it.
     * @return whether the camera permission is denied with a rationale to show
     */
    private boolean hasCameraPermission() {

        // Returns true only when a rationale is due and the permission is denied, so a granted
        // permission gives false, and so does a denial for which no rationale is due.
        boolean hasCameraPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);

        int checkPermissionResult = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        return hasCameraPermission && checkPermissionResult == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Adjusts the camera input height when the view's height would render the next button out of
     * bounds of the view.
     */
    private void adjustCameraSize() {

        // post defers the measurement until the container has been laid out, when getHeight
        // returns real sizes.
        this.cameraContainer.post(() -> {

            int maxOnScreenPixels = this.rootView.getHeight() - this.toolbar.getHeight();
            int neededPixels = AppUtils.getContentHeight((ViewGroup)this.cameraContainer);

            // Example: a 1920 px root and a 168 px toolbar leave 1752 px; content needing 1900 px
            // overflows by 148, so a 1080 px wide input becomes a 932 x 932 square, and the
            // preview image takes the same size.
            int unboundedPixels = neededPixels - maxOnScreenPixels;

            if (unboundedPixels > 0) {

                int resizedHeight = cameraInputContainer.getLayoutParams().width - unboundedPixels;

                this.cameraInputContainer.getLayoutParams().width = resizedHeight;
                this.cameraInputContainer.getLayoutParams().height = resizedHeight;

                this.previewImageView.getLayoutParams().width = resizedHeight;
                this.previewImageView.getLayoutParams().height = resizedHeight;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Inflate/bind.
        this.setContentView(R.layout.take_photo_activity);
        ButterKnife.bind(this);

        //Set up action bar.
        this.setSupportActionBar(this.toolbar);
        AppUtils.setUpActionBar(this.getSupportActionBar());

        this.adjustCameraSize();

        //Set listeners.
        this.cameraView.setCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(byte[] picture) {

                // View changes are posted with runOnUiThread, which runs them at once when already
                // on the UI thread; toBitmap, and with it the file write, runs inside that block.
                super.onPictureTaken(picture);

                TakePhotoActivity.this.runOnUiThread(() -> {

                    // Re-enables the button that the click handler disabled before capture.
                    takePhotoButton.setEnabled(true);

                    cameraContainer.setVisibility(View.GONE);
                    previewContainer.setVisibility(View.VISIBLE);

                    previewImageView.setImageBitmap(TakePhotoActivity.this.toBitmap(picture));
                });
            }

            @Override
            public void b() {

                // When this b callback fires, the face identification frame is made visible;
                // nothing in this class hides it again.
                super.b();

                TakePhotoActivity.this.runOnUiThread(() -> {

                    TakePhotoActivity.this.faceIdentificationView.setVisibility(View.VISIBLE);
                });
            }
        });

        this.takePhotoButton.setOnClickListener(v -> {

            // The shutter is triggered only when hasCameraPermission returns false, and the button
            // stays disabled until onPictureTaken enables it, which blocks repeated taps during a
            // capture.
            boolean hasCameraPermission = TakePhotoActivity.this.hasCameraPermission();

            if (!hasCameraPermission) {

                takePhotoButton.setEnabled(false);

                cameraView.a();
            }
        });

        this.retakePhotoButton.setOnClickListener(v -> {

            // Only swaps the containers back; the file already saved stays in place, and the next
            // capture saves under the same name.
            this.cameraContainer.setVisibility(View.VISIBLE);
            this.previewContainer.setVisibility(View.GONE);
        });

        this.usePhotoButton.setOnClickListener(v -> {

            Intent returnIntent = new Intent();

            // The path joins the files directory with the same temp_photo name that savePhoto
            // passes to PhotoStorage.write.
            returnIntent.putExtra("component.photo.TakePhotoActivity.tempPhotoPath", TakePhotoActivity.this.getFilesDir() + "/temp_photo");

            TakePhotoActivity.this.setResult(RESULT_OK, returnIntent);

            TakePhotoActivity.this.finish();
        });

        // readExtras runs last because it uses the action bar set up above and the bound
        // instructions view.
        this.readExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() != android.R.id.home) {

            return super.onOptionsItemSelected(item);
        }

        // The home button closes the screen without setting a result; other items go to the
        // superclass.
        this.finish();

        return false;
    }

    @Override
    protected void onPause() {

        super.onPause();

        // c is called on every pause, while b in onResume is reached only when no permission
        // dialog is shown.
        this.cameraView.c();
    }

    @Override
    protected void onResume() {

        super.onResume();

        //Camera permission is required.
        if (this.hasCameraPermission()) {

            // The dialog cannot be cancelled, so the user either leaves the screen or opens the
            // app's settings page; returning from settings triggers onResume and this check again.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.take_photo_camera_error_title);
            builder.setMessage(R.string.take_photo_camera_error_message);

            //Closes the activity.
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

                this.finish();
            });

            //Opens the application settings page.
            builder.setPositiveButton(R.string.generic_alert_positive, (dialog, which) -> {

                Intent appSettingsIntent = new Intent();

                appSettingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appSettingsIntent.setData(Uri.fromParts("package", this.getPackageName(), null));

                this.startActivity(appSettingsIntent);
            });

            builder.setCancelable(false);
            builder.show();
        }

        else {

            this.cameraView.b();
        }
    }

    private Bitmap toBitmap(final byte[] picture) {

        // Example with a 4000 x 3000 JPEG and a 600 x 600 output: inSampleSize 2 decodes 2000 x
        // 1500, which is stretched to 600 x 600 without filtering and without keeping the aspect
        // ratio; the recompressed JPEG is saved, while the uncompressed scaled bitmap is what the
        // preview shows.
        if (this.outputWidth != 0 &&
            this.outputHeight != 0) {

            // Decode at half resolution before scaling to the output size
            final BitmapFactory.Options options = new BitmapFactory.Options();

            options.inSampleSize = 2;

            Bitmap originalBitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, this.outputWidth, this.outputHeight, false);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, this.outputQuality, bytes);

            this.savePhoto(bytes.toByteArray());

            return resizedBitmap;
        }

        // Without an output size, the camera bytes are saved unchanged and decoded at full
        // resolution for the preview.
        this.savePhoto(picture);

        return BitmapFactory.decodeByteArray(picture, 0, picture.length);
    }

    private void savePhoto(byte[] data) {

        // Null data is ignored, so nothing is written for it.
        if (data == null) {

            return;
        }

        PhotoStorage.write(data, this, "temp_photo", MODE_PRIVATE);
    }
}
