/*
 * Converts between OpenCV matrices and AWT images, and wraps resizing and cropping. The
 * conversions copy pixel bytes directly, so they expect 8-bit matrices and byte-backed images
 * whose channel order already matches the target.
 */
package com.quanetro.beidou.ml.cv;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OpenCVUtil {

    public static Mat resize(Mat src, int w, int h) {
        // The returned matrix is new; the caller owns it and must release it.
        Mat dst = new Mat();
        Imgproc.resize(src, dst, new Size(w, h));
        return dst;
    }

    public static Mat crop(Mat src, int x, int y, int w, int h) {
        Rect rect = new Rect(x, y, w, h);
        // The result views the source's pixel data rather than copying it, so writes show through
        // and the source must outlive it.
        return new Mat(src, rect);
    }

    /**
     * OpenCV - Mat对象转java - Image
     */
    public static Image matToImage(Mat mat) {
        BufferedImage image = null;
        Mat src = mat;
        // Four-channel input is reduced to three channels in a temporary matrix, which is released
        // once its bytes are read. This is needed because the image types below hold at most three
        // bytes per pixel.
        if (mat.channels() == 4) {
            src = new Mat();
            Imgproc.cvtColor(mat, src, Imgproc.COLOR_BGRA2BGR);
        }
        int width = src.width(), height = src.height(), channels = src.channels();
        // One byte per channel per pixel; for example, 640x480 with 3 channels needs 921600 bytes.
        byte[] sourcePixels = new byte[width * height * channels];
        src.get(0, 0, sourcePixels);
        if (src != mat) {
            src.release();
        }
        // Single-channel input becomes grayscale, while multi-channel input is laid out as three
        // BGR bytes per pixel.
        if (mat.channels() > 1) {
            image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
        } else {
            image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        }
        final byte[] targetPixels = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        System.arraycopy(sourcePixels, 0, targetPixels, 0, sourcePixels.length);
        return image;
    }

    /**
     * Mat图片转BufferedImage
     */
    public static BufferedImage matToBufferedImage(Mat mat) {
        int width = mat.cols();
        int height = mat.rows();
        int dims = mat.channels();
        // The buffer is sized with bytes per element, so it covers the matrix's full pixel data.
        byte[] rgbdata = new byte[width * height * (int) mat.elemSize()];
        mat.get(0, 0, rgbdata);
        BufferedImage image = null;

        // 判读灰度图像还是彩色图像
        switch (dims) {
            case 1:
                image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
                break;
            case 3:
                image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
                for (int i = 0; i < rgbdata.length; i += 3) {
                    byte b = rgbdata[i];
                    rgbdata[i] = rgbdata[i + 2];
                    rgbdata[i + 2] = b;
                }
                break;
            // Channel counts other than 1 or 3 give null rather than an image.
            default:
                return null;
        }
        image.getRaster().setDataElements(0, 0, width, height, rgbdata);
        return image;
    }

    /**
     * 将BufferedImage转成Mat
     */
    public static Mat bufferedImageToMat(BufferedImage image) {
        Mat mat = new Mat(image.getHeight(), image.getWidth(), CvType.CV_8UC3);
        // The cast throws ClassCastException for images whose raster is not byte-backed. The bytes
        // are copied as they are into a three-channel matrix of the image's height and width.
        byte[] pixel = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        mat.put(0, 0, pixel);
        return mat;
    }
}
