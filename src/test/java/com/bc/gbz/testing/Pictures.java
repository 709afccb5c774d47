package com.bc.gbz.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** The pictures the tests hand to the app: drawn on a Bitmap and saved as JPEG or PNG. */
public final class Pictures {

    private Pictures() {
    }

    /** A picture of one colour. */
    public static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The lines printed on the page in black (antialiased, textSize px): the first with its baseline
     * at y, each next one lineHeight lower; align says where x lies on a line.
     */
    public static Bitmap printed(Bitmap page, float textSize, Paint.Align align, float x, float y,
                                 float lineHeight, String... lines) {
        Canvas canvas = new Canvas(page);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, y + i * lineHeight, paint);
        }
        return page;
    }

    /**
     * What the camera stand-in delivers: 1080 × 1440, white, with the lines printed large in its
     * middle (blank without lines).
     */
    public static Bitmap cameraPage(String... lines) {
        return printed(filled(1080, 1440, Color.WHITE), 120, Paint.Align.CENTER, 540, 600, 200, lines);
    }

    /** A gallery picture: black printed lines on white, saved under name in the public DCIM folder. */
    public static File galleryPicture(String name, String... lines) throws Exception {
        Bitmap page = filled(1200, 150 + 150 * lines.length, Color.WHITE);
        return save(printed(page, 90, Paint.Align.LEFT, 60, 160, 150, lines), inDcimFolder(name));
    }

    /** The left half red, the right half blue. */
    public static Bitmap redAndBlueHalves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }

    /** The file of that name in the device's public DCIM folder, where the gallery finds pictures. */
    public static File inDcimFolder(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
    }

    /** Writes the picture into the file: PNG for a name ending in .png, else JPEG (quality 95). */
    public static File save(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (file.getName().endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        return file;
    }

    /**
     * Writes the picture into a new temporary file, deleted when the JVM ends, named like name
     * ("photo_one.jpg" gives photo_one…….jpg): PNG or JPEG as save writes it.
     */
    public static File saveTemporary(Bitmap bitmap, String name) throws Exception {
        int dot = name.lastIndexOf('.');
        File file = File.createTempFile(name.substring(0, dot), name.substring(dot));
        file.deleteOnExit();
        return save(bitmap, file);
    }
}
