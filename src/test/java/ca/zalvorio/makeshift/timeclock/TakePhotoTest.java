package ca.zalvorio.makeshift.timeclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.photo.TakePhotoActivity;

import com.flurgle.camerakit.CameraView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The punch photo: TakePhotoActivity as the time clock starts it (600x600), on the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {

    @Test
    public void takesAndReturnsA600By600Photo() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("component.photo.TakePhotoActivity.instructions", "Take a photo to clock in")
                .putExtra("component.photo.takePhotoActivity.outputWidth", 600)
                .putExtra("component.photo.takePhotoActivity.outputHeight", 600);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        assertTrue(((CameraView) activity.findViewById(R.id.take_photo_camera)).isStarted());

        activity.findViewById(R.id.take_photo_button_take_photo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.take_photo_container_preview).getVisibility());

        activity.findViewById(R.id.take_photo_button_use_photo).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String path = Shadows.shadowOf(activity).getResultIntent().getStringExtra("component.photo.TakePhotoActivity.tempPhotoPath");
        byte[] jpeg = Files.readAllBytes(Path.of(path));
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(600, photo.getWidth());
        assertEquals(600, photo.getHeight());
    }
}
