/*
 * Stand-in for CameraKit's CameraListener (com.flurgle.camerakit), with the members
 * TakePhotoActivity overrides: onPictureTaken and b() (the camera opened). See CameraView.
 */
package com.flurgle.camerakit;

public abstract class CameraListener {

    public void onPictureTaken(byte[] picture) {
    }

    /** onCameraOpened */
    public void b() {
    }
}
