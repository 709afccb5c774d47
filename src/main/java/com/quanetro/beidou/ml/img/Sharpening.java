/*
 * Both image forms are passed to Detail.forward with a second argument of 0.0.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Mat;

/**
 * 图像锐化
 */
public class Sharpening {

    public static Mat forward(Mat img){
        return Detail.forward(img, 0.0);
    }

    public static int[][][] forward(int[][][] img){
        return Detail.forward(img, 0.0);
    }
}
