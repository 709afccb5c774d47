package com.bc.gbz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.PdfRun;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.MainActivity;
import com.bc.gbz.ui.home.pdf.PDFSearchActivity;
import com.bc.gbz.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * PDF提取文字: the home tile lists the PDFs on the device's storage, and a chosen one's text comes
 * back from the server stand-in (pdftotext) onto the result screen and the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTextTest {

    /**
     * Checks the row of the file (name and size), taps it and checks that the result screen shows
     * text and copy puts it on the clipboard.
     */
    private static PDFDistinguishActivity pickAndCheck(PDFSearchActivity search, File file, String size, String text) {
        assertEquals(size, ((TextView) PdfRun.row(search, file).findViewById(R.id.tv_size)).getText().toString());
        PDFDistinguishActivity screen = PdfRun.pick(search, file);
        assertEquals(text, ((TextView) screen.findViewById(R.id.pdf_distinguish_TV2)).getText().toString().trim());
        screen.findViewById(R.id.pdf_distinguish_copy).performClick();
        assertEquals(text, TestSupport.clipboardText().trim());
        return screen;
    }

    @Test
    public void fromTheHomeTileEachListedPdfShowsAndCopiesItsOwnText() throws Exception {
        TestSupport.signIn("13900001201");
        File storage = Environment.getExternalStorageDirectory();
        File alpha = PdfFiles.write(new File(storage, "pdf-alpha.pdf"), PdfFiles.oneLine("Alpha invoice 2024"), 2000);
        // Upper-case name in a folder below: the search goes down and ignores the letter case.
        File beta = PdfFiles.write(new File(storage, "Download/PDF-BETA.PDF"), PdfFiles.oneLine("Beta contract"), 5000);
        new FileOutputStream(new File(storage, "notes.txt")).close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pdfgetwd_tv).performClick();
        PDFSearchActivity search = PdfRun.list(shadowOf(main).getNextStartedActivity(), 2);
        PDFDistinguishActivity screen = pickAndCheck(search, alpha, "2.0 KB", "Alpha invoice 2024");

        // remake: this screen and the list close, and a new list starts.
        screen.findViewById(R.id.pdf_distinguish_remake).performClick();
        TestSupport.waitFor(() -> screen.isFinishing() && search.isFinishing());
        PDFSearchActivity search2 = PdfRun.list(shadowOf(screen).getNextStartedActivity(), 2);
        PDFDistinguishActivity screen2 = pickAndCheck(search2, beta, "5.0 KB", "Beta contract");

        // finish: the screen and the list below it close.
        screen2.findViewById(R.id.tv_finish).performClick();
        TestSupport.waitFor(() -> screen2.isFinishing() && search2.isFinishing());
    }

    @Test
    public void aPdfWithoutTextGivesAnEmptyResultAndWithoutLoginTheServerSaysSo() throws Exception {
        TestSupport.signIn("13900001202");
        File drawn = PdfFiles.write(new File(Environment.getExternalStorageDirectory(), "pdf-drawn.pdf"),
                PdfFiles.NO_TEXT, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFDistinguishActivity.class)
                .putExtra("FilName", drawn.getName()).putExtra("uri", drawn.getPath());

        PDFDistinguishActivity screen = TestSupport.start(intent, PDFDistinguishActivity.class).get();
        TextView result = screen.findViewById(R.id.pdf_distinguish_TV2);
        TestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("", result.getText().toString());
        screen.findViewById(R.id.pdf_distinguish_copy).performClick();
        assertEquals("暂无可以复制的识别内容", ShadowToast.getTextOfLatestToast());

        // Logged out: the server's answer is shown and the result stays hidden.
        MyApp.token = null;
        new SpUtils().Clear(RuntimeEnvironment.getApplication());
        PDFDistinguishActivity out = TestSupport.start(intent, PDFDistinguishActivity.class).get();
        TestSupport.waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, out.findViewById(R.id.pdf_distinguish_TV2).getVisibility());
    }

    @Test
    public void aLinkOnTheClipboardLeavesTheResultScreenWorking() throws Exception {
        TestSupport.signIn("13900001203");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.org/page")));
        PDFDistinguishActivity screen = PdfRun.resultScreen(PdfFiles.withLines("pdf-link.pdf", "Linked text"));
        screen.findViewById(R.id.pdf_distinguish_copy).performClick();
        assertEquals("Linked text", TestSupport.clipboardText().trim());
    }
}
