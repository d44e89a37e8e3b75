/*
 * Connects TakePhotoActivity's view fields to the views of an inflated root and releases them on
 * unbind. The constructor fills every field the activity uses, from the toolbar and camera to the
 * preview and buttons. unbind sets the same fields back to null in one pass. A binding instance
 * supports a single unbind.
 */
package ca.zalvorio.makeshift.component.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

import com.flurgle.camerakit.CameraView;

/**
 * View binding class for {@link TakePhotoActivity}.
 */

public class TakePhotoActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as spent.
     */
    private TakePhotoActivity target;

    public TakePhotoActivity_ViewBinding(TakePhotoActivity target, View source) {

        this.target = target;

        // findRequiredView returns a plain View for fields typed as View, while
        // findRequiredViewAsType also checks the class; both throw when the id is absent from the
        // source layout.
        target.rootView                 = Utils.findRequiredView(source,  R.id.take_photo_view_root,                      "field 'rootView'");
        target.toolbar                  = Utils.findRequiredViewAsType(source,  R.id.take_photo_toolbar,                        "field 'toolbar'",                  Toolbar.class);

        target.cameraContainer          = Utils.findRequiredView(source,  R.id.take_photo_container_camera,               "field 'cameraContainer'");
        // adjustCameraSize resizes this view's layout params, together with those of the preview
        // image, to keep the content within the screen height.
        target.cameraInputContainer     = Utils.findRequiredView(source,  R.id.take_photo_container_camerainput,          "field 'cameraInputContainer'");
        // A view of another type under this id makes the lookup throw, so the layout must declare
        // a camerakit CameraView here.
        target.cameraView               = Utils.findRequiredViewAsType(source,  R.id.take_photo_camera,                         "field 'cameraView'",               CameraView.class);
        target.faceIdentificationView   = Utils.findRequiredView(source,  R.id.take_photo_face_identification_rectangle,  "field 'faceIdentificationView'");
        target.instructionsTextView     = Utils.findRequiredViewAsType(source,  R.id.take_photo_textview_instructions,          "field 'instructionsTextView'",     TextView.class);
        target.takePhotoButton          = Utils.findRequiredViewAsType(source,  R.id.take_photo_button_take_photo,              "field 'takePhotoButton'",          Button.class);

        // The activity toggles this preview container against the camera container, showing one
        // while hiding the other.
        target.previewContainer         = Utils.findRequiredView(source,  R.id.take_photo_container_preview,              "field 'previewContainer'");
        target.previewImageView         = Utils.findRequiredViewAsType(source,  R.id.take_photo_imageview_preview,              "field 'previewImageView'",         ImageView.class);
        target.retakePhotoButton        = Utils.findRequiredViewAsType(source,  R.id.take_photo_button_retake_photo,            "field 'retakePhotoButton'",        Button.class);
        target.usePhotoButton           = Utils.findRequiredViewAsType(source,  R.id.take_photo_button_use_photo,               "field 'usePhotoButton'",           Button.class);
    }

    @Override
    public void unbind() {

        TakePhotoActivity target = this.target;

        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; any later access
        // through them finds null.
        target.rootView                 = null;
        target.toolbar                  = null;

        target.cameraContainer          = null;
        target.cameraInputContainer     = null;
        target.cameraView               = null;
        target.faceIdentificationView   = null;
        target.instructionsTextView     = null;
        target.takePhotoButton          = null;

        target.previewContainer         = null;
        target.previewImageView         = null;
        target.retakePhotoButton        = null;
        target.usePhotoButton           = null;
    }
}
