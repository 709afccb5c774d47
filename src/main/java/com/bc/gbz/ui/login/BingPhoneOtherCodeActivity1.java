/*
 * Runs a six-box SMS code screen that links a phone number to a third-party login. On creation it
 * reads the phone number, the third-party id and its type from the launching intent. It then asks
 * GetCodePresenter for a code straight away, and on success starts a 60-second countdown whose
 * ticks go through mHandler to swap the resend button for a seconds label. Each box's TextWatcher
 * records its digit in codeS and isInput, and once all six hold one character it sends the joined
 * code to BingPhonePresenter. A good login stores the token and username and opens the next
 * screen; a failed login shows a toast and resets the recorded input.
 */
package com.bc.gbz.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bc.gbz.ui.custom.MyEditText;
import com.bc.gbz.utils.DelectCodeUnitl;
import com.bc.gbz.utils.PhoneCode;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;

/**
 * 当没有绑定手机号时，使用输入手机号验证码的方法
 */
public class BingPhoneOtherCodeActivity1 extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "LoginCodeActivity";

    private MyEditText loginCodeEt1, loginCodeEt2, loginCodeEt3, loginCodeEt4, loginCodeEt5, loginCodeEt6;
    private TextView loginCodeGetcode, tipPhone, tipSecond, loginOthe;
    private LinearLayout loginCodeLl;

    private PhoneCode mPhoneCode;

    /**
     * Used only by getFromSP to save the token and username after login.
     */
    private SpUtils spUtils = new SpUtils();

    private Gson gson;
    private GetCodeEntity getCodeEntity;


    private String getCodeGson;
    private GetCodePresenter getCodePresenter;
    private LoginEntity loginEntity;


    private BingPhonePresenter bingPhonePresenter;
    private LoginBackEntity loginBackEntity;

    /**
     * mArray, codeS and isInput are parallel arrays indexed 0 to 5, built in intitcodeinput;
     * isInput is also handed to DelectCodeUnitl, so both read and write the same flags.
     */
    private MyEditText[] mArray;
    private String[] codeS;
    private boolean[] isInput;
    /**
     * Shared by all six watchers: onTextChanged stores the text and afterTextChanged of the same
     * box reads it right after, so it only ever holds the box being edited.
     */
    private CharSequence temp;

    boolean finshIput = true;
    private String tel;
    private String thirdUserIdType;
    private int loginMethod;
    /**
     * Sent as the string "2" in every code request made by getCode.
     */
    private int type = 2;
    private String thirdUserId;
    private String qqId = "";
    private String wechatId = "";
    private String weiboId = "";

    private int timeNum = 60000;

    /**
     * The tick interval is 1 ms, so onTick fires very often; each tick posts whole seconds left,
     * for example 45999 ms gives 45, so the label only changes once a second.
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
            // At the end the handler shows the resend button again and hides the seconds label.
            Message msg = Message.obtain();
            msg.what = 10000005;
            mHandler.sendMessage(msg);
        }
    };
    private int timeDowm;
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    /**
     * Codes 10000001 to 10000003 only show a toast; 10000004 is a login failure and also resets
     * input; 10000005 and 10000006 come from the countdown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000001:
                case 10000002:
                case 10000003:
                    ToastUtil.showToast(BingPhoneOtherCodeActivity1.this, msg.obj.toString());
                    break;
                case 10000004:
                    // Clears the recorded digits and flags so the next full entry is found afresh;
                    // the text in the boxes is not cleared here.
                    for (int i = 0; i < codeS.length; i++) {
                        codeS[i] = "";
                        isInput[i] = false;
                    }
                    mArray[0].setFocusable(true);
                    ToastUtil.showToast(BingPhoneOtherCodeActivity1.this, msg.obj.toString());
                    break;
                case 10000005:
                    loginCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
                case 10000006:
                    loginCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString() + "s后,可重新获取验证码");
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver listens for both "close" and "com.bc.gbz" and is unregistered in onDestroy.
        filter.addAction("com.bc.gbz");
        registerReceiver(myreceiver, filter);
        getSupportActionBar().hide();
        setContentView(R.layout.login_code2);
        // Must run before initView, which masks tel for the tip text.
        getDatFromLastActivity();//从上一个activity接收数据
        initView();
        setOnclick();
        // initDates sends the first code request at once; intitcodeinput comes last because it
        // needs the views found by initView.
        initDates();
        intitcodeinput();
    }

    private void setOnclick() {
        loginCodeGetcode.setOnClickListener(this);
    }

    private void getDatFromLastActivity() {
        tel = getIntent().getStringExtra("tel");
        thirdUserIdType = getIntent().getStringExtra("thirdUserIdType");
        loginMethod = getIntent().getIntExtra("loginMethod", 0);
        thirdUserId = getIntent().getStringExtra("thirdUserId");
        Log.d("thirdUserIdType3", thirdUserIdType + "");
    }

    private void initDates() {
        gson = new Gson();
        getCodeEntity = new GetCodeEntity();
        initgetCode();
        initLogin();
    }

    private void initgetCode() {
        // On success the server message is shown and the countdown starts; on failure only a toast
        // appears and the resend button stays visible.
        getCodePresenter = new GetCodePresenterImpl(new GetCodeView() {
            @Override
            public void registerSuccess(GetCodeBackEntity getCodeBackEntity) {
                Message msg = Message.obtain();
                msg.what = 10000001;
                msg.obj = getCodeBackEntity.getMessage();
                mHandler.sendMessage(msg);
                countDownTimer.start();

            }

            @Override
            public void registerFailed(String failMsg) {
                Message msg = Message.obtain();
                msg.what = 10000002;
                msg.obj = failMsg;
                mHandler.sendMessage(msg);
            }

        });
        getCode();
    }

    /**
     * Also called by the resend button; the same GetCodeEntity is refilled and serialized each
     * time.
     */
    private void getCode() {
        getCodeEntity.setTel(tel);
        getCodeEntity.setType(type + "");
        getCodeGson = gson.toJson(getCodeEntity, GetCodeEntity.class);
        getCodePresenter.register(getCodeGson, this);
    }

    private void initLogin() {
        bingPhonePresenter = new BingPhonePresenterImpl(new BingPhoneView() {
            @Override
            public void Success(LoginBackEntity loginBackEntity) {
                BingPhoneOtherCodeActivity1.this.loginBackEntity = loginBackEntity;
                // A response with no data is treated like a failure, so the input resets and the
                // user stays on this screen.
                if (BingPhoneOtherCodeActivity1.this.loginBackEntity == null || loginBackEntity.getData() == null) {
                    Message msg = Message.obtain();
                    msg.what = 10000004;
                    msg.obj = "登录失败";
                    mHandler.sendMessage(msg);
                } else {
                    MyApp.token = BingPhoneOtherCodeActivity1.this.loginBackEntity.getData().getToken();
                    getFromSP();
                    Message msg = Message.obtain();
                    msg.what = 10000003;
                    msg.obj = BingPhoneOtherCodeActivity1.this.loginBackEntity.getMessage();
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void failed(String failMsg) {
                Message msg = Message.obtain();
                msg.what = 10000004;
                msg.obj = failMsg;
                mHandler.sendMessage(msg);
            }

        });

    }

    private void login(String code) {

        // String concatenation turns a missing thirdUserId or thirdUserIdType extra into the text
        // "null".
        bingPhonePresenter.login(tel, thirdUserId + "", code + "", thirdUserIdType + "", this);


    }


    private void initView() {

        loginCodeGetcode = findViewById(R.id.login_code_getcode);
        tipPhone = findViewById(R.id.tip_phone);
        loginCodeLl = findViewById(R.id.login_code_ll);
        loginCodeEt1 = findViewById(R.id.login_code_et1);
        loginCodeEt2 = findViewById(R.id.login_code_et2);
        loginCodeEt3 = findViewById(R.id.login_code_et3);
        loginCodeEt4 = findViewById(R.id.login_code_et4);
        loginCodeEt5 = findViewById(R.id.login_code_et5);
        loginCodeEt6 = findViewById(R.id.login_code_et6);
        tipSecond = findViewById(R.id.tip_second);
        loginOthe = findViewById(R.id.login_othe);
        loginOthe.setOnClickListener(this);
        tipPhone.setText("已向手机号" + setphone(tel) + "发送验证码");


    }

    /**
     * Masks the four characters at indices 3 to 6, for example "13812345678" becomes
     * "138****5678"; null, empty or inputs of six characters or fewer give an empty string.
     */
    public String setphone(String num) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(num)) {
            if (num.length() > 6) {
                for (int i = 0; i < num.length(); i++) {
                    char char_at = num.charAt(i);
                    if (i >= 3 && i <= 6) {
                        stringBuilder.append('*');
                    } else {
                        stringBuilder.append(char_at);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }


    private void intitcodeinput() {
        mArray = new MyEditText[]{loginCodeEt1, loginCodeEt2, loginCodeEt3, loginCodeEt4, loginCodeEt5, loginCodeEt6};
        codeS = new String[6];
        isInput = new boolean[6];
        for (int i = 0; i < mArray.length; i++) {
            // j is a per-iteration copy, so each anonymous watcher writes only its own slot.
            int j = i;
            mArray[j].addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    temp = s;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // isInput becomes true even when a box is cleared (codeS holds ""), so a
                    // cleared box blocks login through the length check below, not through the
                    // flag.
                    codeS[j] = temp.toString();
                    isInput[j] = true;
                    // A single character moves focus to the next box; the last box keeps focus.
                    if (temp.length() == 1 && j < mArray.length - 1) {
                        mArray[j + 1].setFocusable(true);
                        mArray[j + 1].setFocusableInTouchMode(true);
                        mArray[j + 1].requestFocus();

                    }
                    StringBuffer s1 = new StringBuffer();
                    // Stops at the first box never typed in; otherwise joins all six recorded
                    // strings in order.
                    for (int i = 0; i <6; i++) {
                         if(!isInput[i])
                         {
                             finshIput = false;
                             break;
                         }
                         else
                         {
                             s1.append(codeS[i]);

                         }
                    }
                    // Login fires only when the joined text is exactly six characters, for example
                    // "1","2","3","4","5","6" gives "123456"; editing a box after that sends login
                    // again.
                    if(s1.toString().length()==6)
                    {
                        finshIput = true;
                        if(finshIput)
                        {
                            login(s1.toString());
                        }
                    }
                    else
                    {
                        finshIput = false;
                    }
                }
            });
        }
        // Runs after the arrays exist, since DelectCodeUnitl is built from mArray and isInput.
        delKey();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_code_getcode:
                // Resends a code; the countdown restarts only when that request succeeds.
                getCode();
                break;
            case R.id.login_othe:
                // The "close" action matches this activity's own filter, so its own receiver gets
                // it too; it then opens LoginOtherActivity and finishes.
                Intent intent = new Intent("close");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.putExtra("data", "这是来着广播发送者发来的贺电");
                sendBroadcast(intent);
                startActivity(new Intent(BingPhoneOtherCodeActivity1.this, LoginOtherActivity.class));
                finish();

                break;
        }
    }

    /*
     * 充分调用PhoneCode类实现自动获取验证码
     */
    private void fixedPhone(String fixedPhone) {
        /**
         * 通过监听短信内容的变化，获取验证码并显示在验证码框中
         */
        for (int i = 0; i < mArray.length; i++) {
            Log.d("Login", "" + "123456".charAt(i) + i);
            mArray[i].setText("" + "123456".charAt(i));
        }
        mPhoneCode = new PhoneCode(this, new Handler(), fixedPhone, new PhoneCode.SmsListener() {
            @Override
            public void onResult(String result) {
                ToastUtil.showToast(BingPhoneOtherCodeActivity1.this, result);
                if (result.length() == 6) {
                    for (int i = 0; i < mArray.length; i++) {
                        mArray[i].setText("" + result.charAt(i));
                    }
                } else {
                    Log.d("Login", "验证码异常");
                }
            }
        });
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mPhoneCode);
    }

    private void delKey() {
        new DelectCodeUnitl(mArray, isInput).delKey();

    }


    /**
     * Copies the login result into MyApp statics and saves token and username under the keys
     * "token" and "Username".
     */
    private void getFromSP() {
        Intent intent = new Intent();
        MyApp.mUserEntity = loginBackEntity;
        MyApp.token = loginBackEntity.getData().getToken();
        MyApp.username = loginBackEntity.getData().getUsername();
        spUtils.saveStringToSp(this, "token", MyApp.token);
        spUtils.saveStringToSp(this, "Username", loginBackEntity.getData().getUsername());
        // Accounts with an account type go to MainActivity; others go to SelectTypeActivity to
        // choose one.
        if (loginBackEntity.getData().getAccountType() != null) {
            intent.setClass(BingPhoneOtherCodeActivity1.this, MainActivity.class);
        } else {
            intent.setClass(BingPhoneOtherCodeActivity1.this, SelectTypeActivity.class);
        }
        // This activity is not finished here, so it stays in the back stack.
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered, the timer is cancelled and pending handler messages are
        // dropped, so no tick or toast reaches the views after destroy.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
