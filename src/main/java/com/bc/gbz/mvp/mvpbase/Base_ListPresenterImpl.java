/*
 * Pages through a list endpoint via PublicModel, parses each reply into BaseListEntity and pushes
 * its rows to a Base_ListView. The page counter is the only state kept between calls. getList
 * resets it and then delegates, so getList must run before getMore to start from page one.
 */
package com.bc.gbz.mvp.mvpbase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.BaseListEntity;
import com.bc.gbz.mvp.model.BaseModel;
import com.bc.gbz.mvp.model.PublicModel;

import java.util.List;
import java.util.Map;

public class Base_ListPresenterImpl implements Base_ListPresenter {
    private Base_ListView view;
    private PublicModel model;
    /**
     * Next page to request; getList sets it to 1 and each successful reply moves it forward by
     * one.
     */
    private int page=1;

    public Base_ListPresenterImpl(Base_ListView view){
        this.model=new PublicModel();
    	this.view=view;
    }


    @Override
    public void getList(Map<String, String> map, List<String> list, Object tag) {

        page=1;
        getMore(map,list,tag);
    }

    @Override
    public void getMore(Map<String, String> map, List<String> list,Object tag) {
        // Writes the paging keys into the caller's map and key list, so both are changed in place;
        // rows is always 10.
        map.put("page",page+"");
        map.put("rows",10+"");
        list.add("page");
        list.add("rows");
        model.get("",map, list, false, tag, new BaseModel.CallBack() {
            @Override
            public void success(String json) {
                BaseListEntity entity;
                try {
                    entity = JSON.parseObject(json,BaseListEntity.class);
                } catch (JSONException e) {
                    entity = null;
                }
                if (entity!=null && entity.getRows()!=null){
                    view.getListSuccess(entity.getRows());
                }else {
                    view.getListFailed("未获取到数据");
                }

                // When total equals page, for example total 3 on page 3, the view is told that no
                // more pages exist.
                if (entity!=null && entity.getTotal()==entity.getPage())view.nomore();
                // Advanced even when parsing failed or rows was null, so the next getMore asks for
                // the following page.
                page++;
            }

            @Override
            public void failed(String message) {
                view.getListFailed(message);
            }
        });
    }
}
