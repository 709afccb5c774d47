// Stand-in for org.opencv.android.LoaderCallbackInterface (OpenCV's Android-only part, which
// org.openpnp:opencv lacks): the status codes of loading OpenCV and the callback that receives
// them. Only the members that the app uses.
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV initialization finished successfully. */
    int SUCCESS = 0;
    /** OpenCV library initialization has failed. */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
