/*
 * Signs the user in through QQ, Weibo or WeChat and trades the account id from that sign-in for a
 * login to this app. A tap on one of three icons does four things: it sets loginMethod (1 WeChat,
 * 2 QQ, 3 Weibo), shows a progress dialog the user cannot cancel, blocks further taps and starts
 * that provider's authorization. The QQ and Weibo callbacks store the id in qqId or weiboId and
 * call login(), which passes every id to the presenter. The presenter's LoginView callbacks then
 * either open the phone-binding screen or save the token and open the main screen.
 * onActivityResult passes activity results to the QQ and Weibo SDKs so their listeners are called.
 */
package com.bc.gbz.ui.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.entity.LoginEntity;
import com.bc.gbz.mvp.login.LoginPresenter;
import com.bc.gbz.mvp.login.LoginPresenterImpl;
import com.bc.gbz.mvp.login.LoginView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOtherActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoginOtherActivity";
    private ImageView loginOtherwechat;
    private ImageView loginOtherwebo;
    private IDDShareApi iddShareApi;
    private IWXAPI api;
    /**
     * Gate for the three icons. A tap only starts an authorization while this is true, and the tap
     * clears it. It is set true again in onResume, on Weibo error or cancel, and when WeChat is
     * not installed.
     */
    private boolean isClick = true;
    private ImageView loginOtherQQ;
    private LoginPresenter loginPresenter;
    private ProgressDialog progressDialog;
    private LoginBackEntity loginBackEntity;
    private SpUtils spUtils = new SpUtils();
    private LoginEntity loginEntity;
    /**
     * Provider code for the current attempt: 1 WeChat, 2 QQ, 3 Weibo. login() sends it to the
     * presenter as a string, and toBingPhone uses it to choose which id extra to add.
     */
    private int loginMethod;
    /**
     * Provider account ids start empty and are never cleared, so an id from an earlier attempt in
     * the same activity is still sent along with the current one.
     */
    private String qqId = "";
    private String wechatId = "";
    private String weiboId = "";
    /**
     * Registered in onCreate for the "close" action and unregistered in onDestroy.
     */
    private InnerReceiver myreceiver=new InnerReceiver(this);
    /**
     * Created lazily by regToWx, so it stays null unless a WeChat login was tried. onDestroy
     * checks for that.
     */
    private BroadcastReceiver wxRefreshReceiver;

    //定义一个过滤器
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.login_other);
        // Builds the QQ SDK instance that QQLgin and getQQInfo later read through MyApp.mTencent.
        // It is rebuilt each time this activity is created.
        MyApp.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(),"com.bc.gbz.fileprovider");
        //动态注册广播
        registerReceiver(myreceiver,filter);
        initView();
        initDates();
    }

    private void initDates() {
        initLogin();
    }

    private void initLogin() {
        // The presenter reports back through this LoginView. Both callbacks close the progress
        // dialog first and post their toasts with runOnUiThread, so the callbacks can arrive off
        // the UI thread.
        loginPresenter = new LoginPresenterImpl(new LoginView() {
            @Override
            public void Success(LoginBackEntity loginBackEntity) {
                hideProgressDialog();
                LoginOtherActivity.this.loginBackEntity = loginBackEntity;
                // A null entity or one without data counts as a failed login, and nothing is
                // opened.
                if (LoginOtherActivity.this.loginBackEntity == null||loginBackEntity.getData()==null) {
                    runOnUiThread(() -> ToastUtil.showToast(LoginOtherActivity.this, "登录失败"));
                    return;
                }
                toBingPhone(LoginOtherActivity.this.loginBackEntity);

            }

            @Override
            public void failed(String reason) {
                hideProgressDialog();
                runOnUiThread(() -> ToastUtil.showToast(LoginOtherActivity.this, reason));
            }
        });
    }

    /**
     * An empty account type on the returned data opens the phone-binding screen. Any other value
     * is treated as a complete account. For example, a QQ login with an empty account type opens
     * BingPhoneOtherActivity with loginMethod 2, type 2, loginType "QQ" and the current qqId.
     */
    private void toBingPhone(LoginBackEntity body) {
        if (TextUtils.isEmpty(body.getData().getAccountType())) {
            Intent intent = new Intent();
            intent.setClass(LoginOtherActivity.this, BingPhoneOtherActivity.class);
            String thirdUserId = body.getData().getThirdUserId();
            body.getData().getThirdUserIdType();
            intent.putExtra("thirdUserId", thirdUserId);
            intent.putExtra("thirdUserType", body.getData().getThirdUserIdType());

            intent.putExtra("loginMethod", loginMethod);
            intent.putExtra("type", 2);

            // A loginMethod outside 1 to 3 adds no loginType or provider id extra, but the screen
            // is still opened.
            switch (loginMethod) {

                case 1:
                    intent.putExtra("loginType","WeiChart");
                    intent.putExtra("wechatId",wechatId);
                    break;
                case 2:
                    intent.putExtra("loginType","QQ");
                    intent.putExtra("qqId",qqId);
                    break;
                case 3:
                    intent.putExtra("loginType","Weibo");
                    intent.putExtra("weiboId",weiboId);
                    break;

            }
            LoginOtherActivity.this.startActivity(intent);
        } else {
            // Reads the field rather than body. Success assigned the field to the same object just
            // before calling here. The token and username are kept in MyApp for the running
            // process and in shared preferences under "token" and "Username".
            MyApp.token = loginBackEntity.getData().getToken();
            MyApp.username = loginBackEntity.getData().getUsername();
            spUtils.saveStringToSp(this,"token", MyApp.token);
            spUtils.saveStringToSp(this,"Username", MyApp.username);
            LoginOtherActivity.this.startActivity(new Intent(LoginOtherActivity.this, MainActivity.class));
        }
    }

    private void login() {
        loginEntity = new LoginEntity( );
        // The first two presenter arguments are passed as empty strings. All three provider ids go
        // along, and only the one matching loginMethod is expected to be set by this attempt.
        loginEntity.setLoginMethod(loginMethod+"");
        loginPresenter.login("", "", "" + loginMethod, qqId, wechatId, weiboId, this);
    }

    private void savData(LoginEntity loginEntity) {
    }

    private void initView() {
        loginOtherwechat = (ImageView) findViewById(R.id.login_otherwechat);
        //微博
        loginOtherwebo = (ImageView) findViewById(R.id.login_otherwebo);
        //qq
        loginOtherQQ = (ImageView) findViewById(R.id.login_otherQQ);
        loginOtherwechat.setOnClickListener(this);
        loginOtherwebo.setOnClickListener(this);
        loginOtherQQ.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_otherQQ:
                if (isClick) {
                    loginMethod = 2;
                    showProgressDialog("登录", "登录中。。。。");
                    isClick = false;
                    QQLgin();
                }
                break;
            case R.id.login_otherwebo:
                if (isClick) {
                    loginMethod = 3;
                    showProgressDialog("登录", "登录中。。。。");
                    isClick = false;
                    startClientAuth();
                }
                break;
            case R.id.login_otherwechat:
                if (isClick) {
                    loginMethod = 1;
                    showProgressDialog("登录", "登录中。。。。");
                    isClick = false;
                    loginFromWX();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 客户端方式授权登录
     */
    private void startClientAuth() {
        // On success, the Weibo uid becomes weiboId and login() runs. Error and cancel close the
        // dialog and re-enable the icons.
        MyApp.mWBAPI.authorizeClient(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                weiboId = oauth2AccessToken.getUid();
                ToastUtil.showToast(LoginOtherActivity.this, "微博授权成功");
                login();
                Log.d("微博授权成功", oauth2AccessToken.getUid() + "");


            }

            @Override
            public void onError(UiError uiError) {
                Log.d("微博授权出错", uiError.errorMessage);
                hideProgressDialog();
                isClick = true;
                ToastUtil.showToast(LoginOtherActivity.this, "微博授权出错");

            }

            @Override
            public void onCancel() {
                hideProgressDialog();
                isClick = true;
                ToastUtil.showToast(LoginOtherActivity.this, "微博授权取消");

            }
        });
    }

    @Override
    protected void onDestroy() {
        // myreceiver is always registered in onCreate. The WeChat receiver exists only if regToWx
        // ran.
        unregisterReceiver(myreceiver);//取消注册
        if (wxRefreshReceiver != null) unregisterReceiver(wxRefreshReceiver);
        myreceiver = null;
        super.onDestroy();

    }

    public void showProgressDialog(String title, String message) {
        // The first call builds an indeterminate dialog the user cannot cancel. A later call
        // updates the text only while the dialog is visible. A hidden dialog is shown again with
        // its earlier title and message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
        }

        progressDialog.show();
    }


    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private IUiListener listener;

    public void QQLgin() {
        // The listener is kept in a field because onActivityResult passes it to the QQ SDK when
        // the authorization screen returns.
        Tencent.setIsPermissionGranted(true);
        listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // getString throws if access_token, expires_in or openid is missing. The catch
                // then only closes the dialog, and login() is not reached.
                JSONObject response = (JSONObject) o;
                try {
                    String token = response.getString("access_token");
                    String expires = response.getString("expires_in");
                    String openId = response.getString("openid");
                    MyApp.mTencent.setAccessToken(token, expires);
                    MyApp.mTencent.setOpenId(openId);
                    Log.e(TAG, "openId: " + openId);
                    // The token and openid are stored on MyApp.mTencent before the profile
                    // request, because getQQInfo builds its QQToken from that instance.
                    getQQInfo();

                } catch (Exception e) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onError(com.tencent.tauth.UiError uiError) {

                Log.e(TAG, "登录失败" + uiError.toString());
                hideProgressDialog();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "登录取消");
                hideProgressDialog();
            }

            @Override
            public void onWarning(int i) {
                hideProgressDialog();
            }
        };
        MyApp.mTencent.login(this, "all", listener);
    }

    private void getQQInfo() {
        QQToken qqToken = MyApp.mTencent.getQQToken();
        //获取个人信息
        UserInfo userInfo = new UserInfo(LoginOtherActivity.this, qqToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    Log.e(TAG, "个人信息：" + o.toString());
                    // The figureurl_2 and nickname keys must be present. If either is missing,
                    // getString throws and login() is skipped.
                    String url = ((JSONObject) o).getString("figureurl_2");
                    String nickName = ((JSONObject) o).getString("nickname");
                    // The QQ openid stored during authorization serves as the QQ account id sent
                    // to the presenter.
                    qqId = MyApp.mTencent.getOpenId();
                    login();

                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onError(com.tencent.tauth.UiError uiError) {
                hideProgressDialog();
            }

            @Override
            public void onCancel() {
                hideProgressDialog();
            }

            @Override
            public void onWarning(int i) {
                hideProgressDialog();
            }
        });

    }

    private void loginFromWX() {
        regToWx();
        // If WeChat is not installed, the attempt ends here, so the dialog is closed and isClick
        // is reset. Otherwise the request goes to the WeChat client.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            hideProgressDialog();
            isClick = true;
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        MyApp.mIWXAPI = api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 监听微信启动广播，重新注册到微信
        if (wxRefreshReceiver == null) registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //建议动态监听微信启动广播进行注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the icons whenever the activity comes back to the foreground, including after
        // a flow whose callback did not reset isClick.
        isClick = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to both SDKs. Each SDK acts on its own request codes.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        // Only for request code 10100 with result code 11101, the data is also passed to
        // Tencent.handleResultData with the same QQ listener.
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, listener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
