package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.utils.datebase.SQLFunction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A4 scan (a4sm_tv) and invoice scan (fpsm_tv): camera (the stand-in delivers the picture that
 * gbz.camera.image names) → preview → 识别 → scanning screen → export as PDF and as JPEG.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanExportTest {

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    @Test
    public void a4AndInvoiceCapturesExportAPdfAndAJpegAreMarkedAndListed() throws Exception {
        String phone = "13980001001";
        TestSupport.signIn(phone);
        ActivityController<MainActivity> main = TestSupport.mainFromLauncher();

        // the A4 frame crops the shot to 82/128 × 1465/2160 of the picture, the invoice frame to
        // 756/1024 × 1710/2160
        scanAndExport(main, R.id.a4sm_tv, CameraA4Activity.class, CameraA4PreviewActivity.class,
                CameraA4ScanningActivity.class, phone, "A4扫描");
        exported("A4扫描", 1080 * 82 / 128, 1440 * 1465 / 2160);
        scanAndExport(main, R.id.fpsm_tv, CameraFPActivity.class, CameraFPPreviewActivity.class,
                CameraFPScanningActivity.class, phone, "发票扫描");
        exported("发票扫描", 1080 * 756 / 1024, 1440 * 1710 / 2160);

        // the history holds one record of each, named after its funtype
        Map<String, String> titles = new HashMap<>();
        for (HashMap<String, String> row : SQLFunction.query(RuntimeEnvironment.getApplication(), null, null)) {
            titles.put(row.get("type"), row.get("title"));
        }
        assertEquals(2, titles.size());
        assertTrue(titles.get("3"), titles.get("3").startsWith("A4扫描_"));
        assertTrue(titles.get("4"), titles.get("4").startsWith("发票扫描_"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void remakeOpensTheCameraOfTheSameTypeAndClosesThePreview() throws Exception {
        TestSupport.signIn("13980001003");
        String picture = picture("scan_remake").getPath();
        Class<?>[][] screens = {
                {CameraA4PreviewActivity.class, CameraA4ScanningActivity.class, CameraA4Activity.class},
                {CameraFPPreviewActivity.class, CameraFPScanningActivity.class, CameraFPActivity.class}};
        int type = 3;
        for (Class<?>[] screen : screens) {
            Intent page = new Intent().putExtra("uri", picture).putExtra("type", type)
                    .putExtra("FilName", "scan_remake.jpg").putExtra("OriginalDrawingPath", picture);
            Activity preview = Robolectric.buildActivity((Class<Activity>) screen[0], page).setup().get();
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen[1], page).setup();
            Activity scanning = controller.get();
            scanning.findViewById(R.id.preview_idCard3_Remake).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent camera = shadowOf(scanning).getNextStartedActivity();
            assertEquals(screen[2].getName(), camera.getComponent().getClassName());
            assertEquals(type, camera.getIntExtra("type", 0));
            assertTrue(scanning.isFinishing());
            assertTrue(preview.isFinishing());
            // the closed screen leaves no receiver of its own registered
            controller.pause().stop().destroy();
            for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                assertNotEquals(screen[1], receiver.getBroadcastReceiver().getClass().getEnclosingClass());
            }
            type++;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCameraScreenKeepsOnePreviewAcrossAPauseAndAStop() {
        Class<?>[] cameras = {CameraActivity.class, CameraA4Activity.class, CameraFPActivity.class,
                CameraIDCardActivity.class};
        for (Class<?> type : cameras) {
            ActivityController<Activity> camera = Robolectric.buildActivity((Class<Activity>) type,
                    new Intent().putExtra("type", 3).putExtra("uriType", "zm")).setup();
            // a dialog over the screen, then leaving it for the album and coming back
            camera.pause().resume();
            camera.pause().stop().restart().start().resume();
            ViewGroup previewLayout = camera.get().findViewById(R.id.camera_preview_layout);
            assertEquals(type.getSimpleName(), 2, previewLayout.getChildCount());
            assertTrue(previewLayout.getChildAt(0) instanceof CameraPreview);
            assertTrue(previewLayout.getChildAt(1) instanceof OverCameraView);
        }
    }

    /** Tile → camera → shutter → preview → 识别 → scanning screen → PDF and JPEG export → 完成. */
    private static void scanAndExport(ActivityController<MainActivity> main, int tile, Class<? extends Activity> cameraType,
                                      Class<? extends Activity> previewType, Class<? extends Activity> scanningType,
                                      String phone, String funType) throws Exception {
        Activity camera = CameraRun.openCamera(main.get(), tile, cameraType, picture("scan_" + tile));
        main.pause().stop();
        Activity preview = CameraRun.shoot(camera, previewType).get();
        preview.findViewById(R.id.camera_distinguish).performClick();
        Activity scanning = TestSupport.next(preview, scanningType);
        CameraRun.exportAs(scanning, R.id.pp_export_pdf);
        CameraRun.exportAs(scanning, R.id.pp_export_photo);
        // the usage mark reaches the server under this phone
        TestSupport.waitFor(() -> TestSupport.marks(phone).contains(funType));
        assertEquals(1, TestSupport.marks(phone).stream().filter(funType::equals).count());
        // 完成 closes the preview too (the "close" broadcast), and the home page is back
        scanning.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
        main.restart().resume();
    }

    /**
     * MyApp.cameraPath holds a one-page PDF named funType_time.pdf and, written after it, a JPEG
     * funType_time.jpg of the cropped page (the shot itself lies there under the same kind of
     * name, written before); the media scanner was told of both.
     */
    private static void exported(String funType, int width, int height) throws Exception {
        File pdf = CameraRun.newestExport(funType, "pdf");
        File jpeg = CameraRun.newestExport(funType, "jpg");
        assertEquals("1", PdfFiles.info(pdf).get("Pages"));
        assertTrue(jpeg.lastModified() >= pdf.lastModified());
        Bitmap page = BitmapFactory.decodeFile(jpeg.getPath());
        assertEquals(width, page.getWidth());
        assertEquals(height, page.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pdf.getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpeg.getPath()));
    }

    /** A camera-sized JPEG: a white page with a line of print. */
    private static File picture(String name) throws Exception {
        Bitmap page = Pictures.printed(Pictures.filled(1080, 1440, Color.WHITE), 100, Paint.Align.LEFT, 200, 700, 0,
                "PAGE " + name);
        return Pictures.saveTemporary(page, name + ".jpg");
    }
}
