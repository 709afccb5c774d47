/*
 * Lays out function entries as equal-width cells, each a quarter of the width given to the
 * constructor. The selected entry shows its name in blue and its tip marker. Selection comes
 * entirely from each FunctionEntity's isIsselect flag, which the adapter reads on bind and never
 * changes. A bound footer shows its hint only when the list is empty, with the wording chosen by
 * noMore.
 */
package com.bc.gbz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.FunctionEntity;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.ItemClick;

public class Funtion_ListAdapter extends BaseRecyclerViewAdapter<FunctionEntity> {
    private ItemClick itemClick;
    private boolean noMore;
    private int width;
    private ContentViewHolder contentViewHolder;

    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    public void noMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * width is the total width in pixels to be split into four cells. It is read only when each
     * content holder is created, so a different width needs new holders.
     */
    public Funtion_ListAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//展示页面
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.base_item_head, parent, false));//头部内容展示
        } else if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(R.layout.fun_item_content, parent, false));//内容展示
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.base_item_foot, parent, false));//底部展示
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//设置数据展示
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                headerViewHolder = ((HeaderViewHolder) holder);
                break;
            case 1:
                contentViewHolder = ((ContentViewHolder) holder);

                // position indexes datas directly, with no header rows reported.
                contentViewHolder.funName.setText(datas.get(position).getName());
                // A selected cell gets a blue name and a visible tip. An unselected cell gets the
                // light-black name and an INVISIBLE tip, which keeps its space so cells stay the
                // same height.
                if(datas.get(position).isIsselect()){
                    contentViewHolder.funName.setTextColor(getContext().getColor(R.color.text_blue));
                    contentViewHolder.funTip.setVisibility(View.VISIBLE);
                }else {
                    contentViewHolder.funName.setTextColor(getContext().getColor(R.color.text_black_ligth));
                    contentViewHolder.funTip.setVisibility(View.INVISIBLE);
                }

                // This listener replaces the one the holder set on itemLl in its constructor.
                contentViewHolder.itemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemClick click = itemClick;
                    }
                });
                break;
            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                // The footer hint is visible only for an empty list, reading end-of-list when
                // noMore is true and pull-to-load otherwise.
                if (datas.size() == 0) {
                    footerViewHolder.baseFoot.setVisibility(View.VISIBLE);
                    if (noMore == true) {
                        footerViewHolder.baseFoot.setText("------我是底线-------");
                    } else {
                        footerViewHolder.baseFoot.setText("------上拉加载更多-------");
                    }
                } else {
                    footerViewHolder.baseFoot.setVisibility(View.GONE);
                }
                break;

        }
    }


    /**
     * No footer or header rows are reported to the base adapter.
     */
    @Override
    protected int getFooterCount() {
        return 0;
    }

    @Override
    protected int getHeaderCount() {
        return 0;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView funName;
        TextView funTip;
        LinearLayout itemLl;
        ContentViewHolder(View view) {
            super(view);
            itemLl = (LinearLayout) view.findViewById(R.id.item_ll);
            // each item takes a quarter of the given width
            int itemWidth = width / 4;
            // The fixed width replaces the layout's own params, with the height wrapping the
            // content. Integer division drops the remainder, so a width of 1083 gives 270 px
            // cells, the same as 1080.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLl.setLayoutParams(params);
            int h = itemLl.getWidth();
            funName = view.findViewById(R.id.fun_name);
            funTip = view.findViewById(R.id.fun_tip);

            // The holder listens on its own row, but binding installs a different listener
            // afterwards.
            itemLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView baseHeadTV;

        public HeaderViewHolder(View view) {
            super(view);
            baseHeadTV = (TextView) view.findViewById(R.id.mark_del);
            baseHeadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView baseFoot;

        public FooterViewHolder(View view) {
            super(view);
            baseFoot = (TextView) view.findViewById(R.id.base_foot);
        }

    }
}
