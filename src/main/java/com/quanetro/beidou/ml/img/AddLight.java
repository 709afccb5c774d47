/*
 * Brightens or darkens an image by adding one constant to every channel of every pixel, either on
 * a height x width x channel int array or on an OpenCV Mat.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Core;
import org.opencv.core.Mat;

public class AddLight {

    public static int[][][] forward(int[][][] img, int value) {
        int height = img.length;
        int width = img[0].length;
        int channel = img[0][0].length;

        int[][][] delta = new int[height][width][channel];
        for(int i = 0; i < height; i++){
            for (int j = 0; j < width; j++) {
                for (int k = 0; k < channel; k++) {

                    // 将调整后像素值限制在0~255范围
                    int tmp = Math.min(255, img[i][j][k] + value);
                    tmp = Math.max(0, tmp);
                                    
                    // 更新改变后的像素值
                    delta[i][j][k] = tmp;
                }
            }
        }
        return delta;
    }

    // opencv add light
    public static Mat forward(Mat mat, int value){
        //addWeighted()将两个图像按照一定比例进行叠加，形成一个新的图像
        //这里两张图像都填入同一图像
        //dst = src * 1.0 + src * 0.0 + value
        //（函数内部有饱和处理，因此
        //并不是实际的简单相加）
        Mat delta = new Mat();
        // Weight 0.0 drops the second input, so only the scalar term value is added; the output
        // keeps the input's depth.
        Core.addWeighted(mat, 1.0, mat, 0.0,
        value, delta);
        return delta;
    }
}
