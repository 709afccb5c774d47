/*
 * Warps an image by a four-point perspective transform, either with a hand-written solver on
 * [row][column][channel] int arrays or through OpenCV for Mat images. For arrays, calc_matrix sets
 * up eight equations from the point pairs, and calc_xx eliminates one unknown at a time. calc_js
 * then back-substitutes from the smallest system up, and forward inverts the mapping for each
 * output pixel. Points are (x, y), that is (column, row).
 */
package com.quanetro.beidou.ml.img;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * 图像校正
 */
public class Rectify {

    /**
     * Solves the first row for its leading unknown, with the last column as a constant term and u
     * holding the unknowns already found, rightmost column first. For row {2, 3, 4} with u = {5}:
     * y = 4 + 3*5 = 19, and the result is -9.5.
     */
    private static double calc_js(double[][] a, List<Double> u){
        // 将首列非零的行换到第一行
        int i;
        for (i=0; i<a.length; i++){
            if (a[i][0] != 0){
                double[] line_i = a[i];
                a[i] = a[0];
                a[0] = line_i;
                break;
            }
        }
        double[] first_line = a[0];
        double y = first_line[first_line.length - 1];
        for (i=0; i<first_line.length - 2; i++){
            y += first_line[first_line.length - 2 - i] * u.get(i);
        }
        return -y / first_line[0];
    }

    /**
     * Removes the first unknown, so an r×c matrix yields (r-1)×(c-1), dropping the pivot row and
     * column 0. The rows of m are reordered in place.
     */
    private static double[][] calc_xx(double[][] m){
        // 阶梯化下三角
        int i, j;
        for (i=0; i<m.length; i++){
            if (m[i][0] != 0){
                double[] line_i = m[i];
                m[i] = m[0];
                m[0] = line_i;
                break;
            }
        }

        // 消元
        double[][] mid = new double[m.length - 1][m[0].length - 1];
        for (i=1; i<m.length; i++){
            double[] next_line = m[i];
            double[] new_line = new double[m[0].length - 1];
            if (next_line[0] != 0){
                // 消元
                double[] first_line = m[0];
                // Both rows are scaled to a leading 1 and subtracted. For example, pivot {2, 4, 6}
                // and row {1, 3, 5} give {-1, -2}. Rows that already start with 0 are kept as they
                // are.
                double a1 = 1 / first_line[0];
                double a2 = 1 / next_line[0];
                for (j=1; j<next_line.length; j++){
                    new_line[j - 1] = a1 * first_line[j] - a2 * next_line[j];
                }
            } else {
                for (j=1; j<next_line.length; j++){
                    new_line[j - 1] = next_line[j];
                }
            }
            mid[i - 1] = new_line;
        }
        return mid;
    }

    /**
     * Returns {a1, a2, a3, a4, a5, a6, b1, b2, 1} with x' = (a1x+a2y+a3)/(b1x+b2y+1) and y' =
     * (a4x+a5y+a6)/(b1x+b2y+1), so each source[n] maps to target[n].
     */
    private static double[] calc_matrix(int[][] source, int[][] target){
        // 求解透视变换矩阵 X，形如：
        // a1x1+a2y1+   a3=b1(x'1*c1)+b1(y'1*c1)+b1*c1
        //        a4x1+a5y1+a6=b2(x'1*c1)+b2(y'1*c1)+b2*c1
        // a1x2+a2y2+   a3=b1(x'2*c2)+b1(y'2*c2)+b1*c2
        //        a4x2+a5y2+a6=b2(x'2*c2)+b2(y'2*c2)+b2*c2
        // a1x3+a2y3+   a3=b1(x'3*c3)+b1(y'3*c3)+b1*c3
        //        a4x3+a5y3+a6=b2(x'3*c3)+b2(y'3*c3)+b2*c3
        // a1x4+a2y4+   a3=b1(x'4*c4)+b1(y'4*c4)+b1*c4
        //        a4x4+a5y4+a6=b2(x'4*c4)+b2(y'4*c4)+b2*c4
        // 设 b1=b2=b3=1，有线性方程组 A*X=0，如下：
        // x1     y1      1       0       0       0    -(x'1*x1)  -(x'1*y1)  -x'1
        //   0        0      0       x1     y1      1    -(y'1*x1)  -(y'1*y1)  -y'1 
        // x2     y2      1       0       0       0    -(x'2*x2)  -(x'2*y2)  -x'2
        //   0        0      0       x2     y2      1    -(y'2*x2)  -(y'2*y2)  -y'2 
        // x3     y3      1       0       0       0    -(x'3*x3)  -(x'3*y3)  -x'3
        //   0        0      0       x3     y3      1    -(y'3*x3)  -(y'3*y3)  -y'3 
        // x4     y4      1       0       0       0    -(x'4*x4)  -(x'4*y4)  -x'4
        //   0        0      0       x4     y4      1    -(y'4*x4)  -(y'4*y4)  -y'4 
        int i = 0;
        double[][] A = new double[8][9];
        for (int n=0; n<4; n++){
            double x = source[n][0];
            double y = source[n][1];
            double x_ = target[n][0];
            double y_ = target[n][1];
            A[i] = new double[]{x,y,1,0,0,0,-x*x_,-y*x_,-x_};
            i++;
            A[i] = new double[]{0,0,0,x,y,1,-x*y_,-y*y_,-y_};
            i++;
        }

        // 阶梯化下三角
        List<double[][]> x = new ArrayList<double[][]>(8);
        x.add(A);
        // Seven eliminations keep every level, so x.get(k) has 8-k rows and 9-k columns, ending at
        // 1×2.
        for (int j=0; j<7; j++){
            double[][] m = x.get(x.size() - 1);
            x.add(calc_xx(m));
        }

        // 根据消元后的方程组回代求解
        List<Double> u = new ArrayList<Double>(9);
        // Starting from the 1×2 system, u fills as b2, b1, a6 ... a1. Prepending 1.0 and reversing
        // at the end gives the order that forward unpacks.
        for (int j=0; j<8; j++){
            double j_ = calc_js(x.get(x.size() - 1 - j), u);
            u.add(j_);
        }
        // 补上归一化系数 1
        u.add(0, 1.0);

        // 逆序得到变换矩阵系数
        double[] mid = new double[u.size()];
        for (int j=0; j<mid.length; j++){
            mid[j] = u.get(u.size() - 1 - j);
        }

        return mid;
    }

    /**
     * 透视变换：对输出图像的每个像素求其在原图中的坐标并取值
     *
     * @param image: 原始图像
     * @param source: 原始图像中,四个点的坐标
     * @param target：变换后四个点的坐标
     * @param w: 输出图像的宽度
     * @param h: 输出图像的高度
     */
    public static int[][][] forward(int[][][] image, int[][] source, int[][] target, int w, int h){
        double[] i_ = calc_matrix(source,target);
        double a1 = i_[0];
        double a2 = i_[1];
        double a3 = i_[2];
        double a4 = i_[3];
        double a5 = i_[4];
        double a6 = i_[5];
        double b1 = i_[6];
        double b2 = i_[7];
        double b3 = i_[8];

        // HEIGHT counts rows and WIDTH counts columns; the output has h rows of w pixels.
        int HEIGHT = image.length;
        int WIDTH = image[0].length;
        int CHANNEL = image[0][0].length;

        int x;
        int[][][] output = new int[h][w][CHANNEL];
        for (int y=0; y<h; y++){
            for (x=0; x<w; x++){
                // With (x, y) as the target point, the mapping gives _A*sx + _B*sy = _C and _D*sx
                // + _E*sy = _F for the source point.
                double _A = a1 - b1 * x;
                double _B = a2 - b2 * x;
                double _C = x - a3;
                double _D = a4 - b1 * y;
                double _E = a5 - b2 * y;
                double _F = y - a6;
                // Cramer's rule solves that pair. Adding 0.5 before the cast rounds non-negative
                // values to the nearest pixel, so 3.6 becomes 4.
                int source_x = (int) ((_C*_E-_F*_B)/(_A*_E-_D*_B) + 0.5);
                int source_y = (int) ((_C*_D-_F*_A)/(_D*_B-_A*_E) + 0.5);
                if (HEIGHT>source_y && source_y>=0 && WIDTH>source_x && source_x>=0){
                    // Pixels whose source falls outside the image stay zero. The output shares
                    // each channel array with image rather than copying its values.
                    output[y][x] = image[source_y][source_x];
                }
            }
        }
        return output;
    }

    /**
     * OpenCV version of the same mapping, producing a Mat w wide and h tall. The temporaries are
     * released here, and the returned Mat belongs to the caller.
     */
    public static Mat forward(Mat image, int[][] source, int[][] target, int w, int h){
        Mat source_mat = new MatOfPoint(
                new Point(source[0][0], source[0][1]),
                new Point(source[1][0], source[1][1]),
                new Point(source[2][0], source[2][1]),
                new Point(source[3][0], source[3][1])
        );
        Mat source_mat_2 = new Mat();
        // getPerspectiveTransform needs floating-point points, so the integer points are converted
        // to 32-bit float.
        source_mat.convertTo(source_mat_2, CvType.CV_32FC1);

        Mat target_mat = new MatOfPoint(
                new Point(target[0][0], target[0][1]),
                new Point(target[1][0], target[1][1]),
                new Point(target[2][0], target[2][1]),
                new Point(target[3][0], target[3][1])
        );
        Mat target_mat_2 = new Mat();
        target_mat.convertTo(target_mat_2, CvType.CV_32FC1);

        Mat output_M = Imgproc.getPerspectiveTransform(source_mat_2, target_mat_2);
        Mat output = new Mat();
        Imgproc.warpPerspective(image, output, output_M, new Size(w, h));

        source_mat.release();
        source_mat_2.release();
        target_mat.release();
        target_mat_2.release();
        output_M.release();

        return output;
    }
}
