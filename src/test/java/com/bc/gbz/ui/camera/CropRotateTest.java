package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.custom.corp1.CropImageView;
import com.bc.gbz.utils.PictureUtil;
import com.quanetro.beidou.ml.img.Rotate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * 照片编辑: a captured picture → the preview's edit button → CameraPreviewEditActivity (request
 * 20000): the crop frame's corner dragged with touch events, or the picture turned, then Finish
 * → the preview shows the saved result.
 */
@RunWith(RobolectricTestRunner.class)
public class CropRotateTest {

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    @Test
    public void croppingTheLeftHalfAndTurningLeftReachThePreview() throws Exception {
        TestSupport.signIn("13900001102");
        ActivityController<MainActivity> main = TestSupport.mainFromLauncher();

        // the frame's right-bottom corner dragged to the middle of the picture: the red half
        ActivityController<CameraPreviewActivity> preview = CameraRun.capture(main,
                Pictures.saveTemporary(Pictures.redAndBlueHalves(1080, 1440), "crop_halves.jpg"));
        Bitmap original = FilterTest.shown(preview.get(), R.id.camera_preview_IV);
        ShadowActivity.IntentForResult request = FilterTest.click(preview, R.id.preview_edit);
        CameraPreviewEditActivity edit = TestSupport.start(request.intent, CameraPreviewEditActivity.class).get();
        CropImageView crop = edit.findViewById(R.id.camera_edit_IV);
        RectF picture = fitted(crop, original);
        drag(crop, picture.right, picture.bottom, picture.centerX(), picture.bottom);
        TestSupport.screenshot(edit, "crop_frame");
        edit.findViewById(R.id.iv_finish).performClick();
        Bitmap cropped = FilterTest.back(preview, request, edit);
        assertEquals(original.getWidth() / 2.0, cropped.getWidth(), 2);
        assertEquals(original.getHeight(), cropped.getHeight());
        assertRed(cropped);

        // back on the home page, a landscape picture turned left: portrait, the blue right half on top
        main.restart().resume();
        preview = CameraRun.capture(main,
                Pictures.saveTemporary(Pictures.redAndBlueHalves(1600, 900), "rotate_halves.jpg"));
        original = FilterTest.shown(preview.get(), R.id.camera_preview_IV);
        assertTrue(original.getWidth() > original.getHeight());
        request = FilterTest.click(preview, R.id.preview_edit);
        edit = TestSupport.start(request.intent, CameraPreviewEditActivity.class).get();
        edit.findViewById(R.id.camera_edit_rotate_l).performClick();
        edit.findViewById(R.id.iv_finish).performClick();
        Bitmap turned = FilterTest.back(preview, request, edit);
        assertEquals(original.getHeight(), turned.getWidth());
        assertEquals(original.getWidth(), turned.getHeight());
        FilterTest.assertColor(Color.BLUE, turned.getPixel(turned.getWidth() / 2, turned.getHeight() / 4), 16);
        FilterTest.assertColor(Color.RED, turned.getPixel(turned.getWidth() / 2, turned.getHeight() * 3 / 4), 16);
    }

    @Test
    public void turnsAreExactQuarterTurnsAndResetUndoesAnyOfThem() throws Exception {
        File file = quadrants("edit_quadrants");
        Bitmap original = BitmapFactory.decodeFile(file.getPath());
        CameraPreviewEditActivity edit = Robolectric.buildActivity(CameraPreviewEditActivity.class,
                new Intent().putExtra("uri", file.getPath()).putExtra("FilName", "edit_quadrants.jpg")).setup().get();
        edit.findViewById(R.id.camera_edit_rotate_l).performClick();
        assertSamePixels(turnedLeft(original), shown(edit));
        edit.findViewById(R.id.camera_edit_reset).performClick();
        assertSamePixels(original, shown(edit));
        edit.findViewById(R.id.camera_edit_rotate_r).performClick();
        assertSamePixels(turnedLeft(turnedLeft(turnedLeft(original))), shown(edit));
        edit.findViewById(R.id.camera_edit_reset).performClick();
        assertSamePixels(original, shown(edit));
        // the net angle, whatever the turns, is undone (-90..-450 and 90..270)
        for (String turns : new String[]{"LL", "RR", "RRR", "LLL", "LRR", "LLLLL"}) {
            for (char turn : turns.toCharArray()) {
                edit.findViewById(turn == 'L' ? R.id.camera_edit_rotate_l : R.id.camera_edit_rotate_r).performClick();
            }
            edit.findViewById(R.id.camera_edit_reset).performClick();
            assertSamePixels(original, shown(edit));
        }
    }

    /**
     * The half turns of a Mat (the orientation check's and PictureUtil's), and the turns of a pixel
     * array, send each pixel to its place, the edge rows and columns included.
     */
    @Test
    public void halfTurnsAndPixelArrayTurnsKeepTheEdges() throws Exception {
        OpenCVLoader.initDebug();
        Bitmap original = BitmapFactory.decodeFile(quadrants("half_quadrants").getPath());
        Mat mat = new Mat();
        Utils.bitmapToMat(original, mat);
        Mat turned = Rotate.forward_left_180(mat);
        Bitmap half = Bitmap.createBitmap(turned.width(), turned.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(turned, half);
        assertSamePixels(turnedLeft(turnedLeft(original)), half);
        Utils.matToBitmap(PictureUtil.forward_left_180(mat), half);
        assertSamePixels(turnedLeft(turnedLeft(original)), half);
        // two rows of three pixels, one channel each
        int[][][] image = {{{1}, {2}, {3}}, {{4}, {5}, {6}}};
        assertArrayEquals(new int[][][]{{{3}, {6}}, {{2}, {5}}, {{1}, {4}}}, Rotate.forward_left_90(image));
        assertArrayEquals(new int[][][]{{{4}, {1}}, {{5}, {2}}, {{6}, {3}}}, Rotate.forward_right_90(image));
        assertArrayEquals(new int[][][]{{{6}, {5}, {4}}, {{3}, {2}, {1}}}, Rotate.forward_left_180(image));
    }

    @Test
    public void editedAndFilteredPicturesGoWhereTheCallerSaid() throws Exception {
        File file = quadrants("where_quadrants");
        // the ID-card step: result 20000 names the side it edited
        ActivityController<CameraPreviewEditActivity> edit = Robolectric.buildActivity(CameraPreviewEditActivity.class,
                new Intent().putExtra("uri", file.getPath()).putExtra("FilName", "where_fm.jpg")
                        .putExtra("where", "CameraPreviewIDStep0Activity").putExtra("uriType", "fm")).setup();
        edit.get().findViewById(R.id.iv_finish).performClick();
        assertTrue(edit.get().isFinishing());
        assertEquals(20000, shadowOf(edit.get()).getResultCode());
        Intent result = shadowOf(edit.get()).getResultIntent();
        assertEquals("fm", result.getStringExtra("uriType"));
        assertEquals(new File(MyApp.cameraPath2, "where_fm.jpg").getPath(), result.getStringExtra("uri"));
        // the scanning preview is opened with the saved picture
        edit = Robolectric.buildActivity(CameraPreviewEditActivity.class,
                new Intent().putExtra("uri", file.getPath()).putExtra("FilName", "where_scan.jpg")
                        .putExtra("where", "CameraScanningPreview1Activity")).setup();
        edit.get().findViewById(R.id.iv_finish).performClick();
        Intent next = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(CameraScanningPreview1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(MyApp.cameraPath2, "where_scan.jpg").getPath(), next.getStringExtra("uri"));
        // the filter, asked from the ID-card step, opens the next step with the filtered picture
        CameraPreviewFilterActivity filter = Robolectric.buildActivity(CameraPreviewFilterActivity.class,
                new Intent().putExtra("uri", file.getPath()).putExtra("FilName", "where_bw.jpg")
                        .putExtra("where", "CameraPreviewIDStep2Activity")).setup().get();
        filter.findViewById(R.id.camera_filter_bAndw).performClick();
        filter.findViewById(R.id.iv_finish).performClick();
        next = shadowOf(filter).getNextStartedActivity();
        assertEquals(CameraPreviewIDStep2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("身份证扫描", next.getStringExtra("title"));
        FilterTest.assertBlackAndWhite(BitmapFactory.decodeFile(next.getStringExtra("uri")), 8);
    }

    /** Where CropImageView draws a picture of that size: fitted into the view, centred. */
    static RectF fitted(CropImageView view, Bitmap picture) {
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float scale = Math.min(width / picture.getWidth(), height / picture.getHeight());
        float left = view.getPaddingLeft() + (width - picture.getWidth() * scale) / 2;
        float top = view.getPaddingTop() + (height - picture.getHeight() * scale) / 2;
        return new RectF(left, top, left + picture.getWidth() * scale, top + picture.getHeight() * scale);
    }

    /** A finger put down at one point, moved to another in a few steps, and lifted. */
    static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            float x = fromX + (toX - fromX) * i / 4, y = fromY + (toY - fromY) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** What the edit screen shows now (its image view holds the same picture as the crop view). */
    static Bitmap shown(CameraPreviewEditActivity edit) {
        return FilterTest.shown(edit, R.id.camera_edit_IV2);
    }

    /** A quarter turn to the left: pixel (x, y) goes to (y, width - 1 - x). */
    static Bitmap turnedLeft(Bitmap bitmap) {
        Bitmap turned = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                turned.setPixel(y, bitmap.getWidth() - 1 - x, bitmap.getPixel(x, y));
            }
        }
        return turned;
    }

    static void assertSamePixels(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                assertEquals(x + "," + y, Integer.toHexString(expected.getPixel(x, y)),
                        Integer.toHexString(actual.getPixel(x, y)));
            }
        }
    }

    /** A small landscape PNG (exact pixels) in four colours: red, green above; blue, white below. */
    static File quadrants(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                bitmap.setPixel(x, y, y < 20 ? (x < 30 ? Color.RED : Color.GREEN) : (x < 30 ? Color.BLUE : Color.WHITE));
            }
        }
        return Pictures.saveTemporary(bitmap, name + ".png");
    }

    /**
     * Nothing of the blue half: in every pixel red leads green and blue by far (the JPEG the
     * app writes blurs the last columns, at the cut, a little).
     */
    static void assertRed(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            assertTrue(Integer.toHexString(pixel),
                    Color.red(pixel) - Math.max(Color.green(pixel), Color.blue(pixel)) >= 64);
        }
    }
}

