/*
 * Detects the orientation of a 3-channel image with an ONNX network loaded through OpenCV DNN, and
 * returns a corrected copy. getInstance creates one shared instance, which reads the model file
 * and runs two solid-colour 608x608 warm-up passes. forward scales the image so its shorter side
 * is 608, crops a 608x608 square, runs the network and takes the highest-scoring class. It then
 * mirrors and rotates a clone of the original-size input according to that class. Only the network
 * calls are serialised on the instance; preprocessing runs outside the lock.
 */
package com.bc.gbz.utils;

import android.util.Log;

import com.quanetro.beidou.ml.cv.OpenCVUtil;
import com.quanetro.beidou.ml.img.Rectify;
import com.quanetro.beidou.ml.img.Rotate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.dnn.Dnn;
import org.opencv.dnn.Net;
import org.opencv.imgproc.Imgproc;

/**
 * 图片方向检测模型
 * 结果 >= 4 时先做镜像翻转, 结果 % 4 决定旋转方式
 */
public class FXDetectModel {

    /**
     * Number of dummy inferences that init runs right after loading the network.
     */
    private int preheat_nums = 2;       //预热次数

    private int require_channel = 3;   //要求输入的通道数

    private Net model;
    private int require_side = 608;


    /**
     * Lazily created singleton; once it exists, the path passed to later getInstance calls is
     * ignored.
     */
    private static FXDetectModel instance;

    public static synchronized FXDetectModel getInstance(String path) {
        if (instance == null) {
            instance = new FXDetectModel(path);
        }
        return instance;
    }

    private FXDetectModel(String path) {
        this(path, true);
    }

    private FXDetectModel(String path, boolean is_preheat) {
        init(path, is_preheat);
    }

    /**
     * A missing file throws RuntimeException out of getInstance and leaves instance null, so a
     * later call tries again.
     */
    private synchronized void init(String path, boolean is_preheat) {
        if (model == null) {
            File file = new File(path);
            if (!file.exists()) {
                throw new RuntimeException(String.format("%s not found", path));
            }
            model = Dnn.readNetFromONNX(path);
            if (is_preheat) {
                preheat(preheat_nums);
            }
        }
    }

    /**
     * Each pass feeds a uniform random-colour 608x608 3-channel image, then releases both that
     * image and the result Mat, which the caller of forward must release.
     */
    private void preheat(int nums) {
        for (int i = 0; i < nums; i++) {
            Random random = new Random();
            int r = random.nextInt(256);
            int g = random.nextInt(256);
            int b = random.nextInt(256);
            Mat input = new Mat(require_side, require_side, CvType.CV_8UC3, new Scalar(r, g, b));
            forward(input).getMat().release();
            input.release();
        }
    }

    /**
     * Errors inside _forward, such as a wrong channel count, are logged here and give flag 0 with
     * an unrotated clone of the input.
     */
    public FXResult forward(Mat mat) {
        try {
            return _forward(mat);
        } catch (Exception e) {
            Log.e("FXDetectModel", "forward error", e);
        }
        return new FXResult(0, mat.clone());
    }

    private FXResult _forward(Mat image) {
        Mat image_fx = image.clone();

        Log.d("TAG", "_forward: " + image_fx.channels());

        if (require_channel != image_fx.channels()) {
            image_fx.release();
            throw new RuntimeException(String.format("输入图像必须是%d通道", require_channel));
        }

        int h = image_fx.height();
        int w = image_fx.width();
        int min = Math.min(h, w);

        // Keeps the aspect ratio while making the shorter side 608, truncating by integer
        // division; e.g. 1216x912 (w x h) gives h = 608 and w = 608*1216/912 = 810.
        if (min != require_side) {
            h = require_side * h / min;
            w = require_side * w / min;
            Imgproc.resize(image_fx, image_fx, new Size(w, h));
        }

        // Left, centre and right offsets of a 608-wide window; for width 810 these are 0, 101 and
        // 202, and all are 0 along a side that is already 608.
        int[] xes = new int[]{
                0,
                (image_fx.width() - require_side) / 2,
                image_fx.width() - require_side
        };
        int[] yes = new int[]{
                0,
                (image_fx.height() - require_side) / 2,
                image_fx.height() - require_side
        };

        List<List<Double>> datas = new ArrayList<>(1);

        // 只使用第一个裁剪区域
        for (int i = 0; i < 1; i++) {
            // Only offset index 0 is used, so the network sees the top-left 608x608 square.
            int x = xes[i];
            int y = yes[i];
            Mat crop_mat = OpenCVUtil.crop(image_fx, x, y, require_side, require_side);

            Mat blob = Dnn.blobFromImage(crop_mat);
            crop_mat.release();

            Mat blob_out;
            // setInput and forward share state inside the Net, so both run under one lock; the
            // output is cloned so the scores sit in a Mat of their own once the lock is released.
            synchronized (this) {
                model.setInput(blob);
                Mat out = model.forward();
                blob_out = out.clone();
                out.release();
            }


            blob.release();

            List<Mat> blob_images = new ArrayList<>(1);
            // Splits the output blob into per-image Mats; with one input there is one, which
            // decode(Mat) flattens into the class score list.
            Dnn.imagesFromBlob(blob_out, blob_images);
            blob_out.release();

            Mat blob_image = blob_images.get(0);
            List<Double> data = decode(blob_image);
            datas.add(data);
            for (Mat mat : blob_images) {
                mat.release();
            }

        }

        // With a single score list this is simply the index of its highest score.
        int index = decode(datas);
        // Classes 4 and up mean mirrored, and the remainder 0-3 picks the rotation; e.g. class 6
        // means mirror, then rotate 180.
        boolean out_v_f = (index >= 4);
        int out_s_clock_nums = index % 4;

        // Corrections apply to a clone of the unscaled input, so the output keeps the caller's
        // resolution.
        Mat v_fx_mat = image.clone();
        if (out_v_f) {
            int width = v_fx_mat.width();
            int height = v_fx_mat.height();
            // Maps each corner to its horizontal opposite (top-left to top-right and so on),
            // giving a left-right mirror at the same size.
            Mat tmp = Rectify.forward(v_fx_mat, new int[][]{{0, 0}, {width, 0}, {width, height}, {0, height}}, new int[][]{{width, 0}, {0, 0}, {0, height}, {width, height}}, width, height);
            v_fx_mat.release();
            v_fx_mat = tmp;
        }

        FXResult fxResult;
        if (out_s_clock_nums > 0) {
            Mat s_fx_mat;
            if (out_s_clock_nums == 1) {
                s_fx_mat = Rotate.forward_left_90(v_fx_mat);
            } else if (out_s_clock_nums == 2) {
                s_fx_mat = Rotate.forward_left_180(v_fx_mat);
            } else {
                s_fx_mat = Rotate.forward_right_90(v_fx_mat);
            }
            // The flag holds only the rotation count, not whether a mirror was applied; the
            // mirrored intermediate is released because the rotated Mat replaces it.
            fxResult = new FXResult(out_s_clock_nums, s_fx_mat);
            v_fx_mat.release();
        } else {
            fxResult = new FXResult(out_s_clock_nums, v_fx_mat);
        }

        image_fx.release();
        return fxResult;
    }

    /**
     * Takes each list's argmax and counts how often each class wins; a single winner is returned
     * directly. On ties it sums, for each tied class, the top scores of the lists that class won,
     * and chooses the position with the largest sum.
     */
    private int decode(List<List<Double>> number_list) {
        List<Integer> list = new ArrayList<>(number_list.size());
        Map<Integer, Integer> map = new HashMap<>();
        for (List<Double> data : number_list) {
            int index = 0;
            // On equal scores the first index is kept, since only a strictly greater value
            // replaces it.
            double max = data.get(0);
            for (int i = 1; i < data.size(); i++) {
                if (data.get(i) > max) {
                    max = data.get(i);
                    index = i;
                }
            }
            list.add(index);

            if (map.containsKey(index)) {
                map.put(index, map.get(index) + 1);
            } else {
                map.put(index, 1);
            }
        }


        if (number_list.size() == 1) {
            return list.get(0);
        }

        //统计出现次数最多的类别
        int max = -1;
        for (Integer nums : map.values()) {
            if (nums > max) {
                max = nums;
            }
        }

        List<Integer> min_max = new ArrayList<>();//所有最大的
        for (Integer index : map.keySet()) {
            if (map.get(index) == max) {
                min_max.add(index);
            }
        }

        if (min_max.size() == 1) {
            return min_max.get(0);
        }

        /**
         * 所有最大的， 且存在一样。则计算概率之和
         */
        List<Double> sum_pro = new ArrayList<>(min_max.size());
        for (Integer index : min_max) {
            double sum = 0d;
            for (List<Double> data : number_list) {
                int cs = 0;
                double max_d = data.get(0);
                for (int i = 1; i < data.size(); i++) {
                    if (data.get(i) > max_d) {
                        max_d = data.get(i);
                        cs = i;
                    }
                }
                if (cs == index) {
                    sum += max_d;
                }
            }
            sum_pro.add(sum);
        }

        max = -1;
        double max_pro = Double.MIN_VALUE;
        for (int i = 0; i < sum_pro.size(); i++) {
            Double pro = sum_pro.get(i);
            if (pro > max_pro) {
                max_pro = pro;
                max = i;
            }
        }
        return max;
    }

    /**
     * Pairs the rotation flag with the corrected image; the receiver owns the Mat and must release
     * it.
     */
    public static class FXResult {

        private int flag;
        private Mat mat;

        public FXResult(int flag, Mat mat) {
            this.flag = flag;
            this.mat = mat;
        }

        public int getFlag() {
            return flag;
        }

        public Mat getMat() {
            return mat;
        }
    }

    /**
     * Reads elements row by row, then column by column, then channel by channel into one flat list
     * in that order.
     */
    private List<Double> decode(Mat clsPro) {
        List<Double> list = new ArrayList<>();
        for (int row = 0; row < clsPro.height(); row++) {
            for (int col = 0; col < clsPro.width(); col++) {
                double[] datas = clsPro.get(row, col);
                for (double value : datas) {
                    list.add(value);
                }
            }
        }

        return list;
    }

}
