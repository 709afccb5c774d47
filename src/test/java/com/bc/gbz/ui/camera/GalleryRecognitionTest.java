/*
 * Drives the picture-recognition flow under Robolectric: a home tile click starts a gallery pick
 * on MainActivity, the test answers it with a URI added to GalleryProvider, and then builds the
 * preview and result activities from the intents each one started. Started intents are taken
 * through next(), which also empties the recorded queue, so each step reads only the intent its
 * own click produced. The first test checks the recognised text, the clipboard and the history
 * table. The second checks that a non-picture pick or a cancelled pick only shows a toast and
 * starts nothing.
 */
package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.GalleryProvider;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 图片识字: the home tile opens the gallery (ACTION_PICK, answered here through GalleryProvider, the
 * media store stand-in), the picked picture goes through CameraPreviewZPSBActivity to
 * CameraPreviewZPSBDistinguishActivity, which has the server stand-in read it with tesseract.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryRecognitionTest {

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    /**
     * Context for the history table queries made after the flow has run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GalleryProvider gallery;

    @Before
    public void setUp() {
        // Each test starts the server, because the result screen sends the picture to it.
        TestSupport.startServer();
        // Registering under the MediaStore authority makes the media URIs the app resolves reach
        // this provider, and each test gets a fresh one.
        gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void twoGalleryPicturesEachGiveTheirOwnLinesThatAreCopiedAndKeptInTheHistory() throws Exception {
        TestSupport.signIn("13900000901");
        MainActivity main = TestSupport.mainFromLauncher().get();

        main.findViewById(R.id.zpsz_tv).performClick();
        CameraPreviewZPSBDistinguishActivity first =
                recognise(main, Pictures.galleryPicture("zpsb_first.jpg", "RED APPLES", "GREEN PEARS"));
        String firstText = shownText(first);
        assertTrue(firstText, firstText.contains("RED APPLES") && firstText.contains("GREEN PEARS"));

        first.findViewById(R.id.camera_distinguish_copy).performClick();
        assertTrue(TestSupport.clipboardText().contains("GREEN PEARS"));

        // 重选 on the result screen opens the gallery again (the "ALBUM" broadcast to MainActivity).
        first.findViewById(R.id.camera_distinguish_remake).performClick();
        // The remake button works through a broadcast, so the new pick is started later; peek
        // leaves it queued for recognise to consume.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        CameraPreviewZPSBDistinguishActivity second =
                recognise(main, Pictures.galleryPicture("zpsb_second.png", "BLUE OCEAN", "WHITE SAND"));
        String secondText = shownText(second);
        assertTrue(secondText, secondText.contains("BLUE OCEAN") && secondText.contains("WHITE SAND"));
        assertFalse(secondText.contains("APPLES"));

        // A query with no filters returns every row: two pictures give exactly two rows, the later
        // one at index 0.
        List<HashMap<String, String>> history = SQLFunction.query(app, null, null);
        assertEquals(2, history.size());
        assertEquals("zpsb_second.png", history.get(0).get("title"));
        assertEquals("zpsb_first.jpg", history.get(1).get("title"));
        assertEquals("2", history.get(1).get("type"));
    }

    @Test
    public void aPickedVideoOrACancelledPickOpensNoScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.zpsz_tv).performClick();
        ShadowActivity.IntentForResult pick = next(main);
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4");
        video.getParentFile().mkdirs();
        // An empty file is enough here, since the test checks only the rejection toast and that no
        // screen was started.
        video.createNewFile();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(video)));
        assertEquals("文件格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Uri picture = gallery.add(Pictures.galleryPicture("zpsb_cancelled.jpg", "NOT USED"));
        // The result carries a real picture, so the cancel code alone has to stop the flow.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(picture));
        assertEquals("请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Answers the open gallery with the picture, then 识别 on the preview; waits for the result. */
    private CameraPreviewZPSBDistinguishActivity recognise(MainActivity main, File picture) {
        // This takes the pick started by either the tile or the remake broadcast; a wrong action
        // or a request code other than 1001 fails before any answer is sent.
        ShadowActivity.IntentForResult pick = next(main);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1001, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(picture)));
        // Answering the pick makes MainActivity start the preview, and its uri extra must be the
        // picked file's path, so the provider's URI has to be turned back into that path.
        Intent previewIntent = next(main).intent;
        assertEquals(picture.getPath(), previewIntent.getStringExtra("uri"));
        CameraPreviewZPSBActivity preview = Robolectric.buildActivity(CameraPreviewZPSBActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.camera_distinguish).performClick();
        CameraPreviewZPSBDistinguishActivity result = Robolectric.buildActivity(CameraPreviewZPSBDistinguishActivity.class,
                next(preview).intent).setup().get();
        WebView text = result.findViewById(R.id.camera_distinguish_TV);
        // Recognition finishes asynchronously, so the result screen is returned only once its
        // WebView has been given data.
        TestSupport.waitFor(() -> shadowOf(text).getLastLoadData() != null);
        return result;
    }

    /** The screen that the activity started last (started activities are recorded app-wide). */
    private static ShadowActivity.IntentForResult next(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Clearing drops any further recorded starts, so the next call sees only starts made after
        // this one.
        shadowOf(activity).clearNextStartedActivities();
        return started;
    }

    private static String shownText(CameraPreviewZPSBDistinguishActivity result) {
        WebView text = result.findViewById(R.id.camera_distinguish_TV);
        // The recognised lines are read from the data last passed to the WebView, not from
        // rendered text.
        return shadowOf(text).getLastLoadData().data;
    }
}
