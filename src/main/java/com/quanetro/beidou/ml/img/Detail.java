/*
 * Sharpens an image with a 3x3 kernel, on an int array or an OpenCV Mat. The kernel's centre is 5
 * - delta, its left and right taps -1, and its top and bottom taps delta - 1. The taps sum to
 * delta + 1, so a flat area of value v becomes (delta + 1) * v before clamping; with delta 1 a
 * flat 100 becomes 200.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.imgproc.Imgproc;

public class Detail {

    // 细节增强：使用3x3卷积核 {0, delta-1, 0}, {-1, 5-delta, -1}, {0, delta-1, 0}

    /**
     *
     * @param a： 三维矩阵（高, 宽, 通道）
     * @param delta: 卷积核参数
     * @return: 增强后的矩阵，值限制在0~255
     */
    public static int[][][] forward(int[][][] a, double delta){
        int height = a.length;
        int width = a[0].length;
        int channel = a[0][0].length;

        int[][][] z = new int[height][width][channel];
        for(int i = 0; i < height; i++){
            for (int j = 0; j < width; j++) {
                for (int k = 0; k < channel; k++) {
                    double tmp = 0.0;
                    double kernel[][] = {
                            {0.0, delta-1.0, 0.0},
                            {-1.0, 5-delta, -1.0},
                            {0.0, delta-1.0, 0.0}
                    };
                    // Neighbours outside the image are skipped, which counts them as zero; the
                    // corner taps are 0.0, so the four corner checks never change tmp.
                    if(i-1>=0 & j-1>=0)
                        tmp += a[i-1][j-1][k] * kernel[0][0];
                    if(i-1>=0)
                        tmp += a[i-1][j][k] * kernel[0][1];
                    if(i-1>=0 && j+1<width)
                        tmp += a[i-1][j+1][k] * kernel[0][2];

                    if(j-1>=0)
                        tmp += a[i][j-1][k] * kernel[1][0];
                    tmp += a[i][j][k] * kernel[1][1];
                    if(j+1<width)
                        tmp += a[i][j+1][k] * kernel[1][2];

                    if(i+1<height && j-1>=0)
                        tmp += a[i+1][j-1][k] * kernel[2][0];
                    if(i+1<height)
                        tmp += a[i+1][j][k] * kernel[2][1];
                    if(i+1<height && j+1<width)
                        tmp += a[i+1][j+1][k] * kernel[2][2];

                    // Clamp to 0–255; the cast below then drops the fraction.
                    tmp = Math.min(255, tmp);
                    tmp = Math.max(0, tmp);

                    z[i][j][k] = (int)tmp;
                }
            }
        }
        return z;
    }

    public static Mat forward(Mat inputImage, double delta) {
        Mat res = new Mat();
        // The nine values in row order form a 9x1 single-channel matrix, which reshape(1, 3) views
        // as 3x3.
        Mat kernel = new MatOfDouble(
                0.0, delta - 1.0, 0.0,
                -1.0, 5 - delta, -1.0,
                0.0, delta - 1.0, 0.0
        );
        Mat kernel1 = kernel.reshape(1, 3);
        // Depth -1 keeps the input depth. Unlike the array version, borders follow filter2D's
        // default extrapolation rather than zero, so edge pixels can differ between the two.
        Imgproc.filter2D(inputImage, res, -1, kernel1);
        kernel.release();
        kernel1.release();
        return res;
    }
}
