/*
 * Feeds a RecyclerView with PDFFileInfo rows plus one footer, building on BaseRecyclerViewAdapter,
 * which supplies datas, inflater and getItemViewType. onCreateViewHolder picks a layout by view
 * type and onBindViewHolder fills it. Content rows show the name, the size in KB or MB, the time
 * and a select icon, and tapping the icon reports the row to the MarkItemClick listener. Each
 * setter stores a flag and calls notifyDataSetChanged, so every visible row is bound again with
 * the new state.
 */
package com.bc.gbz.ui.home.pdf;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.MarkItemClick;
import com.bc.gbz.utils.datebase.SQLFunction;

import java.math.BigDecimal;

public class PDF_ListAdapter extends BaseRecyclerViewAdapter<PDFFileInfo> {

    /**
     * These three fields only keep the holder most recently bound for each type; nothing here
     * reads them back afterwards.
     */
    private ContentViewHolder contentViewHolder;
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;
    private MarkItemClick itemClick;
    /**
     * Stored and followed by a redraw, but onBindViewHolder does not consult it.
     */
    private boolean isDelect = false;
    /**
     * Chooses the footer text: true shows the end-of-list line, false shows the
     * pull-up-to-load-more hint.
     */
    private boolean noMore;
    private SQLFunction function = new SQLFunction();

    public PDF_ListAdapter(Context context) {
        super(context);
    }


    /**
     * The listener is used only by the select icon's click handler built in onBindViewHolder.
     */
    public void setItemClick(MarkItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }


    public void setDelect(boolean isDelect) {
        this.isDelect = isDelect;
        notifyDataSetChanged();
    }


    public void noMore(boolean b) {
        this.noMore = b;
        notifyDataSetChanged();
    }


    /**
     * Zero header rows, so only content and footer rows are counted.
     */
    @Override
    protected int getHeaderCount() {
        return 0;
    }

    /**
     * Exactly one footer row follows the data rows.
     */
    @Override
    protected int getFooterCount() {
        return 1;
    }

    // viewType: 0 头视图, 1 内容视图, 其他 尾视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            //头试图
            return new HeaderViewHolder(inflater.inflate(R.layout.base_item_head, parent, false));
        } else if (viewType == 1) {
            //内容试图
            return new ContentViewHolder(inflater.inflate(R.layout.item_pdf, parent, false));
        } else {
            //尾试图
            return new FooterViewHolder(inflater.inflate(R.layout.base_item_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                headerViewHolder = (HeaderViewHolder) holder;
                break;
            case 1:
                contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.tvName.setText(datas.get(position).FileName);
                // This is long division, so the fraction is dropped before the float conversion:
                // 1536 bytes gives 1 KB, shown as "1.0 KB".
                float fileSizeKb=datas.get(position).FileSize/1024;
                // The test is strictly greater than one MB. For example, 5,000,000 bytes gives
                // 4882 KB, and 4882/1024 is about 4.7676, which rounds half-up to "4.77 MB".
                // Exactly 1024 KB stays on the KB branch.
                if (fileSizeKb/1024>1){
                    float fileSizeM=new BigDecimal(fileSizeKb/1024.0).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                    contentViewHolder.tvSize.setText(fileSizeM+" MB");
                }else {
                    float fileSizeKBif=new BigDecimal(fileSizeKb).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                    contentViewHolder.tvSize.setText(fileSizeKBif + " KB");
                }

                contentViewHolder.tvTime.setText(datas.get(position).getTime());
                if (datas.get(position).Select) {
                    contentViewHolder.imgSelect.setImageResource(R.mipmap.select_onb);
                } else {
                    contentViewHolder.imgSelect.setImageResource(R.mipmap.select_no);
                }


            //点击选择框逻辑
            contentViewHolder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time. It is passed to the listener
                    // with true, and the listener decides what changes.
                    itemClick.singledel(position, true);
                }
            });
                break;

            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                // The footer is visible only when there are no data rows at all. Once any item
                // exists it is GONE, whatever noMore says.
                if (datas.size() == 0) {
                    footerViewHolder.baseFoot.setVisibility(View.VISIBLE);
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

    private void delectMark() {
        Log.i("TAG:", "通过id来删除数据！");
        
        // Passes a one-element argument array holding 2 to SQLFunction.delete.
        Object[] names = {2};
        SQLFunction.delete(getContext(),names);
    }


    private void initView() {
    }

    /**
     * Binds the mark_del text view from base_item_head; its click handler performs no action.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView baseHeadTV;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            baseHeadTV = (TextView) itemView.findViewById(R.id.mark_del);
            baseHeadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    //内容试图
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ConstraintLayout itemLl;
        private ImageView imgSelect;
        private ImageView img;
        private TextView tvName;
        private TextView tvSize;
        private TextView tvTime;

        ContentViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            imgSelect = (ImageView) itemView.findViewById(R.id.img_select);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View v) {
        }
    }


    //尾试图
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView baseFoot;

        public FooterViewHolder(View itemView) {
            super(itemView);
            baseFoot = (TextView) itemView.findViewById(R.id.base_foot);
        }
    }

}
