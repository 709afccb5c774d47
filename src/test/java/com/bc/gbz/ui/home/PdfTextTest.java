package com.bc.gbz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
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
import java.nio.charset.StandardCharsets;

/**
 * PDF提取文字: the home tile lists the PDFs on the device's storage, and a chosen one's text comes
 * back from the server stand-in (pdftotext) onto the result screen and the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTextTest {

    /**
     * A one-page PDF: with text, a Helvetica text object showing it; without, only a filled
     * rectangle. pad bytes of comment set the file's size.
     */
    private static File writePdf(File file, String text, int pad) throws Exception {
        String content = text == null ? "0 0 1 rg 100 500 200 100 re f"
                : "BT /F1 24 Tf 72 700 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%" + "x".repeat(pad) + "\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        return file;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Starts the list screen with the intent that started it and waits until it lists count PDFs. */
    private static PDFSearchActivity list(Intent intent, int count) {
        assertEquals(PDFSearchActivity.class.getName(), intent.getComponent().getClassName());
        PDFSearchActivity search = Robolectric.buildActivity(PDFSearchActivity.class, intent).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_pdf);
        // The rows and the footer.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == count + 1 && rows.getChildCount() == count + 1);
        return search;
    }

    /**
     * Checks the row of the file (name and size), taps it and checks that the result screen shows
     * text and copy puts it on the clipboard.
     */
    private static PDFDistinguishActivity pick(PDFSearchActivity search, File file, String size, String text) {
        RecyclerView rows = search.findViewById(R.id.rv_pdf);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && file.getName().contentEquals(name.getText())) row = rows.getChildAt(i);
        }
        assertNotNull(file.getName(), row);
        assertEquals(size, ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        row.findViewById(R.id.img_select).performClick();
        PDFDistinguishActivity screen = open(shadowOf(search).getNextStartedActivity());
        assertEquals(file.getName(), screen.getIntent().getStringExtra("FilName"));
        TextView result = screen.findViewById(R.id.pdf_distinguish_TV2);
        TestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(text, result.getText().toString().trim());
        screen.findViewById(R.id.pdf_distinguish_copy).performClick();
        assertEquals(text, clipboard().trim());
        return screen;
    }

    private static PDFDistinguishActivity open(Intent intent) {
        assertEquals(PDFDistinguishActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PDFDistinguishActivity.class, intent).setup().get();
    }

    @Test
    public void fromTheHomeTileEachListedPdfShowsAndCopiesItsOwnText() throws Exception {
        TestSupport.signIn("13900001201");
        File storage = Environment.getExternalStorageDirectory();
        File alpha = writePdf(new File(storage, "pdf-alpha.pdf"), "Alpha invoice 2024", 2000);
        // Upper-case name in a folder below: the search goes down and ignores the letter case.
        File beta = writePdf(new File(storage, "Download/PDF-BETA.PDF"), "Beta contract", 5000);
        new FileOutputStream(new File(storage, "notes.txt")).close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pdfgetwd_tv).performClick();
        PDFSearchActivity search = list(shadowOf(main).getNextStartedActivity(), 2);
        PDFDistinguishActivity screen = pick(search, alpha, "2.0 KB", "Alpha invoice 2024");

        // remake: this screen and the list close, and a new list starts.
        screen.findViewById(R.id.pdf_distinguish_remake).performClick();
        TestSupport.waitFor(() -> screen.isFinishing() && search.isFinishing());
        PDFSearchActivity search2 = list(shadowOf(screen).getNextStartedActivity(), 2);
        PDFDistinguishActivity screen2 = pick(search2, beta, "5.0 KB", "Beta contract");

        // finish: the screen and the list below it close.
        screen2.findViewById(R.id.tv_finish).performClick();
        TestSupport.waitFor(() -> screen2.isFinishing() && search2.isFinishing());
    }

    @Test
    public void aPdfWithoutTextGivesAnEmptyResultAndWithoutLoginTheServerSaysSo() throws Exception {
        TestSupport.signIn("13900001202");
        File drawn = writePdf(new File(Environment.getExternalStorageDirectory(), "pdf-drawn.pdf"), null, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFDistinguishActivity.class)
                .putExtra("FilName", drawn.getName()).putExtra("uri", drawn.getPath());

        PDFDistinguishActivity screen = open(intent);
        TextView result = screen.findViewById(R.id.pdf_distinguish_TV2);
        TestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("", result.getText().toString());
        screen.findViewById(R.id.pdf_distinguish_copy).performClick();
        assertEquals("暂无可以复制的识别内容", ShadowToast.getTextOfLatestToast());

        // Logged out: the server's answer is shown and the result stays hidden.
        MyApp.token = null;
        new SpUtils().Clear(RuntimeEnvironment.getApplication());
        PDFDistinguishActivity out = open(intent);
        TestSupport.waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, out.findViewById(R.id.pdf_distinguish_TV2).getVisibility());
    }
}
