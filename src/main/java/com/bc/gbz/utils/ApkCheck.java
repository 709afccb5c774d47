package com.bc.gbz.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 检查第三方应用是否安装
 */
public class ApkCheck {

    /**
     * 微信是否安装: the same lookup as LoginActivity.hasApp, an installed package named
     * "com.tencent.mm" that is not a system app.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> packages = pManager.getInstalledPackages(0);
        for (PackageInfo pn : packages) {
            if ((pn.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && pn.packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }
}
