/*
 * Scales an image to w×h by nearest-neighbour sampling, by hand for int arrays or with OpenCV for
 * Mat.
 */
package com.quanetro.beidou.ml.img;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * 改变图片尺寸
 */
public class Resize {

    /**
     * 最邻近插值算法
     *
     * 算法思想：
     * 将原图像当作一个矩阵。逐个元素判断最近的像素点位置进行填充。这可以看做是一个矩阵变换问题。
     *
     */
    public static int[][][] forward(int[][][] from, int w, int h){
        int HEIGHT = from.length;
        int WIDTH = from[0].length;
        int CHANNEL = from[0][0].length;

        // Each output index is multiplied by source size over target size and truncated to pick
        // the source index. Scaling 4 rows to 3 reads rows 0, 1, 2; scaling 2 rows to 4 reads 0,
        // 0, 1, 1.
        double y_ratio = HEIGHT * 1.0 / h;
        double x_ratio = WIDTH * 1.0 / w;

        int x, y, c;
        int[][][] output = new int[h][w][CHANNEL];
        for (y=0; y<h; y++){
            int raw_y = (int) (y * y_ratio);
            for (x=0; x<w; x++){
                int raw_x = (int) (x * x_ratio);
                for (c=0; c<CHANNEL; c++){
                    output[y][x][c] = from[raw_y][raw_x][c];
                }
            }
        }
        return output;
    }

    public static Mat forward(Mat from, int w, int h){
        Mat output = new Mat();
        // Zero scale factors let the given size decide.
        Imgproc.resize(from, output, new Size(w, h), 0, 0, Imgproc.INTER_NEAREST);
        return output;
    }
}
