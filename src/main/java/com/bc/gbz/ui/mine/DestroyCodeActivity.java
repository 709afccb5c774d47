/*
 * Runs the phone-code step for cancelling an account. On start it registers a "close" receiver,
 * takes the phone number from the "tel" extra or from the stored "userPhone", builds the views and
 * both presenters, and then at once requests a code of type 9. The presenter callbacks and the
 * countdown timer never touch views themselves. Each posts a Message code to mHandler, which shows
 * toasts, swaps the resend link with the seconds label, or opens the success window. When the code
 * view reports a full code, the phone number and code go as JSON to the destroy presenter.
 */
package com.bc.gbz.ui.mine;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.DestroyEntity;
import com.bc.gbz.entity.GetCodeBackEntity;
import com.bc.gbz.entity.GetCodeEntity;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.mvp.getcode.GetCodePresenter;
import com.bc.gbz.mvp.getcode.GetCodePresenterImpl;
import com.bc.gbz.mvp.getcode.GetCodeView;
import com.bc.gbz.mvp.zx.DestroyPresenter;
import com.bc.gbz.mvp.zx.DestroyPresenterImpl;
import com.bc.gbz.mvp.zx.DestroyView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.DestroySuccessWindow;
import com.bc.gbz.ui.custom.VerificationCodeView;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;

/**
 * 手机验证码
 */
public class DestroyCodeActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "LoginCodeActivity";
    //splist存取数据
    private SpUtils spUtils = new SpUtils();
    //验证码类型 9注销
    private int type = 9;

    private ImageView destroyBack;
    private TextView destroyTitle;
    private VerificationCodeView destroyCodeLl;
    private TextView tipPhone;
    private TextView tipSecond;
    private TextView destroyCodeGetcode;
    //用户手机号
    private String tel;
    //获取验证码实体类
    private GetCodeEntity getCodeEntity;
    private GetCodeBackEntity metCodeBackEntity;
    private LoginBackEntity loginBackEntity;
    DestroySuccessWindow destroySuccessWindow;
    //time setting
    private int timeDowm;
    private String getCodeGson;
    private String destroyGson = "";
    private Gson gson;
    private DestroyEntity destroyEntity;
    private GetCodePresenter getCodePresenter;
    private DestroyPresenter destroyPresenter;
    /**
     * Bound to this activity and paired with the "close" filter below: it is registered in
     * initViews and unregistered in onDestroy, so those two calls must stay matched.
     */
    private com.bc.gbz.ui.custom.InnerReceiver myreceiver = new com.bc.gbz.ui.custom.InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    /**
     * 设置可以点击的view
     */
    private void setOnclick() {
        destroyCodeGetcode.setOnClickListener(this);
        destroyBack.setOnClickListener(this);
        destroyTitle.setOnClickListener(this);
    }


    /**
     * 用于接收来自上个界面的值
     */
    private void getDatFromLastActivity() {
        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        // The stored number is used when the extra is missing or empty. Only in that case is it
        // also copied into MyApp.tel.
        if (TextUtils.isEmpty(tel)) {
            tel = (String) spUtils.getDataInSp(this, "userPhone", "", 1);
            MyApp.tel = tel;
        }
    }

    @Override
    protected void initViews() {
        // Order matters here. tel must be read before initView, which masks it into the tip text.
        // initView must run before setOnclick, which uses views found there. initDates must run
        // before getCode, which needs gson and getCodePresenter.
        registerReceiver(myreceiver, filter);
        getDatFromLastActivity();
        initView();
        setOnclick();
        initDates();
        getCode();
    }

    @Override
    protected int getViewResId() {
        return R.layout.destroy_code;
    }

    @Override
    protected void initDatas() {

    }

    /**
     * 实例化内容
     */
    private void initDates() {
        gson = new Gson();
        destroyEntity = new DestroyEntity();
        initgetCode();
        initLogin();
    }

    /**
     * 获取验证码
     */
    private void initgetCode() {
        // On success the response is kept, its message is toasted through code 10000001, and only
        // then does the 60 s countdown start. A failure toasts through code 10000002 and leaves
        // the resend link as it is.
        getCodePresenter = new GetCodePresenterImpl(new GetCodeView() {
            @Override
            public void registerSuccess(GetCodeBackEntity getCodeBackEntity) {
                metCodeBackEntity = getCodeBackEntity;
                Message msg = Message.obtain();
                msg.what = 10000001;
                msg.obj = getCodeBackEntity.getMessage();
                mHandler.sendMessage(msg);
                countDownTimer.start();
            }

            @Override
            public void registerFailed(String failedMessage) {
                Message msg = Message.obtain();
                msg.what = 10000002;
                msg.obj = failedMessage;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        getCodeEntity = new GetCodeEntity();
        getCodeEntity.setTel(tel);
        // The type goes to the server as the string "9", built by concatenating it with an empty
        // string.
        getCodeEntity.setType("" + type);
        // The presenter receives the JSON text of the entity, not the entity itself, together with
        // this activity.
        getCodeGson = gson.toJson(getCodeEntity, GetCodeEntity.class);
        getCodePresenter.register(getCodeGson, this);
    }

    //注销
    private void initLogin() {
        // A successful cancel posts 10000003 with a fixed text, which opens the success window. A
        // failure posts 10000004 with the server's message, which is shown as a toast.
        destroyPresenter = new DestroyPresenterImpl(new DestroyView() {


            @Override
            public void registerSuccess(GetCodeBackEntity loginBackEntity1) {


                Message msg = Message.obtain();
                msg.what = 10000003;
                msg.obj = "注销成功";
                mHandler.sendMessage(msg);
                Log.d(TAG, "Success: ");
            }

            @Override
            public void registerFailed(String failedMessage) {
                Message msg = Message.obtain();
                msg.what = 10000004;
                msg.obj = failedMessage;
                mHandler.sendMessage(msg);
            }
        });
    }


    /**
     * 注销
     *
     * @param code
     */
    private void destroy(String code) {
        // A fresh entity is built for each attempt and holds only the phone number and the entered
        // code.
        destroyEntity = new DestroyEntity();
        destroyEntity.setTel(tel);
        destroyEntity.setCaptcha(code + "");
        destroyGson = gson.toJson(destroyEntity, DestroyEntity.class);
        destroyPresenter.destroy(destroyGson, this);
    }

    /**
     * 实例化控件
     */
    private void initView() {
        destroyBack = (ImageView) findViewById(R.id.destroy_back);
        destroyTitle = (TextView) findViewById(R.id.destroy_title);
        destroyCodeLl = (VerificationCodeView) findViewById(R.id.destroy_code_ll);
        // Each time the code view reports a completed code, a cancel request is sent. Re-entering
        // a code therefore sends another request.
        destroyCodeLl.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String code) {
                Log.d(TAG, "onComplete: " + code);
                destroy(code+"");
            }
        });

        tipPhone = (TextView) findViewById(R.id.tip_phone);
        tipSecond = (TextView) findViewById(R.id.tip_second);


        // For an empty number, or one of six characters or fewer, setphone returns "", so the text
        // then shows no number.
        tipPhone.setText("已向手机号" + setphone(tel) + "发送验证码");
        tipPhone = findViewById(R.id.tip_phone);
        destroyCodeLl = findViewById(R.id.destroy_code_ll);
        tipSecond = findViewById(R.id.tip_second);
        // The resend link is assigned only here. setOnclick, which attaches its listener, must
        // therefore run after initView.
        destroyCodeGetcode = findViewById(R.id.destroy_code_getcode);
    }

    /**
     * 给手机号显示加*
     *
     * @param phone
     * @return
     */
    public String setphone(String phone) {
        // Masks indices 3 to 6, which is four characters, and keeps the rest. For example,
        // "13812345678" becomes "138****5678" and "1234567" becomes "123****". Input that is null,
        // empty or at most 6 characters long yields "".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char a = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    a = '*';
                    sb.append(a);
                } else {
                    sb.append(a);
                }
            }
        }
        return sb.toString();
    }

    //handler setting
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000001:
                case 10000002:
                    ToastUtil.showToast(DestroyCodeActivity.this, msg.obj.toString());
                    break;
                // A timer tick: the resend link is hidden and the label shows the remaining whole
                // seconds.
                case 10000006:
                    destroyCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString() + "s后,可重新获取验证码");
                    break;
                // The countdown is over: the link comes back. INVISIBLE keeps the label's space in
                // the layout, so the layout does not shift.
                case 10000005:
                    destroyCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
                case 10000003:
                    // Both buttons of the success window clear the in-memory user name and use
                    // time, overwrite the stored "Username" and "token" with placeholder strings,
                    // close all activities and unregister the WeChat API. Only cancel opens
                    // LoginActivity first, so that one activity is left running.
                    destroySuccessWindow = new DestroySuccessWindow(DestroyCodeActivity.this, new DestroySuccessWindow.Monitor() {
                        @Override
                        public void monitorConfirme() {
                            MyApp.username = "";
                            MyApp.UseTime = 0;
                            SpUtils spUtils = new SpUtils();
                            spUtils.saveStringToSp(DestroyCodeActivity.this, "Username", "noUsername");
                            spUtils.saveStringToSp(DestroyCodeActivity.this, "token", "notoken");

                            destroySuccessWindow.dismiss();
                            AppManager.getInstance().killAllActivity();
                            // 注销wx
                            if (MyApp.mIWXAPI != null)
                                MyApp.mIWXAPI.unregisterApp();
                            finish();

                        }

                        @Override
                        public void monitorCancle() {
                            MyApp.username = "";
                            MyApp.UseTime = 0;
                            SpUtils spUtils = new SpUtils();
                            spUtils.saveStringToSp(DestroyCodeActivity.this, "Username", "noUsername");
                            spUtils.saveStringToSp(DestroyCodeActivity.this, "token", "notoken");

                            destroySuccessWindow.dismiss();
                            Intent intent = new Intent(DestroyCodeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppManager.getInstance().killAllActivity();
                            // 注销wx
                            if (MyApp.mIWXAPI != null)
                                MyApp.mIWXAPI.unregisterApp();
                            finish();

                        }
                    });
                    // The popup is anchored to the phone tip view.
                    destroySuccessWindow.show(tipPhone);
                    break;
                case 10000004:
                    ToastUtil.showToast(DestroyCodeActivity.this, msg.obj.toString());
                    break;
                case 10000010:
                    String text = (String) msg.obj;
                    ToastUtil.showToast(DestroyCodeActivity.this, "" + text);
                    break;
            }
        }
    };

    //倒计时
    private int timeNum = 60000;
    /**
     * The 1 ms interval makes onTick run as often as the timer can, and each tick posts a message.
     * The division truncates, so 4500 ms left shows "4s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            timeDowm = (int) (millisUntilFinished / 1000);
            Message msg = Message.obtain();
            msg.what = 10000006;
            msg.obj = timeDowm;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFinish() {
            Message msg = Message.obtain();
            msg.what = 10000005;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        // The back icon and the title both just close the screen. The resend link requests a new
        // code with the same number and type.
        switch (v.getId()) {
            case R.id.destroy_back:
            case R.id.destroy_title:
                finish();
                break;
            case R.id.destroy_code_getcode:
                getCode();
                break;
        }
    }

    /**
     * 复制、粘贴功能需要android.content.ClipboardManager
     */
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver = null;
        // Cancelling the timer stops further tick messages. Clearing the handler then drops any
        // that are still pending, so no view update or popup happens after destroy.
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null)
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        super.onDestroy();
    }
}
