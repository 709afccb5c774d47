/*
 * Robolectric tests for the watermark feature: typed text drawn into an exported JPEG and PDF, an
 * empty text refused, the watermark popup on the CameraPreviewZPSBActivity screen handing back a
 * marked picture, and cancelling that popup. Before each test, setUp starts the server and clears
 * the toast recorded by NullTextToastShadow, so a toast check cannot pass on a message left by an
 * earlier test. The app field gives every test the same Robolectric application for building
 * intents and reading popups and history.
 */
package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.GalleryProvider;
import com.bc.gbz.testing.NullTextToastShadow;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.utils.datebase.SQLFunction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 添加水印: the home tile opens the gallery (answered through GalleryProvider), the text typed on
 * CameraPreviewWater1Activity is drawn by CameraWateMarkActivity, and CameraPreviewWater2Activity
 * exports the marked picture as JPEG and PDF (PdfDocumentShadow stands in for Android's PDF writer).
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    /**
     * CameraRun is applied as a JUnit rule around each test in this class too.
     */
    @Rule
    public final CameraRun cameraRun = new CameraRun();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        NullTextToastShadow.forgetLastToast();
    }

    /**
     * The marked screen's 导出 popup is used twice, and the two exports are expected to be the only
     * files in MyApp.cameraPath afterwards.
     */
    @Test
    public void aTypedWatermarkIsDrawnIntoTheExportedJpegAndOnePagePdf() throws Exception {
        TestSupport.signIn("13900000911");
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File original = Pictures.galleryPicture("water_original.jpg", "MARK THIS PAGE");
        MainActivity main = TestSupport.mainFromLauncher().get();

        // The 添加水印 tile opens the gallery for a result instead of a camera screen; the pick is
        // then answered through GalleryProvider.
        main.findViewById(R.id.tjsy_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(original)));
        CameraPreviewWater1Activity typing = TestSupport.next(main, CameraPreviewWater1Activity.class);
        ((EditText) typing.findViewById(R.id.watermark_et)).setText("TEST");
        typing.findViewById(R.id.watermark_submit2).performClick();
        CameraWateMarkActivity marking = TestSupport.next(typing, CameraWateMarkActivity.class);
        marking.findViewById(R.id.iv_finish).performClick();
        CameraPreviewWater2Activity marked = TestSupport.next(marking, CameraPreviewWater2Activity.class);

        CameraRun.exportAs(marked, R.id.pp_export_photo);
        CameraRun.exportAs(marked, R.id.pp_export_pdf);

        // The export folder must hold exactly the two exported files and nothing else. The JPEG is
        // chosen by its extension, and the PDF is whichever file remains.
        File[] exported = new File(MyApp.cameraPath).listFiles();
        assertEquals(2, exported.length);
        File jpeg = exported[0].getName().endsWith(".jpg") ? exported[0] : exported[1];
        File pdf = exported[0] == jpeg ? exported[1] : exported[0];
        assertTrue(jpeg.getName(), jpeg.getName().startsWith("添加水印_"));
        assertTrue(pdf.getName(), pdf.getName().startsWith("添加水印_") && pdf.getName().endsWith(".pdf"));

        // The tiled marks darken white parts of the page; JPEG noise alone stays far below that.
        Bitmap before = BitmapFactory.decodeFile(original.getPath());
        Bitmap after = BitmapFactory.decodeFile(jpeg.getPath());
        assertEquals(before.getWidth(), after.getWidth());
        // Pixels are sampled on every second row and column, a quarter of the image. A sample
        // counts as darkened when its red channel drops by more than 60 out of 255 between the
        // original and the export.
        int darkened = 0;
        for (int y = 0; y < before.getHeight(); y += 2) {
            for (int x = 0; x < before.getWidth(); x += 2) {
                if (Color.red(before.getPixel(x, y)) - Color.red(after.getPixel(x, y)) > 60) {
                    darkened++;
                }
            }
        }
        // More than 100 darkened samples are required, a level that only the drawn marks reach.
        assertTrue("darkened " + darkened, darkened > 100);

        String info = PdfFiles.poppler("pdfinfo", pdf.getPath());
        // (?s) lets .* span newlines, so the pattern finds a "Pages:" line reading 1 anywhere in
        // the pdfinfo output.
        assertTrue(info, info.matches("(?s).*\\nPages:\\s+1\\n.*"));
        // The text output is not asserted; this call only runs pdftotext on the exported PDF.
        PdfFiles.poppler("pdftotext", pdf.getPath(), "-");

        // One watermark run leaves two history rows. The first row has type "0" and stores the
        // marked screen's uri as its path.
        List<HashMap<String, String>> history = SQLFunction.query(app, null, null);
        assertEquals(2, history.size());
        assertEquals("0", history.get(0).get("type"));
        assertEquals(marked.getIntent().getStringExtra("uri"), history.get(0).get("path"));
    }

    /**
     * The typing screen is started directly, with the extras the gallery flow passes, and nothing
     * is typed before submitting.
     */
    @Test
    public void anEmptyWatermarkTextIsRefusedWithTheScreensMessage() throws Exception {
        File picture = Pictures.galleryPicture("water_empty.jpg", "EMPTY");
        Intent intent = new Intent(app, CameraPreviewWater1Activity.class)
                .putExtra("uri", picture.getPath()).putExtra("FilName", picture.getName())
                .putExtra("funtype", "添加水印").putExtra("title", "添加水印").putExtra("type", 0);
        CameraPreviewWater1Activity typing = TestSupport.start(intent, CameraPreviewWater1Activity.class).get();
        typing.findViewById(R.id.watermark_submit2).performClick();
        assertEquals("亲，请输入要添加的水印内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(typing).getNextStartedActivity());
        // The submit button stays clickable after the refusal, so the user can type text and try
        // again.
        assertTrue(typing.findViewById(R.id.watermark_submit2).isClickable());
    }

    @Test
    public void thePreviewsWatermarkButtonGetsTheMarkedPictureBack() throws Exception {
        File picture = Pictures.galleryPicture("water_preview.jpg", "PREVIEW");
        ActivityController<CameraPreviewZPSBActivity> controller = Robolectric.buildActivity(CameraPreviewZPSBActivity.class,
                new Intent(app, CameraPreviewZPSBActivity.class).putExtra("uri", picture.getPath())
                        .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("FilName", picture.getName())
                        .putExtra("funtype", "图片识字").putExtra("title", "照片预览").putExtra("type", 0)).setup();
        CameraPreviewZPSBActivity preview = controller.get();
        // Submitting the popup with an empty field keeps it open and starts nothing for a result.
        preview.findViewById(R.id.preview_watermark).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.watermark_submit).performClick();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(preview).getNextStartedActivityForResult());

        ((EditText) popup.getContentView().findViewById(R.id.watermark_et)).setText("TEST");
        popup.getContentView().findViewById(R.id.watermark_submit).performClick();
        ShadowActivity.IntentForResult mark = shadowOf(preview).getNextStartedActivityForResult();
        // The marking screen is started with request code 20001 and also returns 20001 as its
        // result code, not RESULT_OK.
        assertEquals(20001, mark.requestCode);
        CameraWateMarkActivity marking = TestSupport.start(mark.intent, CameraWateMarkActivity.class).get();
        marking.findViewById(R.id.iv_finish).performClick();
        assertEquals(20001, shadowOf(marking).getResultCode());
        String markedPath = shadowOf(marking).getResultIntent().getStringExtra("uri");
        assertTrue(new File(markedPath).isFile());

        // Pausing, delivering the result and resuming repeats the lifecycle a real return from the
        // marking screen goes through.
        controller.pause();
        shadowOf(preview).receiveResult(mark.intent, 20001, shadowOf(marking).getResultIntent());
        controller.resume();
        preview.findViewById(R.id.camera_distinguish).performClick();
        Intent recognise = shadowOf(preview).getNextStartedActivity();
        assertEquals(markedPath, recognise.getStringExtra("uri"));
        assertNotEquals(picture.getPath(), recognise.getStringExtra("uri"));
        // The recognition intent carries the marked file's path in place of the original, and
        // isDelect is true.
        assertTrue(recognise.getBooleanExtra("isDelect", false));

        // a screen that no branch names gets the marked picture on the main preview
        marking = TestSupport.start(mark.intent.putExtra("where", "CameraPreviewActivity"), CameraWateMarkActivity.class).get();
        marking.findViewById(R.id.iv_finish).performClick();
        // The where extra is set to CameraPreviewActivity, which the marking screen opens with the
        // marked picture when iv_finish is pressed.
        assertEquals(CameraPreviewActivity.class.getName(), shadowOf(marking).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheWatermarkPopupLeavesBackWorkingAndThePickedPictureInPlace() throws Exception {
        // The provider is registered even though nothing is picked, so any media query the preview
        // makes on back is answered.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File picture = Pictures.galleryPicture("water_cancel.jpg", "CANCEL");
        CameraPreviewZPSBActivity preview = Robolectric.buildActivity(CameraPreviewZPSBActivity.class,
                new Intent(app, CameraPreviewZPSBActivity.class).putExtra("uri", picture.getPath())
                        .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("FilName", picture.getName())
                        .putExtra("funtype", "图片识字").putExtra("title", "照片预览").putExtra("type", 0)).setup().get();
        preview.findViewById(R.id.preview_watermark).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Cancelling closes the popup without starting the marking screen.
        popup.getContentView().findViewById(R.id.watermark_cancle).performClick();
        assertFalse(popup.isShowing());

        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());
        // Back finishes the preview with result code 20008.
        assertEquals(20008, shadowOf(preview).getResultCode());
        // the user's own picture stays in the gallery; only the app's working copies are removed
        assertTrue(picture.isFile());
    }
}
