/*
 * Lets the user send feedback as a title and body through the suggest presenter. On submit the
 * button is disabled, both fields are checked to be non-empty, and the body and title are handed
 * to the presenter. Its success and failure callbacks post codes 10000007 and 10000008 to
 * mHandler. The handler re-enables the button and shows the result in a dialog when
 * MyApp.isShowDiolog is set, or otherwise as a toast.
 */
package com.bc.gbz.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.SuggestBackEntity;
import com.bc.gbz.mvp.suggest.SuggestPresenter;
import com.bc.gbz.mvp.suggest.SuggestPresenterImpl;
import com.bc.gbz.mvp.suggest.SuggestView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class FeedbackActicity extends BaseActivity implements View.OnClickListener {
    private Gson gson;
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private EditText mineFeedbackTitie;
    private EditText mineFeedbackContent;
    private TextView mineFeedbackSubmit;
    private SuggestPresenter suggestPresenter;
    private String title;
    private String content;
    private String JsonTest;
    private String feedbackTitle;
    private String feedbackContent;
    private GsonBuilder builder;
    private Thread thread;

    @Override
    protected void initViews() {
        initView();
        setOnclick();
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        mineFeedbackSubmit.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        publicTitle.setText("意见反馈");
        suggestPresenter = new SuggestPresenterImpl(new SuggestView() {
            @Override
            public void Success(SuggestBackEntity suggestBackEntity, String msd) {
                Message msg = Message.obtain();
                msg.what = 10000007;
                msg.obj = suggestBackEntity.getMessage();
                mHandler.sendMessage(msg);
            }

            @Override
            public void failed(String failedMessage) {
                Message msg = Message.obtain();
                msg.what = 10000008;
                msg.obj = failedMessage;
                mHandler.sendMessage(msg);
            }
        });
    }

    private void initView() {
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        mineFeedbackTitie = (EditText) findViewById(R.id.mine_feedback_titie);
        mineFeedbackContent = (EditText) findViewById(R.id.mine_feedback_content);
        mineFeedbackSubmit = (TextView) findViewById(R.id.mine_feedback_submit);
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_mine_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mine_feedback_submit:
                // Disabled first to block repeated submits. It is enabled again on a validation
                // failure or when any result message reaches the handler.
                mineFeedbackSubmit.setClickable(false);
                try {
                    submit();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submit() throws IOException {
        title = mineFeedbackTitie.getText().toString();
        content = mineFeedbackContent.getText().toString();
        // Each empty field returns early with its own toast and no request is made. The title is
        // checked first.
        if (title.isEmpty()) {
            mineFeedbackSubmit.setClickable(true);
            ToastUtil.showToast(this, "请输入标题");
            return;
        }
        if (content.isEmpty()) {
            mineFeedbackSubmit.setClickable(true);
            ToastUtil.showToast(this, "请输入内容");
            return;
        }
        // The argument order is body first and title second. The text is read again from the
        // fields rather than from the title and content values just stored.
        suggestPresenter.put(mineFeedbackContent.getText().toString(), mineFeedbackTitie.getText().toString(), this);
}

    //handler setting
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The button is re-enabled for every message, before the switch, so both the success
            // and the failure path unlock it.
            mineFeedbackSubmit.setClickable(true);
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000008:
                    if (MyApp.isShowDiolog) {
                        Dialog dialog = new Dialog();
                        dialog.showMultiBtnDialog(msg.obj.toString(), FeedbackActicity.this);
                    } else
                        ToastUtil.showToast(FeedbackActicity.this, msg.obj.toString());
                    break;
                case 10000007:
                    // In dialog mode the screen stays open after success. Only the toast path
                    // closes it.
                    if (MyApp.isShowDiolog) {
                        Dialog dialog = new Dialog();
                        dialog.showMultiBtnDialog(msg.obj.toString(), FeedbackActicity.this);
                    } else {
                        ToastUtil.showToast(FeedbackActicity.this, msg.obj.toString());
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
