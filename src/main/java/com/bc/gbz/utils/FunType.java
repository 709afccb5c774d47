/*
 * Shared string labels for the app's features, integer codes 0 to 5 that identify them, and two
 * main-screen status codes.
 */
package com.bc.gbz.utils;

public interface FunType {

    String TPSZ_S = "图片识字";
    String ZJSM_S="证件扫描";

    String FPSM_Title="发票扫描",TPSZ_Title="拍图识字",SFZSM_Title="身份证扫描",ZPSB_Title="图片识字",A4SM_Title="A4扫描";


    //0:添加水印,1:拍照识字.2:证件扫描.3A4扫描.4、发票扫描5、身份证扫描
    String A4SM_S="A4扫描",FPSM_S ="发票扫描" ,SFZSM_TJSY="添加水印" ;

    int TJSY=0,PTSZ = 1, ZPSB = 2,A4SM=3,FPSM=4,SFZSM=5;

    int MAIN_STATUS_ZERO=10001,MAIN_STATUS_FLAG=10002;
}
