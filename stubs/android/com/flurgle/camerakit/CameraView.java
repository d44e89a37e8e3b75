/*
 * Stand-in for CameraKit's CameraView (com.flurgle.camerakit): the camera is a device that
 * Robolectric does not have. It offers only the members TakePhotoActivity calls, under the names it
 * calls them: b() starts the preview (the listener hears b(), the camera opened), c() stops it, a()
 * captures and hands the listener the picture a test set with setNextPicture (by default a plain
 * grey 600x600 JPEG).
 */
package com.flurgle.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class CameraView extends FrameLayout {

    private static byte[] nextPicture;

    private CameraListener listener;
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture the next capture returns. */
    public static void setNextPicture(byte[] picture) {
        nextPicture = picture;
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    /** start */
    public void b() {
        started = true;
        if (listener != null) listener.b();
    }

    /** stop */
    public void c() {
        started = false;
    }

    /** captureImage */
    public void a() {
        byte[] picture = nextPicture;
        if (picture == null) {
            Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            picture = out.toByteArray();
        }
        if (listener != null) listener.onPictureTaken(picture);
    }
}
