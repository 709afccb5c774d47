/*
 * Shows the about-us page. initView binds the title bar, back button and text views, and initDatas
 * asks AboutUsPresenterImpl for the page content. The anonymous AboutUsView callback then either
 * renders the returned introduction as red HTML text or reports the failure message. The back
 * button finishes the activity.
 */
package com.bc.gbz.ui.mine;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.AboutUsEntity;
import com.bc.gbz.mvp.aboutus.AboutUsPresenter;
import com.bc.gbz.mvp.aboutus.AboutUsPresenterImpl;
import com.bc.gbz.mvp.aboutus.AboutUsView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsActicity extends BaseActivity implements View.OnClickListener {
    private AboutUsPresenter aboutUsPresenter;
    private Map<String, String> value;
    private List<String> key;
    private TextView mineAboutUs;
    private ImageView ivBack;

    private TextView publicTitle;
    private ConstraintLayout publicColor;
    private ImageView ivFinish;
    private TextView aboutUsContent;

    @Override
    protected void initViews() {
        // initView has to run first because setOnclick attaches the listener to ivBack, which
        // stays null until it is bound.
        initView();
        setOnclick();
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        // publicTitle must already be bound by initView here, and the callback below writes into
        // mineAboutUs, so views come before data.
        publicTitle.setText("关于我们");
        aboutUsPresenter = new AboutUsPresenterImpl(new AboutUsView() {
            @Override
            public void getAboutUsSuccess(AboutUsEntity aboutUsEntity) {

                // Only the introduction field of the response data is used, and getData() has to
                // be non-null or this throws.
                setpagedata1(aboutUsEntity.getData().getIntroduction());
            }

            @Override
            public void getAboutUsFailed(String msg) {
                ToastUtil.showToast(AboutUsActicity.this, msg);
                // A toast is shown before this check in every case; MyApp.isShowDiolog then picks
                // between a multi-button dialog and a second toast carrying the same message.
                if (MyApp.isShowDiolog) {
                    Dialog mDialog = new Dialog();
                    mDialog.showMultiBtnDialog(msg, AboutUsActicity.this);
                } else {
                    ToastUtil.showToast(AboutUsActicity.this, msg);
                }
            }
        });
        value = new HashMap<String, String>();
        key = new ArrayList<String>();
        key.clear();
        value.clear();
        // Both collections are freshly created and empty when the request is made, and this
        // activity is passed as the context.
        aboutUsPresenter.getAboutUS(value, key, this);
    }


    private void setpagedata1(String aboutus) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the placeholder
        // text.
        if (!TextUtils.isEmpty(aboutus)) {
            // The introduction is wrapped in a font tag and parsed by Html.fromHtml, so any HTML
            // markup inside the returned text is interpreted as well.
            mineAboutUs.setText(Html.fromHtml("<font color='" + "red" + "' size='24'>" + aboutus + "</font>"));

        } else {
            mineAboutUs.setText("暂无内容");
        }

    }

    private void initView() {
        publicColor= (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle= (TextView) findViewById(R.id.public_title);
        mineAboutUs = (TextView) findViewById(R.id.mine_aboutUs);
        publicTitle.setText("关于我们");
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        aboutUsContent = (TextView) findViewById(R.id.aboutUs_content);
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_mine_aboutus;
    }

    @Override
    public void onClick(View v) {
        // Only ivBack is given this listener, so the back button is the only case handled.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
