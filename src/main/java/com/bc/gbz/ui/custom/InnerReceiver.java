/*
 * Broadcast receiver tied to one Activity that reacts to a broadcast's action string. "Camera"
 * finishes the activity unless it is the camera screen. "1001" opens the system image picker from
 * that activity. Every other action finishes it.
 */
package com.bc.gbz.ui.custom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

public class InnerReceiver extends BroadcastReceiver {

    private Activity mActivity;
    private String TAG="InnerReceiver";

    public InnerReceiver(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive:closenot "+intent.getAction());
        //以下代码是为了过滤不属于该 Receiver 的 Intent 对象
        Log.d(TAG, "onReceive:close "+mActivity.getLocalClassName());
        // getAction() is compared directly, so an intent without an action would throw a
        // NullPointerException here.
        if (intent.getAction().equals("Camera")){

            // getLocalClassName() returns the name relative to the app package. Only an activity
            // named exactly "CameraActivity" at the package root survives; for example,
            // "ui.CameraActivity" would still be finished.
            if (!mActivity.getLocalClassName().equals("CameraActivity")){
                mActivity.finish();
            }else{
                Log.d(TAG, "onReceive:closenot "+mActivity.getLocalClassName());

            }
        }
        // Only "1001" opens the album picker; any other action besides "Camera" reaches the
        // else branch and finishes the activity.
        else if(intent.getAction().equals("1001")){
            Log.d(TAG, "onReceive:closenot "+mActivity.getLocalClassName());
            getPictureFromAlbum(mActivity);
        }else{
            Log.d(TAG, "onReceive:close22 "+mActivity.getLocalClassName());
            mActivity.finish();
        }
    }
    /**
     * Request code 1001 is the value the activity's onActivityResult will receive with the picked
     * image.
     */
    private void getPictureFromAlbum(Activity mActivity) {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mActivity.startActivityForResult(albumIntent, 1001);
    }
}
