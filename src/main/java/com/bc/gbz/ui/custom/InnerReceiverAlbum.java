/*
 * Broadcast receiver that opens the system image picker from the given Activity for any broadcast
 * it receives. The action is never checked, so filtering depends only on how the receiver is
 * registered.
 */
package com.bc.gbz.ui.custom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

public class InnerReceiverAlbum extends BroadcastReceiver {

    private Activity mActivity;
    private String TAG="InnerReceiver";

    public InnerReceiverAlbum(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        getPictureFromAlbum(mActivity);
    }
    private void getPictureFromAlbum(Activity mActivity) {
        // The pick result comes back to the activity's onActivityResult under request code 1001.
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mActivity.startActivityForResult(albumIntent, 1001);
    }
}
