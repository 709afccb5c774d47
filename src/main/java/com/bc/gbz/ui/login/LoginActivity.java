/*
 * Runs the login screen, which offers phone-number login, QQ, WeChat and Weibo sign-in, and a
 * trial entry, all gated by acceptance of the user agreement. onCreate reads saved preferences and
 * jumps straight to MainActivity when a usable token is stored. It then looks up views, builds the
 * agreement popups and the login presenter, and shows the agreement popup once after the first
 * layout. A phone number is handed to LoginCodeActivity. A third-party id from a provider callback
 * goes through login() to the presenter, whose result either opens a binding screen or stores the
 * token and opens MainActivity. The isCheckBox and isClick fields are shared by every entry point:
 * the first requires the agreement box to be ticked, and the second blocks repeated taps until
 * onResume clears it.
 */
package com.bc.gbz.ui.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.entity.LoginEntity;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.mvp.aggrement.AgreementPresenter;
import com.bc.gbz.mvp.aggrement.AgreementPresenterImpl;
import com.bc.gbz.mvp.aggrement.AgreementView;
import com.bc.gbz.mvp.login.LoginPresenter;
import com.bc.gbz.mvp.login.LoginPresenterImpl;
import com.bc.gbz.mvp.login.LoginView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.AgreementCancleTipWindow;
import com.bc.gbz.ui.custom.AgreementContentWindow;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.ApkCheck;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.NetworkConnectionJudgment;
import com.bc.gbz.utils.ProgressDialogUtil;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    private LinearLayout loginAgreecontentBt;
    private LinearLayout loginUseragreementLl;
    private TextView loginAgreeReadcancle;
    private ImageView loginAgreeCb;
    private TextView loginPrivation;
    private ImageView loginWechat;
    private ImageView loginWebo;
    private ImageView loginQQ;
    private TextView loginGetcode;
    private TextView loginAgreeContent;
    private TextView loginAgreeReadcomplete;
    private EditText loginphone;
    private LinearLayout loginOther;
    private TextView loginBt;
    private TextView loginAgreeTv;
    private TextView loginLoninandagreeTv;
    private TextView loginLoninandagreeTest;
    private AgreementPresenter agreementPresenter;
    private LoginPresenter loginPresenter;
    private LoginEntity loginEntity;
    private LoginBackEntity loginBackEntity;
    private String tel;
    private int isPopClose;
    /**
     * Kept in a field so onActivityResult can pass the QQ result back to the same listener that
     * QQLgin created; it stays null until a QQ login starts.
     */
    private IUiListener listener;
    /**
     * Created in regToWx and also stored in MyApp.mIWXAPI, so the same instance can be reached
     * outside this activity.
     */
    private IWXAPI api;
    private String username;
    private String token;
    /**
     * Must be true before any login path or the trial entry proceeds. It is set only by tapping
     * the checkbox (which needs isAgree) or by the read-complete button, and it is not saved, so
     * each new instance starts unticked.
     */
    private boolean isCheckBox;
    private IDDShareApi iddShareApi;
    /**
     * Text passed to every AgreementContentWindow built here.
     */
    private String ag = "用户隐私协议指引为了向您提供更好的使用体验，同时你可以查看完整版《用户协议》和《隐私政策》，以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施；在保护您数据的隐私与安全的基础上尽可能让您更高效。当您点击同意即代表您已阅读并同意《用户协议》和《隐私政策》。";
    /**
     * Starts true but is replaced in getFromSP by the saved value. It becomes false and is saved
     * once the user confirms an agreement popup, so later launches skip that popup.
     */
    private boolean isNeedReading = true;
    /**
     * The checkbox can only be ticked while this is true; otherView derives it from isNeedReading,
     * and confirming the agreement popup sets it.
     */
    private boolean isAgree = false;
    private int timeNum = 10000;
    /**
     * Mirrors the phone field's current text on every edit; it is also restored from preferences
     * on start.
     */
    private String userPhone = "";
    private SpUtils spUtils = new SpUtils();
    /**
     * True only while the phone text is exactly 11 characters long; the phone-login button checks
     * it.
     */
    private boolean isLogin = false;
    /**
     * Tap guard: each login path sets it false before starting, so a second tap is ignored.
     * Validation failures, a missing Weibo app and onResume set it back to true.
     */
    private boolean isClick = true;
    private ProgressDialog progressDialog;
    private AgreementContentWindow popWin;
    /**
     * Sent to the server as a string by login(), and toBingPhone uses it to choose which id and
     * login type to forward.
     */
    private int loginMethod;//登录方式 0手机 1微信 2QQ 3微博
    /**
     * The three provider ids are filled only by their own provider's callback and never cleared.
     * login() always sends all three, so an id from an earlier attempt in this instance goes along
     * too.
     */
    private String qqId = "";
    private String wechatId = "";
    private String weiboId = "";
    /**
     * Built in agreement() during onCreate; the checkbox tap and the popups' cancel paths call
     * showDropDown on it, so it must exist before any of those can run.
     */
    private AgreementCancleTipWindow agreementCancleTipWindow;

    /**
     * Created through the no-argument constructor while the activity is constructed, so it binds
     * to the main thread's looper and its toasts run on the UI thread, whatever thread the
     * presenter reports from.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both codes show msg.obj as a toast; initLogin sends only 10000004, carrying
                // either the fixed failure text or the presenter's message.
                case 10000003:
                case 10000004:
                    ToastUtil.showToast(LoginActivity.this, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered for the "close" action in onCreate and unregistered in onDestroy.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");
    /**
     * Created at most once, by the first regToWx call, and unregistered in onDestroy only if it
     * exists.
     */
    private BroadcastReceiver wxReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.login);
        // onDestroy unregisters this receiver without a check, so registering it first keeps the
        // pair balanced even when the token branch below finishes the activity.
        registerReceiver(myreceiver, filter);
        // Must run before the token check, which reads the token loaded here.
        getFromSP();
        // Auto-login. It is skipped when the stored token is empty or exactly 7 characters long;
        // any other length copies the saved values into MyApp and opens MainActivity. For example,
        // the default "" stays on this screen, while a 32-character token jumps to MainActivity.
        if (!(TextUtils.isEmpty(token)) && token.length() != 0 && token.length() != 7) {
            MyApp.token = token;
            MyApp.username = username;
            MyApp.tel = userPhone;
            spUtils.saveStringToSp(this, "userPhone", userPhone);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() only schedules the close, so the setup below still runs on this instance.
            finish();
        }

        // initView must come first because every later step uses the view fields. agreement() must
        // run before any click can open the tip window, and initDates creates the presenter that
        // login() needs.
        initView();
        agreement();
        NetworkConnectionJudgment.getNetWorkInfo(this);
        setOnclick();
        otherView();
        initDates();
    }

    private void otherView() {
        loginphone.setFocusable(true);
        loginUseragreementLl.setVisibility(View.GONE);

        // A returning user who already confirmed the agreement (isNeedReading false) may tick the
        // checkbox directly; a first-time user has to confirm the popup first.
        if (!isNeedReading) {
            isAgree = true;
        } else {
            isAgree = false;
        }
        // Waiting for layout gives the anchor view a window to attach the popup to. The listener
        // is never removed and fires on every layout pass, but the static MyApp.viewTimes counter
        // limits the check to the first pass in the process, so a recreated LoginActivity does not
        // check again.
        loginLoninandagreeTv.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 布局完成后只在第一次检查是否需要弹出协议
                    @Override
                    public void onGlobalLayout() {
                        if (MyApp.viewTimes==0) {
                            checkFirstUser();
                            MyApp.viewTimes++;
                        }
                    }
                });
    }


    private void setOnclick() {
        loginAgreeReadcancle.setOnClickListener(this);
        loginGetcode.setOnClickListener(this);
        loginBt.setOnClickListener(this);
        loginWebo.setOnClickListener(this);
        loginWechat.setOnClickListener(this);
        loginAgreeTv.setOnClickListener(this);
        loginPrivation.setOnClickListener(this);
        loginLoninandagreeTest.setOnClickListener(this);
        loginLoninandagreeTv.setOnClickListener(this);
        loginQQ.setOnClickListener(this);
        loginAgreeCb.setOnClickListener(this);


        // Only the text length is checked here, not its characters.
        loginphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userPhone = s.toString();
                // When the eleventh character is typed, the number is saved to MyApp and
                // preferences and isLogin becomes true. Deleting one character sets isLogin false
                // again but leaves the saved number as it was.
                if (userPhone.length() == 11) {
                    MyApp.tel = userPhone;
                    spUtils.saveStringToSp(LoginActivity.this, "userPhone", userPhone);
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


    private void initDates() {
        initLogin();
    }


    /**
     * Builds an agreement presenter whose success callback shows the same popup as showAgreement.
     * Its confirm callback saves isNeedReading as false but does not set isAgree.
     */
    private void userAgreement() {
        agreementPresenter = new AgreementPresenterImpl(new AgreementView() {
            @Override
            public void Success(UserAgreementBackEntity userAgreementBackEntity, String version) {
                // Prevents attaching a popup to an activity that is already closing when the
                // result arrives late.
                if (isFinishing()) {
                    return;
                }
                popWin = new AgreementContentWindow(LoginActivity.this, ag, isNeedReading, new AgreementContentWindow.Monitor() {
                    @Override
                    public void monitorConfirme() {
                        loginLoninandagreeTv.setClickable(true);
                        isNeedReading = false;
                        spUtils.saveBooleanToSp(LoginActivity.this, "isNeedReading", isNeedReading);
                    }

                    @Override
                    public void monitorBack() {

                    }

                    @Override
                    public void monitorCancle(boolean isNeedReading) {
                        loginLoninandagreeTv.setClickable(true);
                        AppManager.getInstance().killAllActivity();
                        AppManager.getInstance().AppExit(LoginActivity.this);
                        if (!isNeedReading) {
                            agreementCancleTipWindow.showDropDown(loginBt);
                        }

                    }
                });
                popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        loginLoninandagreeTv.setClickable(true);
                    }
                });
                // The phone field is the popup's anchor, so it must already be laid out.
                popWin.showDropDown(loginphone);
            }

            @Override
            public void failed(String message) {
                // Makes the agreement text tappable again when the request fails.
                loginLoninandagreeTv.setClickable(true);
                Log.d(TAG, "failed: " + message);
                ToastUtil.showToast(LoginActivity.this, message + "");
            }
        });
    }


    /**
     * Every field below is looked up once here; later methods assume none of them is null.
     */
    private void initView() {
        loginAgreecontentBt = (LinearLayout) findViewById(R.id.login_agree_content_bt);
        loginAgreeReadcancle = (TextView) findViewById(R.id.login_agree_readcancle);
        loginphone = (EditText) findViewById(R.id.loginphone);
        loginGetcode = (TextView) findViewById(R.id.login_getcode);
        loginBt = (TextView) findViewById(R.id.login_bt);
        loginAgreeCb = (ImageView) findViewById(R.id.login_agree_cb);
        loginAgreeTv = (TextView) findViewById(R.id.login_agree_tv);
        loginLoninandagreeTv = (TextView) findViewById(R.id.login_loninandagree_tv);
        loginLoninandagreeTest = (TextView) findViewById(R.id.login_loninandagree_test);
        loginPrivation = (TextView) findViewById(R.id.login_privation);
        loginWechat = (ImageView) findViewById(R.id.login_wechat);
        loginWebo = (ImageView) findViewById(R.id.login_webo);
        loginQQ = (ImageView) findViewById(R.id.login_QQ);
        loginUseragreementLl = (LinearLayout) findViewById(R.id.login_useragreement_ll);
        loginAgreeContent = (TextView) findViewById(R.id.login_agree_content);
        loginAgreeReadcomplete = (TextView) findViewById(R.id.login_agree_readcomplete);

    }

    /**
     * First-run agreement popup. Confirming is what sets isAgree for a new user and saves
     * isNeedReading as false so the next launch skips this popup. Cancelling closes all activities
     * through AppManager. Every exit path makes the agreement text tappable again.
     */
    private void showAgreement() {
        popWin = new AgreementContentWindow(this, ag, isNeedReading, new AgreementContentWindow.Monitor() {
            @Override
            public void monitorConfirme() {
                loginLoninandagreeTv.setClickable(true);
                isAgree = true;
                isNeedReading = false;
                spUtils.saveBooleanToSp(LoginActivity.this, "isNeedReading", isNeedReading);
            }

            @Override
            public void monitorBack() {
                loginLoninandagreeTv.setClickable(true);
            }

            @Override
            public void monitorCancle(boolean isNeedReading) {
                loginLoninandagreeTv.setClickable(true);
                // The app is exited before the tip window is considered; the window is shown only
                // when the popup passes false.
                AppManager.getInstance().killAllActivity();
                AppManager.getInstance().AppExit(LoginActivity.this);
                if (!isNeedReading) {
                    agreementCancleTipWindow.showDropDown(loginBt);
                }
            }
        });
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                loginLoninandagreeTv.setClickable(true);
            }
        });
        popWin.showDropDown(loginphone);
    }

    private void checkFirstUser() {
        // isNeedReading comes from preferences, so the popup appears until the user has confirmed
        // it once.
        if (isNeedReading) {
            showAgreement();
        } else {
            loginUseragreementLl.setVisibility(View.GONE);
        }
    }

    /**
     * Most login entries follow the same order: check the agreement tick, check the isClick guard,
     * clear the guard, record loginMethod, then start the provider flow.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.lgin_agree_readClose:
                loginUseragreementLl.setVisibility(View.GONE);
                break;

            case R.id.login_agree_readcancle:
                isPopClose = 1;
                loginUseragreementLl.setVisibility(View.GONE);
                break;

            case R.id.login_QQ:
                // A missing tick puts the guard back, so the next tap is handled normally once the
                // box is ticked.
                if (!isCheckBox) {
                    isClick = true;
                    ToastUtil.showToast(this, "亲，同意用户协议才能登录使用");
                    return;
                }
                if (!isClick) {
                    return;
                }
                isClick = false;
                loginMethod = 2;
                // A new Tencent instance is stored in MyApp.mTencent on every tap; QQLgin and
                // getQQInfo both read it from there.
                MyApp.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.bc.gbz.fileprovider");
                // The dialog opened here is hidden by whichever QQ callback ends the flow, or by
                // the presenter's result after login().
                ProgressDialogUtil.showProgressDialog(this, "登录", "登录中。。。。");
                QQLgin();
                break;

            case R.id.login_agree_cb:
                // The checkbox stays locked until the agreement is confirmed, either through the
                // popup or because it was confirmed on an earlier launch.
                if (!isAgree) {
                    ToastUtil.showToast(this, "亲，同意用户协议和隐私政策才能登录使用");
                    return;
                }
                // Tapping an already ticked box never unticks it; it opens the cancel tip instead.
                // Confirming that tip keeps the tick, and cancelling it exits the app.
                if (isCheckBox) {
                    agreementCancleTipWindow.showDropDown(loginBt);
                } else {
                    isCheckBox = true;
                    loginAgreeCb.setImageResource(R.mipmap.check_box_checked);
                }
                break;

            case R.id.login_agree_readcomplete:
                // The box is ticked only when the button shows exactly "同意"; any other text just
                // shows a reminder.
                if (loginAgreeReadcomplete.getText().equals("同意")) {
                    loginUseragreementLl.setVisibility(View.GONE);
                    isCheckBox = true;
                    loginAgreeCb.setImageResource(R.mipmap.check_box_checked);
                    isAgree = true;
                } else {
                    ToastUtil.showToast(this, "亲，请认真阅读用户协议");
                }
                break;

            case R.id.login_bt:
                if (!isCheckBox) {
                    isClick = true;
                    ToastUtil.showToast(this, "亲，同意用户协议才能登录使用");
                    return;
                }
                Log.d(TAG, "onClick: " + isClick);
                if (!isClick) {
                    return;
                }
                isClick = false;

                // isLogin is true only for an 11-character entry. LoginCodeActivity receives the
                // number with type 0 and loginMethod 0. The guard stays false until onResume runs
                // when the user comes back.
                if (isLogin == true) {
                    intent = new Intent();
                    intent.putExtra("tel", userPhone);
                    intent.putExtra("type", 0);//登录
                    intent.putExtra("loginMethod", 0);//登录
                    intent.setClass(LoginActivity.this, LoginCodeActivity.class);
                    startActivity(intent);
                } else {
                    isClick = true;
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                }
                break;

            case R.id.login_loninandagree_test:
                // Unlike the other entries, this failure branch does not put the guard back.
                if (!isCheckBox) {
                    ToastUtil.showToast(this, "亲，同意用户协议才能登录使用");
                    return;
                }

                if (!isClick) {
                    return;
                }
                isClick = false;
                intent = new Intent(this, MainActivity.class);
                // The isExperience extra tells MainActivity to open in trial mode without a login.
                intent.putExtra("isExperience", true);
                startActivity(intent);
                break;

            case R.id.login_loninandagree_tv:
                intent = new Intent(this, AgreementContentActicity.class);
                // Changes only the in-memory flag; it is not saved, so the popup can still appear
                // on the next launch.
                isNeedReading = false;
                intent.putExtra("isNeedReading", isNeedReading);
                startActivity(intent);
                break;

            case R.id.login_privation:
                intent = new Intent(this, PrivacyActicity.class);
                startActivity(intent);
                break;

            case R.id.login_webo:
                if (!isCheckBox) {
                    isClick = true;
                    ToastUtil.showToast(this, "亲，同意用户协议才能登录使用");
                    return;
                }
                if (!isClick) {
                    return;
                }
                isClick = false;
                loginMethod = 3;
                startClientAuth();
                break;

            case R.id.login_wechat:
                // The Tencent instance is recreated here too, before the agreement check.
                MyApp.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.bc.gbz.fileprovider");

                if (!isCheckBox) {
                    ToastUtil.showToast(this, "亲，同意用户协议才能登录使用");
                    return;
                }
                // The installed-app check comes before the guard, so isClick is left untouched
                // when WeChat is missing.
                if (!ApkCheck.isWeixinAvilible(this)) {
                    Toast.makeText(this, "未安装微信应用,请前往商城下载", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isClick) {
                    return;
                }
                isClick = false;
                loginMethod = 1;
                // Only sends the auth request; nothing in this activity reads the WeChat response,
                // so wechatId is not set here.
                loginFromWX();
                break;

        }


    }


    /**
     * Builds the tip window used when the user tries to withdraw consent. Confirming hides the
     * agreement panel and saves isNeedReading as false. Cancelling removes the task and then ends
     * the process.
     */
    private void agreement() {
        agreementCancleTipWindow = new AgreementCancleTipWindow(this, new AgreementCancleTipWindow.Monitor() {
            @Override
            public void monitorConfirme() {
                loginUseragreementLl.setVisibility(View.GONE);
                isNeedReading = false;
                spUtils.saveBooleanToSp(LoginActivity.this, "isNeedReading", isNeedReading);
            }

            @Override
            public void monitorCancle() {
                finishAndRemoveTask();

                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * qq登录
     */
    public void QQLgin() {
        // Called before login so the SDK treats the permission as granted.
        Tencent.setIsPermissionGranted(true);

        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The access token, its lifetime and the openid are stored on MyApp.mTencent, so
                // the getQQToken call in getQQInfo carries them. If any key is missing, the
                // exception is caught and only the dialog is hidden; isClick stays false until
                // onResume.
                JSONObject re = (JSONObject) response;
                try {
                    String token_key = re.getString("access_token");

                    String expire_time = re.getString("expires_in");

                    String open_id = re.getString("openid");

                    MyApp.mTencent.setAccessToken(token_key, expire_time);

                    MyApp.mTencent.setOpenId(open_id);

                    Log.e(TAG, "openId: " + open_id);

                    getQQInfo();

                } catch (Exception e) {
                    ProgressDialogUtil.hideProgressDialog();
                }

            }

            @Override
            public void onError(UiError e) {
                Log.e(TAG, "qq登录失败" + e.toString());
                ProgressDialogUtil.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "qq登录取消");
                ProgressDialogUtil.hideProgressDialog();
            }

            @Override
            public void onWarning(int i) {
                ProgressDialogUtil.hideProgressDialog();
            }
        };

        // The result comes back through onActivityResult, which forwards it to this listener.
        MyApp.mTencent.login(this, "all", listener);

    }

    private UserInfo mUserInfo;

    /**
     * 得到个人信息
     */
    private void getQQInfo() {

        // Depends on QQLgin having set the access token and openid on the same instance first.
        QQToken qqToken = MyApp.mTencent.getQQToken();

        UserInfo info = new UserInfo(this, qqToken);

        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {

                JSONObject re = (JSONObject) response;

                try {
                    Log.e(TAG, "个人信息：" + re.toString());
                    // The icon and nickname are read but not used. Because a missing key throws,
                    // either one being absent stops the flow before login().
                    String iconurl = re.getString("figureurl_2");

                    String nickName = re.getString("nickname");
                    // The openid becomes qqId, the only QQ value that login() sends.
                    qqId = MyApp.mTencent.getOpenId();
                    login();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ProgressDialogUtil.hideProgressDialog();
                }
            }

            @Override
            public void onError(UiError uiError) {
                ProgressDialogUtil.hideProgressDialog();

            }

            @Override
            public void onCancel() {
                ProgressDialogUtil.hideProgressDialog();

            }

            @Override
            public void onWarning(int i) {
                ProgressDialogUtil.hideProgressDialog();

            }
        });
    }


    private void getFromSP() {
        // Each read supplies a default: true for the agreement flag and an empty string for the
        // phone, token and username, so a fresh install shows the popup and stays on this screen.
        isNeedReading = (Boolean) spUtils.getDataInSp(this, "isNeedReading", true, 2);
        userPhone = (String) spUtils.getDataInSp(this, "userPhone", "", 1);
        token = (String) spUtils.getDataInSp(this, "token", "", 1);
        username = (String) spUtils.getDataInSp(this, "Username", "", 1);
        MyApp.tel = userPhone;
    }

    /**
     * 微信登录
     */
    private void loginFromWX() {
        // Must run first because it creates the api that sendReq uses below.
        regToWx();

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    private void regToWx() {
        // A new IWXAPI is created on every call. The receiver is registered only once, and
        // registerApp is called only when WeChat's refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        MyApp.mIWXAPI = api;
        //将应用的appId注册到微信
        if (wxReceiver == null) {
            wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
            registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * 微博登录
     */
    private void startClientAuth() {
        // When the Weibo app is missing, the guard is put back so the user can try again.
        if (MyApp.mWBAPI.isWBAppInstalled()) {
            MyApp.mWBAPI.isWBAppSupportMultipleImage();
            MyApp.mWBAPI.authorizeClient(this, new WbAuthListener() {
                @Override
                public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                    // The Weibo uid becomes weiboId, which login() sends with loginMethod 3.
                    weiboId = oauth2AccessToken.getUid();
                    ProgressDialogUtil.hideProgressDialog();
                    ToastUtil.showToast(LoginActivity.this, "微博授权成功");
                    login();
                    Log.d("微博授权成功", weiboId + "");
                }

                // Error and cancel hide the dialog but leave isClick false until onResume.
                @Override
                public void onError(com.sina.weibo.sdk.common.UiError uiError) {
                    Log.d("微博授权出错", uiError.errorMessage);
                    ProgressDialogUtil.hideProgressDialog();
                    ToastUtil.showToast(LoginActivity.this, "微博授权出错");
                }

                @Override
                public void onCancel() {
                    ProgressDialogUtil.hideProgressDialog();
                    ToastUtil.showToast(LoginActivity.this, "微博授权取消");
                }
            });
        } else {
            isClick = true;
            ToastUtil.showToast(this, "请安装微博客端");
        }
    }

    /**
     * Activity结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the Tencent SDK with the QQ listener, which is null if no QQ
        // login has started in this instance.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);

        // Request code 11101 is passed to Tencent.handleResultData as well; 32973 is passed to the
        // Weibo API's authorizeCallback.
        if (requestCode == 11101) {
            Tencent.handleResultData(data, listener);
        } else if (requestCode == 32973) {
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Creates the presenter that login() needs, so this must run before any third-party login can
     * finish.
     */
    private void initLogin() {
        loginPresenter = new LoginPresenterImpl(new LoginView() {
            @Override
            public void Success(LoginBackEntity loginBackEntity) {
                ProgressDialogUtil.hideProgressDialog();

                LoginActivity.this.loginBackEntity = loginBackEntity;
                // A reply counts as success only when both the entity and its data are present;
                // otherwise the user gets the fixed "登录失败" toast through mHandler.
                if (LoginActivity.this.loginBackEntity != null && loginBackEntity.getData() != null) {
                    toBingPhone(LoginActivity.this.loginBackEntity);
                } else {
                    Message errormessage = Message.obtain();
                    errormessage.what = 10000004;
                    errormessage.obj = "登录失败";
                    mHandler.sendMessage(errormessage);
                }
            }

            @Override
            public void failed(String message) {
                // Both failure paths hide the dialog that login() or the QQ tap showed before they
                // report the error.
                ProgressDialogUtil.hideProgressDialog();
                Message errormessage = Message.obtain();
                errormessage.what = 10000004;
                errormessage.obj = message;
                mHandler.sendMessage(errormessage);
            }
        });
    }


    /**
     * An empty account type sends the user to BingPhoneOtherActivity with the server's third-party
     * id and type, type 2, and the provider id chosen by loginMethod. Otherwise the token and
     * username are saved in MyApp and preferences, so the next onCreate logs in automatically, and
     * MainActivity opens.
     */
    private void toBingPhone(LoginBackEntity loginBackEntity) {
        Intent intent;
        if (TextUtils.isEmpty(loginBackEntity.getData().getAccountType())) {
            intent = new Intent();
            intent.setClass(this, BingPhoneOtherActivity.class);

            String thirdUserId = loginBackEntity.getData().getThirdUserId();
            String thirdUserIdType = loginBackEntity.getData().getThirdUserIdType();

            intent.putExtra("thirdUserId", thirdUserId);
            intent.putExtra("thirdUserType", loginBackEntity.getData().getThirdUserIdType());
            intent.putExtra("loginMethod", loginMethod);
            intent.putExtra("type", 2);
            // loginMethod 0 is never seen here because phone login does not go through login(), so
            // it adds no provider extras.
            switch (loginMethod) {
                case 1:
                    intent.putExtra("loginType", "WeiChart");
                    intent.putExtra("wechatId", wechatId);
                    break;
                case 2:
                    intent.putExtra("loginType", "QQ");
                    intent.putExtra("qqId", qqId);
                    break;

                case 3:
                    intent.putExtra("loginType", "Weibo");
                    intent.putExtra("weiboId", weiboId);
                    break;
            }
            startActivity(intent);

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide call comes last, so the keyboard ends up hidden.
            inputManager.showSoftInput(loginphone, 2);
            inputManager.hideSoftInputFromWindow(loginphone.getWindowToken(), 0);

        } else {
            MyApp.token = loginBackEntity.getData().getToken();
            MyApp.username = loginBackEntity.getData().getUsername();
            spUtils.saveStringToSp(this, "token", MyApp.token);
            spUtils.saveStringToSp(this, "Username", loginBackEntity.getData().getUsername());
            spUtils.saveStringToSp(this, "userPhone", userPhone);

            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    //登录
    private void login() {
        // Only the login method is set on this entity; the presenter call below takes its values
        // as separate arguments.
        loginEntity = new LoginEntity();
        loginEntity.setLoginMethod(loginMethod + "");
        ProgressDialogUtil.showProgressDialog(this, "登录", "登录中。。。。");
        // All three provider ids are sent, along with two empty strings for the first arguments.
        loginPresenter.login("", "", loginMethod + "", qqId, wechatId, weiboId, this);
    }


    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables every login entry when the user comes back, for example after returning from
        // LoginCodeActivity or after a failed authorization.
        isClick = true;

    }


    /**
     * Scans every installed package but counts only non-system ones. It returns true when one of
     * them has exactly the given package name, so a system app with that name gives false.
     */
    private boolean hasApp(String pkname) {
        PackageManager pManager = getPackageManager();
        List<PackageInfo> packages = pManager.getInstalledPackages(0);
        boolean flag = false;
        for (PackageInfo pn : packages) {
            if ((pn.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (pn.packageName.equals(pkname)) {
                    flag = true;
                }
            }
        }

        return flag;
    }


    @Override
    protected void onStop() {
        super.onStop();

    }
}
