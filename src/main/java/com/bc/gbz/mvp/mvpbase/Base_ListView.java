/*
 * Callbacks a list screen receives: rows on success, a message on failure, and a signal that the
 * last page arrived.
 */
package com.bc.gbz.mvp.mvpbase;

import com.bc.gbz.entity.BaseListEntity;

import java.util.List;

public interface Base_ListView {
    void getListSuccess(List<BaseListEntity.RowsBean> list);
    void getListFailed(String message);
    void nomore();
}
