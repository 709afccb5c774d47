/*
 * Covers the ID-card scan flow: step 0 opens CameraIDCardActivity once per side, each side is
 * filled from the camera or from an album pick answered by GalleryProvider, and each camera result
 * is fed back to step 0 by hand. The first test merges a red front and a blue back, exports a PDF
 * and a JPEG, and checks that both show red only in the top half and blue only in the bottom, plus
 * one history row. The second opens the edit screen for each side twice in a row and checks each
 * side keeps its colour. The third checks the rounded-corner cut on a card-sized bitmap.
 */
package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.GalleryProvider;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.datebase.SQLFunction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * ID-card scan (sfz_tv → CameraPreviewIDStep0Activity): front and back each through
 * CameraIDCardActivity (camera or album), merged onto one page → scan → export.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardScanTest {

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    /**
     * Registered for each test under the MediaStore authority, so album picks resolve to the files
     * added to it.
     */
    private GalleryProvider gallery;

    @Before
    public void setUp() {
        gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aRedFrontAndABlueBackExportAsOnePageWithTheFrontAboveTheBack() throws Exception {
        String phone = "13980001002";
        TestSupport.signIn(phone);
        MainActivity main = TestSupport.mainFromLauncher().get();
        main.findViewById(R.id.sfz_tv).performClick();
        CameraPreviewIDStep0Activity step0 = TestSupport.next(main, CameraPreviewIDStep0Activity.class);

        // the front through the camera, the back from the album
        CameraRun.cameraSees(card("id_front_shot.jpg", Color.RED));
        CameraIDCardActivity camera = side(step0, R.id.camera_idCard0_ZM);
        camera.findViewById(R.id.take_photo_button).performClick();
        // The capture finishes the camera asynchronously, so its result is read only once it is
        // finishing.
        TestSupport.waitFor(camera::isFinishing);
        returnTo(step0, camera);
        pickBack(step0, card("id_back_album.jpg", Color.BLUE));

        step0.findViewById(R.id.preview_IDCard_scan).performClick();
        Intent next = shadowOf(step0).getNextStartedActivity();
        // The FilName extra of this same intent is later compared with the history row's title.
        CameraPreviewIDStep3Activity scan = TestSupport.start(next, CameraPreviewIDStep3Activity.class).get();
        // Each export writes its own file; the newest file of each type is read back below.
        CameraRun.exportAs(scan, R.id.pp_export_pdf);
        CameraRun.exportAs(scan, R.id.pp_export_photo);

        File pdf = CameraRun.newestExport("证件扫描", "pdf");
        File jpeg = CameraRun.newestExport("证件扫描", "jpg");
        // A single page means the two sides were merged onto one page, not exported as one page
        // each.
        assertEquals("1", PdfFiles.info(pdf).get("Pages"));
        frontAboveBack(render(pdf));
        frontAboveBack(BitmapFactory.decodeFile(jpeg.getPath()));

        TestSupport.waitFor(() -> TestSupport.marks(phone).contains("证件扫描"));
        List<HashMap<String, String>> history = SQLFunction.query(RuntimeEnvironment.getApplication(), null, null);
        assertEquals(1, history.size());
        // The scan flow writes type 5, while the gallery recognition flow writes 2.
        assertEquals("5", history.get(0).get("type"));
        assertEquals(next.getStringExtra("FilName"), history.get(0).get("title"));
    }

    @Test
    public void editingTheBackLeavesTheFrontAsItWas() throws Exception {
        CameraPreviewIDStep0Activity step0 = Robolectric.buildActivity(CameraPreviewIDStep0Activity.class).setup().get();
        CameraIDCardActivity front = side(step0, R.id.camera_idCard0_ZM);
        front.findViewById(R.id.take_xiangce_BT).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(front).getNextStartedActivityForResult();
        shadowOf(front).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(gallery.add(card("id_front_edit.jpg", Color.RED))));
        returnTo(step0, front);
        pickBack(step0, card("id_back_edit.jpg", Color.BLUE));

        // Each call decodes the file step 0 handed to the edit screen; running the pair a second
        // time checks that finishing the back's edit left the front's file as it was.
        assertEquals(Color.RED, colour(edit(step0, R.id.pp_edit_zm)));
        assertEquals(Color.BLUE, colour(edit(step0, R.id.pp_edit_fm)));
        // the front, edited before the back, is still the front
        assertEquals(Color.RED, colour(edit(step0, R.id.pp_edit_zm)));
        assertEquals(Color.BLUE, colour(edit(step0, R.id.pp_edit_fm)));
    }

    @Test
    public void aCardsCornersAreCutRoundAndItsInsideIsKept() {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.RED);
        Bitmap round = BitmapUtils.GetRoundedCornerBitmap(card);
        assertEquals(856, round.getWidth());
        assertEquals(540, round.getHeight());
        // an ID-1 card's corner radius is 3.18 of its 85.6 mm: 32 px here
        for (int[] corner : new int[][]{{0, 0}, {855, 0}, {0, 539}, {855, 539}, {8, 8}}) {
            // At 856 px wide, 3.18 / 85.6 × 856 ≈ 31.8, so the arc's centre sits near (32, 32);
            // (8, 8) is about 33.9 px from it, outside the arc, so it must be fully transparent.
            assertEquals(0, Color.alpha(round.getPixel(corner[0], corner[1])));
        }
        for (int[] inside : new int[][]{{428, 270}, {428, 0}, {0, 270}, {32, 32}}) {
            // Edge midpoints lie on straight edges and (32, 32) is the arc's centre, so all of
            // them must stay opaque red, alpha included.
            assertEquals(Color.RED, round.getPixel(inside[0], inside[1]));
        }
    }

    /** Taps a side's frame on step 0: the ID camera opens for it. */
    private static CameraIDCardActivity side(CameraPreviewIDStep0Activity step0, int frame) {
        step0.findViewById(frame).performClick();
        // Peek leaves the request queued and returnTo later consumes that same request, so side
        // must come before returnTo.
        Intent intent = shadowOf(step0).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CameraIDCardActivity.class, intent).setup().get();
    }

    /** The ID camera's result goes back to step 0 (as for the request that opened it). */
    private static void returnTo(CameraPreviewIDStep0Activity step0, Activity camera) {
        ShadowActivity.IntentForResult request = shadowOf(step0).getNextStartedActivityForResult();
        // The camera's own result code and intent are passed on unchanged, as the framework would
        // deliver them.
        shadowOf(step0).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The back from the album (the gallery answers the pick with the picture). */
    private void pickBack(CameraPreviewIDStep0Activity step0, File picture) {
        CameraIDCardActivity back = side(step0, R.id.camera_idCard0_FM);
        back.findViewById(R.id.take_xiangce_BT).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(back).getNextStartedActivityForResult();
        // The album button on the ID camera starts a pick, which is answered here with the
        // provider's URI for the picture.
        shadowOf(back).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(picture)));
        returnTo(step0, back);
    }

    /** 编辑 → a side → the edit screen's 完成 (its frame left as it is): the picture it was shown. */
    private static Bitmap edit(CameraPreviewIDStep0Activity step0, int side) {
        step0.findViewById(R.id.preview_IDCard_edit).performClick();
        // The choice of side appears in a popup, found as the latest one the application's shadow
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(side).performClick();
        ShadowActivity.IntentForResult request = shadowOf(step0).getNextStartedActivityForResult();
        // This is decoded before the edit screen is built and finished, so it is the picture step
        // 0 sent, not a file the edit screen writes.
        Bitmap shown = BitmapFactory.decodeFile(request.intent.getStringExtra("uri"));
        CameraPreviewEditActivity edit = Robolectric.buildActivity(CameraPreviewEditActivity.class, request.intent).setup().get();
        // Finishing with the frame untouched gives a result that goes back to step 0 like any
        // other edit.
        edit.findViewById(R.id.iv_finish).performClick();
        shadowOf(step0).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        return shown;
    }

    /** Red, blue or white for a page pixel (JPEG shifts colours a little), else 0. */
    private static int colour(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        // Thresholds of 200 and 60 leave room for JPEG colour shifts; 0 marks a pixel that is none
        // of the three colours, such as a blend at a border.
        if (r > 200 && g < 60 && b < 60) return Color.RED;
        if (b > 200 && r < 60 && g < 60) return Color.BLUE;
        if (r > 200 && g > 200 && b > 200) return Color.WHITE;
        return 0;
    }

    private static int colour(Bitmap picture) {
        return colour(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    /** The page's top half shows red and no blue, its bottom half blue and no red. */
    private static void frontAboveBack(Bitmap page) {
        int[] top = new int[2];
        int[] bottom = new int[2];
        // Every second row and column is sampled, a quarter of the pixels, which is still enough
        // to count colours in each half.
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                int c = colour(page.getPixel(x, y));
                // Rows above height / 2 count as the top half; index 0 counts red and index 1
                // counts blue.
                int[] half = y < page.getHeight() / 2 ? top : bottom;
                if (c == Color.RED) half[0]++;
                if (c == Color.BLUE) half[1]++;
            }
        }
        // White and unmatched pixels are ignored; only red in the bottom half or blue in the top
        // half fails.
        assertTrue(top[0] > 0 && top[1] == 0);
        assertTrue(bottom[1] > 0 && bottom[0] == 0);
    }

    /** The PDF's page as poppler's pdftoppm draws it. */
    private static Bitmap render(File pdf) throws Exception {
        File png = File.createTempFile("id_page", ".png");
        png.deleteOnExit();
        // With -singlefile, pdftoppm writes the first page to base plus ".png", so passing the
        // path without its extension makes the tool overwrite this temporary file.
        String base = png.getPath().substring(0, png.getPath().length() - 4);
        // At 36 dpi the rendered page stays small; inheritIO sends the tool's messages to the test
        // output.
        Process process = new ProcessBuilder("pdftoppm", "-png", "-r", "36", "-singlefile", pdf.getPath(), base)
                .inheritIO().start();
        // A non-zero exit means the page was not drawn, so the test fails before the decode.
        assertEquals(0, process.waitFor());
        return BitmapFactory.decodeFile(png.getPath());
    }

    /** A camera-sized JPEG of one colour, in the device's DCIM folder (where the gallery finds it). */
    private static File card(String name, int color) throws Exception {
        // The pictures are the same 1080 × 1440 size as the captures in the filter and crop tests,
        // and saving them under DCIM is what lets the gallery provider find them.
        return Pictures.save(Pictures.filled(1080, 1440, color), Pictures.inDcimFolder(name));
    }
}
