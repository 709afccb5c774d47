/*
 * Shows BaseListEntity.RowsBean rows in a RecyclerView as one header, one content item per row and
 * one footer. onCreateViewHolder inflates a layout for each view type, and onBindViewHolder fills
 * content items from datas, offset by one for the header. The footer's text depends on the noMore
 * flag. Callers set that flag through noMore(), which triggers a full rebind.
 */
package com.bc.gbz.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.BaseListEntity;

public class Base_ListAdapter extends BaseRecyclerViewAdapter<BaseListEntity.RowsBean> {
    /**
     * These keep the holder most recently bound for each type, and each bind overwrites them.
     */
    private HeaderViewHolder headerViewHolder;
    private ContentViewHolder contentViewHolder;
    private FooterViewHolder footerViewHolder;
    private boolean noMore;
    private ItemClick itemClick;

    public Base_ListAdapter(Context context) {
        super(context);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    /**
     * This stores whether all rows are loaded and rebinds everything, so the footer picks up the
     * matching text.
     */
    public void noMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the header and 1 a content row, while every other type, 2 included,
        // gets the footer. Passing attachToRoot false leaves attaching the view to the
        // RecyclerView.
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.base_item_head, parent, false));
        } else if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(R.layout.base_item_content, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.base_item_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        int type = getItemViewType(pos);
        switch (type) {
            case 0:
                headerViewHolder = (HeaderViewHolder) holder;
                break;
            case 1:
                contentViewHolder = (ContentViewHolder) holder;
                // The header takes position 0, so content position pos maps to row pos - 1; for
                // example, pos 3 shows datas.get(2).
                contentViewHolder.baseTitle.setText(datas.get(pos - 1).getDetail());
                contentViewHolder.baseType.setText(datas.get(pos - 1).getAuthor());
                contentViewHolder.baseDate.setText(datas.get(pos - 1).getCreateTime());
                contentViewHolder.itemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                // The footer is visible only while datas is empty; otherwise GONE hides it so it
                // takes no space.
                if (datas.size() == 0) {
                    footerViewHolder.baseFoot.setVisibility(View.VISIBLE);
                    // The noMore flag chooses which of the two footer texts to show.
                    if (noMore) {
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
     * This is fixed at one, which matches the pos - 1 offset used when binding content rows.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected int getFooterCount() {
        return 1;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView baseHeadTV;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            baseHeadTV = itemView.findViewById(R.id.mark_del);
            baseHeadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Views are looked up once per holder, and clicks on itemLl go to this holder's onClick.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView baseTitle;
        TextView baseType;
        TextView baseDate;
        ImageView baseImge;
        ConstraintLayout itemLl;

        ContentViewHolder(View contentView) {
            super(contentView);
            itemLl = contentView.findViewById(R.id.item_ll);
            baseTitle = contentView.findViewById(R.id.base_title);
            baseType = contentView.findViewById(R.id.base_type);
            baseDate = contentView.findViewById(R.id.base_date);
            baseImge = contentView.findViewById(R.id.base_imge);
            itemLl.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView baseFoot;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            baseFoot = itemView.findViewById(R.id.base_foot);
        }
    }
}
