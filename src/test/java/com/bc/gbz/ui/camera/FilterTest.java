package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


/**
 * 照片滤镜: a captured picture (red left half, blue right half) → the preview's filter button →
 * CameraPreviewFilterActivity (request 20002) → the chosen filter comes back to the preview.
 * The filtered bitmaps are judged exactly as the filter screen shows them; the pictures the
 * preview shows come from the JPEG the filter screen wrote (quality 100), judged with a small
 * tolerance.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    @Test
    public void blackAndWhiteAndBrighterAreShownAndBackKeepsTheOriginal() throws Exception {
        TestSupport.signIn("13900001101");
        ActivityController<CameraPreviewActivity> preview = CameraRun.capture(TestSupport.mainFromLauncher(),
                Pictures.saveTemporary(Pictures.redAndBlueHalves(1080, 1440), "filter_halves.jpg"));
        Bitmap original = shown(preview.get(), R.id.camera_preview_IV);
        assertHalves(original, 16);

        // 黑白 and 增亮, each from the unfiltered picture, then Back: the preview keeps the original
        ShadowActivity.IntentForResult request = click(preview, R.id.camera_filter);
        CameraPreviewFilterActivity filter = TestSupport.start(request.intent, CameraPreviewFilterActivity.class).get();
        filter.findViewById(R.id.camera_filter_bAndw).performClick();
        Bitmap blackWhite = shown(filter, R.id.camera_filter_IV);
        TestSupport.screenshot(filter, "filter_black_and_white");
        assertBlackAndWhite(blackWhite, 0);
        // red is lighter than the threshold, blue darker
        assertEquals(Color.WHITE, blackWhite.getPixel(10, blackWhite.getHeight() / 2));
        assertEquals(Color.BLACK, blackWhite.getPixel(blackWhite.getWidth() - 10, blackWhite.getHeight() / 2));
        // 锐化: the flat halves stay, the cut between them is sharpened
        filter.findViewById(R.id.camera_filter_sharpening).performClick();
        Bitmap sharper = shown(filter, R.id.camera_filter_IV);
        filter.findViewById(R.id.camera_filter_Original).performClick();
        Bitmap unfiltered = shown(filter, R.id.camera_filter_IV);
        int y = sharper.getHeight() / 2;
        assertColor(unfiltered.getPixel(10, y), sharper.getPixel(10, y), 8);
        boolean changed = false;
        for (int x = unfiltered.getWidth() / 2 - 8; x < unfiltered.getWidth() / 2 + 8; x++) {
            changed |= unfiltered.getPixel(x, y) != sharper.getPixel(x, y);
        }
        assertTrue(changed);
        filter.findViewById(R.id.camera_filter_Brightening).performClick();
        Bitmap brighter = shown(filter, R.id.camera_filter_IV);
        assertTrue(mean(brighter) > mean(original) + 20);
        assertTrue(Color.red(brighter.getPixel(10, 10)) > 240 && Color.green(brighter.getPixel(10, 10)) < 80);
        filter.findViewById(R.id.iv_back).performClick();
        Bitmap back = back(preview, request, filter);
        assertEquals(original.getWidth(), back.getWidth());
        assertHalves(back, 16);
        assertTrue(Math.abs(mean(back) - mean(original)) < 2);

        // 黑白, Finish: the preview shows only black and white
        request = click(preview, R.id.camera_filter);
        filter = TestSupport.start(request.intent, CameraPreviewFilterActivity.class).get();
        filter.findViewById(R.id.camera_filter_bAndw).performClick();
        filter.findViewById(R.id.iv_finish).performClick();
        Bitmap blackWhiteShown = back(preview, request, filter);
        assertEquals(original.getWidth(), blackWhiteShown.getWidth());
        assertBlackAndWhite(blackWhiteShown, 8);

        // 增亮, Finish: the preview shows that picture brighter
        request = click(preview, R.id.camera_filter);
        filter = TestSupport.start(request.intent, CameraPreviewFilterActivity.class).get();
        filter.findViewById(R.id.camera_filter_Brightening).performClick();
        filter.findViewById(R.id.iv_finish).performClick();
        assertTrue(mean(back(preview, request, filter)) > mean(blackWhiteShown) + 20);
    }

    /** Taps a button of the preview, which then waits behind the screen it started for a result. */
    static ShadowActivity.IntentForResult click(ActivityController<? extends Activity> preview, int button) {
        preview.get().findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(preview.get()).getNextStartedActivityForResult();
        preview.pause();
        return request;
    }

    /** The closed screen's result goes to the preview, which is shown again: what it shows. */
    static Bitmap back(ActivityController<? extends Activity> preview, ShadowActivity.IntentForResult request,
                       Activity closed) {
        assertTrue(closed.isFinishing());
        shadowOf(preview.get()).callOnActivityResult(request.requestCode,
                shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        preview.resume();
        return shown(preview.get(), R.id.camera_preview_IV);
    }

    static Bitmap shown(Activity activity, int imageView) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageView)).getDrawable()).getBitmap();
    }

    /** Red on the left, blue on the right, each channel within tolerance, away from the middle. */
    static void assertHalves(Bitmap bitmap, int tolerance) {
        int y = bitmap.getHeight() / 2;
        assertColor(Color.RED, bitmap.getPixel(bitmap.getWidth() / 4, y), tolerance);
        assertColor(Color.BLUE, bitmap.getPixel(bitmap.getWidth() * 3 / 4, y), tolerance);
    }

    static void assertColor(int expected, int actual, int tolerance) {
        assertTrue(Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    /** Every pixel grey at 0 or 255, each channel within tolerance; both occur. */
    static void assertBlackAndWhite(Bitmap bitmap, int tolerance) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int black = 0, white = 0;
        for (int pixel : pixels) {
            int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
            if (r <= tolerance && g <= tolerance && b <= tolerance) {
                black++;
            } else if (r >= 255 - tolerance && g >= 255 - tolerance && b >= 255 - tolerance) {
                white++;
            } else {
                throw new AssertionError("neither black nor white: " + Integer.toHexString(pixel));
            }
        }
        assertTrue(black > 0 && white > 0);
    }

    /** The mean of R, G and B over all pixels. */
    static double mean(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        double sum = 0;
        for (int pixel : pixels) {
            sum += Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
        }
        return sum / pixels.length / 3;
    }
}

