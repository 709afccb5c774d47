/*
 * Decides which way an image is turned and returns an upright copy of it, using an ONNX network
 * loaded once into a shared singleton. getInstance builds the object, and its constructor loads
 * the network through init and may run preheat. Callers, including preheat, go through forward,
 * which wraps _forward and turns any exception into a flag-0 copy of the input. _forward scales
 * and crops a copy to 608 pixels, runs the network under a lock on the instance, and picks a class
 * through the two decode overloads. It then mirrors and rotates a clone of the full-size input to
 * match, and the caller owns the Mat inside the returned FXResult and must release it.
 */
package com.quanetro.beidou.ml.fx;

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
 * 方向检测：判断图片的方向，并返回转正后的图片
 */
public class FXDetectModel {

    /**
     * Pairs the rotation count (0 to 3, as set by _forward) with the corrected image; the Mat is
     * stored without copying, so whoever receives the result releases it.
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
     * Checked against mat.channels() in _forward; a mismatch throws before any inference runs.
     */
    private int require_channel = 3;   // 输入图像要求的通道数

    /**
     * Target length of the short side after scaling and the side of the square crop fed to the
     * network; preheat also builds its dummy images at this size.
     */
    private int require_side = 608;    // 默认608

    /**
     * Number of warm-up passes init runs when useWarmup is true.
     */
    private int preheat_nums = 2;

    /**
     * Loaded once by init and shared by all callers of the singleton, so every setInput/forward
     * pair runs inside a lock on this instance.
     */
    private Net model;

    /**
     * getInstance uses this form, so warm-up is always on for the singleton.
     */
    private FXDetectModel(String modelPath) {
        this(modelPath, true);
    }

    private FXDetectModel(String modelPath, boolean useWarmup){
        init(modelPath, useWarmup);
    }

    /**
     * Synchronized and guarded by the null check so the network is read at most once per instance;
     * a missing file throws a RuntimeException that propagates out of the constructor and
     * getInstance.
     */
    private synchronized void init(String modelPath, boolean useWarmup){
        if (model != null) {
            return;
        }
        File file = new File(modelPath);
        if (!file.exists()) {
            throw new RuntimeException(String.format("%s not found", modelPath));
        }

        model = Dnn.readNetFromONNX(modelPath);
        if (useWarmup) {
            preheat(preheat_nums);
        }
    }


    /**
     * 使用随机数据进行预热
     * @param nums: 预热的次数
     */
    private void preheat(int nums){
        // Each pass sends a uniform 608x608 three-channel image of one random colour through
        // forward, which logs and absorbs any error, so warm-up cannot make init fail.
        for (int i = 0; i < nums; i++){
            Random random = new Random();
            int b = random.nextInt(256);
            int g = random.nextInt(256);
            int r = random.nextInt(256);
            Mat input = new Mat(require_side, require_side, CvType.CV_8UC3, new Scalar(b, g, r));
            // The result's Mat is released at once because only running the network matters here.
            forward(input).getMat().release();
            input.release();
        }
    }


    /**
     * 输入：opencv读取的图片
     * 输出：方向类别及转正后的图片
     * 注意输入图片：必须为3通道
     * @param mat: 原图，必须为3通道
     * @return: FXResult实例，出错时返回原图的副本且方向为0
     */
    public FXResult forward(Mat mat) {
        // Even on error the caller gets a Mat it must release: a clone of the input with flag 0.
        try {
            return _forward(mat);
        }catch (Exception e){
            Log.e("FXDetectModel", "forward error", e);
            return new FXResult(0, mat.clone());
        }
    }

    private FXResult _forward(Mat in){
        // 复制输入，后续的缩放等操作不影响调用方传入的图像
        Mat mat = in.clone();
        
        // The clone is released before throwing; forward then catches the exception and returns
        // flag 0.
        if (require_channel != mat.channels()) {
            mat.release();
            throw new RuntimeException(String.format("输入图像必须是%d通道", require_channel));
        }

        // 1.将输入图片按照短边长度等比例缩放到指定尺寸
        // 长为H，宽为W，如果H<W，则短边为H
        int height = mat.height();
        int width = mat.width();
        int min_side = Math.min(height, width);
        // Example: an 800x1200 (height x width) image has min_side 800, so it becomes 608x912;
        // integer division drops any fraction.
        if (min_side != require_side) {
            int new_height = (height * require_side) / min_side;
            int new_width = (width * require_side) / min_side;
            Imgproc.resize(mat, mat, new Size(new_width, new_height));
        }

        // 2.裁剪开始的坐标：起始、中间、末尾
        int width_start_list[] = {0, (mat.width() - require_side) / 2, mat.width()  - require_side};
        int height_start_list[] = {0, (mat.height() - require_side) / 2, mat.height()  - require_side};

        // 只使用第一个裁剪位置进行预测
        List<List<Double>> probs_list = new ArrayList<>(1);
        // Only index 0 runs, so the crop is always the top-left 608x608 square, yet the single
        // result still goes through the list form of decode.
        for(int i = 0; i < 1; i++){
            int width_start = width_start_list[i];
            int height_start = height_start_list[i];

            Mat crop = OpenCVUtil.crop(mat,width_start, height_start, require_side, require_side);
            Mat blob = Dnn.blobFromImage(crop);
            crop.release();
            Mat probs = null;

            // 模型推理加锁，避免多个线程同时使用同一个网络
            synchronized (FXDetectModel.this) {
                // setInput and forward act on the same network state, so they stay together under
                // the lock that init also uses; the output is cloned before the lock is released
                // so later steps read a private copy.
                model.setInput(blob);
                Mat tmp_probs = model.forward();
                probs = tmp_probs.clone();
                tmp_probs.release();
            }
            blob.release();

            List<Mat> list = new ArrayList<>(1);
            // Splits the 4D output blob into per-image Mats; the first holds this crop's class
            // scores, which decode(Mat) flattens into a list.
            Dnn.imagesFromBlob(probs, list);
            probs.release();
            probs = list.get(0);
            probs_list.add(decode(probs));
            // 释放已使用完的内存
            for (Mat tmp: list){
                tmp.release();
            }
        }

        // 进行概率聚合：类别>=4表示需要水平翻转，类别%4为旋转次数
        int flag = decode(probs_list);
        int rotate = flag >= 4 ? 1 : 0;
        int rotate_num = flag%4;

        // Correction works on a clone of the original full-resolution input, not on the scaled
        // crop, and leaves the caller's Mat untouched.
        Mat ret = in.clone();
        // 需要翻转时先进行水平翻转校正
        if (rotate == 1){
            int ret_width = ret.width();
            int ret_height = ret.height();
            // The two corner lists differ only by swapped x coordinates (0 and width), describing
            // a left-right mirror at the same size.
            Mat tmp = Rectify.forward(ret,
                    new int[][]{{0,0}, {ret_width, 0}, {ret_width, ret_height}, {0, ret_height}},
                    new int[][]{{ret_width, 0}, {0, 0}, {0, ret_height}, {ret_width, ret_height}},
                    ret_width,
                    ret_height
            );
            ret.release();
            ret = tmp;
        }

        FXResult res;
        // rotate_num 1 and 2 turn left by 90 and 180 degrees, and 3 turns right by 90, which
        // equals three left quarter turns.
        if (rotate_num > 0){
            Mat rotated;
            if (rotate_num == 1){
                rotated = Rotate.forward_left_90(ret);
            }else if (rotate_num == 2){
                rotated = Rotate.forward_left_180(ret);
            }else{
                rotated = Rotate.forward_right_90(ret);
            }

            // 旋转后的结果由返回值引用
            res = new FXResult(rotate_num, rotated);
            // 释放旋转前的图像
            ret.release();
        }else{
            // No rotation: ret itself goes into the result, so it is not released here.
            res = new FXResult(rotate_num, ret);
        }
        // 释放使用后的内存
        mat.release();
        return res;
    }

    /**
     * decode方法，输入多个模型的输出结果，进行聚合
     * 统计每个类别的出现个数，取个数最多的；如果有多个一样的，则再根据概率之和进行选择
     * @param n: 每次预测的各类别概率
     * @return: 聚合后的类别
     */
    private int decode(List<List<Double>> n){
        
        // Every inner list must be non-empty, since get(0) is read first. edge_ret keeps each
        // prediction's argmax and dct counts how often each index wins; within one list a tie
        // keeps the lower index, because only a strictly larger value replaces it.
        List<Integer> edge_ret = new ArrayList<>(n.size());
        Map<Integer, Integer> dct = new HashMap<>();

        for(List<Double> list: n){
            // 找出最大的概率的下标
            int max_index = 0;
            double max_prob = list.get(0);
            for(int i = 1; i<list.size(); i++){
                if(list.get(i) > max_prob){
                    max_prob = list.get(i);
                    max_index = i;
                }
            }
            edge_ret.add(max_index);
            if (dct.containsKey(max_index)){
                dct.put(max_index, dct.get(max_index) + 1);
            }else{
                dct.put(max_index, 1);
            }
        }

        // 可以直接返回了
        if(n.size() == 1){
            // A single prediction skips the voting.
            return edge_ret.get(0);
        }

        // 比较dct的值，如果最大的只有一个则直接返回
        // 如果不是一个，则比较这些类别的概率之和

        int max_cnt = -1;
        // Example: argmax indices 2, 2, 5 give counts {2:2, 5:1}, max_cnt 2 and a single
        // candidate, so 2 is returned.
        for(Integer i: dct.values()){
            if (i > max_cnt){
                max_cnt = i;
            }
        }
        List<Integer> tmp = new ArrayList<>();
        for(int k: dct.keySet()){
            // dct.get(k) is unboxed against the int max_cnt, so counts are compared by value.
            if (dct.get(k) == max_cnt){
                tmp.add(k);
            }
        }
        if (tmp.size() == 1){
            return tmp.get(0);
        }

        // 使用预测的概率，求出每个候选类别的概率之和
        List<Double> tmp1 = new ArrayList<>(tmp.size());
        // Tie-break: for each tied class, sum the top probabilities of the predictions that voted
        // for it. Example: indices 1 and 3 with top values 0.7 and 0.9 get one vote each, the sums
        // are 0.7 and 0.9, so 3 is returned.
        for(int k: tmp){
            double sum = 0.0;
            for(List<Double> t: n){
                // 找到list中最大的那个
                int index = 0;
                double value = t.get(0);
                int len = t.size();
                for (int i = 1; i < len; i++) {
                    if (t.get(i) > value) {
                        value = t.get(i);
                        index = i;
                    }
                }
                if (index == k){
                    sum += value;
                }
            }
            tmp1.add(sum);
        }
        // Double.MIN_VALUE is the smallest positive double, so a sum of exactly 0 never wins; if
        // no sum exceeds it, idx stays -1 and -1 is returned.
        double max = Double.MIN_VALUE;
        int idx = -1;
        for(int i = 0; i < tmp1.size(); i++){
            if(tmp1.get(i) > max){
                max = tmp1.get(i);
                idx = i;
            }
        }
        return idx >= 0 ? tmp.get(idx) : idx;
    }

    /**
     * 将模型预测的结果进行解码
     * @param res: 模型预测得到 格式转换后的结果
     * @return: 返回每个类别的概率
     */
    private List<Double>  decode(Mat res){
        // Appends every channel value of each element, row by row, so list positions follow the
        // Mat's order of rows, columns and channels.
        List<Double> one_res = new ArrayList<>();
        for(int i = 0; i<res.height(); i++){
            for(int j = 0; j < res.width(); j++){
                double[] probs = res.get(i, j);
                for(double p: probs){
                    one_res.add(p);
                }
            }
        }
        return one_res;
    }
    

    /**
     * 全局只有一个实例，即为此模型只会被创建一次
     */
    private static FXDetectModel instance;
    /**
     * Only the first call creates the model; later calls return it and ignore model_path. Being
     * synchronized, concurrent first calls cannot build two networks.
     */
    public static synchronized FXDetectModel getInstance(String model_path) {
        if (instance == null) {
            instance = new FXDetectModel(model_path);
        }
        return instance;
    }
}
