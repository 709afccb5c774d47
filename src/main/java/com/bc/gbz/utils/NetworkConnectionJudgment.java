/*
 * Classifies the active network as Wi-Fi (1), mobile (0) or neither (-1), and shows a toast when
 * no network is active.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnectionJudgment {
    /**
     * 判断网络连接状态：1 为 Wifi，0 为手机网络，其他为 -1
     */
    public static int getNetWorkInfo(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        int netWorkState = -1;
        if(networkInfo==null){
            ToastUtil.showToast(context,"请检查网络是否可用");
            return -1;
        }
        // Any other connection type, such as Ethernet or Bluetooth, keeps the initial value of -1.
        if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
            netWorkState = 1;
            // Wifi
        }else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
            // 手机网络
            netWorkState = 0;
        }
        return  netWorkState;
    }
}
