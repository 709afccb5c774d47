/*
 * Records one usage entry. It stamps the entry with the current local time and inserts title,
 * type, content and time as one row through SQLFunction. It then sends code 10002 through
 * ListenerManager so listeners can reload.
 */
package com.bc.gbz.utils;

import android.content.Context;

import com.bc.gbz.ui.custom.ListenerManager;
import com.bc.gbz.utils.datebase.SQLFunction;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveMark {


    public static SQLFunction function;


    /**
     * @param context 上下文
     * @param title   标题
     * @param type    类型
     * @param content 内容
     */
    public static void saveMark(Context context, String title, int type, String content) {
        if (function == null) {
            function = new SQLFunction();
        }
        // 获取当前系统时间(毫秒)
        long timeInMillis = System.currentTimeMillis();
        Date date = new Date(timeInMillis);
        // 定义输出的时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the device's time zone, and the zero-padded fields sort correctly as text.
        String format = simpleDateFormat.format(date);
        SQLFunction.insert(context, new Object[]{title, type, content, format});
        // 发送刷新广播
        ListenerManager.getInstance().sendBroadCast(10002, "刷新");
    }
}
