/*
 * First step of binding a phone number to a third-party login. It reads the third-party id, its
 * type and the login channel from the launching intent, and lets the user type a phone number. On
 * the button click it hands everything to BingPhoneOtherCodeActivity for SMS verification. The
 * text watcher keeps userPhone and the isLogin flag in step with the field, and the click handler
 * goes on only when that flag is set. An InnerReceiver is registered for the close action while
 * the activity lives, and the code screen sends that action when the user switches to another
 * login method.
 */
package com.bc.gbz.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.bc.gbz.R;
import com.bc.gbz.entity.RegisterEntity;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class BingPhoneOtherActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView loginDiv;
    private EditText loginphone;
    private TextView login86;
    private TextView loginTx;
    private TextView loginGetcode;
    private TextView loginBt;
    private RegisterEntity registerEntity;
    private Object objectQQ;
    private String registerEntityGson;
    private RegisterEntity.ThirdPartyAccountDTO thirdPartyAccountDTO;
    private String avatarQQ;
    private Handler startTimehandler;
    private int timeNum = 10000;
    private String userPhone = "";
    private SpUtils spUtils = new SpUtils();
    /**
     * Set only by the text watcher and false at start, so a number passed in through the intent is
     * not enough to go on until the user edits the field.
     */
    private boolean isLogin = false;
    /**
     * Sent to the next screen as the type extra.
     */
    private int type = 1;
    private int loginMethod;
    private String thirdUserIdType;
    private String thirdUserId;
    private IWXAPI api;
    private String loginType;
    private String qqId;
    private String wechatId;
    private String weiboId;
    private IDDShareApi iddShareApi;
    private String loginMassage;

    //注册反馈广播
    private InnerReceiver myreceiver = new InnerReceiver(this);
    /**
     * Receiver and filter are created at construction, and registering in onCreate must stay
     * paired with unregistering in onDestroy.
     */
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        setContentView(R.layout.bindingphone);
        // Registering before the intent is read means the activity listens for close from the
        // start of its life.
        registerReceiver(myreceiver, filter);
        getDatFromLastActivity();
        initView();
        setOnclick();
        otherView();
    }

    private void getDatFromLastActivity() {
        Intent intent = getIntent();
        // This value is overwritten below for the three known loginType values; any other type
        // keeps the extra, or 0 if it is absent.
        loginMethod = intent.getIntExtra("loginMethod", 0);
        //第三方的id
        thirdUserId = getIntent().getStringExtra("thirdUserId");
        thirdUserIdType = getIntent().getStringExtra("thirdUserType");
        Log.d("thirdUserIdType2", "" + thirdUserIdType);
        //区分登录模式
        loginType = getIntent().getStringExtra("loginType");
        //上个页面传回来的手机号
        userPhone = getIntent().getStringExtra("userPhone");
        // loginType must be present, because switching on a null String throws
        // NullPointerException. WeiChart maps to 1, QQ to 2 and Weibo to 3, and each reads its own
        // channel id extra.
        switch (loginType) {
            case "WeiChart"://微信
                wechatId = getIntent().getStringExtra("wechatId");
                loginMethod = 1;
                break;
            case "QQ"://qq
                qqId = getIntent().getStringExtra("qqId");
                loginMethod = 2;
                break;
            case "Weibo"://微博
                weiboId = getIntent().getStringExtra("weiboId");
                loginMethod = 3;
                break;
        }

    }


    private void otherView() {
        loginphone.setFocusable(true);
    }

    private void setOnclick() {
        loginBt.setOnClickListener(this);
        loginphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 13800000000 gives length 11 and sets isLogin, and deleting one
                // digit clears it again. Only the length is checked, not whether the characters
                // are digits.
                userPhone = s.toString();

                if (userPhone.length() == 11) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initView() {
        loginTx = (TextView) findViewById(R.id.login_tx);
        login86 = (TextView) findViewById(R.id.login86);
        loginphone = (EditText) findViewById(R.id.loginphone);
        loginGetcode = (TextView) findViewById(R.id.login_getcode);
        loginDiv = (TextView) findViewById(R.id.login_div);
        loginBt = (TextView) findViewById(R.id.login_bt);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_bt) {
            // The intent gets all third-party data before the check, but it is started only when
            // isLogin is true; otherwise the user sees a toast.
            Intent intent = new Intent();
            intent.putExtra("tel", userPhone);
            intent.putExtra("type", type);
            intent.putExtra("loginMethod", loginMethod);
            intent.putExtra("thirdUserId", thirdUserId);
            intent.putExtra("thirdUserIdType", thirdUserIdType);
            Log.d("thirdUserIdType21", "onClick: thirdUserIdType:" + thirdUserIdType);
            if (isLogin) {
                intent.setClass(this, BingPhoneOtherCodeActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, "请输入正确的手机号码");
            }

        }

    }


    @Override
    protected void onDestroy() {//注册反馈广播
        // Together with nulling the field below, the check makes sure the receiver is unregistered
        // at most once.
        if (myreceiver != null) {
            unregisterReceiver(myreceiver);
        }
        myreceiver = null;
        super.onDestroy();
    }

}
