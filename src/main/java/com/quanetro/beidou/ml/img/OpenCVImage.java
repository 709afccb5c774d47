/*
 * Reads images from disk into OpenCV Mats or into int arrays of height x width x channel, turns
 * int arrays back into 32-bit integer Mats, and writes Mats with imwrite. Paths that
 * Path.isContainChinese flags are read as raw bytes and decoded with imdecode; other paths go
 * straight to imread. The int[][][] readers load a Mat, copy it and release it, so callers own
 * only the array.
 */
package com.quanetro.beidou.ml.img;

import com.quanetro.beidou.ml.util.Path;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.stream.IntStream;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * dtype = int
 */
public class OpenCVImage {

    // 读取图片，路径含中文时改为读取文件字节后解码
    public static Mat opencvWithOpenCV(String path)
            throws FileNotFoundException {
        // 如果存在中文，则用另一种
        boolean flag = Path.isContainChinese(path);
        // Both branches read with IMREAD_COLOR, which yields three channels.
        if(flag){
            return opencvWithOpenCV(new File(path), Imgcodecs.IMREAD_COLOR);
        }else{
            return opencvWithOpenCV(path, Imgcodecs.IMREAD_COLOR);
        }
    }
    public static Mat opencvWithOpenCV(String path, int flag)
    {
        // imread returns an empty Mat rather than throwing when the file cannot be read.
        Mat mat = Imgcodecs.imread(path, flag);
        return mat;
    }

    // 考虑不支持中文路径时
    public static Mat opencvWithOpenCV(File file, int flag)
            throws FileNotFoundException
    {
        Long  filelength = file.length();
        // The whole file goes into one array sized from file.length(), cast to int.
        byte[] filecontent = new byte[filelength.intValue()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            in.read(filecontent);
            MatOfByte buf = new MatOfByte(filecontent);
            Mat mat = Imgcodecs.imdecode(buf, flag);
            // The byte buffer is released unless imdecode returned the same native object; the
            // returned Mat belongs to the caller.
            if(buf.nativeObj != mat.nativeObj){
                buf.release();
            }
            return mat;
        } catch (FileNotFoundException e) {
            // A missing file is passed on unchanged, and other read errors become a
            // RuntimeException. The finally block closes the stream on every path and ignores
            // close errors.
            throw e;
        } catch (IOException error) {
            throw new RuntimeException("Mat is empty, File read fail");
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }
    }


    public static int[][][] readWithOpenCV(String filePath)
            throws FileNotFoundException {
        if(Path.isContainChinese(filePath)){
            return readWithOpenCV(new File(filePath), Imgcodecs.IMREAD_COLOR);
        }else{
            return readWithOpenCV(filePath, Imgcodecs.IMREAD_COLOR);
        }
    }

    public static int[][][] readWithOpenCV(String filePath, int flag)
    {
        Mat img = OpenCVImage.opencvWithOpenCV(filePath, flag);
        int[][][] imgs = readWithOpenCV(img);
        img.release();
        return imgs;
    }

    public static int[][][] readWithOpenCV(File file, int flag)
            throws FileNotFoundException {
        Mat img= OpenCVImage.opencvWithOpenCV(file, flag);
        int[][][] imgs = readWithOpenCV(img);
        img.release();
        return imgs;
    }

    /**
     * Copies each pixel's channel values, truncated to int, into a new array. Rows and columns run
     * in parallel, and each task writes only its own cell, so writes never overlap.
     */
    public static int[][][] readWithOpenCV(Mat  mat)
    {
        int HEIGHT = mat.height();
        int WIDTH = mat.width();
        int CHANNEL = mat.channels();
        int[][][] imgs = new int[HEIGHT][WIDTH][CHANNEL];

        IntStream.range(0, HEIGHT).parallel().forEach(i -> {
            IntStream.range(0, WIDTH).parallel().forEach(j -> {
                double[] k = mat.get(i, j);
                for (int l = 0; l < CHANNEL; l++) {
                    imgs[i][j][l] = (int) k[l];
                }
            });
        });
        return imgs;
    }

    /**
     * Flattens row by row into a MatOfInt (32-bit, one channel), then reshapes it to H rows by W
     * columns. A must be rectangular and non-empty, since A[0] sets the width.
     */
    public static Mat matencode(int[][] A){
        int H = A.length;
        int W = A[0].length;

        int[] tmp = new int[H* W];
        int index = 0;

        for(int i=0; i< H; i++){
            for(int j=0; j<W; j++){
                tmp[index] = A[i][j];
                index = index + 1;
            }
        }
        Mat mat = new MatOfInt(tmp);
        Mat mat1 = mat.reshape(1, new int[]{H, W});
        mat.release();
        return mat1;
    }

    public static Mat matencode(int[][][] A){
        int H = A.length;
        int W = A[0].length;
        int C = A[0][0].length;

        int[] tmp = new int[H*W*C];
        int index = 0;

        for(int i=0; i< H; i++){
            for(int j=0; j<W; j++){
                for(int k=0; k<C; k++){
                    tmp[index] = A[i][j][k];
                    index = index + 1;
                }

            }
        }
        Mat mat = new MatOfInt(tmp);
        // reshape(C, {H, W}) regroups the flat values as H x W pixels of C channels each, matching
        // the order of the copy loop.
        Mat mat1 = mat.reshape(C, new int[]{H, W});
        mat.release();
        return mat1;
    }
    // imwrite写入路径不能含中文
    public static boolean write (Mat mat, String filepath){
        // Returns imwrite's success flag; the file format follows the extension.
        boolean flag = Imgcodecs.imwrite(filepath, mat);
        return flag;
    }

}
