/*
 * Builds the app's home screen, where each feature tile either opens a scanning, recognition or
 * PDF screen or hands a request to the host activity. It binds the views and the experience-mode
 * popup when the view is set up, and it restores today's usage count from shared preferences into
 * MyApp.UseTime. Taps go through onClick, which checks the experience-mode limit and a one-shot
 * clickAble latch before it dispatches on the view id. Several tiles first request storage and
 * camera permissions and do their work only in the grant callback. The host activity supplies the
 * GetPictureFromAlbum and ToLogin callbacks, which take care of album picking and login.
 */
package com.bc.gbz.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.BaseListEntity;
import com.bc.gbz.mvp.mvpbase.Base_ListPresenter;
import com.bc.gbz.ui.base.BaseFragment;
import com.bc.gbz.ui.camera.CameraA4Activity;
import com.bc.gbz.ui.camera.CameraActivity;
import com.bc.gbz.ui.camera.CameraFPActivity;
import com.bc.gbz.ui.camera.CameraPreviewIDStep0Activity;
import com.bc.gbz.ui.custom.ExperiencePopuWindow;
import com.bc.gbz.ui.home.pdf.PDFSearchActivity;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.ui.mine.PrivatizationActicity;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.PermissionUtils;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.yanzhenjie.permission.Permission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private java.util.List<BaseListEntity.RowsBean> rowsBeans;
    private TextView pssbTv;
    private ConstraintLayout pssbCl;
    private TextView zpszTv;
    private TextView sfzTv;
    private LinearLayout homeLl1;
    private LinearLayout homeLl2;
    private Map<String, String> value;
    private List<String> key;
    private Base_ListPresenter base_listPresenter;
    /**
     * One-shot tap latch. onClick clears it before it opens anything, and onStart or onResume sets
     * it again when the user comes back, so a quick double tap cannot launch the same screen
     * twice.
     */
    public boolean clickAble;
    private ExperiencePopuWindow experiencePopuWindow;
    private TextView a4smTv;
    private TextView fpsmTv;
    private ConstraintLayout fzgnCl;
    private TextView fzgnTv;
    private TextView pdfgetwdTv;
    private TextView kzgnTv;
    private TextView ptsbTv;
    private TextView tjsyTv;
    private ConstraintLayout wdzhCl;
    private TextView sjfxlTv;
    private TextView aisysTv;
    private TextView syhbsTv;
    private TextView homeLogin;
    private ImageView homeLoginIV;

    //体验模式下的未登录提示
    private TextView notLoginTip;
    private TextView notLoginTip1;

    /**
     * Set by the host before the picture-text or watermark tiles are tapped. Those branches call
     * it without a null check.
     */
    private GetPictureFromAlbum getPictureFromAlbum;
    /**
     * Optional. The login icon's click does nothing while this is null.
     */
    private ToLogin toLogin;
    private String where;
    private SpUtils spUtils = new SpUtils();
    private String useTime;

    public HomeFragment() {

    }


    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setToLogin(ToLogin toLogin) {
        this.toLogin = toLogin;
    }

    public GetPictureFromAlbum getGetPictureFromAlbum() {
        return getPictureFromAlbum;
    }

    public void setGetPictureFromAlbum(GetPictureFromAlbum getPictureFromAlbum) {
        this.getPictureFromAlbum = getPictureFromAlbum;
    }

    /**
     * Runs the view binding and the popup setup first, because the listeners and visibility rules
     * in initView need the bound views and onClick needs the popup.
     */
    @Override
    protected void initViews() {
        initView();
        setView();
        //初始化集合
        value = new HashMap<>();
        key = new ArrayList<>();
        rowsBeans = new ArrayList<>();

        // Sends an implicit "finish" broadcast with no permission each time the view is built.
        // FLAG_INCLUDE_STOPPED_PACKAGES lets it also reach receivers in packages that are in the
        // stopped state.
        Intent intent = new Intent("finish");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        String data = "这是来着广播发送者发来的贺电";
        intent.putExtra("data", data);
        getActivity().sendBroadcast(intent, null);

        //取出数据，格式为 日期--次数
        String useTime = (String) spUtils.getDataInSp(getContext(), "useTime", "", 1);
        Log.d("TAG", "initViews: " + useTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(new Date());
        if ((useTime.split("--")[0]).equals(sdf.format(new Date()))) {
            MyApp.UseTime = Integer.parseInt(useTime.split("--")[1]);
        } else {
            MyApp.UseTime = 0;

        }


    }


    private void setView() {

        //弹出
        inityPop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initView() {
        pssbTv = (TextView) getView().findViewById(R.id.pssb_tv);
        homeLogin = (TextView) getView().findViewById(R.id.home_login);
        homeLoginIV = (ImageView) getView().findViewById(R.id.home_loginIV);
        ptsbTv = (TextView) getView().findViewById(R.id.ptsb_tv);
        zpszTv = (TextView) getView().findViewById(R.id.zpsz_tv);
        homeLl2 = (LinearLayout) getView().findViewById(R.id.home_ll2);
        a4smTv = (TextView) getView().findViewById(R.id.a4sm_tv);
        fpsmTv = (TextView) getView().findViewById(R.id.fpsm_tv);
        sfzTv = (TextView) getView().findViewById(R.id.sfz_tv);
        fzgnCl = (ConstraintLayout) getView().findViewById(R.id.fzgn_cl);
        fzgnTv = (TextView) getView().findViewById(R.id.fzgn_tv);
        tjsyTv = (TextView) getView().findViewById(R.id.tjsy_tv);
        pdfgetwdTv = (TextView) getView().findViewById(R.id.pdfgetwd_tv);
        wdzhCl = (ConstraintLayout) getView().findViewById(R.id.wdzh_cl);
        kzgnTv = (TextView) getView().findViewById(R.id.kzgn_tv);
        sjfxlTv = (TextView) getView().findViewById(R.id.sjfxl_tv);
        aisysTv = (TextView) getView().findViewById(R.id.aisys_tv);
        syhbsTv = (TextView) getView().findViewById(R.id.syhbs_tv);
        notLoginTip = (TextView) getView().findViewById(R.id.not_login_tip);
        notLoginTip1 = (TextView) getView().findViewById(R.id.not_login_tip1);

        // Both not-logged-in tips appear only in experience mode, and each one's click handler
        // checks the same flag again before it acts.
        if (MyApp.isExperience) {
            notLoginTip.setVisibility(View.VISIBLE);
            notLoginTip1.setVisibility(View.VISIBLE);
        } else {
            notLoginTip.setVisibility(View.GONE);
            notLoginTip1.setVisibility(View.GONE);
        }

        /*登录图标的点击事件*/
        homeLoginIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toLogin != null) {
                    toLogin.oLogin(true);
                }
            }
        });
        /*登录按钮的点击事件*/
        homeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                new SpUtils().saveStringToSp(getContext(), "token", "notoken");
                getActivity().finish();
                AppManager.getInstance().killAllActivity();
            }
        });
        notLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApp.isExperience) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    new SpUtils().saveStringToSp(getContext(), "token", "notoken");
                    getActivity().finish();
                    AppManager.getInstance().killAllActivity();
                }
            }
        });
        notLoginTip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApp.isExperience) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    new SpUtils().saveStringToSp(getContext(), "token", "notoken");
                    getActivity().finish();
                    AppManager.getInstance().killAllActivity();
                }
            }
        });
        // The fragment itself handles the feature tiles through onClick. The login views and the
        // tips keep their own anonymous listeners above.
        ptsbTv.setOnClickListener(HomeFragment.this);
        zpszTv.setOnClickListener(HomeFragment.this);
        a4smTv.setOnClickListener(HomeFragment.this);
        fpsmTv.setOnClickListener(HomeFragment.this);
        sfzTv.setOnClickListener(HomeFragment.this);
        tjsyTv.setOnClickListener(HomeFragment.this);
        pdfgetwdTv.setOnClickListener(HomeFragment.this);
        sjfxlTv.setOnClickListener(HomeFragment.this);
        aisysTv.setOnClickListener(HomeFragment.this);
        syhbsTv.setOnClickListener(HomeFragment.this);
        // In experience mode the text login button takes the place of the login icon. Otherwise
        // the icon is shown, and it routes through the ToLogin callback.
        if (MyApp.isExperience) {
            homeLogin.setText("登录");
            homeLogin.setVisibility(View.VISIBLE);
            homeLoginIV.setVisibility(View.GONE);
        } else {
            homeLogin.setVisibility(View.GONE);
            homeLoginIV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Every tile comes through here. The limit check runs before the latch, so a blocked tap only
     * shows the popup and leaves clickAble unchanged.
     */
    @Override
    public void onClick(View view) {
        // The experience limit is reached when more than one use has been counted today. In that
        // case the popup is anchored under pssbTv whatever tile was tapped.
        if (MyApp.isExperience && MyApp.UseTime > 1) {
            //说明需要提示
            experiencePopuWindow.showDropDown(pssbTv);
            return;
        }
        // Takes the latch. Any branch that does not leave the screen has to set clickAble back to
        // true itself, or every tile stays dead until the next onStart or onResume.
        if (!clickAble) {
            return;
        } else {
            clickAble = false;
        }

        switch (view.getId()) {
            // The two integer arguments go to CameraActivity.startMe unchanged. Other camera tiles
            // pass different second values.
            case R.id.ptsb_tv:
                if (MyApp.isExperience && MyApp.UseTime > 1) {
                    //说明需要提示
                    experiencePopuWindow.showDropDown(pssbTv);
                } else {
                    CameraActivity.startMe(getActivity(), 2, 1);

                }
                break;
            case R.id.zpsz_tv:

                // The work runs only in onSuccess, after the user answers the permission request,
                // so the experience limit is checked again at that later moment.
                PermissionUtils.applicationPermissions(getContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        if (MyApp.isExperience && MyApp.UseTime > 1) {
                            //说明需要提示
                            experiencePopuWindow.showDropDown(pssbTv);
                        } else {
                            where = "图片识字";
                            // Records which feature asked for the picture and passes that label
                            // on, so the host can route the chosen image.
                            getPictureFromAlbum.where(where);
                        }
                    }

                    @Override
                    public void onFailed(Context context) {
                        // If a permission is denied the latch stays cleared, so the tiles stay
                        // blocked until onStart or onResume sets it again.
                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.a4sm_tv:

                PermissionUtils.applicationPermissions(getContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        if (MyApp.isExperience && MyApp.UseTime > 1) {
                            //说明需要提示
                            experiencePopuWindow.showDropDown(pssbTv);
                        } else {
                            // Opens the A4 document camera after storage and camera permissions
                            // are granted.
                            CameraA4Activity.startMe(getActivity(), 2, 3);
                        }
                    }

                    @Override
                    public void onFailed(Context context) {
                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.fpsm_tv:

                PermissionUtils.applicationPermissions(getContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        if (MyApp.isExperience && MyApp.UseTime > 1) {
                            //说明需要提示
                            experiencePopuWindow.showDropDown(pssbTv);
                        } else {
                            // Same flow as the A4 tile, but it opens CameraFPActivity with its own
                            // second argument.
                            CameraFPActivity.startMe(getActivity(), 2, 4);
                        }
                    }

                    @Override
                    public void onFailed(Context context) {
                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.sfz_tv:
                // The ID card flow starts without asking for permissions first.
                if (MyApp.isExperience && MyApp.UseTime > 1) {
                    //说明需要提示
                    experiencePopuWindow.showDropDown(pssbTv);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), CameraPreviewIDStep0Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tjsy_tv:
                PermissionUtils.applicationPermissions(getContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        if (MyApp.isExperience && MyApp.UseTime > 1) {
                            //说明需要提示
                            experiencePopuWindow.showDropDown(pssbTv);
                        } else {
                            where = "添加水印";
                            // Uses the album handoff like the picture-text tile, but with the
                            // watermark label so the host can tell the two requests apart.
                            getPictureFromAlbum.where(where);
                        }
                    }

                    @Override
                    public void onFailed(Context context) {
                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.pdfgetwd_tv:
                // This tile asks only for storage permission because it opens the PDF search
                // screen and no camera.
                PermissionUtils.applicationPermissions(getContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {

                        if (MyApp.isExperience && MyApp.UseTime > 1) {
                            //说明需要提示
                            experiencePopuWindow.showDropDown(pssbTv);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), PDFSearchActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(Context context) {
                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                    }
                }, Permission.Group.STORAGE);
                break;
            case R.id.sjfxl_tv:
                // These tiles only show a toast and open nothing, so no resume follows. They set
                // the latch back to true here so that later taps still work.
                clickAble = true;
                ToastUtil.showToast(getContext(), "功能开发中，敬请期待");
                break;
            case R.id.aisys_tv:
                clickAble = true;
                ToastUtil.showToast(getContext(), "功能开发中，敬请期待");
                break;
            case R.id.syhbs_tv:
                // Starts the screen through the fragment's context with no permission step and no
                // limit check beyond the one at the top.
                getContext().startActivity(new Intent(getContext(), PrivatizationActicity.class));
                break;

            default:
                break;
        }
    }

    /**
     * The popup is created only in experience mode. Every showDropDown call also depends on
     * MyApp.isExperience, so it is never used while null.
     */
    private void inityPop() {
        //当用户登录为体验账号时，创建这个弹出体验
        if (MyApp.isExperience) {
            // The popup's login action opens LoginActivity and finishes the host. Unlike the login
            // button, it keeps the stored token and does not close other activities.
            experiencePopuWindow = new ExperiencePopuWindow(getContext(), new ExperiencePopuWindow.IsToLogin() {
                @Override
                public void toLogin() {
                    //跳转登录页并关闭本Activity
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().finish();
                }

                @Override
                public void closeFuntion() {
                    //暂时还没操作
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Reopens the tap latch each time the fragment becomes visible again, for example after a
     * screen opened from a tile is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        clickAble = true;

    }

    @Override
    public void onStart() {
        super.onStart();
        clickAble = true;

    }

    /**
     * Tells BaseFragment which layout to inflate. initView looks up its views by id in that
     * layout.
     */
    @Override
    protected int getViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Implemented by the host. It receives a feature label and starts picking a picture for that
     * feature.
     */
    public interface GetPictureFromAlbum {
        void where(String where);
    }

    /**
     * Implemented by the host. The login icon always passes true.
     */
    public interface ToLogin {
        void oLogin(boolean isLogin);
    }
}
