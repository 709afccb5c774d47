/*
 * Base class for activities. onCreate hides the title bar, sets the subclass layout, loads the
 * saved token, then runs initViews and initDatas in that order. It also registers a receiver for
 * the "com.bc.gbz" action that finishes the activity, so one broadcast can close every open
 * subclass, and adds the activity to AppManager. EventBus registration follows onStart and onStop,
 * so events arrive only while the activity is visible. onDestroy undoes the registrations and
 * cancels OkGo requests tagged with this activity.
 */
package com.bc.gbz.ui.base;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bc.gbz.MyApp;
import com.bc.gbz.entity.MessageEntity;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.SpUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    //需要动态判断的权限
    private static final String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private InnerReceiver myreceiver = new InnerReceiver();//自定义广播接收器
    private IntentFilter filter = new IntentFilter();//意图过滤器

    protected SpUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getViewResId());
        // Runs before initViews so subclasses can already use spUtils and MyApp.token.
        initUtils();
        initViews();
        initDatas();
        filter.addAction("com.bc.gbz");//添加自定义广播的识别码
        registerReceiver(myreceiver, filter);
        AppManager.getInstance().addActivity(this);
    }

    private void initUtils() {
        spUtils = new SpUtils();
        // A non-empty stored token replaces MyApp.token; an empty one leaves the current value in
        // place.
        Object token = spUtils.getDataInSp(this,"token","",1);
        if(!TextUtils.isEmpty((String) token)){
            MyApp.token = (String) token;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a subscriber with no @Subscribe method; onEventMainThread below
        // supplies one for every subclass.
        EventBus.getDefault().register(this);//EventBus开启接收事件
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);//EventBus关闭接收事件
    }

    public void setFullSreem(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏系统提示栏
    }

    protected abstract void initViews();

    protected abstract void initDatas();

    protected abstract int getViewResId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only those requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        AppManager.getInstance().remove(this);
        // Pairs with the registration in onCreate.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        spUtils = null;
    }

    /**
     * Empty default handler; subclasses override it to react to MessageEntity events.
     */
    @Subscribe
    public void onEventMainThread(MessageEntity message) {

    }

    /**
     * 自定义广播接收器
     */
    private class InnerReceiver extends BroadcastReceiver{
        /**
         * Any broadcast that matches the filter closes this activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

}
