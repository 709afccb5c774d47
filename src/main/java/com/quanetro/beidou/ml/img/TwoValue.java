/*
 * Turns a three-channel image into one channel of luminance, then replaces the values on either
 * side of a threshold.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * 三通道图像转单通道二值图
 */
public class TwoValue {

    public static int[][] forward(int[][][] img, String type, int threshold, Integer less_than, Integer great_than){
        int HEIGHT = img.length;
        int WIDTH = img[0].length;
        // A type starting with "bgr" puts blue at channel 0 and red at 2; anything else reads red
        // from channel 0.
        int b = type.startsWith("bgr") ? 0 : 2;
        int r = type.startsWith("bgr") ? 2 : 0;

        int x, y;
        int[][] output = new int[HEIGHT][WIDTH];
        for (y=0; y<HEIGHT; y++){
            for (x=0; x<WIDTH; x++){
                // For example, (R,G,B) = (200, 100, 50) gives 124.2 + 0.5, which becomes 124.
                int gray = (int)(img[y][x][r]*0.299 + img[y][x][1]*0.587 + img[y][x][b]*0.114 + 0.5);
                gray = Math.min(gray, 255);
                // Only values strictly above threshold count as high. A null replacement keeps the
                // gray value.
                if (gray > threshold){
                    if (great_than != null){
                        output[y][x] = great_than;
                    } else {
                        output[y][x] = gray;
                    }
                } else {
                    if (less_than != null){
                        output[y][x] = less_than;
                    } else {
                        output[y][x] = gray;
                    }
                }
            }
        }

        return output;
    }

    public static Mat forward(Mat img, String type, int threshold, Integer high){
        Mat gray_img = Gray.forward(img, type);
        Mat two_value_img = new Mat();
        // With high null, THRESH_TOZERO keeps values above threshold and zeroes the rest.
        // Otherwise, values above become high and the rest become 0.
        Imgproc.threshold(gray_img, two_value_img, threshold, high==null ? 0 : high, high==null ? Imgproc.THRESH_TOZERO : Imgproc.THRESH_BINARY);
        gray_img.release();
        return two_value_img;
    }
}
