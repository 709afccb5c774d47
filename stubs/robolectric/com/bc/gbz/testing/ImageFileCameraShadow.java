// Stand-in for the device camera (android.hardware.Camera), which a Robolectric run does not have.
// Robolectric's ShadowCamera opens, previews and focuses, but never hands a picture to
// takePicture(shutter, raw, postview, jpeg); this shadow keeps the rest of ShadowCamera and, as a
// camera delivers what is in front of it, hands the JPEG callback the bytes of the image file that
// the system property gbz.camera.image names (read at each shot, so a run may change it between
// shots). Registered for every run by the shadows= line of src/test/resources/robolectric.properties.
package com.bc.gbz.testing;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(Camera.class)
public class ImageFileCameraShadow extends ShadowCamera {

    /** The setting: the path of the image file (e.g. a JPEG) that the camera sees. */
    public static final String IMAGE = "gbz.camera.image";

    @RealObject
    private Camera camera;

    /**
     * As on a device: the preview stops and the callbacks come later on the main looper (the
     * thread that opened the camera), shutter first and the JPEG last; raw and postview get no
     * data because no buffers were added for them.
     */
    @Implementation
    protected void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
                               final Camera.PictureCallback postview, final Camera.PictureCallback jpeg) {
        String image = System.getProperty(IMAGE);
        if (image == null) {
            throw new IllegalStateException("nothing in front of the camera: set -D" + IMAGE + "=<image file>");
        }
        final byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(image));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stopPreview();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shutter != null) shutter.onShutter();
                if (raw != null) raw.onPictureTaken(null, camera);
                if (postview != null) postview.onPictureTaken(null, camera);
                if (jpeg != null) jpeg.onPictureTaken(data, camera);
            }
        });
    }
}
