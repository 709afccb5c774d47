/*
 * Second step of the phone-binding flow. It requests an SMS code for the number passed in, shows
 * the number masked, and runs a 60-second resend countdown. When the code entry view is filled, it
 * calls the bind presenter with the phone, third-party id, code and id type. Presenter callbacks
 * and timer ticks all become Message objects posted to mHandler, which shows toasts and switches
 * between the resend link and the countdown text. A successful bind stores the token and username
 * in MyApp and in preferences, then opens SelectTypeActivity or MainActivity depending on whether
 * the account has a type.
 */
package com.bc.gbz.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.GetCodeBackEntity;
import com.bc.gbz.entity.GetCodeEntity;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.entity.LoginEntity;
import com.bc.gbz.mvp.bingPhine.BingPhonePresenter;
import com.bc.gbz.mvp.bingPhine.BingPhonePresenterImpl;
import com.bc.gbz.mvp.bingPhine.BingPhoneView;
import com.bc.gbz.mvp.getcode.GetCodePresenter;
import com.bc.gbz.mvp.getcode.GetCodePresenterImpl;
import com.bc.gbz.mvp.getcode.GetCodeView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.VerificationCodeView;
import com.bc.gbz.utils.PhoneCode;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;

public class BingPhoneOtherCodeActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG="LoginCodeActivity";
    private VerificationCodeView mVeriCodeView;
    private TextView loginCodeGetcode;
    private String tel;
    private Gson gson;
    private GetCodeEntity getCodeEntity;
    private String getCodeGson;
    private GetCodePresenter getCodePresenter;
    private TextView tipPhone;
    private LinearLayout loginCodeLl;
    private PhoneCode mPhoneCode;
    private SpUtils spUtils = new SpUtils();
    private LoginEntity loginEntity;
    private BingPhonePresenter bingPhonePresenter;
    private LoginBackEntity loginBackEntity;
    /**
     * Sent as the type field of every code request, in its string form.
     */
    private int type = 2;
    private String qqId="";
    private String wechatId="";
    private String weiboId="";
    /**
     * Countdown length in milliseconds. It must be declared above countDownTimer, because field
     * initializers run in textual order and the timer reads it when constructed.
     */
    private int timeNum=60000;
    private int timeDowm=0;
    private TextView loginOthe;
    private TextView tipSecond;
    private String thirdUserId;
    private String thirdUserIdType;
    private int loginMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // filter already holds the close action from its initializer, so the receiver is
        // registered for both close and com.bc.gbz.
        filter.addAction("com.bc.gbz");
        registerReceiver(myreceiver, filter);
        this.getSupportActionBar().hide();
        setContentView(R.layout.login_code2);
        // The intent is read before initView, which needs tel for the masked prompt; initDates
        // then sends the first code request right away.
        getDatFromLastActivity();
        initView();
        setOnclick();
        initDates();
    }

    private void setOnclick() {
        loginCodeGetcode.setOnClickListener(this);
    }

    private void getDatFromLastActivity() {
        tel = getIntent().getStringExtra("tel");
        thirdUserIdType = getIntent().getStringExtra("thirdUserIdType");
        loginMethod = getIntent().getIntExtra("loginMethod",0);
        thirdUserId = getIntent().getStringExtra("thirdUserId");
        Log.d("thirdUserIdType3",""+thirdUserIdType);
    }

    private void initDates() {
        // gson and getCodeEntity must exist before initgetCode, because it calls getCode, which
        // uses both.
        gson = new Gson();
        getCodeEntity = new GetCodeEntity();
        initgetCode();
        initLogin();
    }

    /**
     * 获取验证码
     */
    private void initgetCode() {
        getCodePresenter = new GetCodePresenterImpl(new GetCodeView() {
            @Override
            public void registerSuccess(GetCodeBackEntity t) {
                Message message = Message.obtain();
                message.what = CODE_FOR_SUCCESS;
                message.obj = t.getMessage();
                mHandler.sendMessage(message);
                // The resend countdown starts only after a successful request, so a failed request
                // leaves the resend link as it is.
                countDownTimer.start();
            }

            @Override
            public void registerFailed(String msg) {
                Message message = Message.obtain();
                message.what = CODE_FOR_ERROR;
                message.obj = msg;
                mHandler.sendMessage(message);

            }
        });
        getCode();
    }
    private void getCode(){
        // The same GetCodeEntity is reused for each resend; only tel and type are set, with type 2
        // sent as the text 2.
        getCodeEntity.setTel(tel);

        getCodeEntity.setType(type+"");
        getCodeGson = gson.toJson(getCodeEntity, GetCodeEntity.class);
        getCodePresenter.register(getCodeGson, this);
    }

    private void initLogin() {
        bingPhonePresenter = new BingPhonePresenterImpl(new BingPhoneView() {

            @Override
            public void Success(LoginBackEntity t) {
                loginBackEntity = t;
                // A null response and a response without data are both reported through message
                // 10000004 with the login-failed text.
                if (loginBackEntity == null || t.getData()==null) {
                    Message message = Message.obtain();
                    message.what = 10000004;
                    message.obj ="登录失败";
                    mHandler.sendMessage(message);
                } else {
                    MyApp.token = loginBackEntity.getData().getToken();
                    // getFromSP opens the next screen before the success toast is posted, and this
                    // activity is not finished here.
                    getFromSP();
                    Message message = Message.obtain();
                    message.what = 10000003;
                    message.obj =loginBackEntity.getMessage();
                    mHandler.sendMessage(message);

                }
            }

            @Override
            public void failed(String msg) {
                Message message = Message.obtain();
                message.what = 10000004;
                message.obj = msg;

                mHandler.sendMessage(message);

            }
        });
    }
    /**
     * 登录
     */
    private void login(String AuthCode) {
        // The empty-string prefixes turn each argument into a String, so a null id or type is sent
        // as the text null.
        bingPhonePresenter.login(tel, ""+thirdUserId,""+ AuthCode,""+ thirdUserIdType, this);
    }

    private void initView() {
        mVeriCodeView = (VerificationCodeView) findViewById(R.id.login_code_ll);
        // Completing the code view is the only thing that triggers the bind call; there is no
        // separate submit action.
        mVeriCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                Log.d(TAG,"onComplete: "+content);
                login(content);
            }
        });
        loginCodeGetcode = (TextView) findViewById(R.id.login_code_getcode);
        tipPhone = (TextView) findViewById(R.id.tip_phone);
        loginCodeLl = (LinearLayout) findViewById(R.id.login_code_ll);
        tipSecond = (TextView) findViewById(R.id.tip_second);
        loginOthe = (TextView) findViewById(R.id.login_othe);
        loginOthe.setOnClickListener(this);
        tipPhone.setText("已向手机号" + setphone(tel) + "发送验证码");
    }

    /**
     * Keeps positions 0 to 2 and 7 onward and replaces positions 3 to 6 with stars, so 13812345678
     * becomes 138****5678. A null or empty number, or one of six characters or fewer, gives an
     * empty string.
     */
    public String setphone(String phone) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i < 3 || i > 6) {
                    sb.append(c);
                } else {
                    sb.append('*');
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_code_getcode) {
            getCode();
        } else if (id == R.id.login_othe) {
            // Both phone-binding screens register receivers for close, so this broadcast reaches
            // them before LoginOtherActivity opens and this screen finishes.
            Intent ints = new Intent("close");
            ints.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            ints.putExtra("data", "这是来着广播发送者发来的贺电");
            sendBroadcast(ints);
            startActivity(new Intent(this, LoginOtherActivity.class));
            finish();
        }
    }
    /**
     * 定义倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum, 1) {
        public void onTick(long millisUntilFinished) {


            timeDowm = (int) (millisUntilFinished / 1000);
            Message msg = Message.obtain();
            msg.what = 10000006;
            msg.obj = timeDowm;
            mHandler.sendMessage(msg);

        }

        public void onFinish() {
            Message msg = Message.obtain();
            msg.what = 10000005;
            mHandler.sendMessage(msg);

        }
    };
    //登录成功
    private void getFromSP() {
        Intent intent = new Intent();
        MyApp.mUserEntity = loginBackEntity;
        MyApp.token = loginBackEntity.getData().getToken();
        MyApp.username = loginBackEntity.getData().getUsername();
        spUtils.saveStringToSp(this, "token", MyApp.token);
        spUtils.saveStringToSp(this, "Username",loginBackEntity.getData().getUsername());
        if (loginBackEntity.getData().getAccountType() == null) {
            intent.setClass(this, SelectTypeActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
    }

    //注册反馈广播
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");
    @Override
    protected void onDestroy() {//注册反馈广播
        // The timer and queued messages are cleared first, so no later tick or callback touches
        // the views of a destroyed activity.
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }

    private static final int CODE_FOR_SUCCESS = 10000001;
    private static final int CODE_FOR_ERROR = 10000002;
    /**
     * Created during construction on the main thread, so it runs messages on the main looper;
     * callbacks and the timer post here instead of touching views themselves.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code request success, code request failure and bind success all just show the
                // text in obj as a toast, so obj must be non-null.
                case CODE_FOR_SUCCESS:
                case 10000002:
                case 10000003:
                    ToastUtil.showToast(BingPhoneOtherCodeActivity.this, msg.obj.toString());
                    break;
                case 10000004://登录失败

                    ToastUtil.showToast(BingPhoneOtherCodeActivity.this, msg.obj.toString());
                    break;
                case 10000005:
                    loginCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
                // Each tick hides the resend link and shows the seconds left; for example, 42
                // shows 42s后,可重新获取验证码.
                case 10000006:
                    loginCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString()+"s后,可重新获取验证码");
                    break;
            }
        }
    };
}
