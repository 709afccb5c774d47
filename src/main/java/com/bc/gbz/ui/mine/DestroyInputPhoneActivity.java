/*
 * Collects the phone number for account cancellation before the code step. A text watcher keeps
 * the typed text in userPhone and sets isLogin only while the text is exactly 11 characters long.
 * The button then passes the number as the "tel" extra to Destory1CodeActivity, hides the keyboard
 * and closes this screen; otherwise it shows a toast. A "close" receiver stays registered from
 * onCreate until onDestroy.
 */
package com.bc.gbz.ui.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.ToastUtil;

public class DestroyInputPhoneActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView destroyInputphone86;
    private EditText destroyInputphone;
    private TextView destroyInputphoneDiv;
    private TextView destroyInputphoneGetcode;
    private TextView destroyInputphoneBt;
    private TextView destroyInputphoneTx;
    private String userPhone = "";
    private boolean isLogin = false;
    private int type = 9;
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is hidden before the layout is set, so this screen draws its own header.
        getSupportActionBar().hide();
        setContentView(R.layout.destoryinputphone);
        // Paired with the unregister in onDestroy, which checks for null and then clears the
        // field.
        registerReceiver(myreceiver, filter);
        initView();
        setOnclick();
        otherView();
    }

    private void otherView() {
        destroyInputphone.setFocusable(true);
    }

    private void setOnclick() {
        destroyInputphoneBt.setOnClickListener(this);
        destroyInputphone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                userPhone = s.toString();
                // Only the length is checked. Any 11-character text, such as "13812345678", sets
                // isLogin, while 10 or 12 characters clear it.
                if (userPhone.length() == 11) {
                    isLogin = true;
                } else {
                    isLogin = false;

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        destroyInputphoneTx = (TextView) findViewById(R.id.destroy_inputphone_tx);
        destroyInputphoneGetcode = (TextView) findViewById(R.id.destroy_inputphone_getcode);
        destroyInputphoneDiv = (TextView) findViewById(R.id.destroy_inputphone_div);
        destroyInputphoneBt = (TextView) findViewById(R.id.destroy_inputphone_bt);
        destroyInputphone86 = (TextView) findViewById(R.id.destroy_inputphone_86);
        destroyInputphone = (EditText) findViewById(R.id.destroy_inputphone);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.destroy_inputphone_bt:
                intent = new Intent();
                // The extra is filled in before the check but is used only when isLogin is true.
                intent.putExtra("tel", userPhone);
                if (isLogin) {
                    intent.setClass(DestroyInputPhoneActivity.this, Destory1CodeActivity.class);
                    startActivity(intent);
                    // The keyboard is shown and then hidden at once using that view's window
                    // token, so it is closed before finish.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
// 显示或者隐藏输入法
                    imm.showSoftInput(destroyInputphoneGetcode, InputMethodManager.SHOW_FORCED);
//强制隐藏键盘
                    imm.hideSoftInputFromWindow(destroyInputphoneGetcode.getWindowToken(), 0);
                    finish();
                } else {
                    ToastUtil.showToast(DestroyInputPhoneActivity.this, "请输入正确的手机号码");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (myreceiver != null)
            unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }
}
