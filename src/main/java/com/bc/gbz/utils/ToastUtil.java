/*
 * Shows short text toasts at the top of the screen, pushed down by half the display height. A
 * repeat of the last text that comes within 300 ms of the previous call is held back.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast提示+吐司 工具类
 */
public class ToastUtil {
    private static String oldMsg;
    private static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static String keycodeFail = "请登陆";
    public static String connextFail = "网络连接失败";
    public static TextView viewM;

    /**
     * 显示提示
     */
    public static void showToast(Context context, String text) {
        int width = context.getResources().getDisplayMetrics().widthPixels;//得到手机的像素宽度

        int height = context.getResources().getDisplayMetrics().heightPixels;//得到手机的像素高度

        viewM = new TextView(context.getApplicationContext());

        toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, height / 2);


        if (null == toast) {
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();

            // Text is compared case-insensitively with the last shown message, and every call
            // moves oneTime to now, even when held back. Calls with "A" at 1000, 1200 and 1600 ms
            // show at 1000 and 1600: 1200 is 200 ms after the last call, and 1600 is 400 ms after
            // it.
            if (text.equalsIgnoreCase(oldMsg)) {
                if (twoTime - oneTime > 300) {
                    toast.setText(text);
                    toast.show();
                }
            } else {
                oldMsg = text;
                toast.setText(text);
                toast.show();
            }

        }

        oneTime = twoTime;

    }


}
