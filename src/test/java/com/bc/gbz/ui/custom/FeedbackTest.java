package com.bc.gbz.ui.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.CameraRun;
import com.bc.gbz.testing.NullTextToastShadow;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.PdfRun;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.camera.CameraPreviewDistinguishActivity;
import com.bc.gbz.ui.home.PDFDistinguishActivity;
import com.bc.gbz.ui.home.pdf.PDFSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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

    @Rule
    public final CameraRun cameraRun = new CameraRun();

    /** Taps the screen's feedback button, picks the label at row in the popup and submits. */
    private static void feedback(int button, Activity screen, int row) {
        screen.findViewById(button).performClick();
        TestSupport.waitFor(() -> TestSupport.inWindow(R.id.pp_dictList_RW) != null);
        RecyclerView labels = (RecyclerView) TestSupport.inWindow(R.id.pp_dictList_RW);
        TestSupport.waitFor(() -> labels.getChildCount() == 5);
        labels.getChildAt(row).findViewById(R.id.item_ll).performClick();
        TestSupport.inWindow(R.id.feedback_submit).performClick();
        assertNull(TestSupport.inWindow(R.id.pp_dictList_RW));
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
        ActivityController<MainActivity> main = TestSupport.mainFromLauncher();

        // 拍图识字 from the home tile: the result screen shows the app's copy of the shot
        CameraPreviewDistinguishActivity pictureScreen = CameraRun.recognise(main,
                Pictures.saveTemporary(Pictures.cameraPage("PLAIN", "WORDS"), "feedback-photo.jpg"));
        feedback(R.id.camera_distinguish_add, pictureScreen, 0);
        TestSupport.waitFor(() -> feedbacks(phone).size() == 1);
        TestSupport.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> first = feedbacks(phone).get(0);
        assertEquals("识别结果不准确", first.get("feedbackContent"));
        // the recognised lines, as the result view shows them after its style head
        String shown = shadowOf((WebView) pictureScreen.findViewById(R.id.camera_distinguish_TV)).getLastLoadData().data;
        assertTrue(first.get("ocrResult"), first.get("ocrResult").contains("PLAIN"));
        assertTrue(shown.endsWith("</head>" + first.get("ocrResult")));
        assertServedBack(new File(pictureScreen.getIntent().getStringExtra("uri")), first);
        CameraRun.finish(main, pictureScreen);

        // PDF提取文字 from the home tile: the list of the device's PDFs, then the chosen one's result
        File file = PdfFiles.withLines("feedback-pdf.pdf", "Feedback sample 42");
        main.get().findViewById(R.id.pdfgetwd_tv).performClick();
        PDFSearchActivity search = PdfRun.list(shadowOf(main.get()).getNextStartedActivity(), 1);
        PDFDistinguishActivity pdfScreen = PdfRun.pick(search, file);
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
        assertNull(TestSupport.inWindow(R.id.pp_dictList_RW));

        // recognised, then the login ends: the upload goes through, the feedback gets the server's refusal
        PDFDistinguishActivity screen = PdfRun.resultScreen(PdfFiles.withLines("feedback-out.pdf", "Logged out"));
        MyApp.token = null;
        feedback(R.id.pdf_distinguish_add, screen, 2);
        TestSupport.waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedbacks(phone).isEmpty());
        assertTrue(screen.findViewById(R.id.pdf_distinguish_add).isClickable());
    }
}
