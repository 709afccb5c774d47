/*
 * Shows a fixed service agreement text as the single item of a RecyclerView. The adapter is built
 * in one of two modes chosen by isNeedReading. In reading mode the back arrow is hidden and the
 * adapter's confirm and cancel callbacks are passed on to monitor, with cancel also closing every
 * activity tracked by AppManager. Otherwise the back arrow is shown and all three callbacks do
 * nothing.
 */
package com.bc.gbz.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.adapter.AgreementAc_ListAdapter;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.AgreementContentWindow;
import com.bc.gbz.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class AgreementContentActicity extends BaseActivity implements View.OnClickListener {
    private RecyclerView agreeRv;
    /**
     * Receives the confirm and cancel results in reading mode, so it must be non-null before
     * either adapter callback fires.
     */
    private AgreementContentWindow.Monitor monitor;
    private AgreementAc_ListAdapter agreement_listAdapter;
    private List<String> strings = new ArrayList<>();
    private String contentTV = "重要提示： 请您仔细阅读以下条款来了解详情。并确认您已完全理解本协议之规定。如您对本声明或本协议任何条款有异议，请停止注册或使用极智扫描软件所提供的全部服务。\n\n" +
            "&ensp;1、您使用极智扫描软件，即视为您签署了本协议，表明您自愿接受本协议全部条款的约束，本协议将构成您与示例软件服务商（以下称我公司）就“极智扫描”软件及服务之间具备法律效应的约束力。无论您是进入极智扫描浏览网页，还是在极智扫描APP上使用任何功能，或者间接通过各类方式（如站外API引用等）使用极智扫描的行为，都将被视作已无条件接受本声明所涉全部内容。\n\n" +
            "    2、我公司有权利对本协议进行修改，将在极智扫描APP相关页面公告或通过发送通知等方式公布修改的内容，修改后的协议一经公布即有效的代替原协议。如果您不同意本协议的修改，请立即停止访问或使用极智扫描已经获得的服务；如果您选择继续访问或使用极智扫描，则视为您已接受本协议的修改。\n\n" +
            "    3、本协议所列明的条款，并不能完全涵盖您与我公司之间所有的权利和义务。因此，我公司不定期公布的其他声明、规则、子协议等均视为本协议之补充协议，为本协议不可分割的组成部分，与本协议具有同等法律效力。\n\n" +
            "";
    /**
     * Read only in setView, where it picks both the adapter mode and whether the back arrow is
     * visible.
     */
    private boolean isNeedReading;
    private ImageView agreeBack;

    @Override
    protected int getViewResId() {
        return R.layout.ac_agreemnetcontent;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews() {
        // Views must be looked up first, because setOnclick uses agreeBack and setView uses both
        // agreeBack and agreeRv.
        initView();
        setOnclick();
        setView();
    }

    private void setOnclick() {
        agreeBack.setOnClickListener(this);
    }

    private void setView() {
        //是否表明需要提示框
        if(isNeedReading){
            agreeBack.setVisibility(View.GONE);
            // In reading mode the back arrow is gone, so confirm or cancel from the adapter is the
            // only way off this screen.
            agreement_listAdapter = new AgreementAc_ListAdapter(this, isNeedReading, contentTV, new AgreementAc_ListAdapter.Monitor() {
                @Override
                public void monitorBack() {

                }

                @Override
                public void monitorConfirme() {
                    monitor.monitorConfirme();
                    finish();
                }

                @Override
                public void monitorCancle() {
                    // Cancel passes true to the monitor, then kills every activity AppManager
                    // tracks before finishing this one as well.
                    monitor.monitorCancle(true);
                    AppManager.getInstance().killAllActivity();
                    finish();
                }
            });
        }else {
            agreeBack.setVisibility(View.VISIBLE);
            agreement_listAdapter = new AgreementAc_ListAdapter(this, isNeedReading, contentTV, new AgreementAc_ListAdapter.Monitor() {
                @Override
                public void monitorBack() {

                }

                @Override
                public void monitorConfirme() {

                }

                @Override
                public void monitorCancle() {

                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        agreeRv.setLayoutManager(manager);
        agreeRv.setAdapter(agreement_listAdapter);

        // The list is cleared first so it holds exactly one entry, the agreement text, even if
        // setView runs again.
        strings.clear();
        strings.add(contentTV);
        agreement_listAdapter.addDatas(strings);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow is the only view given this listener, so this is the single click
        // handled.
        if (id == R.id.agree_back) {
            finish();
        }
    }

    private void initView() {
        agreeBack = (ImageView) findViewById(R.id.agree_back);
        agreeRv = (RecyclerView) findViewById(R.id.agree_rv);
    }
}
