/*
 * Verifies a phone number with a code before destroying the account. On creation it requests a
 * code for tel and shows the masked number. A successful send starts a 60-second countdown that
 * hides the resend button until it ends. Filling the VerificationCodeView posts tel and the typed
 * code to DestroyPresenter. Every presenter and timer callback is turned into a Message for
 * mHandler, which does all the view and window work. On success, a DestroySuccessWindow clears
 * stored data and either kills the process or returns to LoginActivity. An InnerReceiver listens
 * for the "close" broadcast from onCreate until onDestroy.
 */
package com.bc.gbz.ui.mine;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.bc.gbz.ui.custom.DestroySuccessWindow;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.VerificationCodeView;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.bc.gbz.utils.datebase.SQLFunction;
import com.google.gson.Gson;

public class Destory1CodeActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "LoginCodeActivity";
    private int type;
    private int loginMethod;
    private ImageView destroyBack;
    private TextView destroyTitle;
    private TextView destroyGetcodeTx;
    private TextView tipPhone;
    private VerificationCodeView destroyCodeLl;
    private TextView tipSecond;
    private TextView destroyCodeGetcode;
    DestroySuccessWindow destroySuccessWindow;
    private SpUtils spUtils = new SpUtils();
    private Gson gson;
    private GetCodeEntity getCodeEntity;
    private String getCodeGson;
    private GetCodePresenter getCodePresenter;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    private ClipboardManager mClipboardManager;
    private VerificationCodeView mVeriCodeView;
    private SQLFunction function;
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");
    /**
     * This default is overwritten in getDatFromLastActivity, and it becomes null when the intent
     * carries no "tel" extra.
     */
    private String tel = "10000000000";
    private DestroyPresenter destroyPresenter;
    private DestroyEntity destroyEntity;
    private int timeDowm;
    private GetCodeBackEntity metCodeBackEntity;
    private LoginBackEntity loginBackEntity;
    /**
     * timeNum must stay declared above countDownTimer, because field initializers run in order and
     * the timer reads it at construction time; if the two were swapped the countdown would last 0
     * ms.
     */
    private int timeNum = 60000;
    private String destroyGson = "";
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left; for example, 45300 ms becomes 45, and the
            // 1 ms tick interval means the same second is posted many times.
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
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, so
     * handleMessage can touch views while presenter callbacks only post messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000001:
                    ToastUtil.showToast(Destory1CodeActivity.this, "" + msg.obj.toString());
                    break;
                case 10000002:
                    ToastUtil.showToast(Destory1CodeActivity.this, "" + msg.obj.toString());
                    break;
                //注销成功
                case 10000003:
                    // The window's two buttons both wipe SpUtils preferences and the SQLFunction
                    // data, so function must already be created in onCreate before a success can
                    // arrive.
                    destroySuccessWindow = new DestroySuccessWindow(Destory1CodeActivity.this, new DestroySuccessWindow.Monitor() {
                        @Override
                        public void monitorConfirme() {
                            destroySuccessWindow.dismiss();
                            spUtils.Clear(Destory1CodeActivity.this);
                            function.clear(Destory1CodeActivity.this);
                            AppManager.getInstance().killAllActivity();
                            if (MyApp.mIWXAPI != null) {
                                MyApp.mIWXAPI.unregisterApp();
                            }
                            // finishAndRemoveTask drops the task from recents, and the process is
                            // then killed so that no in-memory state survives the destroyed
                            // account.
                            finishAndRemoveTask();
                            android.os.Process.killProcess(android.os.Process.myPid());

                        }

                        @Override
                        public void monitorCancle() {

                            spUtils.Clear(Destory1CodeActivity.this);
                            function.clear(Destory1CodeActivity.this);
                            destroySuccessWindow.dismiss();
                            // LoginActivity is started before killAllActivity runs, and the
                            // "close" broadcast then reaches InnerReceiver instances, including
                            // this activity's own, before finish.
                            startActivity(new Intent(Destory1CodeActivity.this, LoginActivity.class));
                            AppManager.getInstance().killAllActivity();
                            if (MyApp.mIWXAPI != null) {
                                MyApp.mIWXAPI.unregisterApp();
                            }
                            Intent intent = new Intent("close");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                    destroySuccessWindow.show(tipPhone);
                    break;
                case 10000004:
                    ToastUtil.showToast(Destory1CodeActivity.this, "" + msg.obj.toString());
                    break;
                //获取验证码倒计时结束
                case 10000005:
                    // The resend button appears again only here; while the countdown is running,
                    // the case below keeps it GONE, which blocks early re-requests.
                    destroyCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
                //获取验证码倒计时中
                case 10000006:
                    destroyCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString() + "s后,可重新获取验证码");
                    break;
                case 10000010:
                    String loginInfo = (String) msg.obj;
                    ToastUtil.showToast(Destory1CodeActivity.this, "" + loginInfo);

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.destroy_code);
        // The receiver is registered before anything else, and onDestroy is what unregisters it,
        // so the two calls must stay paired.
        registerReceiver(myreceiver, filter);
        // Intent extras are read before initView because initView masks tel into tipPhone.
        getDatFromLastActivity();
        initView();
        setOnclick();
        function = new SQLFunction();
        // initDates creates gson, getCodeEntity and both presenters, all of which getCode needs,
        // so this order matters; a code is requested as soon as the screen opens.
        initDates();
        getCode();
    }

    private void setOnclick() {
        destroyCodeGetcode.setOnClickListener(this);
        destroyBack.setOnClickListener(this);
        destroyTitle.setOnClickListener(this);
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
            public void registerSuccess(GetCodeBackEntity mVcodeEntity) {
                metCodeBackEntity = mVcodeEntity;
                Message msg = Message.obtain();
                msg.what = 10000001;
                msg.obj = mVcodeEntity.getMessage();
                mHandler.sendMessage(msg);
                // The countdown starts only after the server confirms that the code was sent, so a
                // failed request leaves the resend button visible.
                countDownTimer.start();
            }

            @Override
            public void registerFailed(String msg) {
                Message msgs = Message.obtain();
                msgs.what = 10000002;
                msgs.obj = msg;
                mHandler.sendMessage(msgs);
            }
        });
    }

    private void getCode() {
        getCodeEntity.setTel(tel);
        // Code type "9" is sent together with the number for every request made from this screen.
        getCodeEntity.setType("9");
        getCodeGson = gson.toJson(getCodeEntity, GetCodeEntity.class);
        getCodePresenter.register(getCodeGson, this);
    }

    private void initLogin() {
        destroyPresenter = new DestroyPresenterImpl(new DestroyView() {
            @Override
            public void registerSuccess(GetCodeBackEntity getCodeBackEntity) {
                Message msg = Message.obtain();
                msg.what = 10000003;
                msg.obj = "注销成功";
                mHandler.sendMessage(msg);
                Log.d(TAG, "Success: ");

            }

            @Override
            public void registerFailed(String loginFailed) {
                Message mess = Message.obtain();
                mess.what = 10000004;
                mess.obj = loginFailed;
                mHandler.sendMessage(mess);
            }

        });
    }


    private void destroy(String captcha) {
        destroyEntity = new DestroyEntity();
        destroyEntity.setTel(tel);
        // Concatenating with "" turns a null captcha into the string "null" rather than passing
        // null.
        destroyEntity.setCaptcha("" + captcha);
        destroyGson = gson.toJson(destroyEntity, DestroyEntity.class);
        destroyPresenter.destroy(destroyGson, Destory1CodeActivity.this);
    }


    private void initView() {
        destroyBack = (ImageView) findViewById(R.id.destroy_back);
        destroyTitle = (TextView) findViewById(R.id.destroy_title);
        destroyGetcodeTx = (TextView) findViewById(R.id.destroy_getcode_tx);
        tipPhone = (TextView) findViewById(R.id.tip_phone);
        destroyCodeLl = (VerificationCodeView) findViewById(R.id.destroy_code_ll);
        tipSecond = (TextView) findViewById(R.id.tip_second);
        destroyCodeGetcode = (TextView) findViewById(R.id.destroy_code_getcode);
        tipPhone.setText("已向手机号" + setphone(tel) + "发送验证码");
        // onComplete fires each time the code view is filled, and each time it sends a new destroy
        // request.
        destroyCodeLl.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                Log.d(TAG, "onComplete: " + content);
                destroy(content);
            }
        });
        registerClipEvents();
    }

    public String setphone(String phone) {
        StringBuilder sbphone = new StringBuilder();
        // Numbers of six characters or fewer, as well as null or empty ones, give an empty string.
        // Otherwise indices 3 to 6 become asterisks: "12345678901" becomes "123****8901", and
        // "1234567" becomes "123****".
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char item = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sbphone = sbphone.append('*');
                } else {
                    sbphone = sbphone.append(item);
                }
            }
        }
        return sbphone.toString();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.destroy_back:
                finish();
                break;
            // Reached only once the countdown has finished, because the button is GONE while it
            // runs.
            case R.id.destroy_code_getcode:
                getCode();
                break;
            case R.id.destroy_title:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver = null;
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null)
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        // Cancelling the timer and then removing every pending message stops later ticks and
        // queued results from touching views after destruction.
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 监听剪切板内容变化
     */
    private void registerClipEvents() {
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // The clip is checked for at least one item before getItemAt(0), since an empty
                // clip would throw there.
                if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
            }
        };
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }


}
