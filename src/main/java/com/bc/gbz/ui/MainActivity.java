/*
 * Hosts the main screen: a non-swiping pager with three pages, driven by three bottom tabs, plus a
 * route from album picks to two preview screens. initViews registers the album broadcast receiver
 * and copies the experience flag into MyApp. It then wires the tabs and builds the pager. Finally
 * it hooks two HomeFragment callbacks: one that jumps to the third tab and one that launches the
 * system image picker. A picked image returns through onActivityResult, which resolves its file
 * path through MediaStore and opens a preview screen chosen by whereFrom. initDatas builds a
 * version-check presenter that keeps the response only when an update is needed.
 */
package com.bc.gbz.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.CheckVersionBackEntity;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenter;
import com.bc.gbz.mvp.checkversion.CheckVersionPresenterImpl;
import com.bc.gbz.mvp.checkversion.CheckVersionView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.base.MyFragmentPagerAdapter;
import com.bc.gbz.ui.base.NotSlideViewPager;
import com.bc.gbz.ui.camera.CameraPreviewWater1Activity;
import com.bc.gbz.ui.camera.CameraPreviewZPSBActivity;
import com.bc.gbz.ui.custom.InnerReceiverAlbum;
import com.bc.gbz.ui.custom.VersionUpdatePopuWindow;
import com.bc.gbz.ui.home.HomeFragment;
import com.bc.gbz.ui.mark.MarkFragment;
import com.bc.gbz.ui.mine.MineFragment;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.PictureUtil;
import com.bc.gbz.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mainButtom;
    private TextView mainPag1;
    private TextView mainPag2;
    private TextView mainPag3;

    private List<TextView> tvs;
    private MyFragmentPagerAdapter pagerAdapter;
    private NotSlideViewPager hpViewpager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press is always outside the 2000 ms window.
     */
    private long exitTime = 0;

    /**
     * Pages in pager order: 0 home, 1 mark, 2 mine. These indices must match the tvs order used by
     * setState.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private HomeFragment homeFragment = new HomeFragment();
    private MarkFragment markFragment =new MarkFragment();

    private MineFragment mineFragment =new MineFragment();
    public static boolean isExperience;
    private MyApp myApp;


    private VersionUpdatePopuWindow versionUpdatePopuWindow;
    private ProgressDialog pd;
    private CheckVersionPresenter checkVersionPresenter;
    /**
     * Set only when the version check reports needUpdate == 1; otherwise it stays null.
     */
    private CheckVersionBackEntity entity;
    /**
     * Matches only broadcasts whose action is exactly "ALBUM". The receiver is registered in
     * initViews and unregistered in onDestroy.
     */
    private IntentFilter filter = new IntentFilter("ALBUM");//相册广播
    InnerReceiverAlbum innerReceiverAlbum = new InnerReceiverAlbum(this);

    /**
     * Written by HomeFragment's picker callback just before the picker opens. onActivityResult
     * compares it with two fixed labels to pick the preview screen.
     */
    private String whereFrom;

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initViews. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so initViews must have run first.
        unregisterReceiver(innerReceiverAlbum);
        this.innerReceiverAlbum = null;
        super.onDestroy();
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_main1;
    }


    @Override
    protected void initViews() {
        //注册相册广播接收器
        registerReceiver(innerReceiverAlbum, filter);
        getDatFromLastActivity();
        // inityId must come before inityViewPager: tvs is filled from the views found here, and
        // setState(0) inside inityViewPager reads tvs.
        inityId();
        setView();
        inityViewPager();
        // When the home page asks for login, the pager switches to index 2 and the third tab is
        // highlighted. The boolean argument is ignored.
        homeFragment.setToLogin(new HomeFragment.ToLogin() {
            @Override
            public void oLogin(boolean islogin) {
                hpViewpager.setCurrentItem(2);
                setState(2);
            }
        });
        homeFragment.setGetPictureFromAlbum(new HomeFragment.GetPictureFromAlbum() {
            @Override
            public void where(String where) {
                whereFrom = where;
                getPictureFromAlbum();
            }
        });
    }

    private void getPictureFromAlbum() {
        // Opens the picker over external images. The result comes back to onActivityResult with
        // request code 1001.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1001);
    }

    private void getDatFromLastActivity() {
        Intent intent = getIntent();
        // Defaults to false when the launching intent has no such extra. The value goes into the
        // app-wide MyApp.isExperience, not this class's static field.
        boolean b = intent.getBooleanExtra("isExperience", false);
        myApp = MyApp.getInstance();
        MyApp.isExperience = b;
        // Broadcasts action "close" with FLAG_INCLUDE_STOPPED_PACKAGES, so receivers in stopped
        // packages also get it. The "data" extra is a fixed text.
        Intent intent2 = new Intent("close");
        intent2.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent2.putExtra("data", "这是来着广播发送者发来的贺电");
        sendBroadcast(intent2);
    }

    private void inityId() {
        hpViewpager = (NotSlideViewPager) findViewById(R.id.hp_viewpager);
        mainButtom = (LinearLayout) findViewById(R.id.main_buttom);
        mainPag1 = (TextView) findViewById(R.id.main_pag1);
        mainPag2 = (TextView) findViewById(R.id.main_pag2);
        mainPag3 = (TextView) findViewById(R.id.main_pag3);

        /**
         * 设置点击监听
         */
        mainPag1.setOnClickListener(this);
        mainPag2.setOnClickListener(this);
        mainPag3.setOnClickListener(this);
    }

    private void inityViewPager() {
        // Replaces the list created at field initialisation, so the pages are added to a fresh
        // list.
        fragmentList = new ArrayList<>();
        /**
         * 引入的三个界面
         */
        fragmentList.add(homeFragment);
        fragmentList.add(markFragment);
        fragmentList.add(mineFragment);
        /**
         * 下面三种按钮的选择
         */
        tvs = new ArrayList<>();
        tvs.add(mainPag1);
        tvs.add(mainPag2);
        tvs.add(mainPag3);

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        hpViewpager.setAdapter(pagerAdapter);
        pagerAdapter.setData(fragmentList);
        // With only three pages, a limit of 3 keeps every fragment alive whichever tab is
        // selected.
        hpViewpager.setOffscreenPageLimit(3);
        hpViewpager.setCurrentItem(0, false);
        setState(0);

        fragmentList.clear();
    }

    @Override
    protected void initDatas() {
        /**
         * 检查版本更新
         */
        checkVersionPresenter = new CheckVersionPresenterImpl(new CheckVersionView() {
            @Override
            public void Success(CheckVersionBackEntity entity, String desc) {
                // Any needUpdate value other than 1 leaves the stored entity untouched. The
                // parameter shadows the field, hence MainActivity.this.entity.
                if (entity.getData().getNeedUpdate() == 1) {
                    MainActivity.this.entity = entity;
                    Log.d("TAG", "VersionUpdatePopuWindow:0 " + MainActivity.this.entity);
                }
            }

            // Failures are ignored, so entity keeps whatever it held before.
            @Override
            public void failed(String msg) {
            }
        });

    }

    /**
     * 底部ui切换时需要切换按钮的状态
     *
     * @param postion
     */
    private void setState(int postion) {
        // The bound 3 assumes tvs has exactly three entries. For example, setState(1) turns tab 1
        // blue and selected and tabs 0 and 2 gray. A position outside 0–2 leaves all three tabs
        // gray.
        for (int i = 0; i < 3; i++) {
            if (i == postion) {
                tvs.get(i).setSelected(true);
                tvs.get(i).setTextColor(getResources().getColor(R.color.back_blue));

            } else {
                tvs.get(i).setSelected(false);
                tvs.get(i).setTextColor(getResources().getColor(R.color.gray_dark));

            }
        }
    }

    /**
     * 按两次才退出app
     */
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms move the task to the background instead of finishing the
        // activity. Example: a press at t and another at t+1500 goes to the background; a second
        // press at t+2500 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) < 2000) {
            moveTaskToBack(true);
        } else {
            Toast.makeText(MainActivity.this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }
        // Runs on every back press, including the one that sends the task to the background.
        markFragment.refrashDates();
    }

    @Override
    public void onClick(View v) {
        // The first and third tabs also refresh the mark fragment; the second does not. Passing
        // false to setCurrentItem jumps without animation.
        switch (v.getId()) {
            case R.id.main_pag1:
                setState(0);
                markFragment.refrashDates();
                hpViewpager.setCurrentItem(0, false);
                break;
            case R.id.main_pag2:
                setState(1);
                hpViewpager.setCurrentItem(1, false);
                break;
            case R.id.main_pag3:
                markFragment.refrashDates();
                hpViewpager.setCurrentItem(2, false);
                setState(2);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 程序运行时长
     */
    @Override
    protected void onPause() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());

        // Stores the current day as yyyy-MM-dd, then "--", then MyApp.UseTime, under the key
        // "useTime". Each pause overwrites the previous value.
        String s = simpleDateFormat.format(new Date(System.currentTimeMillis())) + "--" + MyApp.UseTime;
        spUtils.saveStringToSp(MainActivity.this, "useTime", s);

        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10000009 from a child screen finishes this activity, but the checks below
        // still run for the same result.
        if (resultCode == 10000009) {
            finish();
        }
        // Nothing happens when the result carries no intent or no URI.
        if (data != null) {
            if (data.getData() != null) {
                // The type check runs first, so an unsupported file always gets the format toast,
                // whatever the request or result code.
                if (data != null && !PictureUtil.CheckType(data, this)) {
                    ToastUtil.showToast(this, "文件格式不正确");
                } else if (resultCode == 20007) {
                    getPictureFromAlbum();
                } else if (resultCode == 20008) {
                    getPictureFromAlbum();
                } else {
                    if (requestCode == 1001) {
                        if (data == null) {
                            return;
                        }
                        // 0 is RESULT_CANCELED, so a cancelled pick asks the user to choose again.
                        if (resultCode == 0) {
                            ToastUtil.showToast(this, "请重新选择");
                            return;
                        }
                        Uri selectedImage = data.getData();
                        // Resolves the content URI to a file path by reading the DATA column of
                        // the first row.
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        String imagePath = c.getString(columnIndex);
                        c.close();
                        Intent intent = new Intent();
                        // The file name is the last path segment; for example,
                        // "/storage/DCIM/a.jpg" gives "a.jpg".
                        String[] split = imagePath.split("/");
                        intent.putExtra("FilName", split[split.length - 1]);
                        // First label: saves MyApp.bitmap under a newly generated name, then opens
                        // CameraPreviewZPSBActivity with type 2 and request code 20008.
                        if (whereFrom.equals("图片识字")) {
                            String s = BitmapUtils.createFileName2("添加水印");
                            PictureUtil.saveBitmapPhoto(MyApp.bitmap, s, false);
                            intent.putExtra("OriginalDrawingPath", imagePath);
                            intent.putExtra("uri", imagePath);
                            intent.putExtra("funtype", "图片识字");
                            intent.putExtra("title", "照片预览");
                            intent.putExtra("type", 2);
                            intent.setClass(MainActivity.this, CameraPreviewZPSBActivity.class);
                            startActivityForResult(intent, 20008);
                        } else if (whereFrom.equals("添加水印")) {
                            String fileName = BitmapUtils.createFileName2("添加水印");
                            intent.putExtra("OriginalDrawingPath", imagePath);
                            intent.putExtra("uri", imagePath);
                            intent.putExtra("funtype", "添加水印");
                            intent.setClass(this, CameraPreviewWater1Activity.class);
                            intent.putExtra("title", "添加水印");
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 20007);
                        }

                    }
                }
            }
        }
    }

    private void setView() {

    }

}
