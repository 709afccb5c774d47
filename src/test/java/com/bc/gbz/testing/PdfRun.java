package com.bc.gbz.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.home.PDFDistinguishActivity;
import com.bc.gbz.ui.home.pdf.PDFSearchActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The PDF job's screens: the list of the device's PDFs (PDFSearchActivity) and the result screen. */
public final class PdfRun {

    private PdfRun() {
    }

    /** Starts the list screen with the intent that started it and waits until it lists count PDFs. */
    public static PDFSearchActivity list(Intent intent, int count) {
        PDFSearchActivity search = TestSupport.start(intent, PDFSearchActivity.class).get();
        RecyclerView rows = search.findViewById(R.id.rv_pdf);
        // The rows and the footer.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == count + 1 && rows.getChildCount() == count + 1);
        return search;
    }

    /** The list's row that names the file. */
    public static View row(PDFSearchActivity search, File file) {
        RecyclerView rows = search.findViewById(R.id.rv_pdf);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && file.getName().contentEquals(name.getText())) row = rows.getChildAt(i);
        }
        assertNotNull(file.getName(), row);
        return row;
    }

    /** Taps the file's row: the result screen it opens for the file, once its text is shown. */
    public static PDFDistinguishActivity pick(PDFSearchActivity search, File file) {
        row(search, file).findViewById(R.id.img_select).performClick();
        PDFDistinguishActivity screen = TestSupport.next(search, PDFDistinguishActivity.class);
        assertEquals(file.getName(), screen.getIntent().getStringExtra("FilName"));
        return shown(screen);
    }

    /** The result screen as PDFSearchActivity starts it for the file, once its text is shown. */
    public static PDFDistinguishActivity resultScreen(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFDistinguishActivity.class)
                .putExtra("FilName", file.getName()).putExtra("uri", file.getPath());
        return shown(TestSupport.start(intent, PDFDistinguishActivity.class).get());
    }

    private static PDFDistinguishActivity shown(PDFDistinguishActivity screen) {
        TextView result = screen.findViewById(R.id.pdf_distinguish_TV2);
        TestSupport.waitFor(() -> result.getVisibility() == View.VISIBLE);
        return screen;
    }
}
