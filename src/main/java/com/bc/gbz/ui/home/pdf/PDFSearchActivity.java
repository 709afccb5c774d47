package com.bc.gbz.ui.home.pdf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.base.MarkItemClick;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.home.PDFDistinguishActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PDF文档选择: lists every PDF file on the device's storage (name, size, time) and opens the one
 * tapped in PDFDistinguishActivity. The storage is searched on a background thread and the list
 * is filled on the main thread when the search ends.
 */
public class PDFSearchActivity extends BaseActivity {

    private RecyclerView rvPdf;
    private PDF_ListAdapter adapter;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //接受 InnerReceiver广播的实例: the result screen's finish and remake close this list with "close"
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.public_title)).setText("PDF文档选择");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvPdf = (RecyclerView) findViewById(R.id.rv_pdf);
        rvPdf.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PDF_ListAdapter(this);
        // The adapter reports a tap on a row's select mark through singledel.
        adapter.setItemClick(new MarkItemClick() {
            @Override
            public void itemClick(int type, boolean del) {
            }

            @Override
            public void singledel(int pos, boolean del) {
                openPdf(pos);
            }

            @Override
            public void LongClick(int pos, boolean longclick) {
            }
        });
        rvPdf.setAdapter(adapter);
        registerReceiver(myreceiver, filter);
    }

    @Override
    protected void initDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PDFFileInfo> pdfFiles = new ArrayList<PDFFileInfo>();
                searchPdf(Environment.getExternalStorageDirectory(), pdfFiles);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDatas(pdfFiles);
                        // The footer then tells an empty search from one still going on.
                        adapter.noMore(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Adds every file under dir whose name ends in .pdf, in any letter case, searching all
     * folders below it.
     */
    private void searchPdf(File dir, List<PDFFileInfo> pdfFiles) {
        File[] files = dir.listFiles();
        // null for a folder that cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                searchPdf(file, pdfFiles);
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                PDFFileInfo info = new PDFFileInfo();
                info.setFileName(file.getName());
                info.setFilePath(file.getAbsolutePath());
                info.setFileSize(file.length());
                info.setTime(simpleDateFormat.format(new Date(file.lastModified())));
                pdfFiles.add(info);
            }
        }
    }

    /**
     * Marks the row as the chosen one and opens it; this list stays below the result screen, so
     * its back returns here.
     */
    private void openPdf(int pos) {
        List<PDFFileInfo> pdfFiles = adapter.getDatas();
        for (int i = 0; i < pdfFiles.size(); i++) {
            pdfFiles.get(i).setSelect(i == pos);
        }
        adapter.notifyDataSetChanged();
        PDFFileInfo info = pdfFiles.get(pos);
        Intent intent = new Intent(this, PDFDistinguishActivity.class);
        intent.putExtra("FilName", info.getFileName());
        intent.putExtra("uri", info.getFilePath());
        startActivity(intent);
    }

    @Override
    protected int getViewResId() {
        return R.layout.activity_pdf_select;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }
}
