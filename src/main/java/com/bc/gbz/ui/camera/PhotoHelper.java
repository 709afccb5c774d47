/*
 * Three distinct int codes, 1 to 3, one per photo action.
 */
package com.bc.gbz.ui.camera;

public interface PhotoHelper {
    // 拍照
    int CAMERACODE = 1;
    // 选择照片
    int SELECTPHOTOCODE = 2;
    // 裁切图片
    int CORPIMAGECODE = 3;
}
