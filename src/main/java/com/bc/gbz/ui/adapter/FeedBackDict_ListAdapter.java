/*
 * Shows feedback categories as rows, each with a label and a circle image that is filled when the
 * item's isSelect flag is true. A row tap only reports its position through ItemClick, and the
 * adapter never changes the flag itself. The caller therefore has to update isSelect and refresh
 * the list for the image to change. When a footer is bound, its hint shows only for an empty list,
 * and its text is chosen by the flag set through noMore().
 */
package com.bc.gbz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.FeedBackDictEntity;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.ItemClick;

public class FeedBackDict_ListAdapter extends BaseRecyclerViewAdapter<FeedBackDictEntity.DataDTO> {
    private ItemClick itemClick;
    private boolean noMore;
    private Context context;
    private int width;
    private ContentViewHolder contentViewHolder;

    private LinearLayout itemLl;
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    /**
     * Setting the flag rebinds every row, so a bound footer switches between the end-of-list text
     * and the pull-to-load text.
     */
    public void noMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public FeedBackDict_ListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Type 0 inflates the shared base header, 1 inflates a dictionary row, and anything else
     * inflates the base footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//展示页面
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.base_item_head, parent, false));//头部内容展示
        } else if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(R.layout.adapter_dict_item, parent, false));//内容展示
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
                // position is used unshifted as the index into datas, with getHeaderCount at 0.
                contentViewHolder.feecdbackDictContentTV.setText(datas.get(position).getItemLabel());
                // The image is not clickable, so taps on it fall through to the row's own
                // listener.
                contentViewHolder.feedbackDictCB.setClickable(false);
                if(datas.get(position).getIsSelect()){
                    contentViewHolder.feedbackDictCB.setImageResource(R.mipmap.circular_yes);
                }else {
                    contentViewHolder.feedbackDictCB.setImageResource(R.mipmap.cicle_no);
                }
                contentViewHolder.itemLl.setOnClickListener(new View.OnClickListener() { // 点击查看
                    @Override
                    public void onClick(View v) {
                        // The two false flags are passed as they are; setItemClick must be called
                        // before any row is tapped, since itemClick is read here.
                        itemClick.itemClick(position,false,false);
                    }
                });
                break;
            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                // The footer text shows only for an empty list and is hidden as soon as there is
                // any data.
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


    private void initView() {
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

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView feedbackDictCB;
        private TextView feecdbackDictContentTV;
        private LinearLayout itemLl;
        ContentViewHolder(View view) {
            super(view);
            itemLl = (LinearLayout) view.findViewById(R.id.item_ll);

            feedbackDictCB = view.findViewById(R.id.feedback_dict_CB);
            feecdbackDictContentTV = view.findViewById(R.id.feecdback_dictContentTV);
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
