package com.bc.gbz.ui.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.NullTextToastShadow;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.camera.CameraPreviewDistinguishActivity;
import com.bc.gbz.ui.home.PDFDistinguishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Feedback on a recognition result: the server's dictionary fills FeedbackPopuwindow, and the chosen
 * label goes to the server after the picture or PDF is uploaded, with the upload's URL and the
 * recognised text.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** A white JPEG in the app's picture folder with the lines printed large. */
    static File picture(String name, String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(120);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 540, 600 + i * 200, paint);
        }
        File file = new File(MyApp.cameraPath2, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A one-page PDF in the device's storage whose text layer shows the lines (small Helvetica). */
    static File pdf(String name, String... lines) throws Exception {
        StringBuilder content = new StringBuilder("BT /F1 6 Tf 7 TL 36 760 Td");
        for (String line : lines) {
            content.append(" (").append(line).append(") Tj T*");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        return file;
    }

    /** The picture result screen as CameraPreviewActivity's 识别 starts it, once the server answered. */
    static CameraPreviewDistinguishActivity pictureResult(File picture, String funtype, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPreviewDistinguishActivity.class)
                .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("uri", picture.getPath())
                .putExtra("funtype", funtype).putExtra("type", type).putExtra("FilName", picture.getName())
                .putExtra("title", "照片编辑");
        CameraPreviewDistinguishActivity screen =
                Robolectric.buildActivity(CameraPreviewDistinguishActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** The PDF result screen as PDFSearchActivity starts it, once its text is shown. */
    static PDFDistinguishActivity pdfResult(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFDistinguishActivity.class)
                .putExtra("FilName", file.getName()).putExtra("uri", file.getPath());
        PDFDistinguishActivity screen = Robolectric.buildActivity(PDFDistinguishActivity.class, intent).setup().get();
        TextView result = screen.findViewById(R.id.pdf_distinguish_TV2);
        TestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The view with this id in a shown window of the app (a popup over the screen), or null. */
    @SuppressWarnings("unchecked")
    static View inWindow(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            View found = null;
            for (View root : (List<View>) views.get(instance)) {
                View view = root.findViewById(id);
                if (view != null && root.isAttachedToWindow()) found = view;
            }
            return found;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the screen's feedback button, picks the label at row in the popup and submits. */
    private static void feedback(int button, Activity screen, int row) {
        screen.findViewById(button).performClick();
        TestSupport.waitFor(() -> inWindow(R.id.pp_dictList_RW) != null);
        RecyclerView labels = (RecyclerView) inWindow(R.id.pp_dictList_RW);
        TestSupport.waitFor(() -> labels.getChildCount() == 5);
        labels.getChildAt(row).findViewById(R.id.item_ll).performClick();
        inWindow(R.id.feedback_submit).performClick();
        assertNull(inWindow(R.id.pp_dictList_RW));
    }

    /** The feedback records the server holds for the phone. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> feedbacks(String phone) {
        List<Map<String, String>> all = (List<Map<String, String>>) TestSupport.server("feedbacks");
        all.removeIf(f -> !phone.equals(f.get("phone")));
        return all;
    }

    private static void assertServedBack(File file, Map<String, String> feedback) throws Exception {
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                (byte[]) TestSupport.server("uploaded", feedback.get("imageUrl")));
    }

    @Test
    public void feedbackOnAPictureAndOnAPdfResultIsStoredWithTheUploadedFile() throws Exception {
        String phone = "13900001301";
        TestSupport.signIn(phone);

        File photo = picture("feedback-photo.jpg", "PLAIN", "WORDS");
        CameraPreviewDistinguishActivity pictureScreen = pictureResult(photo, "拍图识字", 1);
        feedback(R.id.camera_distinguish_add, pictureScreen, 0);
        TestSupport.waitFor(() -> feedbacks(phone).size() == 1);
        TestSupport.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> first = feedbacks(phone).get(0);
        assertEquals("识别结果不准确", first.get("feedbackContent"));
        // the recognised lines, as the result view shows them after its style head
        String shown = shadowOf((WebView) pictureScreen.findViewById(R.id.camera_distinguish_TV)).getLastLoadData().data;
        assertTrue(first.get("ocrResult"), first.get("ocrResult").contains("PLAIN"));
        assertTrue(shown.endsWith("</head>" + first.get("ocrResult")));
        assertServedBack(photo, first);

        File file = pdf("feedback-pdf.pdf", "Feedback sample 42");
        PDFDistinguishActivity pdfScreen = pdfResult(file);
        NullTextToastShadow.forgetLastToast();
        feedback(R.id.pdf_distinguish_add, pdfScreen, 1);
        TestSupport.waitFor(() -> feedbacks(phone).size() == 2);
        TestSupport.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> second = feedbacks(phone).get(1);
        assertEquals("文字缺失", second.get("feedbackContent"));
        assertEquals("Feedback sample 42", second.get("ocrResult").trim());
        assertEquals(((TextView) pdfScreen.findViewById(R.id.pdf_distinguish_TV2)).getText().toString(),
                second.get("ocrResult"));
        assertServedBack(file, second);
    }

    @Test
    public void feedbackWithoutAPdfOrAfterTheLoginEndedIsRefused() throws Exception {
        String phone = "13900001302";
        TestSupport.signIn(phone);
        // no PDF handed over: the screen asks for one and opens no popup
        PDFDistinguishActivity empty = Robolectric.buildActivity(PDFDistinguishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PDFDistinguishActivity.class)).setup().get();
        empty.findViewById(R.id.pdf_distinguish_add).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals("请选择pdf文档，识别后，再提交反馈", ShadowToast.getTextOfLatestToast());
        assertNull(inWindow(R.id.pp_dictList_RW));

        // recognised, then the login ends: the upload goes through, the feedback gets the server's refusal
        PDFDistinguishActivity screen = pdfResult(pdf("feedback-out.pdf", "Logged out"));
        MyApp.token = null;
        feedback(R.id.pdf_distinguish_add, screen, 2);
        TestSupport.waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedbacks(phone).isEmpty());
        assertTrue(screen.findViewById(R.id.pdf_distinguish_add).isClickable());
    }
}
