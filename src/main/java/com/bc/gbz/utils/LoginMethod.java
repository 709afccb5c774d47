/*
 * Integer codes for four login methods, numbered 0 to 3.
 */
package com.bc.gbz.utils;

public interface LoginMethod {
    int Phone=0;
    int WeiChart=1;
    int QQ=2;
    int Weibo=3;
}
