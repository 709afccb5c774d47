// Stand-in for org.opencv.android.OpenCVLoader (OpenCV's Android-only part, which
// org.openpnp:opencv lacks). On Android it loads the libopencv_java shipped in the APK (initDebug)
// or asks the OpenCV Manager app to (initAsync); here both load the natives that org.openpnp:opencv
// carries for this machine. Only the members that the app uses.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";

    /** OpenCV Library version 3.0.0. */
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    /** Loads OpenCV's natives in this process; says whether that worked. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "OpenCV native library could not be loaded", t);
            return false;
        }
    }

    /**
     * Loads OpenCV, then tells callback on the main thread: SUCCESS once the natives are loaded,
     * INIT_FAILED otherwise. The version is the one the app asks for; the class path holds one.
     */
    public static boolean initAsync(String Version, Context AppContext, final LoaderCallbackInterface Callback) {
        final int status = initDebug() ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Callback.onManagerConnected(status);
            }
        });
        return true;
    }
}
