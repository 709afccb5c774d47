/*
 * Shows the installed version name and asks the server for the newest one through a single
 * CheckVersionPresenter built in initDatas; checkVersion uses the views that initViews finds. Each
 * request turns the button off and shows a waiting text. The Success or failed callback then runs
 * on the main thread, turns the button on again and writes the outcome, so the button ignores taps
 * while a request is open.
 */
package com.bc.gbz.ui.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.entity.CheckVersionBackEntity;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenter;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenterImpl;
import com.bc.gbz.mvp.checkversion.CheckVersionView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.utils.ToastUtil;

/**
 * 版本更新: shows the app's own version name and asks the server (CheckVersionPresenter, as
 * MineFragment does) for the newest one. update_up asks again. There is no download.
 */
public class VersionUpadateActivity extends BaseActivity implements View.OnClickListener {
    private TextView updateContent;
    private ImageView updateIcon;
    private TextView updateNew;
    private TextView updateOld;
    private TextView updateUp;
    private CheckVersionPresenter checkVersionPresenter;
    private String versionOld = "";

    @Override
    protected void initViews() {
        updateContent = (TextView) findViewById(R.id.update_Content);
        updateIcon = (ImageView) findViewById(R.id.update_icon);
        updateNew = (TextView) findViewById(R.id.update_new);
        updateOld = (TextView) findViewById(R.id.update_old);
        updateUp = (TextView) findViewById(R.id.update_up);
        updateUp.setText("检查更新");
        updateUp.setOnClickListener(this);
        // 获取本地版本名; on failure it stays "", as in MineFragment.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionOld = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        updateOld.setText("当前版本：" + versionOld);
    }

    @Override
    protected void initDatas() {
        // Created once and reused by the first check and by every later tap on update_up.
        checkVersionPresenter = new CheckVersionPresenterImpl(new CheckVersionView() {
            // Both callbacks come on the model's thread.
            @Override
            public void Success(final CheckVersionBackEntity entity, String json) {
                // showVersion changes views, which must happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showVersion(entity);
                    }
                });
            }

            @Override
            public void failed(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Turned on again so the user can retry after a failure.
                        updateUp.setClickable(true);
                        updateContent.setText("检查更新失败");
                        ToastUtil.showToast(VersionUpadateActivity.this, msg);
                    }
                });
            }
        });
        checkVersion();
    }

    private void checkVersion() {
        // Stays off until the Success or failed callback turns it back on.
        updateUp.setClickable(false);
        updateContent.setText("正在检查更新…");
        // The same request as MineFragment's.
        checkVersionPresenter.put("0", this);
    }

    /**
     * Same rule as MineFragment: newer only when the server says needUpdate 1 and its version
     * name is newer than the local one, compared part by part.
     */
    private void showVersion(CheckVersionBackEntity entity) {
        updateUp.setClickable(true);
        String versionNew = entity.getData().getVersion();
        // A null version from the server shows the local name as the newest and never counts as an
        // update.
        updateNew.setText("最新版本：" + (versionNew == null ? versionOld : versionNew));
        // Example: a local "1.0.0" with needUpdate 1 and version "1.0.1" from the server compares
        // below zero and shows "发现新版本 1.0.1"; needUpdate 0 shows "已是最新版本" whatever the names are.
        if (entity.getData().getNeedUpdate() == 1 && versionNew != null && MineFragment.compareVersionNames(versionOld, versionNew) < 0) {
            updateContent.setText("发现新版本 " + versionNew);
        } else {
            updateContent.setText("已是最新版本");
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_mine_update;
    }

    @Override
    public void onClick(View v) {
        // update_up is the only view given this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.update_up:
                checkVersion();
                break;
        }
    }
}
