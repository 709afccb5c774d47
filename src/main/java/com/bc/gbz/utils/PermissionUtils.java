/*
 * Requests Android runtime permissions through AndPermission and reports the outcome to a
 * PermissionListener. On API 22 and below, or when every permission is already held, onSuccess is
 * called at once on the calling thread. Otherwise the request runs, and the library's granted or
 * denied callback forwards to onSuccess or onFailed with the caller's context.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.AndPermission;

public class PermissionUtils {
    /**
     * Takes permission groups. Requests them from API 23 (Android 6.0), like the overload below.
     */
    public static void applicationPermissions(Context context, PermissionListener permissionListener, String[]... permissions){
        // SDK_INT > 22 means API 23 or later, where permissions must be granted at run time.
        if (Build.VERSION.SDK_INT > 22 ){
            if (!AndPermission.hasPermissions(context,  permissions)) {
                // If any permission is missing, the whole set is requested. The rationale step
                // calls executor.execute() straight away, so the request goes on without showing
                // an explanation.
                AndPermission.with(context)
                        .runtime()
                        .permission(permissions)
                        .rationale((context1, permissions1, executor) -> executor.execute())
                        .onGranted(permissions1 -> {
                            permissionListener.onSuccess(context);
                        })
                        .onDenied(permissions12 -> {
                            permissionListener.onFailed(context);
                        })
                        .start();
            } else {
                permissionListener.onSuccess(context);
            }
        } else {
            permissionListener.onSuccess(context);
        }
    }


    public static void applicationPermissions(Context context, PermissionListener permissionListener, String... permissions){
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT > 22 ){
            if (!AndPermission.hasPermissions(context,  permissions)) {
                AndPermission.with(context)
                        .runtime()
                        .permission(permissions)
                        .rationale((context1, permissions1, executor) -> executor.execute())
                        .onGranted(permissions1 -> {
                            permissionListener.onSuccess(context);
                        })
                        .onDenied(permissions12 -> {
                            permissionListener.onFailed(context);
                        })
                        .start();
            } else {
                permissionListener.onSuccess(context);
            }
        } else {
            permissionListener.onSuccess(context);
        }
    }

    /**
     * Each path through applicationPermissions leads to one of these two methods, which receive
     * the context that was passed in.
     */
    public interface PermissionListener {
         void onSuccess(Context context);

        void onFailed(Context context);
    }

}
