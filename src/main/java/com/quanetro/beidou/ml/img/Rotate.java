package com.quanetro.beidou.ml.img;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * 根据坐标点计算图像映射matrix，并映射到图像
 */
public class Rotate {

    // from ==> (0,0), (w-1,0),  (w-1,h-1)
    // to   ==> (0,w-1), (0, 0), (h-1, 0)
    public static Mat forward_left_90(Mat image){
        // Maps pixel (x,y) to (y, w-1-x), a quarter turn counterclockwise, so the output is h wide
        // and w tall. warpAffine maps pixel centres, so the last pixel sits at w-1, not w.
        int h = image.height();
        int w = image.width();

        Mat source_mat = new MatOfPoint2f(
                new Point(0, 0),
                new Point(w - 1, 0),
                new Point(w - 1, h - 1)
        );
        MatOfPoint2f source_mat_2 = new MatOfPoint2f();
        // getAffineTransform needs float points, and three point pairs fix the affine map.
        source_mat.convertTo(source_mat_2, CvType.CV_32FC1);

        Mat target_mat = new MatOfPoint2f(
                new Point(0, w - 1),
                new Point(0, 0),
                new Point(h - 1, 0)
        );
        MatOfPoint2f target_mat_2 = new MatOfPoint2f();
        target_mat.convertTo(target_mat_2, CvType.CV_32FC1);

        Mat output_M = Imgproc.getAffineTransform(source_mat_2, target_mat_2);
        Mat output = new Mat();
        // Size takes width first, so Size(h, w) swaps the dimensions.
        Imgproc.warpAffine(image, output, output_M, new Size(h, w));

        source_mat.release();
        source_mat_2.release();
        target_mat.release();
        target_mat_2.release();
        output_M.release();

        return output;
    }

    // from ==> (0,0),   (w-1,0), (w-1,h-1)
    // to   ==> (h-1,0), (h-1,w-1),   (0, w-1)
    public static Mat forward_right_90(Mat image){
        // Maps pixel (x,y) to (h-1-y, x), a quarter turn clockwise, so the output is h wide and w
        // tall.
        int h = image.height();
        int w = image.width();

        Mat source_mat = new MatOfPoint2f(
                new Point(0, 0),
                new Point(w - 1, 0),
                new Point(w - 1, h - 1)
        );
        MatOfPoint2f source_mat_2 = new MatOfPoint2f();
        source_mat.convertTo(source_mat_2, CvType.CV_32FC1);

        Mat target_mat = new MatOfPoint2f(
                new Point(h - 1, 0),
                new Point(h - 1, w - 1),
                new Point(0, w - 1)
        );
        MatOfPoint2f target_mat_2 = new MatOfPoint2f();
        target_mat.convertTo(target_mat_2, CvType.CV_32FC1);

        Mat output_M = Imgproc.getAffineTransform(source_mat_2, target_mat_2);
        Mat output = new Mat();
        Imgproc.warpAffine(image, output, output_M, new Size(h, w));

        source_mat.release();
        source_mat_2.release();
        target_mat.release();
        target_mat_2.release();
        output_M.release();

        return output;
    }

    // from ==> (0,0), (w-1,0), (w-1,h-1)
    // to   ==> (w-1, h-1), (0, h-1), (0,0)
    public static Mat forward_left_180(Mat image){
        // Maps (x,y) to (w-1-x, h-1-y), keeping the size unchanged.
        int h = image.height();
        int w = image.width();

        Mat from_mat = new MatOfPoint2f(
                new Point(0, 0),
                new Point(w - 1, 0),
                new Point(w - 1, h - 1)
        );
        MatOfPoint2f from_mat_float = new MatOfPoint2f();
        from_mat.convertTo(from_mat_float, CvType.CV_32FC1);

        Mat to_mat = new MatOfPoint2f(
                new Point(w - 1, h - 1),
                new Point(0, h - 1),
                new Point(0, 0)
        );
        MatOfPoint2f to_mat_float = new MatOfPoint2f();
        to_mat.convertTo(to_mat_float, CvType.CV_32FC1);

        Mat output_M = Imgproc.getAffineTransform(from_mat_float, to_mat_float);
        Mat output = new Mat();
        Imgproc.warpAffine(image, output, output_M, new Size(w, h));

        from_mat.release();
        from_mat_float.release();
        to_mat.release();
        to_mat_float.release();
        output_M.release();

        return output;
    }

    // from ==> (0,0),   (w,0), (w,h)
    // to   ==> (w, h), (0, h), (0,0)
    public static Mat forward_right_180(Mat image){
        // A half turn is the same in either direction.
        return forward_left_180(image);
    }

    // from ==> (0,0), (w-1,0), (w-1,h-1), (0, h-1)
    // to   ==> (0,w-1), (0,0), (h-1,0), (h-1, w-1)
    public static int[][][] forward_left_90(int[][][] image){
        // Here h holds the column count and w the row count, the reverse of the comment above. The
        // output therefore has h rows and w columns, the input's dimensions swapped.
        int h = image[0].length;
        int w = image.length;
        // The source points are the four corner pixels as (x, y), and the targets send (x, y) to
        // (y, h-1-x).
        return Rectify.forward(
                image,
                new int[][]{{0,0},{h-1,0},{h-1,w-1},{0,w-1}},
                new int[][]{{0,h-1},{0,0},{w-1,0},{w-1,h-1}},
                w,h
        );
    }

    // from ==> (0,0),   (w-1,0), (w-1,h-1), (0, h-1)
    // to   ==> (h-1, 0), (h-1, w-1), (0, w-1), (0, 0)
    public static int[][][] forward_right_90(int[][][] image){
        int h = image[0].length;
        int w = image.length;
        // Same swapped names as above; the targets send (x, y) to (w-1-y, x).
        return Rectify.forward(
                image,
                new int[][]{{0,0},{h-1,0},{h-1,w-1},{0,w-1}},
                new int[][]{{w-1,0},{w-1,h-1},{0,h-1},{0,0}},
                w,h
        );
    }

    // from ==> (0,0),   (w-1,0), (w-1,h-1), (0, h-1)
    // to   ==> (w-1, h-1), (0, h-1), (0,0), (w-1, 0)
    public static int[][][] forward_left_180(int[][][] image){
        // Here w and h keep their usual meaning, columns and rows, so the output size matches the
        // input.
        int w = image[0].length;
        int h = image.length;
        return Rectify.forward(
                image,
                new int[][]{{0,0},{w-1,0},{w-1,h-1},{0,h-1}},
                new int[][]{{w-1,h-1},{0,h-1},{0,0},{w-1,0}},
                w,h
        );
    }

    // from ==> (0,0),   (w-1,0), (w-1,h-1), (0, h-1)
    // to   ==> (w-1, h-1), (0, h-1), (0,0), (w-1, 0)
    public static int[][][] forward_right_180(int[][][] image){
        // A half turn is the same in either direction.
        return forward_left_180(image);
    }

}
