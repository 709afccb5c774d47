/*
 * Lists image file extensions. formats() returns their lowercase names in declaration order, "jpg"
 * first and "tiff" last.
 */
package com.quanetro.beidou.ml.em;

import java.util.LinkedHashSet;

public enum ImageFormatEnum {

    JPG, JPEG, PNG, BMP, TIF, TIFF;

    public static LinkedHashSet<String> formats() {
        ImageFormatEnum[] allValues = ImageFormatEnum.values();
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (ImageFormatEnum item : allValues) {
            set.add(item.name().toLowerCase());
        }
        return set;
    }

}
