/*
 * Generic adapter base. Subclasses give header and footer counts, and getItemViewType splits
 * positions into header, content and footer ranges from them. setDatas replaces the items and
 * addDatas appends them, with two flags recording which of the two ran last. Every change calls
 * notifyDataSetChanged.
 */
package com.bc.gbz.ui.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView. ViewHolder>{

    /**
     * These constants are also the view type values that subclasses switch on.
     */
    public static final int HEADER = 0;
    public static final int CONTENT = 1;
    public static final int FOOTER = 2;

    protected List<T> datas;
    protected LayoutInflater inflater;
    protected Context context;

    protected abstract int getHeaderCount();
    protected abstract int getFooterCount();

    //标记是否到达最后一项
    protected boolean noMoreData;
    //标记是否添加数据
    public boolean addDatas;
    //标记是否设置数据
    public boolean setDatas;


    public BaseRecyclerViewAdapter(Context context){
        this.context = context;
        // The adapter keeps its own list; setDatas and addDatas copy elements into it and never
        // keep the caller's list.
        this.datas = new ArrayList<T>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 到此条数据停止加载，显示底部停止加载
     */
    public void setNoMoreData(boolean isSetNoMoreData) {
        this.noMoreData = isSetNoMoreData;
        // 更新界面

        notifyDataSetChanged();
    }

    public void setDatas(List<T> datas) {
        // A null list is ignored and leaves the data and flags unchanged.
        if (datas != null) {
            setDatas = true;
            addDatas = false;
            // 更新数据
            this.datas.clear();
            this.datas.addAll(datas);
            // 更新界面
            notifyDataSetChanged();
        }
    }

    public void addDatas(List<T> datas) {
        if (datas != null) {
            this.setDatas = false;
            this.addDatas = true;
            // 更新数据
            this.datas.addAll(datas);
            // 更新界面
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // 更新数据
        this.datas.clear();
        // 更新界面
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public  Context getContext(){
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 header, 1 footer and 3 items, the count is 5: position 0 is the header, 1 to 3
        // are content, and 4 is the footer.
        if (position < getHeaderCount()) {
            return HEADER;
        } else if (position >= getItemCount() - getFooterCount()) {
            return FOOTER;
        } else {
            return CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size() + getHeaderCount() + getFooterCount();
    }

    /**
     * Subtracts the header count to reach the data index, so only content positions are valid; it
     * returns null when the list is empty.
     */
    public T getItem(int position) {
        if (datas.size() == 0) {
            return null;
        }else{
            return datas.get(position - getHeaderCount());

        }

    }
}
