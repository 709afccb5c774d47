/*
 * Shows the "私有化部署" contact page. initDatas sets the title and builds an AboutUsPresenter. Its
 * success callback fills the phone, department, address and email views, and its failure callback
 * shows the message as a toast. The request is sent with a newly created empty map and key list.
 * Only the back icon has a listener, and the activity finishes itself whenever it stops.
 */
package com.bc.gbz.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.entity.AboutUsEntity;
import com.bc.gbz.mvp.aboutus.AboutUsPresenter;
import com.bc.gbz.mvp.aboutus.AboutUsPresenterImpl;
import com.bc.gbz.mvp.aboutus.AboutUsView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivatizationActicity extends BaseActivity implements View.OnClickListener {

    private ImageView ivFinish, syIcon, syPhone, syPeron, syEmail,ivBack,syLocation;
    private TextView publicTitle, syPhoneTv, syPeronTv, syEmailTv, syPhoneTv1, syPeronTv1, syEmailTv1,syLocationTv,syLocationTv1;
    private ConstraintLayout publicColor;
    private AboutUsPresenter aboutUsPresenter;
    /**
     * The key list and value map are handed to getAboutUS; here both are created empty.
     */
    private List<String> key;
    private Map<String, String> value;

    @Override
    protected void initViews() {
        initView();
        setOnclick();
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        publicTitle.setText("私有化部署");
        aboutUsPresenter = new AboutUsPresenterImpl(new AboutUsView() {
            @Override
            public void getAboutUsSuccess(AboutUsEntity entity) {
                upDateUI(entity);
            }

            @Override
            public void getAboutUsFailed(String msg) {
                ToastUtil.showToast(PrivatizationActicity.this, msg);
            }
        });
        value = new HashMap<>();
        key = new ArrayList<>();
        key.clear();
        value.clear();
        aboutUsPresenter.getAboutUS(value, key, this);
    }

    /**
     * Called from the success callback, so initView must already have assigned the "1" text views.
     * Phone, department, address and email each go to their own view.
     */
    private void upDateUI(AboutUsEntity entity) {
        syPhoneTv1.setText(entity.getData().getPhone());
        syPeronTv1.setText(entity.getData().getDept());
        syLocationTv1.setText(entity.getData().getAddress());
        syEmailTv1.setText(entity.getData().getEmail());

    }

    private void initView() {
        publicColor = findViewById(R.id.public_color);
        ivBack = findViewById(R.id.iv_back);
        publicTitle = findViewById(R.id.public_title);
        ivFinish = findViewById(R.id.iv_finish);
        syIcon = findViewById(R.id.sy_icon);
        syPhone = findViewById(R.id.sy_phone);
        syPhoneTv = findViewById(R.id.sy_phone_tv);
        syPhoneTv1 = findViewById(R.id.sy_phone_tv1);
        syPeron = findViewById(R.id.sy_peron);
        syPeronTv = findViewById(R.id.sy_peron_tv);
        syPeronTv1 = findViewById(R.id.sy_peron_tv1);
        syEmail = findViewById(R.id.sy_email);
        syEmailTv = findViewById(R.id.sy_email_tv);
        syLocationTv1 = findViewById(R.id.sy_location_tv1);
        syLocation = findViewById(R.id.sy_location);
        syLocationTv = findViewById(R.id.sy_location_tv);

        syEmailTv1 = findViewById(R.id.sy_email_tv1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_mine_privatization;
    }

    /**
     * Finishing in onStop means the page does not stay on the back stack once another screen or
     * the home screen covers it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
