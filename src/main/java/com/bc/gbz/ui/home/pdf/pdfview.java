/*
 * Shows a local PDF file, whose path comes from the "uri" intent extra, in a joanzapata PDFView.
 * initViews binds the view and then loads the file starting at page 1, with horizontal swiping and
 * no minimap. Any exception thrown while loading is caught and reported with a toast.
 */
package com.bc.gbz.ui.home.pdf;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

public class pdfview extends BaseActivity {
    private PDFView pdfview;
    @Override
    protected void initViews() {
        // initView must run before SeePdf, because SeePdf dereferences the pdfview field that
        // initView assigns.
        getDatFromLastActivity();
        initView();
        SeePdf(new File(getIntent().getStringExtra("uri")));

        pdfview.setVisibility(View.VISIBLE);
    }
    private void SeePdf(File file) {
        // Any exception thrown while configuring or loading is logged and shown as a toast, so the
        // screen stays open without a document.
        try {
            pdfview.fromFile(file)//pdf源文件
                    .defaultPage(1)
                    .showMinimap(false)//pdf放大的时候，是否在屏幕的右上角生成小地图
                    .swipeVertical(false)//pdf文档翻页是否是垂直翻页
                    .enableSwipe(true)  // 是否允许翻页
                    .load();
            pdfview.loadPages();

            Log.d("TAG", "SeePdf: " + pdfview.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF文件无法打开", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected int getViewResId() {
        return R.layout.pdf;
    }

    @Override
    protected void initDatas() {
    }
    private void initView() {
        pdfview=(PDFView) findViewById(R.id.pdfView);
    }
    private void getDatFromLastActivity() {
    }


}
