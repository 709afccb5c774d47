// Stand-in for org.opencv.android.BaseLoaderCallback (OpenCV's Android-only part, which
// org.openpnp:opencv lacks). As in OpenCV, SUCCESS needs nothing and any other status tells the
// user that OpenCV could not be loaded and closes the activity. Only the members that the app
// uses.
package org.opencv.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";

    protected Context mAppContext;

    public BaseLoaderCallback(Context AppContext) {
        mAppContext = AppContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) {
            return;
        }
        Log.e(TAG, "OpenCV loading failed!");
        AlertDialog failureDialog = new AlertDialog.Builder(mAppContext).create();
        failureDialog.setTitle("OpenCV error");
        failureDialog.setMessage("OpenCV was not initialised correctly. Application will be shut down");
        failureDialog.setCancelable(false);
        failureDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) mAppContext).finish();
            }
        });
        failureDialog.show();
    }
}
