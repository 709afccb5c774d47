/*
 * Finds a four-cornered region in an image using an ONNX network run through OpenCV DNN, and
 * returns its corners in the input image's pixel coordinates. One shared instance loads the
 * network once and warms it up. forward pads the image to a white square with the image at
 * top-left, scales it to 640×640, runs the net and reads candidate points with scores. decode
 * scales the points back, sorts them by score, drops any within 30 px of a stronger one, and hands
 * them to fix. fix tries 4-point sets that hold the two best points, orders each into a
 * quadrilateral, keeps the one whose corners are nearest right angles on average, and clamps it to
 * the image; too few points or any exception yield a rectangle covering the whole image.
 */
package com.quanetro.beidou.ml.area;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.dnn.Dnn;
import org.opencv.dnn.Net;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Holds one OpenCV Net that every forward call shares; the fields set the expected input shape,
 * the number of warm-up runs and the minimum point score.
 */
public class AreaDetectModel {
    /**
     * Set by the first getInstance call and never replaced here.
     */
    private static AreaDetectModel instance;

    private Net model;

    /**
     * Channel count _forward demands; an image with any other count throws, and forward turns that
     * into the default area.
     */
    private int require_channel = 3;

    /**
     * Side of the square network input, and the scale base in decode, where r = 640 / longer side.
     */
    private int require_side = 640;

    private int preheat_nums = 2;

    /**
     * Minimum value in column 4 for an output row to become a candidate; a score of exactly 0.1 is
     * kept.
     */
    private double threshold = 0.1;

    /**
     * Synchronized on the class so two first calls cannot build two models; after the first call
     * the model argument is not read, so a different path has no effect.
     */
    public synchronized static AreaDetectModel getInstance(String model){
        if (instance == null){
            instance = new AreaDetectModel(model);
        }
        return instance;
    }

    private AreaDetectModel(String model){
        this(model, true);
    }

    private AreaDetectModel(String model, boolean preheat){
        init(model, preheat);
    }

    /**
     * The model != null check makes a repeat call a no-op; a missing file throws before loading,
     * and this exception is not caught by forward, so it reaches the getInstance caller.
     */
    private synchronized void init(String model, boolean preheat){
        if (this.model != null) return ;
        if (!new File(model).exists()) throw new RuntimeException(String.format("%s not found", model));

        this.model = Dnn.readNetFromONNX(model);

        if (preheat) preheat(this.preheat_nums);
    }

    /**
     * Runs nums full inferences through forward on 640×640 images of one random solid colour and
     * discards the results; a failure is logged and swallowed by forward.
     */
    private void preheat(int nums){
        for (int i =0; i < nums;i++){
            Random random = new Random();
            int r = random.nextInt(256);
            int g = random.nextInt(256);
            int b = random.nextInt(256);
            Mat input = new Mat(require_side, require_side, CvType.CV_8UC3, new Scalar(r, g, b));
            forward(input);
            input.release();
        }
    }

    /**
     * Returns a new 640×640 Mat that the caller must release; the input is only cloned. A
     * non-square image goes at the top-left of a white n×n canvas, n being the longer side, so
     * decode only has to undo a scale, never an offset. Example: 1280×720 becomes 1280×1280 with
     * white rows 720 to 1279, then shrinks by 0.5 to 640×640.
     */
    private Mat fill_resize(Mat mat){
        Mat newMat = mat.clone();
        if (newMat.width() != newMat.height()){
            int n = Math.max(newMat.width(), newMat.height());
            Mat other = new Mat(n, n, newMat.type(), new Scalar(255, 255, 255));
            Mat other_roi = new Mat(other, new Rect(0, 0, newMat.cols(), newMat.rows()));
            Mat newMatMask = new Mat(newMat.rows(), newMat.cols(), CvType.CV_8U, new Scalar(1));
            // The all-ones mask selects every pixel, so this is a full copy into the ROI view,
            // which writes straight into other.
            newMat.copyTo(other_roi, newMatMask);
            newMatMask.release();
            other_roi.release();
            newMat.release();
            newMat = other;
        }

        if (newMat.width() != require_side){
            Mat other = new Mat();
            // Nearest-neighbour when shrinking, bilinear when enlarging; the image is square by
            // now, so checking the width covers both sides.
            Imgproc.resize(newMat, other, new Size(require_side, require_side),0.0, 0.0, newMat.width() > require_side ? Imgproc.INTER_NEAREST : Imgproc.INTER_LINEAR);
            newMat.release();
            newMat = other;
        }
        return newMat;
    }

    /**
     * Synchronized because the shared Net keeps the input from setInput until forward runs. Any
     * exception is logged and replaced by the whole-image rectangle, whose corners here sit at w
     * and h rather than being clamped to w-1 and h-1.
     */
    public synchronized AreaPoint forward(Mat mat){
        try {
            return _forward(mat);
        }catch (Exception e){
            Log.e("AreaDetectModel", "forward error",e);
            return defaultArea(mat.width(), mat.height());
        }
    }

    /**
     * Every intermediate Mat is released on the normal path; the caller's mat is only cloned and
     * read for its size.
     */
    private AreaPoint _forward(Mat mat){
        Mat frame = mat.clone();

        if (require_channel != frame.channels()) {
            frame.release();
            throw new RuntimeException(String.format("输入图像必须是%d通道", require_channel));
        }

        if (frame.width() != require_side || frame.height() != require_side){
            Mat _frame = fill_resize(frame);
            frame.release();
            frame = _frame;
        }

        // Default blobFromImage parameters apply no scaling, mean subtraction or channel swap, so
        // pixels reach the net as 0..255 in the Mat's own channel order.
        Mat blob = Dnn.blobFromImage(frame);
        frame.release();
        model.setInput(blob);
        Mat output_blob = model.forward();
        blob.release();

        List<Mat> outs = new ArrayList<>(1);
        // Splits the 4D output into 2D Mats. Only the first is decoded, with the original width
        // and height, so points map back to input pixels.
        Dnn.imagesFromBlob(output_blob, outs);
        output_blob.release();

        AreaPoint areaPoint = decode(outs.get(0), mat.width(), mat.height());
        for (Mat m : outs){
            m.release();
        }
        return areaPoint;
    }

    /**
     * Each row is one candidate: columns 0 and 1 are x and y in 640-pixel space, and column 4 is
     * the score, kept as the third element for sorting. r undoes fill_resize: for 1280×720, r =
     * 640/1280 = 0.5, so a row at x = 320 maps to 640.
     */
    private AreaPoint decode(Mat mat, int width, int height){
        int anchors = mat.height();

        double r = require_side * 1.0 / Math.max(width, height);
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i< anchors; i++){
            double p = mat.get(i, 4)[0];
            if (p >= threshold){
                double[] point = {mat.get(i, 0)[0] / r, mat.get(i,1)[0] / r, p};
                points.add(point);
            }
        }

        points = pop_up(points);

        return fix(points, width, height).fix(width, height);
    }

    /**
     * Writes a copy of src with a 20×20 square, 5 px thick, centred on each point; Scalar(0,0,255)
     * is red in OpenCV's BGR order.
     */
    private void drawPoints(List<double[]> points, Mat src, String path){
        Mat image = src.clone();
        for (double[] point: points){
            double x = point[0];
            double y = point[1];
            Scalar color = new Scalar(0,0,255);
            Imgproc.rectangle(image, new Point(x - 10, y - 10), new Point(x + 10, y + 10), color, 5);
        }
        Imgcodecs.imwrite(path, image);
        image.release();
    }

    /**
     * Draws the corners of areaPoint in order p1 to p4 through drawPoints.
     */
    private void drawArea(AreaPoint areaPoint, Mat image, String path){
        List<double[]> points = new ArrayList<>(4);
        points.add(new double[]{areaPoint.getP1x(), areaPoint.getP1y()});
        points.add(new double[]{areaPoint.getP2x(), areaPoint.getP2y()});
        points.add(new double[]{areaPoint.getP3x(), areaPoint.getP3y()});
        points.add(new double[]{areaPoint.getP4x(), areaPoint.getP4y()});

        drawPoints(points, image, path);
    }

    /**
     * Picks four of the score-sorted, suppressed points; with fewer than three it returns the
     * whole-image rectangle. With exactly three, the three parallelogram completions become points
     * 4 to 6 with score 0, and each set is the three detections plus one completion. With four or
     * more, every ascending 4-index subset of 1..size is tried, so five points give five sets.
     */
    private AreaPoint fix(List<double[]> points, int w, int h) {
        if (points == null) return defaultArea(w, h);

        int size = points.size();
        if (size == 0 || size == 1 || size == 2)
            return defaultArea(w, h);

        List<int[]> perm_f4;
        if (size == 3) {
            points = fillFourthPoints(points);
            perm_f4 = Arrays.asList(new int[][]{{1, 2, 3, 4}, {1, 2, 3, 5}, {1, 2, 3, 6}});
        } else {
            perm_f4 = permutationsOfRange(size, 4);
        }

        // Indices in perm_f4 are 1-based positions in this score-descending array, so 1 and 2 are
        // the two highest scores. Completions score 0, so they sort after detections, which all
        // score at least 0.1.
        double[][] basis = sortByColumn(sliceFromList(0, points), 2);

        double[][] bestPoints = null;
        double maxTan = -1;
        for (int i = 0; i < perm_f4.size(); i++) {
            int[] _p1 = perm_f4.get(i);
            // the two most confident points must be part of the quadrilateral
            if (!contains(_p1, 1) || !contains(_p1, 2))
                continue;

            double[] c_x = basis[_p1[0] - 1];
            double[] d_x = basis[_p1[1] - 1];
            double[] e_x = basis[_p1[2] - 1];
            double[] f_x = basis[_p1[3] - 1];

            double[][] fixed_f4 = fix_f4(c_x[0], c_x[1], d_x[0], d_x[1], e_x[0], e_x[1], f_x[0], f_x[1]);

            double _tan = tan(fixed_f4);

            // Strictly greater keeps the earliest set on a tie.
            if (_tan > maxTan) {
                maxTan = _tan;
                bestPoints = fixed_f4;
            }
        }
        return new AreaPoint(bestPoints);
    }

    private boolean contains(int[] array, int l){
        for (int i = 0; i< array.length;i++){
            if (array[i] == l) return true;
        }
        return false;
    }

    // adds the three possible parallelogram completions of three points
    private List<double[]> fillFourthPoints(List<double[]> points){
        // Adds to the given list itself. With A, B and C as the first three points, the additions
        // are B+C−A, A+C−B and A+B−C; for example, A(0,0), B(2,0), C(0,2) adds (2,2), (−2,2) and
        // (2,−2).
        double x = points.get(0)[0];
        double y = points.get(0)[1];
        double x1 = points.get(1)[0];
        double y1 = points.get(1)[1];
        double x2 = points.get(2)[0];
        double y2 = points.get(2)[1];

        points.add(new double[]{x1 + x2 - x, y1 + y2 - y, 0});
        points.add(new double[]{x + x2 - x1, y + y2 - y1, 0});
        points.add(new double[]{x +x1 - x2, y + y1 - y2, 0});
        return points;
    }

    /**
     * Scores a quadrilateral by the mean acute angle, in degrees, between the lines of consecutive
     * edges, from c→d with d→e round to f→c with c→d. A rectangle scores 90; if every corner's
     * lines meet at 45°, it scores 45. fix keeps the highest score.
     */
    private double tan(double[][] fixed_f4) {
        double c_x = fixed_f4[0][0];
        double c_y = fixed_f4[0][1];
        double d_x = fixed_f4[1][0];
        double d_y = fixed_f4[1][1];
        double e_x = fixed_f4[2][0];
        double e_y = fixed_f4[2][1];
        double f_x = fixed_f4[3][0];
        double f_y = fixed_f4[3][1];

        double tan_1 = tan(c_x, c_y, d_x, d_y, d_x, d_y, e_x, e_y);
        double tan_2 = tan(d_x, d_y, e_x, e_y, e_x, e_y, f_x, f_y);
        double tan_3 = tan(e_x, e_y, f_x, f_y, f_x, f_y, c_x, c_y);
        double tan_4 = tan(f_x, f_y, c_x, c_y, c_x, c_y, d_x, d_y);

        return Math.atan(tan_1) * 180 / Math.PI/ 4
                + Math.atan(tan_2) * 180 / Math.PI/ 4
                + Math.atan(tan_3) * 180 / Math.PI/ 4
                + Math.atan(tan_4) * 180 / Math.PI/ 4;
    }

    private double tan(double c_x, double c_y, double d_x, double d_y, double e_x, double e_y, double f_x, double f_y){
        double p = (d_y - c_y)/(d_x - c_x);
        double q = (f_y - e_y)/(f_x - e_x);

        double k = p * q + 1;
        if (k == 0) return Double.MAX_VALUE;

        return Math.abs((q - p)/k);
    }


    // reorders the four points so that opposite edges of the quadrilateral do not cross
    private double[][] fix_f4(double c_x, double c_y, double d_x, double d_y, double e_x, double e_y, double f_x, double f_y) {
        double[][] fours = {{c_x, c_y}, {d_x, d_y}, {e_x, e_y}, {f_x, f_y}};
        int[][] perm_f4 = {{1, 2, 3, 4}, {1, 2, 4, 3}, {1, 3, 2, 4}, {1, 3, 4, 2}, {1, 4, 2, 3}, {1, 4, 3, 2}};
        for (int i = 0; i < perm_f4.length; i++) {
            int[] order = perm_f4[i];
            double c_x_ = fours[order[0] - 1][0];
            double c_y_ = fours[order[0] - 1][1];

            double d_x_ = fours[order[1] - 1][0];
            double d_y_ = fours[order[1] - 1][1];

            double e_x_ = fours[order[2] - 1][0];
            double e_y_ = fours[order[2] - 1][1];

            double f_x_ = fours[order[3] - 1][0];
            double f_y_ = fours[order[3] - 1][1];
            double[] el1 = intersect(c_x_, c_y_, d_x_, d_y_, e_x_, e_y_, f_x_, f_y_);
            double[] el2 = intersect(d_x_, d_y_, e_x_, e_y_, c_x_, c_y_, f_x_, f_y_);
            boolean el1_cond_1 = el1 != null && in_line(c_x_, c_y_, d_x_, d_y_, el1[0], el1[1]);
            boolean el1_cond_2 = el1 != null && in_line(e_x_, e_y_, f_x_, f_y_, el1[0], el1[1]);
            boolean el2_cond_1 = el2 != null && in_line(d_x_, d_y_, e_x_, e_y_, el2[0], el2[1]);
            boolean el2_cond_2 = el2 != null && in_line(c_x_, c_y_, f_x_, f_y_, el2[0], el2[1]);
            if (el1_cond_1 || el1_cond_2 || el2_cond_1 || el2_cond_2)
                continue;
            return new double[][]{{c_x_, c_y_}, {d_x_, d_y_}, {e_x_, e_y_}, {f_x_, f_y_}};
        }
        return new double[][]{{c_x, c_y}, {d_x, d_y}, {e_x, e_y}, {f_x, f_y}};
    }

    /**
     * Checks intersect by hand on lines (5,8)–(10,10), slope 0.4, and (2,0)–(20,50), slope 50/18.
     * It prints the meeting point, about (4.860, 7.944), with the slopes recomputed through it
     * next to the expected ones, then builds the 210 ascending 4-element selections of a ten-value
     * array.
     */
    public static void main2(String[] args) {
        double c_x = 5;
        double c_y = 8;
        double d_x = 10;
        double d_y = 10;

        double e_x = 2;
        double e_y = 0;
        double f_x = 20;
        double f_y = 50;
        double[] doubles = intersect(c_x, c_y, d_x, d_y, e_x, e_y, f_x, f_y);
        if (doubles == null) {
            System.out.println(0.4);
            System.out.println((50-0)/(20-2.0));
        } else {
            double x = doubles[0];
            double y = doubles[1];
            System.out.println(x + ", " + y);
            System.out.println(0.4);
            System.out.println(x - c_x == 0 ? (y -  d_y)/(x - d_x) : (y - c_y)/(x - c_x));
            System.out.println((50-0)/(20-2.0));
            System.out.println(x - e_x == 0 ? (y -  f_y)/(x - f_x) : (y - e_y)/(x - e_x));
        }

        int[] s = {1,2,3,4,5,7,8,9,10,11};

        List<int[]> A10_4 = permutations(s, 4);
        System.out.println(A10_4);
    }

    /**
     * Yields ascending selections, not reorderings: each result lists its elements in array order,
     * and no set appears again in another order.
     */
    private static List<int[]> permutations(int[] array, int l){
        Stack<Integer> result = new Stack<>();
        List<int[]> arrays = new ArrayList<>();
        _permutations(arrays, result, array, l, 0, 0);
        return arrays;
    }

    /**
     * Builds the values 1 to start, so the selections are the 1-based indices fix expects.
     */
    private static List<int[]> permutationsOfRange(int start, int l){
        int[] middle = new int[start];
        for (int i = 0; i< middle.length;i++){
            middle[i] = i + 1;
        }
        return permutations(middle, l);
    }

    /**
     * Depth-first: queue holds the current prefix, and at depth l a copy is taken by iterating the
     * Stack in push order. The next level starts at i, but array[i] is already in queue and
     * skipped, so each level in effect starts at i+1. Example: {1,2,3,4,5} with l = 4 gives
     * {1,2,3,4}, {1,2,3,5}, {1,2,4,5}, {1,3,4,5} and {2,3,4,5}.
     */
    private static void _permutations(List<int[]> result, Stack<Integer> queue, int[] array, int l, int index, int start){
        if (index == l){
            int[] item = new int[queue.size()];
            int count = 0;
            for (Integer m: queue){
                item[count++] = m;
            }
            result.add(item);
        } else {
            for (int i = start; i<array.length;i++){
                if (queue.contains(array[i])) continue;
                queue.add(array[i]);
                _permutations(result, queue, array, l, index + 1, i);
                queue.pop();
            }
        }
    }

    /**
     * Whole-image rectangle, clockwise from top-left with y pointing down; corners sit at w and h,
     * and only callers that also apply AreaPoint.fix get them pulled in to w-1 and h-1.
     */
    private AreaPoint defaultArea(int w, int h){
        return new AreaPoint(
                0,0,
                w, 0,
                w, h,
                0, h
        );
    }

    /**
     * Gives 1 for a point less than 30 px from basic (squared distance below 900) and 0 otherwise.
     * Distances are in input-image pixels because decode has already scaled the points.
     */
    private double[] maskByDistance(double[] basic, double[][] others) {
        double x = basic[0];
        double y = basic[1];
        double[] mask = new double[others.length];

        for (int i = 0; i < others.length; i++) {
            double x2 = others[i][0];
            double y2 = others[i][1];
            double dd = (x2 - x) * (x2 - x) + (y2 - y) * (y2 - y);
            mask[i] = dd >= 30 * 30 ? 0 : 1;
        }
        return mask;
    }

    /**
     * Shallow copy of the rows from index onward; an index past the end gives an empty array, not
     * a negative size.
     */
    private double[][] sliceFromArray(int index, double[][] array){
        double[][] newArray = new double[Math.max(0,array.length - index)][];
        for(int i = index; i < array.length;i++){
            newArray[i - index] = array[i];
        }
        return newArray;
    }

    /**
     * Same as sliceFromArray, but for a List; called with 0 to turn a list into an array.
     */
    private double[][] sliceFromList(int index, List<double[]> array){
        double[][] newArray = new double[Math.max(0,array.size() - index)][];
        for(int i = index; i <array.size();i++){
            newArray[i - index] = array.get(i);
        }
        return newArray;
    }

    /**
     * Sorts in place by column i, highest first, with an exchange sort, and returns the same
     * array; equal keys are never swapped with each other.
     */
    private double[][] sortByColumn(double[][] items, int i){
        for(int a = 0; a < items.length - 1;a++){
            for (int b = a + 1;b< items.length;b++){
                if (items[b][i] > items[a][i]){
                    double[] tmp = items[a];
                    items[a] = items[b];
                    items[b] = tmp;
                }
            }
        }
        return items;
    }

    // keeps the first point and drops every following point that lies close to it, then repeats
    private List<double[]> suppressNear(double[][] items, double distance){
        // Mask entries are only 0 or 1, so distance works as a cut-off between them, and any value
        // in (0, 1] keeps exactly the far points. Example in score order: (100,100), (110,105),
        // (300,300); the second is 125 squared px from the first and is dropped, which leaves two.
        // An empty input gives an empty list.
        List<double[]> resultPoint = new ArrayList<>();

        while (items.length > 1) {
            double[] basic = items[0];
            resultPoint.add(basic);
            double[][] others = sliceFromArray(1, items);
            double[] mask = maskByDistance(basic, others);
            List<double[]> newItems = new ArrayList<>();
            for (int i = 0; i< mask.length;i++){
                if (mask[i] < distance){
                    newItems.add(others[i]);
                }
            }
            items = sliceFromList(0, newItems);
        }

        // The loop stops at one item, which is never compared and is added here.
        if (items.length == 1)
            resultPoint.add(items[0]);

        return resultPoint;
    }

    /**
     * Each kept point is the strongest one left, and the result stays in score order, which fix
     * relies on.
     */
    private List<double[]> pop_up(List<double[]> points){
        double[][] items = sliceFromList(0, points);
        double[][] newItems = sortByColumn(items, 2);
        return suppressNear(newItems, 0.01);
    }


    /**
     * True when the point lies in the box spanned by the endpoints, with x and y each checked
     * against their own range.
     */
    private boolean in_line(double x_point_0_x, double x_point_0_y, double x_point_1_x, double x_point_1_y, double x_point_x, double x_point_y) {
        boolean case1 = (x_point_0_x <= x_point_x && x_point_x <= x_point_1_x)
                || (x_point_1_x <= x_point_x && x_point_x <= x_point_0_x);

        boolean case2 = (x_point_0_y <= x_point_y && x_point_y <= x_point_1_y)
                || (x_point_1_y <= x_point_y && x_point_y <= x_point_0_y);

        return case1 && case2;
    }

    /**
     * Each line is written as B·x + A·y + C = 0 through its two points and solved by Cramer's
     * rule. The parallel test is the same as a zero denominator, so the division below never
     * divides by zero. Example from main2: a denominator of −214, y = 1700/214 ≈ 7.944 and x =
     * 1040/214 ≈ 4.860.
     */
    private static double[] intersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        double x, y;
        // 两直线的一般式方程  BX+AY+C = 0
        double A1, B1, C1, A2, B2, C2;

        if ((y4 - y3) * (x2 - x1) == (y2 - y1) * (x4 - x3)) // 如果直线平行，两线也可能有重合点，但是为了简化计算，忽略这种情况
            return null;

        B1 = y1 - y2;
        A1 = x2 - x1;
        C1 = x1 * y2 - x2 * y1;
        B2 = y3 - y4;
        A2 = x4 - x3;
        C2 = x3 * y4 - x4 * y3;
        y = (C2 * B1 - C1 * B2) / (B2 * A1 - A2 * B1);
        x = (C1 * A2 - C2 * A1) / (B2 * A1 - A2 * B1);

        return new double[]{x, y};
    }


    /**
     * Four corners in input-image pixels, in the order fix_f4 chose, or clockwise from top-left
     * when built by defaultArea.
     */
    public static class AreaPoint{
        private double p1x;
        private double p1y;

        private double p2x;
        private double p2y;

        private double p3x;
        private double p3y;

        private double p4x;
        private double p4y;

        /**
         * Clamps every coordinate in place to [0, w-1] and [0, h-1], and returns this so it can
         * chain after construction.
         */
        private AreaPoint fix(int w, int h){
            p1x = clip(p1x, 0, w - 1);
            p1y = clip(p1y, 0, h - 1);

            p2x = clip(p2x, 0, w - 1);
            p2y = clip(p2y, 0, h - 1);

            p3x = clip(p3x, 0, w - 1);
            p3y = clip(p3y, 0, h - 1);

            p4x = clip(p4x, 0, w - 1);
            p4y = clip(p4y, 0, h - 1);

            return this;
        }

        private double clip(double l, double min, double max){
            return Math.min(max, Math.max(min, l));
        }

        public AreaPoint(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y){
            this.p1x = p1x;
            this.p1y = p1y;

            this.p2x = p2x;
            this.p2y = p2y;

            this.p3x = p3x;
            this.p3y = p3y;

            this.p4x = p4x;
            this.p4y = p4y;
        }

        /**
         * Reads only the first two columns of the first four rows.
         */
        public AreaPoint(double[][] points){
            this(
                    points[0][0], points[0][1],
                    points[1][0], points[1][1],
                    points[2][0], points[2][1],
                    points[3][0], points[3][1]
            );
        }

        public double getP1x() {
            return p1x;
        }

        public double getP1y() {
            return p1y;
        }

        public double getP2x() {
            return p2x;
        }

        public double getP2y() {
            return p2y;
        }

        public double getP3x() {
            return p3x;
        }

        public double getP3y() {
            return p3y;
        }

        public double getP4x() {
            return p4x;
        }

        public double getP4y() {
            return p4y;
        }
    }
}
