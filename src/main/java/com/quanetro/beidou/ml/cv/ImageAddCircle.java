/*
 * Draws two fixed circles on a copy of a matrix and shows it through CvViewer. The copy is
 * released once the viewer has turned its pixels into an Image, so the input stays unchanged.
 */
package com.quanetro.beidou.ml.cv;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class ImageAddCircle {
    private CvViewer cvViewer;

    public ImageAddCircle(Mat mat, String windowName) {
        Mat src = mat.clone();
        Imgproc.circle(src, new Point(50, 50), 40, new Scalar(255, 0, 0), 2);
        Imgproc.circle(src, new Point(50, 100), 80, new Scalar(0, 255, 0), 5);
        cvViewer = new CvViewer(src, windowName);
        src.release();
    }

    public void show() {
        cvViewer.show();
    }
}
