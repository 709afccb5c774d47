/*
 * Lets the user pick a PDF and opens it in PDFDistinguishActivity. A button tap first asks for
 * read-storage permission through PermissionUtils, and only once the permission is granted does it
 * launch the system content picker filtered to application/pdf. When the picker returns a
 * document, its content Uri is resolved to a file path through a MediaStore DATA query. The
 * activity then forwards that path as "uri" and the Uri's own path as "title".
 */
package com.bc.gbz.ui.home.pdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.home.PDFDistinguishActivity;
import com.bc.gbz.utils.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;


public class TestActivity extends AppCompatActivity {

    /**
     * Request code passed with the picker intent; onActivityResult does not compare against it.
     */
    private static final int REQUEST_CODE = 42;
    public final static String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * Only onRequestPermissionsResult matches this code, so a grant arrives there only if the
     * permission request used this same code.
     */
    public static final int PERMISSION_CODE = 42042;

    private TextView publicTitle;
    private ImageView ivBack;
    private ConstraintLayout publicColor;

    Uri uri;
    private Button btnFile;
    Button btn_file;
    private TextView tvFinish;
    private ImageView ivFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.pdf_main);
        initView();
        setEvent();



    }

    private void initView() {
        btn_file = (Button) findViewById(R.id.btn_file);
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        // btnFile and btn_file are bound to the same button, but only btn_file receives a
        // listener.
        btnFile = (Button) findViewById(R.id.btn_file);


        publicTitle.setText("PDF文档选择");







    }

    private void setEvent() {
        btn_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile();
            }
        });
    }



    void pickFile() {
        // On success the picker opens. On failure, if the user has ticked "don't ask again", the
        // app settings screen opens first, and in both failure cases a toast explains that the
        // permission is needed.
        PermissionUtils.applicationPermissions(this, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                launchPicker();
            }

            @Override
            public void onFailed(Context context) {
                if (AndPermission.hasAlwaysDeniedPermission(context, READ_EXTERNAL_STORAGE)) {
                    AndPermission.with(context).runtime().setting().start(0);
                }
                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, READ_EXTERNAL_STORAGE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, which matches the single permission asked for.
        switch (requestCode) {
            case PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPicker();
                }
                break;
        }
    }

    void launchPicker() {
        Intent chooseFile;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("application/pdf");
        try {
            // With no app able to handle GET_CONTENT for PDFs, the call throws and a toast is
            // shown instead.
            startActivityForResult(chooseFile, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored, so the user
        // stays on this screen.
        if(resultCode == RESULT_OK){
            uri = data.getData();
            Intent TAFF = new Intent(this, PDFDistinguishActivity.class);
            TAFF.putExtra("uri", getAbsoluteImagePath(uri));
            TAFF.putExtra("title", uri.getPath());
            startActivity(TAFF);


        }


    }

    //根据Uri获取文件的绝对路径
    protected String getAbsoluteImagePath(Uri uri) {
        // Asks the content provider for the DATA column, which holds a filesystem path for
        // MediaStore-backed Uris.
        Cursor cursor = managedQuery(uri, new String[] {
                MediaStore.Images.Media.DATA
        }, null, null, null);

        // 如果游标不为null，则是content类型的Uri；
        if (cursor != null) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing column (index -1) or an empty cursor yields null rather than a path.
            if (column_index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(column_index);
            }
            return null;
        }
        else
        {
            // 否则，该Uri是一般类型的路径，调用getPath()并返回
            return uri.getPath();
        }
    }
}
