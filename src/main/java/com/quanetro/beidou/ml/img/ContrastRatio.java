/*
 * Scales every channel value by one ratio to change contrast, either on an int array or on an
 * OpenCV Mat.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Core;
import org.opencv.core.Mat;

public class ContrastRatio {
    // ratio >= 0
    public static int[][][] forward(int[][][] a, double ratio){
        int height = a.length;
        int width = a[0].length;
        int channel = a[0][0].length;

        int[][][] delta = new int[height][width][channel];
        for(int i = 0; i < height; i++){
            for (int j = 0; j < width; j++) {
                for (int k = 0; k < channel; k++) {
                    // Adding 0.5 before the cast rounds to nearest for non-negative products, so
                    // 100 * 1.3 gives 130. Only the upper bound is clamped, so 200 * 1.5 becomes
                    // 255.
                    int tmp = (int)(a[i][j][k] * ratio + 0.5);
                    delta[i][j][k] = Math.min(255, tmp);
                }
            }
        }
        return delta;
    }
    //opencv ratio
    public static Mat forward(Mat src, double ratio){
        //addWeighted()将两个图像按照一定比例进行叠加，形成一个新的图像
        //这里两张图像都填入同一图像
        //dst = src * ratio + src * 0.0 + 0
        //（函数内部有饱和处理，因此
        //并不是实际的简单相乘）
        Mat dst = new Mat();
        // Same scaling through addWeighted, whose saturation keeps 8-bit results in range.
        Core.addWeighted(src, ratio, src,
                0.0, 0.0, dst);
        return dst;
    }
}
