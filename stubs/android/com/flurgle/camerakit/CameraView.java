/*
 * Stand-in for CameraKit's CameraView (com.flurgle.camerakit): the camera is a device that
 * Robolectric does not have. It offers only the members TakePhotoActivity calls, under the names it
 * calls them: b() starts the preview (the listener hears b(), the camera opened), c() stops it, a()
 * captures and hands the listener a picture (a plain grey 600x600 JPEG).
 */
package com.flurgle.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class CameraView extends FrameLayout {

    private CameraListener listener;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    /** start */
    public void b() {
        if (listener != null) listener.b();
    }

    /** stop */
    public void c() {
    }

    /** captureImage */
    public void a() {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (listener != null) listener.onPictureTaken(out.toByteArray());
    }
}
