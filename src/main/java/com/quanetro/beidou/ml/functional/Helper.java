/*
 * Reads and writes numeric arrays as text and compares or totals arrays. The array loaders share
 * one line format: indices then value, joined by underscores. Each loader makes two passes, one to
 * collect lines and find the largest index per dimension, and one to fill a zero-initialised array
 * of that size. export writes the same format for four dimensions, so load_4d can read its output
 * back. load_map parses key=value lines into typed values, and the abs and sum overloads each
 * recurse down one dimension at a time.
 */
package com.quanetro.beidou.ml.functional;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Helper {

    /**
     * 加载4维数组
     */
    public static float[][][][] load_4d(String path) throws IOException {
        // A missing file fails at once, with the path as the message, before any reader is opened.
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        FileReader reader = new FileReader(file);
        BufferedReader bfReader = new BufferedReader(reader);
        String line;
        int size1, size2, size3, size4;
        size1 = size2 = size3 = size4 = -1;
        List<String> rawStrLines = new ArrayList<>();
        try {
        while ((line = bfReader.readLine()) != null) {
            line = line.replace("\n", "");
            line = line.replace("\t", "");
            line = line.trim();
            // A blank line ends the input, so any lines after it are ignored even if they hold
            // data.
            if ("".equals(line)) {
                break;
            }
            String[] sizes = line.split("_");
            // A line such as "1_0_2_3_0.5" gives indices 1, 0, 2, 3 and the value 0.5. Fewer than
            // four parts throws ArrayIndexOutOfBoundsException and non-integer parts throw
            // NumberFormatException; the finally block still closes both readers.
            int index1 = Integer.parseInt(sizes[0]);
            int index2 = Integer.parseInt(sizes[1]);
            int index3 = Integer.parseInt(sizes[2]);
            int index4 = Integer.parseInt(sizes[3]);
            // Sizes track the largest index seen. Lines "0_0_0_0_1" and "2_1_0_3_4" give maxima 2,
            // 1, 0, 3, so the array becomes 3x2x1x4.
            size1 = Math.max(size1, index1);
            size2 = Math.max(size2, index2);
            size3 = Math.max(size3, index3);
            size4 = Math.max(size4, index4);
            rawStrLines.add(line);
        }
        } finally {
            bfReader.close();
            reader.close();
        }
        // An empty file leaves every size at -1, which gives zero-length arrays. Cells that no
        // line names stay 0.
        float[][][][] arr = (float[][][][]) Array.newInstance(float.class, size1 + 1, size2 + 1, size3 + 1, size4 + 1);
        for (String strLine : rawStrLines) {
            String[] ss = strLine.split("_");
            int index1 = Integer.parseInt(ss[0]);
            int index2 = Integer.parseInt(ss[1]);
            int index3 = Integer.parseInt(ss[2]);
            int index4 = Integer.parseInt(ss[3]);
            // When an index repeats, the value from the later line wins.
            arr[index1][index2][index3][index4] = Float.parseFloat(ss[4]);
        }
        return arr;
    }

    /**
     * 加载2维数组
     */
    public static float[][] load_2d(String path) throws IOException {
        // Uses the same two-pass scheme as load_4d with two indices. "3_1_0.25" sets arr[3][1] to
        // 0.25, a blank line ends the input, and cells that no line names stay 0.
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        FileReader reader = new FileReader(file);
        BufferedReader bfReader = new BufferedReader(reader);
        String line;
        int size1, size2;
        size1 = size2 = -1;
        List<String> rawStrLines = new ArrayList<>();
        try {
        while ((line = bfReader.readLine()) != null) {
            line = line.replace("\n", "");
            line = line.replace("\t", "");
            line = line.trim();
            if ("".equals(line)) {
                break;
            }
            String[] sizes = line.split("_");
            int index1 = Integer.parseInt(sizes[0]);
            int index2 = Integer.parseInt(sizes[1]);
            size1 = Math.max(size1, index1);
            size2 = Math.max(size2, index2);
            rawStrLines.add(line);
        }
        } finally {
            bfReader.close();
            reader.close();
        }
        float[][] arr = (float[][]) Array.newInstance(float.class, size1 + 1, size2 + 1);
        for (String strLine : rawStrLines) {
            String[] ss = strLine.split("_");
            int index1 = Integer.parseInt(ss[0]);
            int index2 = Integer.parseInt(ss[1]);
            arr[index1][index2] = Float.parseFloat(ss[2]);
        }
        return arr;
    }

    /**
     * 加载1维数组
     */
    public static float[] load_1d(String path) throws IOException {
        // Uses the same two-pass scheme with one index. Lines "0_1.5" and "4_2" give a length-5
        // array with zeros at positions 1 to 3.
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        FileReader reader = new FileReader(file);
        BufferedReader bfReader = new BufferedReader(reader);
        int size1;
        size1 = -1;
        String line;
        List<String> rawStrLines = new ArrayList<>();
        try {
        while ((line = bfReader.readLine()) != null) {
            line = line.replace("\n", "");
            line = line.replace("\t", "");
            line = line.trim();
            if ("".equals(line)) {
                break;
            }
            String[] sizes = line.split("_");
            int index1 = Integer.parseInt(sizes[0]);
            size1 = Math.max(size1, index1);
            rawStrLines.add(line);
        }
        } finally {
            bfReader.close();
            reader.close();
        }
        float[] arr = new float[size1 + 1];
        for (String strLine : rawStrLines) {
            String[] ss = strLine.split("_");
            int index1 = Integer.parseInt(ss[0]);
            arr[index1] = Float.parseFloat(ss[1]);
        }
        return arr;
    }

    /**
     * 加载map
     */
    public static Map<String, Object> load_map(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        FileReader reader = new FileReader(file);
        BufferedReader bfReader = new BufferedReader(reader);
        String line;
        // A HashMap keeps no key order, and a repeated key keeps the value from its last line.
        Map<String, Object> result = new HashMap<>();
        while ((line = bfReader.readLine()) != null) {
            line = line.replace("\n", "");
            line = line.replace("\t", "");
            line = line.trim();
            // A blank line ends the input. Lines without '=' or with an empty key or value are
            // skipped.
            if ("".equals(line)) {
                break;
            }
            if (!line.contains("=")) {
                continue;
            }
            // split drops trailing empty parts, so "k=" yields one part and is skipped.
            String[] kv = line.split("=");
            if (kv.length < 2) {
                continue;
            }
            String k, v;
            k = kv[0];
            v = kv[1];
            if (k == null || v == null) {
                continue;
            } else {
                if ("".equals(k.trim()) || "".equals(v.trim())) {
                    continue;
                }
                k = k.trim();
                v = v.trim();
            }
            // invalid becomes true once a value has been stored, and each later check uses it to
            // skip the remaining parsers.
            boolean invalid = false;
            // Values without a dot are tried as Integer first, so "8" becomes Integer 8 while
            // "8.0" becomes Float. An integer too large for int falls through to the Float
            // attempt.
            if (!v.contains(".")) {
                try {
                    result.put(k, Integer.valueOf(v));
                    invalid = !invalid;
                } catch (Exception ignored) {

                }
            }
            if (invalid) {
                continue;
            }
            try {
                // Anything Float.valueOf accepts is stored here. Other text falls through to the
                // bracket and boolean checks.
                result.put(k, Float.valueOf(v));
                invalid = !invalid;
            } catch (Exception ignored) {

            }
            if (invalid) {
                continue;
            }
            // 数组类型
            if ((v.startsWith("[") && v.endsWith("]")) || (v.startsWith("(") && v.endsWith(")"))) {
                // 去掉首尾括号
                String inner = v.substring(1).substring(0, v.length() - 2);
                // inner drops the first and last characters, so "[1, 2]" gives "1, 2". A comma
                // list is tried as all Integers, then as all Floats, and otherwise kept as the
                // untrimmed String parts.
                if (inner.contains(",")) {
                    // 逗号分割
                    String[] arr = inner.split(",");
                    // 尝试解析数字
                    try {
                        // One non-integer element abandons the whole Integer array, so "[1, 2.5]"
                        // ends up as Float[] {1.0, 2.5}.
                        Integer[] iArr = new Integer[arr.length];
                        for(int i = 0; i < iArr.length; ++i){
                            iArr[i] = Integer.valueOf(arr[i].trim());
                        }
                        result.put(k, iArr);
                        invalid = !invalid;
                        continue;
                    } catch (Exception ignored) {
                    }
                    // 尝试解析浮点数字
                    try {
                        Float[] iArr = new Float[arr.length];
                        for(int i = 0; i < iArr.length; ++i){
                            iArr[i] = Float.valueOf(arr[i].trim());
                        }
                        result.put(k, iArr);
                        invalid = !invalid;
                        continue;
                    } catch (Exception ignored) {
                    }
                    // 字符串集合
                    result.put(k, arr);
                    invalid = !invalid;
                    continue;
                } else {
                    // 单个元素
                    if (!inner.contains(".")) {
                        // 尝试解析整型数字
                        try {
                            // A single bracketed element is stored as a bare number, not a
                            // one-element array, so "[7]" gives Integer 7. If neither parse works,
                            // as with "[]" or "[abc]", the whole value goes on to the boolean and
                            // string checks.
                            result.put(k, Integer.valueOf(inner));
                            invalid = !invalid;
                        } catch (Exception ignored) {
                        }
                        if (invalid) {
                            continue;
                        }
                    }
                    // 整型解析失败
                    // 尝试解析浮点数字
                    try {
                        result.put(k, Float.valueOf(inner));
                        invalid = !invalid;
                    } catch (Exception ignored) {
                    }
                    if (invalid) {
                        continue;
                    }
                }
            }
            // 浮点型解析失败
            // 布尔型
            if ("True".equals(v) || "true".equals(v)) {
                invalid = !invalid;
                result.put(k, true);
                continue;
            }
            if ("False".equals(v) || "false".equals(v)) {
                invalid = !invalid;
                result.put(k, false);
                continue;
            }
            // 布尔型解析失败
            // 字符串型
            result.put(k, v);
        }
        bfReader.close();
        reader.close();
        return result;
    }


    /**
     * export array4
     */
    public static void export(float[][][][] arr, String path) throws Exception {

        File file = new File(path);
        // Missing parent folders are created, and a failure to create them throws.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                throw new IOException(String.format("创建文件夹%s失败", file.getParentFile().getAbsolutePath()));
            }
        }
        // An existing file is deleted and created again. The output therefore starts empty even
        // though the writer below opens in append mode.
        if (file.exists()) {
            if (!file.delete()) {
                throw new IOException(String.format("删除已有文件%s失败", file.getAbsolutePath()));
            } else {
                file = new File(path);
            }
        }
        if (!file.createNewFile()) {
            throw new IOException(String.format("创建文件%s失败", file.getAbsolutePath()));
        }
        FileWriter fileWriter = new FileWriter(file, true);
        BufferedWriter writer = new BufferedWriter(fileWriter);
        try {
        int size1, size2, size3, size4;
        size1 = arr.length;
        // Dimensions come from the first element at each level, so arr must be rectangular and
        // non-empty at every level. An empty outer array throws ArrayIndexOutOfBoundsException
        // here.
        size2 = arr[0].length;
        size3 = arr[0][0].length;
        size4 = arr[0][0][0].length;
        // The last index runs fastest. A 1x1x1x2 array writes a line starting "0_0_0_0_" and then
        // one starting "0_0_0_1_", the format load_4d reads.
        for (int i1 = 0; i1 < size1; ++i1) {
            for (int i2 = 0; i2 < size2; ++i2) {
                for (int i3 = 0; i3 < size3; ++i3) {
                    for (int i4 = 0; i4 < size4; ++i4) {
                        float a = arr[i1][i2][i3][i4];
                        // "%f" keeps six decimals in the root locale, so finer differences are
                        // lost on reload. Lines end in '\n' on every platform.
                        writer.write(String.format(Locale.ROOT, "%d_%d_%d_%d_%f\n", i1, i2, i3, i4, a));
                    }
                }
            }
        }
            writer.flush();
        } finally {
            writer.close();
            fileWriter.close();
        }
        String.format("%s", path);
    }

    /**
     * 4维求误差
     */
    public static float abs(float[][][][] a, float[][][][] b) {
        // Only a's length drives the loop at every level. b needs at least as many entries or an
        // ArrayIndexOutOfBoundsException follows, and any extra entries in b are ignored.
        float error = 0.f;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            error += Helper.abs(a[i1], b[i1]);
        }
        return error;
    }

    /**
     * 3维求误差
     */
    public static float abs(float[][][] a, float[][][] b) {
        float error = 0.f;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            error += Helper.abs(a[i1], b[i1]);
        }
        return error;
    }

    /**
     * 3维矩阵求误差
     */
    public static int abs(int[][][] a, int[][][] b) {
        // The integer total wraps around on overflow without any error.
        int error = 0;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            error += Helper.abs(a[i1], b[i1]);
        }
        return error;
    }

    /**
     * 2维求误差
     */
    public static float abs(float[][] a, float[][] b) {
        float error = 0.f;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            error += Helper.abs(a[i1], b[i1]);
        }
        return error;
    }

    /**
     * 2维矩阵求误差
     */
    public static int abs(int[][] a, int[][] b) {
        int error = 0;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            error += Helper.abs(a[i1], b[i1]);
        }
        return error;
    }

    /**
     * 求向量误差
     */
    public static float abs(float[] a, float[] b) {
        float error = 0.f;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            // Sums absolute differences; {1, 2} against {3, 1} gives 2 + 1 = 3.
            error += Math.abs(a[i1] - b[i1]);
        }
        return error;
    }

    /**
     * 求整型向量误差
     */
    public static int abs(int[] a, int[] b) {
        int error = 0;
        int size1 = a.length;
        for (int i1 = 0; i1 < size1; ++i1) {
            // Both the difference and the running total are int, so either can wrap around on
            // overflow.
            error += Math.abs(a[i1] - b[i1]);
        }
        return error;
    }

    /**
     * sum array4
     */
    public static int sum(int[][][][] arr) {
        // Each level hands its sub-arrays to the overload one dimension lower, down to the plain
        // loop over int[]. The int total wraps on overflow.
        int sum = 0;
        for (int[][][] ints : arr) {
            sum += Helper.sum(ints);
        }
        return sum;
    }

    /**
     * sum array3
     */
    public static int sum(int[][][] arr) {
        int sum = 0;
        for (int[][] ints : arr) {
            sum += Helper.sum(ints);
        }
        return sum;
    }

    /**
     * sum 2D
     */
    public static int sum(int[][] arr) {
        int sum = 0;
        for (int[] ints : arr) {
            sum += Helper.sum(ints);
        }
        return sum;
    }

    /**
     * sum 1D
     */
    public static int sum(int[] arr) {
        // An empty array gives 0, and {1, 2, 3} gives 6.
        int sum = 0;
        for (int i : arr) {
            sum += i;
        }
        return sum;
    }
}
