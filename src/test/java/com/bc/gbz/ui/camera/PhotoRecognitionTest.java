/*
 * Robolectric tests that drive the picture-to-text feature from sign-in through the camera or
 * album screen, the preview and recognition. They check the result screen's WebView text, the
 * clipboard after 复制, the saved shot files, the usage marks on the server and the history list.
 * CameraRun.recognise walks from the main activity to the result screen, and CameraRun.finish
 * closes that screen before the next run. Two helpers support every test: resultText reads the
 * last HTML loaded into the result WebView, and picture renders text lines into a temporary
 * camera-sized JPEG.
 */
package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.GalleryProvider;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.login.LoginActivity;
import com.bc.gbz.ui.login.SmsLoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍图识字: home tile → CameraActivity (the camera stand-in delivers the picture that
 * gbz.camera.image names) → CameraPreviewActivity → 识别 (orientation model) →
 * CameraPreviewDistinguishActivity, whose picture the server stand-in reads with tesseract.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecognitionTest {

    /**
     * CameraRun is applied as a JUnit rule around each test method here, so whatever it prepares
     * holds for all six tests.
     */
    @Rule
    public final CameraRun cameraRun = new CameraRun();

    /**
     * Two recognitions run in one signed-in session, so text or state carried over from the first
     * run into the second would make the second run's assertions fail.
     */
    @Test
    public void twoPhotosOfPrintedTextAreReadCopiedAndListed() throws Exception {
        String phone = "13980000801";
        TestSupport.signIn(phone);
        ActivityController<MainActivity> main = TestSupport.mainFromLauncher();

        // recognise returns the result screen only after the whole tile, shutter, preview and 识别
        // sequence has run on the given picture.
        CameraPreviewDistinguishActivity first = CameraRun.recognise(main, picture("photo_one", "HELLO", "CAMERA"));
        assertTrue(resultText(first), resultText(first).contains("HELLO"));
        first.findViewById(R.id.camera_distinguish_copy).performClick();
        String copied = TestSupport.clipboardText();
        assertTrue(copied, copied.contains("HELLO") && copied.contains("CAMERA"));
        // the shot was cropped to the frame (type 1) and saved in both picture folders
        File shot = new File(first.getIntent().getStringExtra("OriginalDrawingPath"));
        assertEquals(MyApp.cameraPath, shot.getParent());
        Bitmap cropped = BitmapFactory.decodeFile(shot.getPath());
        // Integer division truncates: 1080 * 94 / 128 is 101520 / 128 = 793.125, so 793 pixels,
        // and 1440 * 1710 / 2160 is exactly 1140; the decoded crop must match these to the pixel.
        assertEquals(1080 * 94 / 128, cropped.getWidth());
        assertEquals(1440 * 1710 / 2160, cropped.getHeight());
        assertEquals(MyApp.cameraPath2, new File(first.getIntent().getStringExtra("uri")).getParent());
        // the orientation model loaded and ran (FXDetectModel logs its failures under its name)
        assertTrue(ShadowLog.getLogsForTag("FXDetectModel").isEmpty());
        // Closing the first result screen returns control to the main activity, which the second
        // recognise starts from.
        CameraRun.finish(main, first);

        CameraPreviewDistinguishActivity second = CameraRun.recognise(main, picture("photo_two", "ORANGE", "WINTER"));
        assertTrue(resultText(second), resultText(second).contains("ORANGE"));
        assertFalse(resultText(second).contains("HELLO"));
        second.findViewById(R.id.camera_distinguish_copy).performClick();
        copied = TestSupport.clipboardText();
        assertTrue(copied, copied.contains("WINTER") && !copied.contains("HELLO"));
        CameraRun.finish(main, second);

        // both usage marks reached the server under this phone
        assertEquals(2, TestSupport.marks(phone).stream().filter("图片识字"::equals).count());

        // the history tab lists both records
        main.get().findViewById(R.id.main_pag2).performClick();
        TestSupport.waitFor(() -> true);
        RecyclerView list = main.get().findViewById(R.id.xrv_warn);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has currently laid out are visited, and a row without a
        // base_title view is skipped, so the expected count of 2 counts titled rows only.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.base_title);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(2, titles.size());
        // Each history title must equal the FilName extra that the flow passed to that run's
        // result screen.
        assertTrue(titles.contains(first.getIntent().getStringExtra("FilName")));
        assertTrue(titles.contains(second.getIntent().getStringExtra("FilName")));
    }

    /**
     * picture is called with no lines, so the JPEG is a blank white page with nothing to read.
     */
    @Test
    public void aBlankPictureGivesTheScreensOwnEmptyResult() throws Exception {
        TestSupport.signIn("13980000802");
        CameraPreviewDistinguishActivity result =
                CameraRun.recognise(TestSupport.mainFromLauncher(), picture("photo_blank"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.camera_distinguish_err).getVisibility());
        // A null last-load record means loadData was never called on the WebView, so no empty HTML
        // was shown either.
        assertNull(shadowOf((WebView) result.findViewById(R.id.camera_distinguish_TV)).getLastLoadData());
        result.findViewById(R.id.camera_distinguish_copy).performClick();
        // With nothing recognised, 复制 gives this toast instead of placing anything on the
        // clipboard.
        assertEquals("无可复制的内容", ShadowToast.getTextOfLatestToast());
    }

    /**
     * This test runs the trial path from the login screen, which starts MainActivity without a
     * phone number.
     */
    @Test
    public void theTrialReadsOnePictureThenItsPopupRefusesTheNext() throws Exception {
        TestSupport.startServer();
        MyApp.token = ""; // a fresh process: nobody logged in (MyApp's statics outlive a test in one JVM)
        LoginActivity login = SmsLoginTest.launch();
        login.findViewById(R.id.login_agree_cb).performClick();
        login.findViewById(R.id.login_loninandagree_test).performClick();
        ActivityController<MainActivity> main =
                TestSupport.start(shadowOf(login).getNextStartedActivity(), MainActivity.class);

        CameraPreviewDistinguishActivity result = CameraRun.recognise(main, picture("photo_trial", "HELLO"));
        assertTrue(resultText(result), resultText(result).contains("HELLO"));
        // The trial's usage mark is filed under the empty phone string, because no account is
        // signed in.
        assertTrue(TestSupport.marks("").contains("图片识字"));
        CameraRun.finish(main, result);

        // After the trial's single recognition, tapping the tile again starts no activity; a popup
        // opens instead, and the test checks that it shows its confirm button.
        main.get().findViewById(R.id.ptsb_tv).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        PopupWindow trialOver = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(trialOver.isShowing());
        assertNotNull(trialOver.getContentView().findViewById(R.id.pp_reminder_sure));
    }

    @Test
    public void theAlbumButtonLeadsToTheSamePreview() throws Exception {
        // Registering GalleryProvider under MediaStore.AUTHORITY means media queries for the
        // picked URI are answered from the files added to it.
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        Uri picked = gallery.add(picture("photo_album", "ALBUM"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("type", 1);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        camera.findViewById(R.id.take_xiangce_BT).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result is delivered by hand, as if the system gallery had returned the URI of
        // the added picture.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        CameraPreviewActivity preview = TestSupport.next(camera, CameraPreviewActivity.class);
        // the app's own copy of the whole picture (album pictures are not cropped) is shown
        File copy = new File(preview.getIntent().getStringExtra("uri"));
        assertEquals(MyApp.cameraPath2, copy.getParent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.camera_preview_IV)).getDrawable()).getBitmap();
        // 1080 × 1440 is the full size of the source picture, which confirms that the album path
        // skips the frame crop applied to shots.
        assertEquals(1080, shown.getWidth());
        assertEquals(1440, shown.getHeight());
        // The camera screen finishes once it has handed the picture to the preview.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void anAlbumFileThatIsNoPictureIsRefusedOnTheCameraScreen() throws Exception {
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File broken = new File(MyApp.cameraPath, "photo_broken.jpg");
        // Opening and closing the stream leaves a zero-byte file, which cannot decode as an image.
        new FileOutputStream(broken).close();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("type", 1)).setup().get();
        camera.findViewById(R.id.take_xiangce_BT).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        // Clearing the queue of started activities makes the later null check see only activities
        // started in response to the broken result.
        shadowOf(camera).clearNextStartedActivities();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(broken)));
        assertEquals("选择文件格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // The camera screen stays open after the refusal, so the user can pick again.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void backOnThePreviewRemovesTheAppsCopyOfThePicture() throws Exception {
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File picked = picture("photo_back", "BACK");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("type", 1)).setup().get();
        camera.findViewById(R.id.take_xiangce_BT).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(picked)));
        CameraPreviewActivity preview = TestSupport.next(camera, CameraPreviewActivity.class);
        File copy = new File(preview.getIntent().getStringExtra("uri"));
        assertTrue(copy.isFile());

        preview.findViewById(R.id.iv_back).performClick();
        assertFalse(copy.exists());
        assertTrue(picked.isFile());
    }

    @Test
    public void aLinkOnTheClipboardLeavesTheResultScreenWorking() throws Exception {
        TestSupport.signIn("13980000803");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.org/page")));
        File shot = Pictures.save(Pictures.cameraPage("LINKED"), new File(MyApp.cameraPath2, "photo_link.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPreviewDistinguishActivity.class)
                .putExtra("OriginalDrawingPath", shot.getPath()).putExtra("uri", shot.getPath())
                .putExtra("funtype", "图片识字").putExtra("type", 1).putExtra("FilName", shot.getName())
                .putExtra("title", "照片编辑");
        CameraPreviewDistinguishActivity result =
                Robolectric.buildActivity(CameraPreviewDistinguishActivity.class, intent).setup().get();
        // Recognition finishes asynchronously, so the test waits until the WebView has loaded text
        // containing LINKED before pressing 复制.
        TestSupport.waitFor(() -> resultText(result).contains("LINKED"));
        result.findViewById(R.id.camera_distinguish_copy).performClick();
        // The copy replaces the URI clip, and the test reads the new clipboard text back.
        assertTrue(TestSupport.clipboardText().contains("LINKED"));
    }

    /**
     * resultText returns an empty string when nothing has been loaded, so callers can call
     * contains on it without a null check.
     */
    private static String resultText(CameraPreviewDistinguishActivity result) {
        WebView view = result.findViewById(R.id.camera_distinguish_TV);
        return shadowOf(view).getLastLoadData() == null ? "" : shadowOf(view).getLastLoadData().data;
    }

    /** A camera-sized JPEG, white, with the lines printed large in its middle (blank without lines). */
    private static File picture(String name, String... lines) throws Exception {
        return Pictures.saveTemporary(Pictures.cameraPage(lines), name + ".jpg");
    }
}
