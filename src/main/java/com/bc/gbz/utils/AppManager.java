/*
 * Keeps a process-wide stack of live activities so that other code can find or finish screens by
 * instance, class or name. Activities are pushed with addActivity and taken out with remove or one
 * of the kill and finish methods. The stack is static, so every AppManager handle shares it.
 * AppExit finishes everything, broadcasts a finish action and then ends the process.
 */
package com.bc.gbz.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AppManager {

    /**
     * The newest activity sits at the end, so lastElement is the top.
     */
    private static Stack<Activity> mActivityStack;
    private static AppManager mAppManager;

    private AppManager() {

        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        // Created lazily on the first call, with no locking.
        if (mAppManager == null) {
            mAppManager = new AppManager();
        }
        return mAppManager;
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 获取当前Activity
     */
    public Activity getTopActivity() {
        Activity topActivity = null;
        try {
            // lastElement throws on an empty stack, and the catch turns that into a null result.
            topActivity = mActivityStack.lastElement();
        } catch (Exception e) {
            topActivity = null;
        }
        return topActivity;
    }

    /**
     * 结束当前Activity
     */
    public void killTopActivity() {
        // Unlike getTopActivity this does not catch, so calling it on an empty stack throws.
        Activity activity = mActivityStack.lastElement();
        killActivity(activity);
    }

    /**
     * 结束指定Activity
     */
    public void killActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名Activity
     */
    public synchronized void killActivity(Class<?>... cls) {
        if (mActivityStack == null || mActivityStack.isEmpty()) {
            return;
        }
        // Matches are gathered first and finished afterwards because killActivity removes from the
        // stack, and removing during the foreach would throw ConcurrentModificationException.
        // Class equality is exact, so subclasses do not match.
        List<Activity> activities = new ArrayList<>();
        for (Class<?> aClass : cls) {
            for (Activity activity : mActivityStack) {
                if (activity.getClass().equals(aClass)) {
                    activities.add(activity);
                }
            }
        }
        for (Activity activity : activities) {
            killActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            int size = mActivityStack.size();
            for (int i = 0; i < size; i++) {
                // Finishing by index without removing keeps the indices stable, and clear() then
                // empties the stack in one step.
                if (mActivityStack.get(i) != null) {
                    mActivityStack.get(i).finish();
                }
            }
            mActivityStack.clear();
        }
    }

    /**
     * 结束其他Activity(只留下一个)
     */
    public void killOthersActivity(Activity cls) {
        if (cls == null) {
            return;
        }
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            if (mActivityStack.get(i) != null && cls != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        // After this the stack holds only cls, even if cls was never added before.
        mActivityStack.clear();
        mActivityStack.add(cls);
    }

    /**
     * 判断Activity是否存在栈中
     */
    public boolean existActivity(String className) {
        Activity temp = getActivityByName(className);
        return null != temp && !temp.isFinishing();
    }

    /**
     * 根据class name获取activity
     */
    public Activity getActivityByName(String name) {
        Activity retActivity = null;
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            // There is no break, so when several instances share the name, the last one pushed is
            // returned.
            if (mActivityStack.get(i) != null && mActivityStack.get(i).getClass().getName().equals(name)) {
                retActivity = mActivityStack.get(i);
            }
        }
        return retActivity;
    }

    /**
     * 判断某个Activity界面是否在前台
     */
    public boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束指定Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (mActivityStack != null) {
                int i = -1;
                int size = mActivityStack.size();
                for (int j = 0; j < size; j++) {
                    // Activities are matched by identity. If the same activity was pushed more
                    // than once, finish runs for each match but only the last index is removed.
                    if (mActivityStack.get(j) != null && (activity == mActivityStack.get(j))) {
                        activity.finish();
                        i = j;
                    }
                }
                if (i != -1) {
                    mActivityStack.remove(i);
                }
            }
        }
    }

    /**
     * 移除指定的Activity
     */
    public void remove(Activity activity) {
        if (activity != null && mActivityStack != null) {
            mActivityStack.remove(activity);
        }
    }

    /**
     * 退出应用程序(发送广播通知接收者关闭界面)
     */
    public void AppExit(Context context) {
        try {
            killAllActivity();
            Intent intent = new Intent();
            // The finish action goes out over LocalBroadcastManager, so only receivers registered
            // in this process hear it.
            intent.setAction("finish");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            //强制关闭后台进程并退出
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            // System.exit ends the process, so nothing after it runs. An exception thrown before
            // this point is only printed.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断界面是否在最上层
     */
    public boolean judgeActivityIsTop(String activityName) {
        Activity topActivity = getTopActivity();
        // Compares simple class names, unlike getActivityByName, which uses the fully qualified
        // name. An empty name or an empty stack gives false.
        return !TextUtils.isEmpty(activityName) && topActivity != null && !TextUtils.isEmpty(topActivity.getClass().getSimpleName()) && activityName.equals(topActivity.getClass().getSimpleName());

    }

}
