/*
 * Drives the verification-code login screen. On creation it reads the phone number, code type and
 * login method from the launching intent, requests a code through the get-code presenter, and logs
 * in through the login presenter once the code view reports a full entry. Presenter callbacks
 * never touch views; they post Message objects to mHandler, which shows toasts and swaps the
 * resend button for a countdown label. A successful login stores the token, username and phone in
 * MyApp and shared preferences, then opens the next screen. A "close" broadcast is received here
 * through InnerReceiver and is also sent when the user picks another login method.
 */
package com.bc.gbz.ui.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.GetCodeBackEntity;
import com.bc.gbz.entity.GetCodeEntity;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.mvp.getcode.GetCodePresenter;
import com.bc.gbz.mvp.getcode.GetCodePresenterImpl;
import com.bc.gbz.mvp.getcode.GetCodeView;
import com.bc.gbz.mvp.login.LoginPresenter;
import com.bc.gbz.mvp.login.LoginPresenterImpl;
import com.bc.gbz.mvp.login.LoginView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.VerificationCodeView;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;

public class LoginCodeActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "LoginCodeActivity";
    private GetCodePresenter getCodePresenter;
    private GetCodeBackEntity metCodeBackEntity;
    private LoginPresenter loginPresenter;
    private LoginBackEntity loginBackEntity;
    private VerificationCodeView mVeriCodeView;
    private TextView loginCodeGetcode;
    private TextView tipPhone;
    private TextView tipSecond;
    private TextView loginOthe;
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    private GetCodeEntity getCodeEntity;
    private Gson gson;
    private String getCodeGson;
    private SpUtils spUtils = new SpUtils();

    /**
     * Replaced in getDatFromLastActivity; getStringExtra yields null if the launching intent has
     * no "tel" extra.
     */
    private String tel = "13800000000";
    private int loginMethod;
    private int type;
    private int timeDowm;
    private boolean isBang;
    /**
     * Total countdown length in milliseconds, so the resend button stays hidden for 60 seconds
     * after each successful code request.
     */
    private int timeNum = 60000;
    /**
     * Can reference mHandler even though it is declared later, because onTick and onFinish only
     * run after start(), by which time every field initializer has finished.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum, 1) {
        @Override
        public void onTick(long l) {
            // Converts the remaining milliseconds to whole seconds by integer division, e.g. l =
            // 45999 gives 45.
            timeDowm = (int) (l / 1000);
            Message message = Message.obtain();
            message.what = 10000006;
            message.obj = timeDowm;
            mHandler.sendMessage(message);
        }

        @Override
        public void onFinish() {
            Message message = Message.obtain();
            message.what = 10000005;
            mHandler.sendMessage(message);
        }
    };
    /**
     * Created with no Looper argument, so it binds to the thread constructing the activity, the
     * main thread, and handleMessage can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000010:
                    String obj = (String)msg.obj;
                    ToastUtil.showToast(LoginCodeActivity.this, ""+obj);
                    break;
                case 10000001:
                case 10000002:
                case 10000003:
                    ToastUtil.showToast(LoginCodeActivity.this, msg.obj.toString());
                    break;
                case 10000004:
                    ToastUtil.showToast(LoginCodeActivity.this, msg.obj.toString());
                    break;
                case 10000006:
                    // On each tick the resend button is hidden and the label shows the remaining
                    // seconds.
                    loginCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString() + "s后,可重新获取验证码");
                    break;
                case 10000005:
                    // When the timer ends the resend button returns and the label becomes
                    // invisible but keeps its layout space.
                    loginCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
    private InnerReceiver myreceiver;
    private IntentFilter filter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.login_code2);
        // The receiver is given this activity and listens for the "close" action, which this
        // screen also sends itself from onClick.
        myreceiver = new InnerReceiver(LoginCodeActivity.this);
        //实例化过滤器并设置要过滤的广播
        filter = new IntentFilter("close");
        //注册广播
        registerReceiver(myreceiver, filter);
        // Must run before initView, which masks tel for the tip text, and before getCode, which
        // sends tel and type.
        getDatFromLastActivity();
        initView();
        setOnclick();
        // Must precede getCode, which needs gson, getCodeEntity and getCodePresenter to exist.
        initDates();
        getCode();

    }

    private void setOnclick() {
        loginCodeGetcode.setOnClickListener(this);
    }

    private void getDatFromLastActivity() {
        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        type = intent.getIntExtra("type", 0);
        loginMethod = intent.getIntExtra("loginMethod", 0);
    }

    private void initDates() {
        gson = new Gson();
        getCodeEntity = new GetCodeEntity();
        initgetCode();
        initLogin();
    }

    private void initgetCode() {

        getCodePresenter = new GetCodePresenterImpl(new GetCodeView() {
            @Override
            public void registerSuccess(GetCodeBackEntity entity) {
                metCodeBackEntity = entity;
                Message message = Message.obtain();
                message.what = 10000001;
                message.obj = entity.getMessage();
                mHandler.sendMessage(message);
                // The countdown starts only after the server accepts the request; a failed request
                // leaves the resend button visible.
                countDownTimer.start();
            }

            @Override
            public void registerFailed(String s) {
                Message message = Message.obtain();
                message.what = 10000002;
                message.obj = s;
                mHandler.sendMessage(message);
            }
        });
    }

    private void getCode() {
        getCodeEntity.setTel(tel);
        // The int type is sent as a string, e.g. 1 becomes "1", and the entity is then serialized
        // to JSON for the presenter.
        getCodeEntity.setType("" + type);
        getCodeGson = gson.toJson(getCodeEntity, GetCodeEntity.class);
        getCodePresenter.register(getCodeGson, this);
    }

    private void initLogin() {
        loginPresenter = new LoginPresenterImpl(new LoginView() {

            @Override
            public void Success(LoginBackEntity entity) {
                loginBackEntity = entity;
                // Login counts as successful only when both the entity and its data object are
                // non-null; otherwise a failure toast is posted.
                if (loginBackEntity != null && entity.getData() != null) {
                    MyApp.token = loginBackEntity.getData().getToken();
                    MyApp.username = loginBackEntity.getData().getUsername();
                    MyApp.tel = tel;
                    // Stored under the keys "tel", "token" and "Username"; the username is saved
                    // only when it is non-empty.
                    spUtils.saveStringToSp(LoginCodeActivity.this, "tel", tel);
                    spUtils.saveStringToSp(LoginCodeActivity.this, "token", MyApp.token);
                    if (!TextUtils.isEmpty(loginBackEntity.getData().getUsername())) {
                        spUtils.saveStringToSp(LoginCodeActivity.this, "Username", loginBackEntity.getData().getUsername());
                    }
                    // Navigation starts before the success toast is posted, and this activity is
                    // not finished here.
                    getFromSP();
                    Message message = Message.obtain();
                    message.what = 10000003;
                    message.obj = "登录成功";
                    mHandler.sendMessage(message);
                    Log.d(TAG, "Success: ");
                } else {
                    Message message = Message.obtain();
                    message.what = 10000004;
                    message.obj = "登录失败";
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void failed(String s) {
                Message message = Message.obtain();
                message.what = 10000004;
                message.obj = s;
                mHandler.sendMessage(message);
            }
        });
    }

    private void login(String vercode) {
        // The login method is passed as a string, with three empty strings filling the remaining
        // arguments.
        loginPresenter.login(tel, vercode, loginMethod + "", "", "", "", this);
    }

    private void initView() {
        mVeriCodeView = findViewById(R.id.login_code_ll);
        // Login is triggered as soon as the code view reports a complete entry; there is no
        // separate submit button.
        mVeriCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                Log.d(TAG, "onComplete: " + content);
                login(content);
            }
        });
        loginCodeGetcode = findViewById(R.id.login_code_getcode);
        tipPhone = (TextView) findViewById(R.id.tip_phone);
        tipSecond = (TextView) findViewById(R.id.tip_second);
        loginOthe = (TextView) findViewById(R.id.login_othe);
        loginOthe.setOnClickListener(this);
        tipPhone.setText("已向手机号" + setphone(tel) + "发送验证码");
        registerClipEvents();
    }

    /**
     * Masks characters at indices 3 to 6 with '*', e.g. "13812345678" becomes "138****5678" and
     * "1234567" becomes "123****". Null, empty or inputs of six or fewer characters return an
     * empty string.
     */
    public String setphone(String phone) {
        StringBuilder phoneSb = new StringBuilder();
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char a = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    phoneSb.append('*');
                } else {
                    phoneSb.append(a);
                }
            }
        }
        return phoneSb.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_code_getcode:
                // Resending repeats the same request built from tel and type; the button is only
                // visible when no countdown is running.
                getCode();
                break;
            case R.id.login_othe:
                // The "close" broadcast is also caught by this activity's own InnerReceiver;
                // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach receivers in stopped applications
                // too.
                Intent intent = new Intent("close");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // 广播内容
                intent.putExtra("data", "这是来着广播发送者发来的贺电");
                // 发送广播
                sendBroadcast(intent);
                // Opens the alternative login screen and finishes this one so it is not left on
                // the back stack.
                startActivity(new Intent(this, LoginOtherActivity.class));
                finish();
                break;
        }
    }


    /**
     * Chooses the next screen: a non-null account type means the user already picked one, so the
     * whole entity is kept in MyApp.mUserEntity and MainActivity opens; otherwise
     * SelectTypeActivity opens. It does not read shared preferences.
     */
    private void getFromSP() {
        Intent intent = new Intent();
        //判断用户选择类型：不等于null说明是选择过并且有类型 跳转mainactivity 否则跳转选择类型页面
        if (loginBackEntity.getData().getAccountType() != null) {
            MyApp.mUserEntity = loginBackEntity;
            intent.setClass(LoginCodeActivity.this, MainActivity.class);
        } else {
            intent.setClass(LoginCodeActivity.this, SelectTypeActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registerReceiver call in onCreate; calling it without a prior
        // registration throws IllegalArgumentException.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        // Cancelling the timer and clearing the handler queue stop pending ticks or toasts from
        // reaching views after the activity is gone.
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 注册监听，方便获取粘贴板的内容
     */
    private void registerClipEvents() {

        // The listener is kept in a field so onDestroy can remove the same instance.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {

            @Override
            public void onPrimaryClipChanged() {

                // Reading item 0 is guarded by both checks, since a clip may be absent or hold no
                // items.
                if (mClipboardManager.hasPrimaryClip()
                        && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
            }
        };
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

}
