/*
 * Reports the outcome of a QQ share as a short toast on the stored context, with one fixed message
 * for each callback: completion, error, cancellation or warning. Only errors are also written to
 * the debug log, with the UiError text under a fixed tag.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.util.Log;

import com.bc.gbz.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class MyIUiListener implements IUiListener {
    private String TAG="MyIUiListener_QQ";
    private Context context;

    public MyIUiListener(Context context) {
        this.context=context;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showToast(context,"分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        Log.d(TAG,"onError: "+uiError.toString());
        ToastUtil.showToast(context,"分享异常");
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(context,"分享取消");

    }


    @Override
    public void onWarning(int i) {
        ToastUtil.showToast(context,"onWarning");

    }
}
