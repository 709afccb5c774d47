package com.bc.gbz.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.camera.CameraActivity;
import com.bc.gbz.ui.camera.CameraPreview;
import com.bc.gbz.ui.camera.CameraPreviewActivity;
import com.bc.gbz.ui.camera.CameraPreviewDistinguishActivity;
import com.bc.gbz.ui.camera.OverCameraView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The camera and gallery jobs' run, as a rule: before each test the camera and storage permissions
 * are granted, after it the camera stand-in (ImageFileCameraShadow) forgets its picture. With the
 * walk from a home tile through the camera stand-in to the preview and the result screen.
 */
public class CameraRun extends ExternalResource {

    @Override
    protected void before() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        System.clearProperty(ImageFileCameraShadow.IMAGE);
    }

    /** The camera stand-in delivers this picture at each shot from now on. */
    public static void cameraSees(File picture) {
        System.setProperty(ImageFileCameraShadow.IMAGE, picture.getPath());
    }

    /** Taps a home tile with the camera stand-in set to deliver picture: the camera screen it opens. */
    public static <T extends Activity> T openCamera(MainActivity main, int tile, Class<T> cameraType, File picture) {
        cameraSees(picture);
        main.findViewById(tile).performClick();
        return TestSupport.next(main, cameraType);
    }

    /** The shutter: the camera hands over the JPEG on the main looper, then the preview opens. */
    public static <T extends Activity> ActivityController<T> shoot(Activity camera, Class<T> previewType) {
        camera.findViewById(R.id.take_photo_button).performClick();
        TestSupport.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        return TestSupport.start(shadowOf(camera).getNextStartedActivity(), previewType);
    }

    /** Home tile 拍图识字 → camera (the home page stops behind it) → shutter → the preview. */
    public static ActivityController<CameraPreviewActivity> capture(ActivityController<MainActivity> main,
                                                                    File picture) {
        CameraActivity camera = openCamera(main.get(), R.id.ptsb_tv, CameraActivity.class, picture);
        main.pause().stop();
        return shoot(camera, CameraPreviewActivity.class);
    }

    /**
     * Home tile 拍图识字 → camera (the home page stops behind it) → shutter → preview → 识别: the
     * result screen once the server answered.
     */
    public static CameraPreviewDistinguishActivity recognise(ActivityController<MainActivity> main, File picture) {
        CameraActivity camera = openCamera(main.get(), R.id.ptsb_tv, CameraActivity.class, picture);
        main.pause().stop();
        ViewGroup previewLayout = camera.findViewById(R.id.camera_preview_layout);
        assertTrue(previewLayout.getChildAt(0) instanceof CameraPreview);
        assertTrue(previewLayout.getChildAt(1) instanceof OverCameraView);
        CameraPreviewActivity preview = shoot(camera, CameraPreviewActivity.class).get();
        preview.findViewById(R.id.camera_distinguish).performClick();
        CameraPreviewDistinguishActivity result = TestSupport.next(preview, CameraPreviewDistinguishActivity.class);
        // the progress dialog ("识别中......") closes when the server's answer is in
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return result;
    }

    /** The scan screen's 导出, then the item (PDF or picture) in the popup it opens. */
    public static void exportAs(Activity scanScreen, int item) {
        scanScreen.findViewById(R.id.preview_idCard3_export).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    /**
     * The newest file funType_time.extension (time to the second) in MyApp.cameraPath, where the
     * exports go (the shot lies there under the same kind of name, written before them).
     */
    public static File newestExport(String funType, String extension) {
        File newest = null;
        for (File file : new File(MyApp.cameraPath).listFiles()) {
            if (file.getName().matches(funType + "_\\d{14}\\." + extension)
                    && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    /** 完成 closes the screens of the job (the "close" broadcast) and the home page is back. */
    public static void finish(ActivityController<MainActivity> main, Activity result) {
        result.findViewById(R.id.tv_finish).performClick();
        main.restart().resume();
    }
}
