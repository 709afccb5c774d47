/*
 * Shows three user-type options and, when one is tapped, stores its label in type and passes it
 * with this activity to PersonTypePresenter.put. The presenter created in initDatas reports back
 * through an anonymous PersonTypeView: on success it opens MainActivity and finishes, on failure
 * it shows the message as a toast. An InnerReceiver listening for the "close" action is registered
 * in initViews and unregistered in onDestroy.
 */
package com.bc.gbz.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.entity.SelectTypeEntity;
import com.bc.gbz.mvp.personaltype.PersonTypePresenter;
import com.bc.gbz.mvp.personaltype.PersonTypePresenterImpl;
import com.bc.gbz.mvp.personaltype.PersonTypeView;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.ToastUtil;

/**
 * effect ：选择用户类型逻辑类
 */
public class SelectTypeActivity extends BaseActivity implements View.OnClickListener {

    private TextView loginSelectPersonnal;
    private TextView loginSelectEducation;
    private TextView loginSelectCompany;

    private PersonTypePresenter personTypePresenter;
    /**
     * Built with this activity, registered with the "close" filter in initViews, and set to null
     * in onDestroy after unregistering.
     */
    private InnerReceiver myreceiver=new InnerReceiver(this);
    private IntentFilter filter=new IntentFilter("close");
    /**
     * Label of the last tapped option; only the three option views get this listener, so each
     * click sets it before put.
     */
    private String type;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_select_personnal:    //个人用户
                type="个人用户";
                break;
            case R.id.login_select_education:    //教育用户
                type="教育用户";
                break;
            case R.id.login_select_company:      //政企用户
                type="政企用户";
                break;
        }

        // Sent on every tap, so the presenter from initDatas must already exist when the first
        // click arrives.
        personTypePresenter.put(type,this);
    }

    @Override
    protected void initViews() {
        registerReceiver(myreceiver,filter);
        initView();
        setOnclick();
    }

    private void setOnclick() {
        loginSelectPersonnal.setOnClickListener(this);
        loginSelectEducation.setOnClickListener(this);
        loginSelectCompany.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        personTypePresenter=new PersonTypePresenterImpl(new PersonTypeView() {
            @Override
            public void Success(SelectTypeEntity data) {
                // A reply whose success flag is false leaves the user on this screen with no
                // message.
                if (data.getSuccess()){
                    startActivity(new Intent(SelectTypeActivity.this,MainActivity.class));
                    // Finishing removes this screen from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtil.showToast(SelectTypeActivity.this,msg);
            }
        });
    }

    private void initView() {
        loginSelectPersonnal = (TextView) findViewById(R.id.login_select_personnal);
        loginSelectEducation = (TextView) findViewById(R.id.login_select_education);
        loginSelectCompany = (TextView) findViewById(R.id.login_select_company);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registerReceiver call in initViews.
        unregisterReceiver(myreceiver);
        myreceiver=null;
        super.onDestroy();
    }

    @Override
    protected int getViewResId() {
        return R.layout.login_select_type;
    }


}
