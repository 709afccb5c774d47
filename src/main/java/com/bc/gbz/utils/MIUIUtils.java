/*
 * Detects Xiaomi phones from Build.MANUFACTURER and logs device build details along the way; both
 * overloads compare the manufacturer case-sensitively.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class MIUIUtils {
    public static boolean isMIUI(Context context, SpUtils spUtils) {
        new SpUtils();
        String manufacturer = Build.MANUFACTURER;


        //手机型号
        String MobileStyle="手机型号:"+Build.MODEL+",SDK版本:"+Build.VERSION.SDK
                 +",系统版本:"+Build.VERSION.RELEASE;
        String MobileSDK=MobileStyle+", SDK: "+Build.VERSION.SDK;
        String MobileRELEASE=MobileSDK+", VERSION.RELEASE: "+Build.VERSION.RELEASE;
        String MobileBRAND=MobileRELEASE+", BRAND: "+Build.BRAND;
        String MobileFINGERPRINT=MobileBRAND+", FINGERPRINT: "+Build.FINGERPRINT;
        String MobileMANUFACTURER=MobileFINGERPRINT+", MANUFACTURER: "+Build.MANUFACTURER;
        Log.d("isMIUI", "isMIUI: " + MobileMANUFACTURER);

        // True only when the manufacturer is exactly "Xiaomi" and the build fingerprint contains
        // "V12.5.2"; neither the context nor the SpUtils argument affects the result.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equals("Xiaomi") && Build.FINGERPRINT.contains("V12.5.2")) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isMIUI(Context context){
        String manufacturer = Build.MANUFACTURER;

        //手机型号
        String MobileStyle="手机型号:"+Build.MODEL+",SDK版本:"+Build.VERSION.SDK
                +",系统版本:"+Build.VERSION.RELEASE;
        Log.d("isMIUI", "isMIUI: " + Build.getRadioVersion());
        Log.d("isMIUI", "isMIUI: " + Build.getRadioVersion());
        Log.d("isMIUI", "isMIUI: " + MobileStyle);
        // Any device whose manufacturer string is exactly "Xiaomi" matches here, whatever its
        // system version; a differently cased value such as "xiaomi" does not.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equals("Xiaomi") ) {
            return true;
        }else {
            return false;
        }
    }
}
