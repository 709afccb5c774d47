/*
 * String names for four login options, one per constant.
 */
package com.bc.gbz.utils;

public interface LoginType {
    String Phone="Phone";
    String WeiChart="WeiChart";
    String QQ="QQ";
    String Weibo="Weibo";
}
