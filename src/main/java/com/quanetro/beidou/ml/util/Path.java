/*
 * Checks strings for Chinese ideographs or full-width punctuation. It also decides whether a file
 * name or path ends in an image extension from ImageFormatEnum.formats(), which is read once into
 * a static set.
 */
package com.quanetro.beidou.ml.util;

import com.quanetro.beidou.ml.em.ImageFormatEnum;

import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件操作类 <br />
 */

public class Path {

    //匹配中文字符
    private static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5\\！\\，\\。\\：\\“\\”\\’\\；\\【\\】\\￥\\《\\》\\？\\（\\）]");

    //图像的格式
    private static LinkedHashSet<String> formats = ImageFormatEnum.formats();

    /**
     * 是否包含中文
     *
     * @param text 文本
     * @return 是否
     */
    public static boolean isContainChinese(String text) {

        //文字中是否包含各种中文符号
        Matcher matcher = chinesePattern.matcher(text);
        return matcher != null && matcher.find();
    }

    /**
     * 判断是否为支持的图片格式
     *
     * @param name 文件文件夹名称
     * @return 是否支持
     */
    public static boolean imgFormatSupported(String name) {
        // Backslashes are turned into slashes so both separator styles split alike. For example,
        // "a\\b\\Cat.JPG" gives the segment "Cat.JPG" and the extension "jpg".
        name = name.replace("\\", "/");
        String dirName = name;
        if (name.contains("/")) {
            String[] tempArray = name.split("/");
            dirName = tempArray[tempArray.length - 1];
        }

        // A name without a dot is looked up with an empty extension.
        String format = "";
        if (dirName.contains(".")) {
            String[] tempArray = dirName.split("\\.");
            // Only the text after the last dot counts, so "x.tar.PNG" is checked as "png".
            format = tempArray[tempArray.length - 1].toLowerCase();
        }

        return formats.contains(format);
    }

}
