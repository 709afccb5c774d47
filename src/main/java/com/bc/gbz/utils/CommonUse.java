/*
 * Small wrappers that skip empty input: toast needs a context and non-empty text, log needs both a
 * message and a tag, and hideKeyboard hides the soft keyboard for a given view.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUse {
    public static void toast(Context context, String toast) {
        if (context != null && !TextUtils.isEmpty(toast)) {
            ToastUtil.showToast(context, toast);
        }
    }

    /**
     * 定义此方式，并非禁止系统的log启用，可以更加方便使用Log而已
     *
     * @param msg
     * @param tag
     */
    public static void log(String msg, String tag) {
        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(tag)) {

            Log.d(tag, msg);
        }
    }

    /**
     * 收起键盘
     *
     * @param context
     */
    public void hideKeyboard(View context) {
        // Takes the input service from the view's own context and uses the view's window token to
        // pick which window's keyboard to hide.
        final InputMethodManager imm = (InputMethodManager) context.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getWindowToken(), 0);
    }
}
