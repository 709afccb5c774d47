package com.bc.gbz.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bc.gbz.R;
import com.bc.gbz.testing.ImageFileCameraShadow;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 照片滤镜: a captured picture (red left half, blue right half) → the preview's filter button →
 * CameraPreviewFilterActivity (request 20002) → the chosen filter comes back to the preview.
 * The filtered bitmaps are judged exactly as the filter screen shows them; the pictures the
 * preview shows come from the JPEG the filter screen wrote (quality 100), judged with a small
 * tolerance.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearSetting() {
        System.clearProperty(ImageFileCameraShadow.IMAGE);
    }

    @Test
    public void blackAndWhiteAndBrighterAreShownAndBackKeepsTheOriginal() throws Exception {
        TestSupport.signIn("13900001101");
        ActivityController<CameraPreviewActivity> preview = capture(start(), halves("filter_halves", 1080, 1440));
        Bitmap original = shown(preview.get(), R.id.camera_preview_IV);
        assertHalves(original, 16);

        // 黑白 and 增亮, each from the unfiltered picture, then Back: the preview keeps the original
        ShadowActivity.IntentForResult request = click(preview, R.id.camera_filter);
        CameraPreviewFilterActivity filter = open(request, CameraPreviewFilterActivity.class);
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
        filter = open(request, CameraPreviewFilterActivity.class);
        filter.findViewById(R.id.camera_filter_bAndw).performClick();
        filter.findViewById(R.id.iv_finish).performClick();
        Bitmap blackWhiteShown = back(preview, request, filter);
        assertEquals(original.getWidth(), blackWhiteShown.getWidth());
        assertBlackAndWhite(blackWhiteShown, 8);

        // 增亮, Finish: the preview shows that picture brighter
        request = click(preview, R.id.camera_filter);
        filter = open(request, CameraPreviewFilterActivity.class);
        filter.findViewById(R.id.camera_filter_Brightening).performClick();
        filter.findViewById(R.id.iv_finish).performClick();
        assertTrue(mean(back(preview, request, filter)) > mean(blackWhiteShown) + 20);
    }

    /** The launcher, which opens MainActivity with the saved login. */
    static ActivityController<MainActivity> start() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Home tile 拍图识字 → camera → shutter (the camera sees picture) → the preview. */
    static ActivityController<CameraPreviewActivity> capture(ActivityController<MainActivity> main, File picture) {
        System.setProperty(ImageFileCameraShadow.IMAGE, picture.getPath());
        main.get().findViewById(R.id.ptsb_tv).performClick();
        Intent toCamera = shadowOf(main.get()).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        camera.findViewById(R.id.take_photo_button).performClick();
        TestSupport.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent toPreview = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        return Robolectric.buildActivity(CameraPreviewActivity.class, toPreview).setup();
    }

    /** Taps a button of the preview, which then waits behind the screen it started for a result. */
    static ShadowActivity.IntentForResult click(ActivityController<? extends Activity> preview, int button) {
        preview.get().findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(preview.get()).getNextStartedActivityForResult();
        preview.pause();
        return request;
    }

    static <T extends Activity> T open(ShadowActivity.IntentForResult request, Class<T> type) {
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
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

    /** A JPEG as a camera delivers it: the left half red, the right half blue. */
    static File halves(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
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

