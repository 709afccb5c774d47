/*
 * Builds the "mine" page. Setup reads the stored user name and phone, shows either the masked name
 * or a login prompt, shows the cache size, and routes every row through one click listener.
 * initDatas reads the local version name into versionOld and starts a version check. A Success
 * callback that reports needUpdate 1 stores the entity and sends message 2000 to the handler,
 * which then shows or hides the update tip. Rows that open another screen are made unclickable
 * when tapped and made clickable again in onResume, so a quick second tap cannot open the screen
 * twice. Logout clears the stored preferences, opens LoginActivity and closes the activities that
 * AppManager tracks.
 */
package com.bc.gbz.ui.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigInteger;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.CheckVersionBackEntity;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenter;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenterImpl;
import com.bc.gbz.mvp.checkversion.CheckVersionView;
import com.bc.gbz.ui.base.BaseFragment;
import com.bc.gbz.ui.custom.DestroyTipWindow;
import com.bc.gbz.ui.custom.QuitPopuWindow;
import com.bc.gbz.ui.custom.VersionUpdatePopuWindow;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.CacheUtil;
import com.bc.gbz.utils.DataCleanManager;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView textNotifications,wdName;
    private ImageView imgeGywm,syhbsImge,yjfkImge,qchcImge,tcdlImge,zxImge;
    private TextView gywmTv,syhbsTv,yjfkTv,qchcTv,tcdlTv,zxTv;
    private ConstraintLayout headLl,gywmCl,syhbsCl,yjfkCl,qchcCl,tcdlCl,updatelC,zxCl;
    private TextView qchcNum;
    private TextView upTV;
    private NotificationsViewModel notificationsViewModel;
    /**
     * Formatted cache size from CacheUtil; if the size cannot be computed it keeps its previous
     * value.
     */
    private String cach;
    private ProgressDialog pd;
    private CheckVersionPresenter checkVersionPresenter;
    /**
     * The last check response that reported needUpdate 1; both the handler and initView read it.
     */
    private CheckVersionBackEntity entity;
    private ProgressDialog progressDialog;
    private QuitPopuWindow quitPopuWindow;
    private String userName;
    private DestroyTipWindow destroyTipWindow;
    private VersionUpdatePopuWindow versionUpdatePopuWindow;
    private SpUtils spUtils = new SpUtils();
    /**
     * Set in initDatas from PackageInfo.versionName; it stays "" if the package lookup fails.
     */
    String versionOld = "";
    /**
     * 2000: 显示新版本号；2: 下载新版本失败
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2000:
                    if (upTV != null) {
                        // Version names are compared part by part, numerically where both parts
                        // are digits. The tip shows only when the local name sorts before the
                        // server's. If the local name could not be read, versionOld is "", and any
                        // non-empty server version sorts after it.
                        if (compareVersionNames(versionOld, entity.getData().getVersion()) < 0) {
                            upTV.setText(entity.getData().getVersion()+"");
                            upTV.setVisibility(View.VISIBLE);
                            Log.d("TAG", "handleMessage:小了 ");
                        } else {
                            Log.d("TAG", "handleMessage:新了 ");
                            upTV.setText(entity.getData().getVersion()+"");
                            upTV.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    Toast.makeText(getContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void initViews() {
        initView();
        // Stored user name, or "" when none is saved; the value "noUsername" also counts as logged
        // out below.
        userName = (String) spUtils.getDataInSp(getContext(), "Username","", 1);
        // Copies the stored phone into the global MyApp.tel for other screens to read.
        MyApp.tel = (String)spUtils.getDataInSp(getContext(), "userPhone","", 1);
        Log.d("tag", "initViews: "+MyApp.tel);
        setOnclick();
        // The cache size is read once here and again after each clear in onClick.
        try {
            cach = CacheUtil.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        qchcNum.setText(cach);
        // When logged in, the masked name and the logout row are shown. Otherwise the logout and
        // destroy rows are hidden, and tapping the name leads to login.
        if (!TextUtils.isEmpty(userName)&& !"noUsername".equals(userName)) {
            wdName.setText(setphone(userName));
            tcdlCl.setVisibility(View.VISIBLE);
        } else {
            wdName.setText("登录/注册");
            tcdlCl.setVisibility(View.GONE);
            zxCl.setVisibility(View.GONE);
            wdName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApp.username = "";
                    SpUtils spUtils = new SpUtils();
                    // The token is overwritten with the "notoken" marker before the login screen
                    // opens.
                    spUtils.saveStringToSp(getContext(), "token","notoken");
                    Log.d("TAG", "quit: ." + spUtils.getSp(getContext()));
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    // Runs after startActivity, so the login screen is already starting when the
                    // tracked activities are closed.
                    AppManager.getInstance().killAllActivity();

                }
            });
        }


    }
    /**
     * Replaces the characters at index 3 to 6 with '*'. For example, "13812345678" becomes
     * "138****5678". A null or empty value, or one with 6 or fewer characters, returns "".
     */
    public String setphone(String phone) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(phone)&&phone.length()>6) {
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i < 3 || i > 6) {
                    builder.append(c);
                } else {
                    builder.append('*');
                }
            }
        }

        return builder.toString();
    }

    /**
     * Returns a negative, zero or positive value, as compareTo does, with a negative result when a
     * sorts before b.
     */
    static int compareVersionNames(String a, String b) {
        // With an empty side the plain string order decides, so "" against "1.2" gives a negative
        // result.
        if (a.isEmpty() || b.isEmpty()) return a.compareTo(b);
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Missing parts on the shorter side count as "0", so "1.2" and "1.2.0" compare equal.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            // Digit parts compare as numbers, so "1.10" sorts after "1.9". BigInteger keeps long
            // digit runs from overflowing. Mixed parts compare as strings, so "2-beta" sorts after
            // "10" because '2' is greater than '1'.
            int c = (x.matches("\\d+") && y.matches("\\d+"))
                    ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }
    /**
     * wdName is not registered here; it gets its own listener only in the logged-out case.
     */
    private void setOnclick() {
        gywmCl.setOnClickListener(this);
        syhbsCl.setOnClickListener(this);
        yjfkCl.setOnClickListener(this);
        updatelC.setOnClickListener(this);
        qchcCl.setOnClickListener(this);
        tcdlCl.setOnClickListener(this);
        zxCl.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        // The callback acts only when getNeedUpdate() is 1. Any other value leaves entity as it
        // was and sends nothing, and failures are ignored.
        checkVersionPresenter = new CheckVersionPresenterImpl(new CheckVersionView() {
            @Override
            public void Success(CheckVersionBackEntity entitys, String msg) {
                if (entitys.getData().getNeedUpdate()==1){
                    entity = entitys;
                    // The tip is updated in handleMessage, on the handler's thread, rather than
                    // inside this callback.
                    handler.sendEmptyMessage(2000);
                    Log.d("TAG", "Success: "+entity.toString());
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
        // 获取本地版本名
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionOld = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Starts the version check; the result arrives in the view callbacks built above.
        checkVersionPresenter.put("0",this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Looks views up through getView(), so it can only run once the fragment's view exists.
     */
    private void initView() {
        qchcNum = getView().findViewById(R.id.qchc_num);
        wdName = getView().findViewById(R.id.wd_name);
        gywmCl = getView().findViewById(R.id.gywm_cl);
        imgeGywm = getView().findViewById(R.id.imge_gywm);
        gywmTv = getView().findViewById(R.id.gywm_tv);

        syhbsCl = getView().findViewById(R.id.syhbs_cl);
        syhbsImge = getView().findViewById(R.id.syhbs_imge);
        syhbsTv = getView().findViewById(R.id.syhbs_tv);

        yjfkCl = getView().findViewById(R.id.yjfk_cl);
        yjfkImge = getView().findViewById(R.id.yjfk_imge);
        yjfkTv = getView().findViewById(R.id.yjfk_tv);

        qchcCl = getView().findViewById(R.id.qchc_cl);
        qchcImge = getView().findViewById(R.id.qchc_imge);
        qchcTv = getView().findViewById(R.id.qchc_tv);

        tcdlCl = getView().findViewById(R.id.tcdl_cl);
        tcdlImge = getView().findViewById(R.id.tcdl_imge);
        tcdlTv = getView().findViewById(R.id.tcdl_tv);
        updatelC = getView().findViewById(R.id.update_cl);

        upTV = getView().findViewById(R.id.updat_tipeTV);
        // entity outlives the view. When an update was already found, the tip is restored from
        // getVersion without waiting for a new response, by the same rule as the handler.
        if (entity!=null){
            upTV.setText(entity.getData().getVersion()+"");
            upTV.setVisibility(compareVersionNames(versionOld, entity.getData().getVersion()) < 0 ? View.VISIBLE : View.GONE);
        }

        zxImge = getView().findViewById(R.id.zx_imge);
        zxTv = getView().findViewById(R.id.zx_tv);
        zxCl = getView().findViewById(R.id.zx_cl);


    }

    /**
     * Every registered row lands here; the view id picks the action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gywm_cl:
                // The row stays unclickable until onResume enables it again.
                gywmCl.setClickable(false);
                getContext().startActivity(new Intent(getContext(), AboutUsActicity.class));
                break;
            case R.id.qchc_cl:
                // The cache is cleared, then its size is computed again so the label shows the new
                // total.
                DataCleanManager.clearAllCache(getContext());
                try {
                    cach = CacheUtil.getTotalCacheSize(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                qchcNum.setText(cach);
                ToastUtil.showToast(getContext(), "清除成功");
                break;
            case R.id.syhbs_cl:
                syhbsCl.setClickable(false);
                getContext().startActivity(new Intent(getContext(), PrivatizationActicity.class));
                break;
            case R.id.tcdl_cl:
                // Without a login only a toast is shown, and the row is never disabled.
                if (TextUtils.isEmpty(userName)||"noUsername".equals(userName)) {
                    ToastUtil.showToast(getContext(), "亲,您未登录,不需要退出");
                    return;
                }
                // Re-enabled only by the quit or cancelQuit callback of the popup.
                tcdlCl.setClickable(false);
                quitPopuWindow = new QuitPopuWindow(getContext(), new QuitPopuWindow.Quit() {
                    @Override
                    public void quit() {
                        tcdlCl.setClickable(true);
                        // Resets the global user state and removes all stored preferences before
                        // leaving for login.
                        MyApp.username = "";
                        MyApp.UseTime = 0;
                        SpUtils spUtils = new SpUtils();
                        spUtils.Clear(getContext());
                        Log.d("TAG", "quit: ." + spUtils.getSp(getContext()));
                        quitPopuWindow.dismiss();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        AppManager.getInstance().killAllActivity();
                        if (MyApp.mIWXAPI!=null){
                            MyApp.mIWXAPI.unregisterApp();
                        }
                    }
                    @Override
                    public void cancleQuit() {
                        tcdlCl.setClickable(true);
                    }
                });
                // The popup appears as a drop-down anchored under the name view.
                quitPopuWindow.showDropDown(wdName);
                break;
            case R.id.update_cl:
                updatelC.setClickable(false);
                startActivity(new Intent(getContext(),VersionUpadateActivity.class));
                break;
            case R.id.yjfk_cl:
                yjfkCl.setClickable(false);
                getContext().startActivity(new Intent(getContext(), FeedbackActicity.class));
                break;
            case R.id.zx_cl:
                // This row is not disabled, so each tap builds a new DestroyTipWindow. Confirming
                // opens DestroyInputPhoneActivity, and cancelling dismisses the window.
                destroyTipWindow = new DestroyTipWindow(getContext(), new DestroyTipWindow.Monitor() {
                    @Override
                    public void monitorConfirme() {
                        Intent intent = new Intent(getContext(), DestroyInputPhoneActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void monitorCancle() {
                        destroyTipWindow.dismiss();
                    }
                });
                destroyTipWindow.showDropDown(wdName);
                break;
            default:
                break;
        }
    }


    public void showProgressDialog(String title1, String message1) {
        // The first call creates the dialog as indeterminate and not cancelable. Later calls
        // change the title and message before showing it again.
        if (progressDialog == null) {
            /**
             * 第四个参数：ProgressDialog 的模式
             * 第五个参数：任务未完成时是否能够 cancel 掉对话框
             */
            progressDialog = ProgressDialog.show(getContext(), title1, message1, true, false);
        } else {
            progressDialog.setTitle(title1);
            progressDialog.setMessage(message1);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Re-enables the four rows that onClick disables before opening a screen. The logout row is
     * handled by its popup callbacks instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatelC.setClickable(true);
        yjfkCl.setClickable(true);
        gywmCl.setClickable(true);
        syhbsCl.setClickable(true);
    }
}
