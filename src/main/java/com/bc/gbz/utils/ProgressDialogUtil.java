package com.bc.gbz.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

    /**
     * A single dialog is shared by all callers and is released on dismissal, so the next call
     * builds it with its own context.
     */
    private static ProgressDialog progressDialog;

    /**
     * 显示进度对话框
     */
    public static void showProgressDialog(Context context, String title, String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, title, msg, true, false);
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    /**
     * 隐藏进度对话框
     */
    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }


}
