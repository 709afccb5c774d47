/*
 * Converts a colour image to a single channel of luminance, from an int array or from an OpenCV
 * Mat.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Gray {

    // 3 channel 转 1 channel
    /**
     *
     * @param a: 三维矩阵 int
     * @param type: bgr or rgb
     * @return: 灰度矩阵
     */
    public static int[][] forward(int[][][] a, String type){
        int height = a.length;
        int width = a[0].length;

        // Any type starting with "bgr", such as "bgra", reads red from index 2 and blue from index
        // 0. Every other type is read in RGB order, and a fourth channel is ignored.
        int i_channel = type.startsWith("bgr") ? 0:2;
        int k_channel = type.startsWith("bgr") ? 2:0;

        int[][] z = new int[height][width];
        for(int i=0; i<height; i++){
            for(int j=0; j<width; j++){
                // Uses weights 0.299 R + 0.587 G + 0.114 B, rounded half up: pixel (B, G, R) = (0,
                // 0, 255) in bgr gives 76.245, stored as 76.
                double tmp = a[i][j][k_channel]*0.299 + a[i][j][1] * 0.587 + a[i][j][i_channel] * 0.114;
                z[i][j] = Math.min(255, (int)(tmp+0.5));
            }
        }
        return z;
    }

    /**
     *
     * @param img, Mat类型
     * @param type, bgr/rgb/bgra/rgba
     * @return 灰度图
     */
    public static Mat forward(Mat img, String type) {
        Mat gray = new Mat();
        // Only these four exact strings are accepted; anything else throws.
        if ("bgr".equals(type)) {
            Imgproc.cvtColor(img, gray, Imgproc.COLOR_BGR2GRAY);
        } else if ("rgb".equals(type)){
            Imgproc.cvtColor(img, gray, Imgproc.COLOR_RGB2GRAY);
        }else if ("bgra".equals(type)){
            Imgproc.cvtColor(img, gray, Imgproc.COLOR_BGRA2GRAY);
        }else if ("rgba".equals(type)){
            Imgproc.cvtColor(img, gray, Imgproc.COLOR_RGBA2GRAY);
        } else{
            throw new RuntimeException("不支持的类型"+type);
        }
        return gray;
    }
}
