/*
 * Runs the SMS-code login screen. onCreate reads the phone number, code type and login method from
 * the starting Intent, builds the views, wires the two presenters and asks for a code at once.
 * Presenter callbacks and timer ticks become Messages that mHandler turns into toasts, countdown
 * text and input resets. Six characters typed into the hidden field start a login; success saves
 * the token and user name and opens the next screen, and failure clears the boxes. The "close"
 * broadcast receiver, the countdown and the clipboard listener are all set up during creation and
 * released in onDestroy.
 */
package com.bc.gbz.ui.login;

import android.content.ClipboardManager;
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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.bc.gbz.utils.DelectCodeUnitl;
import com.bc.gbz.utils.PhoneCode;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;

public class LoginCodeActivity2 extends AppCompatActivity implements View.OnClickListener {
    private TextView loginCodeGetcode;
    private TextView tipSecond;
    private TextView tipPhone;
    private String TAG="LoginCodeActivity";
    private GetCodePresenter getCodePresenter;
    private GetCodeBackEntity metCodeBackEntity;
    private SpUtils spUtils=new SpUtils();
    private LoginPresenter loginPresenter;
    private PhoneCode mPhoneCode;
    /**
     * The six code boxes in on-screen order; isInput and codeS are sized from this array in
     * initView, so all three stay parallel.
     */
    private EditText[] mArray;
    private boolean[] isInput;
    private String[] codeS;
    private LoginBackEntity loginBackEntity;
    private boolean isBang;
    boolean finshIput=true;
    private EditText text2;
    private CharSequence temp;//监听前的文本
    private int sStart;//光标开始位置
    private int sEnd;//光标结束位置
    private Gson gson;
    private String getCodeGson;
    private GetCodeEntity getCodeEntity;
    /**
     * Overwritten in getDatFromLastActivity by the "tel" extra, so it becomes null when the Intent
     * lacks that extra.
     */
    private String tel="13800000000";//手机号
    private int type;//验证码类型
    private int loginMethod;//登录方式
    public static final int MSG_RECEIVE_CODE=1;//接受到了验证码
    private int timeDowm;//验证码计时器数字
    private TextView loginOthe;
    private String code;//验证码
    private boolean isManual=false;//判断时否为手动输入验证码
    private String loginMassage;//登录返回的信息
    private String qqId="",wechatId="",weiboId="";//第三方登录的ID
    private Object objectQQ;//qq登录返回的Object
    private String avatarQQ;//QQ头像网络地址
    private String addedText;//复制的验证码
    private ClipboardManager mClipboardManager;
    private LinearLayout loginCodeLl;//根布局
    /**
     * Must be declared before countDownTimer, because field initializers run in declaration order
     * and the timer reads this value when it is constructed.
     */
    private int timeNum=60000;//验证码倒计时时长（毫秒）
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;


    /**把验证码逐位写入已有内容的输入框，遇到空输入框即停止*/
    private void inputCode(String code){
      // Writes code.charAt(i) only into boxes that already hold text, left to right. For example,
      // if boxes 1 and 2 are filled and code is "654321", they become "6" and "5" and the loop
      // stops at box 3. The code must have at least as many characters as there are filled boxes.
      if (mArray==null)return;
      for (int i=0;i<mArray.length;i++){
          if (!TextUtils.isEmpty(mArray[i].getText())){
              mArray[i].setText(code.charAt(i)+"");
          }else {
              break;
          }
      }
    }


    /**
     * Built with this activity; it listens for the same "close" action that onClick broadcasts
     * before leaving for LoginOtherActivity.
     */
    private InnerReceiver myreceiver=new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.login_code2);
        // Registered first so it is live for the whole lifetime; onDestroy unregisters it.
        registerReceiver(myreceiver, filter);//注册广播接收者
        // Order matters: initView masks tel, so the extras must be read first. getCode needs gson,
        // getCodeEntity and the presenter, all of which initDates creates.
        getDatFromLastActivity();
        initView();
        setOnclick();
        initDates();
        getCode();//获取手机验证码
    }

    private void setOnclick() {
        loginCodeGetcode.setOnClickListener(this);
    }

    /**
     * Integer extras fall back to 0 when absent.
     */
    private void getDatFromLastActivity() {
        Intent intent=getIntent();
        tel=intent.getStringExtra("tel");
        type=intent.getIntExtra("type",0);
        loginMethod=intent.getIntExtra("loginMethod",0);
    }

    private void initDates() {
        gson=new Gson();
        getCodeEntity=new GetCodeEntity();
        initgetCode();
        initLogin();
    }

    private void initgetCode() {
        // Neither callback touches views directly; each posts a Message so the visible change
        // happens in mHandler.handleMessage.
        getCodePresenter=new GetCodePresenterImpl(new GetCodeView() {
            @Override
            public void registerSuccess(GetCodeBackEntity getCodeBackEntity) {
                metCodeBackEntity=getCodeBackEntity;
                Message message=Message.obtain();
                message.what=10000001;
                message.obj=getCodeBackEntity.getMessage();
                mHandler.sendMessage(message);
                // The countdown starts only after a successful send, so a failed request leaves
                // the resend button as it was.
                countDownTimer.start();

            }

            @Override
            public void registerFailed(String s) {
                Message message=Message.obtain();
                message.what=10000002;
                message.obj=s;
                mHandler.sendMessage(message);
            }
        });
    }
    /**
     *获取验证码 */
    private void getCode() {
        // The same entity is reused on every resend; type is turned into a String before the
        // entity is serialised to JSON.
        getCodeEntity.setTel(tel);
        getCodeEntity.setType(type+"");
        getCodeGson=gson.toJson(getCodeEntity,GetCodeEntity.class);
        getCodePresenter.register(getCodeGson,this);
    }
    /**初始化登录presenter*/
    private void initLogin() {
        // A response with a null entity or null data takes the same reset path as failed(), so the
        // boxes are cleared either way.
        loginPresenter=new LoginPresenterImpl(new LoginView() {
            @Override
            public void Success(LoginBackEntity loginBackEntity) {
                LoginCodeActivity2.this.loginBackEntity=loginBackEntity;
                if (LoginCodeActivity2.this.loginBackEntity!=null&&loginBackEntity.getData()!=null){
                    MyApp.token= LoginCodeActivity2.this.loginBackEntity.getData().getToken();
                    MyApp.username=LoginCodeActivity2.this.loginBackEntity.getData().getUsername();
                    spUtils.saveStringToSp(LoginCodeActivity2.this,"token",MyApp.token);
                    // The user name is stored only when non-empty, so an earlier saved name is
                    // kept otherwise.
                    if (!TextUtils.isEmpty(LoginCodeActivity2.this.loginBackEntity.getData().getUsername())){
                        spUtils.saveStringToSp(LoginCodeActivity2.this,"Username", LoginCodeActivity2.this.loginBackEntity.getData().getUsername());
                    }
                    // Starts the next screen before the success toast is handled; this activity is
                    // not finished here.
                    getFromSP();
                    Message message=Message.obtain();
                    message.what=10000003;
                    message.obj="登录成功";
                    mHandler.sendMessage(message);
                   Log.d(TAG, "Success: ");
                }else {
                    Message message=Message.obtain();
                    message.what=10000004;
                    message.obj="登录失败";
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void failed(String s) {
                Message message=Message.obtain();
                message.what=10000004;
                message.obj=s;
                mHandler.sendMessage(message);
            }
        });

    }

    /**用户登录*/
    private void login(String code){
        // loginMethod is sent as a String, and the three empty strings fill the remaining login
        // parameters.
        loginPresenter.login(tel,code,loginMethod+"","","","",this);
    }


    private void initView() {
        loginCodeGetcode=(TextView)findViewById(R.id.login_code_getcode);
        tipPhone=(TextView)findViewById(R.id.tip_phone);
        loginCodeLl=(LinearLayout) findViewById(R.id.login_code_ll);
        text2=(EditText)findViewById(R.id.text211);
        mArray=new EditText[]{findViewById(R.id.login_code_et1),findViewById(R.id.login_code_et2),findViewById(R.id.login_code_et3),
                findViewById(R.id.login_code_et4),findViewById(R.id.login_code_et5),findViewById(R.id.login_code_et6)};
        codeS=new String[mArray.length];
        isInput=new boolean[mArray.length];
        tipSecond=(TextView)findViewById(R.id.tip_second);
        loginOthe=(TextView)findViewById(R.id.login_othe);
        loginOthe.setOnClickListener(this);
        // Shows the masked form produced by setphone; an empty string is inserted when tel is null
        // or too short.
        tipPhone.setText("已向手机号"+setphone(tel)+"发送验证码");
        registerClipEvents();
        // The hidden field is the single entry point for typed or pasted codes; lengths other than
        // 1 and 6 are ignored.
        text2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
               // A six-character paste spreads one character into each of the six boxes and logs
               // in with it. A single character goes into the first box, and the hidden field is
               // then hidden so later typing lands in the boxes.
               if (mArray!=null&&!TextUtils.isEmpty(editable)&&editable.length()==6){
                   mArray[0].setText(editable.charAt(0)+"");
                   mArray[1].setText(editable.charAt(1)+"");
                   mArray[2].setText(editable.charAt(2)+"");
                   mArray[3].setText(editable.charAt(3)+"");
                   mArray[4].setText(editable.charAt(4)+"");
                   mArray[5].setText(editable.charAt(5)+"");
                   login(editable.toString());
               }else if (!TextUtils.isEmpty(editable)&&editable.length()==1){
                   mArray[0].setText(editable.charAt(0)+"");
                   text2.setVisibility(View.GONE);
               }
            }
        });
    }

    //设置手机号脱敏
    public String setphone(String thePhone){
        // Keeps every character except indices 3 to 6, which become '*'. For example,
        // "12345678901" gives "123****8901". A null input or one of six characters or fewer
        // returns an empty string.
        StringBuilder stringBuilder=new StringBuilder();
        if (!TextUtils.isEmpty(thePhone)&&thePhone.length()>6){
            for (int i = 0; i <thePhone.length() ; i++) {
                char c=thePhone.charAt(i);
                if (i>=3&&i<=6){
                    stringBuilder.append('*');
                }else {
                    stringBuilder.append(c);
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * With a 1 ms interval, onTick fires far more often than once a second, so the same
     * whole-second value is posted repeatedly. Integer division turns 59500 ms into 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum,1) {

        @Override
        public void onTick(long millisUntilFinished) {
            timeDowm = (int) (millisUntilFinished/1000);
            Message message=Message.obtain();
            message.what=10000006;
            message.obj=timeDowm;
            mHandler.sendMessage(message);
        }


        @Override
        public void onFinish() {
           // Once the countdown ends, the resend button comes back and the seconds text is hidden.
           Message message=Message.obtain();
           message.what=10000005;
           mHandler.sendMessage(message);
        }
    };

    @Override
    public void onClick(View v) {
        // Resending reuses tel and type from the starting Intent.
        switch (v.getId()){
            case R.id.login_code_getcode:
                getCode();
                break;
            case R.id.login_othe:
                // FLAG_INCLUDE_STOPPED_PACKAGES lets the "close" broadcast also reach receivers in
                // stopped packages, and this activity's own receiver matches the action. The
                // activity then opens the other-login screen and finishes itself.
                Intent sendBroad = new Intent("close");
                sendBroad.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroad.putExtra("data", "这是来着广播发送者发来的贺电");
                sendBroadcast(sendBroad);

                Intent intent=new Intent(LoginCodeActivity2.this,LoginOtherActivity.class);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10000001 to 10000003 only toast msg.obj. 10000004 clears all input and toasts the
            // error. 10000005 and 10000006 drive the countdown display. 10000010 writes a received
            // code into the boxes.
            switch (msg.what){
                case 10000001:
                case 10000002:
                case 10000003:
                    ToastUtil.showToast(LoginCodeActivity2.this,msg.obj.toString());
                    break;
                case 10000004:
                    // Resets the parallel arrays together so that codeS, isInput and the boxes
                    // agree again after a failed login.
                    for (int i=0;i<codeS.length;i++){
                        codeS[i]="";
                        isInput[i]=false;
                        mArray[i].setText("");
                    }
                    mArray[0].requestFocus();
                    // Makes the hidden field visible again so the next entry passes through its
                    // watcher and can trigger another login.
                    text2.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(LoginCodeActivity2.this,msg.obj.toString());
                    break;
                case 10000005:
                    loginCodeGetcode.setVisibility(View.VISIBLE);
                    tipSecond.setVisibility(View.INVISIBLE);
                    break;
                case 10000006:
                    loginCodeGetcode.setVisibility(View.GONE);
                    tipSecond.setVisibility(View.VISIBLE);
                    tipSecond.setText(msg.obj.toString()+"s后,可重新获取验证码");
                    break;
                case 10000010:
                    // The string must have at least six characters, one per box, or charAt throws.
                    String code=(String) msg.obj;
                    ToastUtil.showToast(LoginCodeActivity2.this,""+code);
                    for (int i=0;i<mArray.length;i++){
                        mArray[i].setText(code.charAt(i)+"");
                    }
                    break;
            }
        }
    };

    /**填入验证码并监听短信*/
    private void fixedPhone(String phoneCode) {
         // First fills the boxes with the digits of the literal "123456", then registers a
         // PhoneCode observer whose result fills the boxes only when it is exactly six characters
         // long.
         for (int i=0;i<mArray.length;i++){
             Log.d("Login",""+"123456".charAt(i)+i);
             mArray[i].setText("123456".charAt(i)+"");
         }
        //接收短信
        mPhoneCode=new PhoneCode(this, new Handler(),phoneCode, new PhoneCode.SmsListener() {
            @Override
            public void onResult(String code) {
                ToastUtil.showToast(LoginCodeActivity2.this,code);
               if (code.length()==6){
                   for (int i=0;i<mArray.length;i++){
                       mArray[i].setText(code.charAt(i)+"");
                   }
               }else {
                   Log.d("Login","验证码异常");
               }
            }
        });
        // notifyForDescendants is true, so changes anywhere under the SMS content URI reach
        // mPhoneCode.
        getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true, mPhoneCode);
    }

    private void delKey() {
        // The box deletion logic lives in DelectCodeUnitl, which works on the shared mArray and
        // isInput arrays.
        new DelectCodeUnitl( mArray, isInput).delKey();
    }

    /**
     * Relies on loginBackEntity.getData() being non-null, which the Success callback checks first.
     * A null account type sends the user to SelectTypeActivity; otherwise the entity is kept in
     * MyApp.mUserEntity and MainActivity opens.
     */
    private void getFromSP() {
        Intent intent = new Intent();
        if (loginBackEntity.getData().getAccountType() == null) {
            intent.setClass(this, SelectTypeActivity.class);
        } else {
            MyApp.mUserEntity = loginBackEntity;
            intent.setClass(this,MainActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver=null;
        // Cancelling stops further tick and finish messages from reaching mHandler after the
        // activity is gone.
        countDownTimer.cancel();
        // Both fields are set in registerClipEvents, so the null check only matters if creation
        // stopped before that point.
        if (mClipboardManager!= null && mOnPrimaryClipChangedListener!= null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        super.onDestroy();
    }

    //监听复制事件
    private void registerClipEvents() {
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The listener only logs clipboard changes; it neither reads the clip text nor sets
        // addedText.
        mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {

            @Override
            public void onPrimaryClipChanged() {
                if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() >0) {
                    Log.d("TAG", "检测到复制、剪切的内容");

                }

                Log.d(TAG, "onPrimaryClipChanged: addedText");
            }
        };
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }

}
