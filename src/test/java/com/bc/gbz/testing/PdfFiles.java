package com.bc.gbz.testing;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One-page PDFs written for the PDF jobs, and poppler's tools that read the app's PDFs. */
public final class PdfFiles {

    /** Page content: a filled blue rectangle and no text. */
    public static final String NO_TEXT = "0 0 1 rg 100 500 200 100 re f";

    private PdfFiles() {
    }

    /** Page content: the text in one line of 24 pt Helvetica. */
    public static String oneLine(String text) {
        return "BT /F1 24 Tf 72 700 Td (" + text + ") Tj ET";
    }

    /** Page content: the lines in small Helvetica (6 pt, 7 pt apart) from the page's top left. */
    public static String smallLines(String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 6 Tf 7 TL 36 760 Td");
        for (String line : lines) {
            content.append(" (").append(line).append(") Tj T*");
        }
        return content.append(" ET").toString();
    }

    /** A one-page PDF in the device's storage whose text layer shows the lines (small Helvetica). */
    public static File withLines(String name, String... lines) throws Exception {
        return write(new File(Environment.getExternalStorageDirectory(), name), smallLines(lines), 0);
    }

    /**
     * A one-page PDF whose page draws the content (Helvetica is its font /F1); padding bytes of
     * comment after the header set the file's size.
     */
    public static File write(File file, String content, int padding) throws Exception {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%" + "x".repeat(padding) + "\n");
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

    /** Runs a poppler tool; its output, after checking that it succeeded. */
    public static String poppler(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** poppler's pdfinfo: its "Key: value" lines. */
    public static Map<String, String> info(File pdf) throws Exception {
        Map<String, String> info = new HashMap<>();
        for (String line : poppler("pdfinfo", pdf.getPath()).split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) info.put(line.substring(0, colon), line.substring(colon + 1).trim());
        }
        return info;
    }
}
