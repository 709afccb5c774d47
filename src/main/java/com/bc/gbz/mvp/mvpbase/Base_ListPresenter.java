/*
 * Contract for a presenter that loads the first page of a list or asks for the next page.
 */
package com.bc.gbz.mvp.mvpbase;

import java.util.List;
import java.util.Map;

public interface Base_ListPresenter {
    void getList(Map<String,String>map,List<String>list,Object tag);
    void getMore(Map<String,String>map,List<String>list,Object tag);
}
