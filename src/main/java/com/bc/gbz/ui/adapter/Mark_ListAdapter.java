/*
 * Binds a list of MarkEntity records to a RecyclerView with no header row and one footer row.
 * Content rows have two modes, chosen by isDelect. In multi-select mode each row shows a selection
 * image. In normal mode a row can slide sideways to reveal a delete bar. Every tap is passed to
 * the MarkItemClick listener with the row position, and that listener updates the entity flags and
 * refreshes the list. The setters for the listener, the mode and noMore each call
 * notifyDataSetChanged, so every row rebinds with the new state.
 */
package com.bc.gbz.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.MarkEntity;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.MarkItemClick;
import com.bc.gbz.ui.custom.RoundImageView;
import com.bc.gbz.utils.datebase.SQLFunction;
import com.bumptech.glide.Glide;

public class Mark_ListAdapter extends BaseRecyclerViewAdapter<MarkEntity> {

    /**
     * Each of these is overwritten on every bind, so it refers to the last holder of that kind
     * that was bound, not to any particular row.
     */
    private ContentViewHolder contentViewHolder;
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;

    /**
     * Must be set before the user taps a row, because every click listener calls it directly.
     */
    private MarkItemClick itemClick;

    //是否是删除模式
    private boolean isDelect = false;

    /**
     * Chooses the footer text: the bottom-line message when true, the pull-up-to-load message when
     * false.
     */
    private boolean noMore;

    //数据库操作对象
    private SQLFunction function;

    public Mark_ListAdapter(Context context) {
        super(context);
        function = new SQLFunction();
    }

    public void setItemClick(MarkItemClick itemClick){
        this.itemClick = itemClick;
        notifyDataSetChanged();

    }

    /**
     * Passing true switches every content row to multi-select mode; the full rebind applies the
     * change to rows already on screen.
     */
    public void setDelect(boolean isModel){
        isDelect = isModel;
        notifyDataSetChanged();
    }

    public void noMore(boolean noMore){
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER or CONTENT gets the footer layout.
        if(viewType == BaseRecyclerViewAdapter.HEADER){
            return new HeaderViewHolder(inflater.inflate(R.layout.base_item_head,parent,false));
        }else if(viewType == BaseRecyclerViewAdapter.CONTENT){
            return new ContentViewHolder(inflater.inflate(R.layout.base_item_content,parent,false));
        }else{
            return new FooterViewHolder(inflater.inflate(R.layout.base_item_foot,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Since the header count is 0 and the footer count is 1, positions 0 to size-1 are content
        // and position size is the footer. For example, with 3 marks, positions 0, 1 and 2 are
        // content and 3 is the footer.
        int type = getItemViewType(position);
        switch(type){
            case BaseRecyclerViewAdapter.HEADER:
                 headerViewHolder = (HeaderViewHolder) holder;
                break;
            case BaseRecyclerViewAdapter.CONTENT:
                contentViewHolder = (ContentViewHolder) holder;
                // Holders are recycled, so the position is stored again on every bind.
                contentViewHolder.position = position;

                // Resets the icon because a recycled holder may still carry state from another
                // row.
                contentViewHolder.itemDelect.setImageResource(R.mipmap.c3);

                // Multi-select mode hides the delete icon and the slide bar. scrollTo(0,0) closes
                // any row that was left slid open in normal mode.
                if(isDelect){
                    contentViewHolder.itemDelect.setVisibility(View.GONE);
                    contentViewHolder.baseCB.setVisibility(View.VISIBLE);
                    contentViewHolder.langDel.setVisibility(View.GONE);
                    contentViewHolder.itemLl.scrollTo(0,0);
                    // position indexes datas directly, which matches only because getHeaderCount
                    // returns 0.
                    if (datas.get(position).isSelect()){
                        contentViewHolder.baseCB.setImageResource(R.mipmap.select_ok);
                    }else {
                        contentViewHolder.baseCB.setImageResource(R.mipmap.select_no1);

                    }
                }else {
                    contentViewHolder.itemDelect.setVisibility(View.VISIBLE);
                    contentViewHolder.baseCB.setVisibility(View.GONE);

                    // isSelectSingle marks the row whose delete bar is open. Scrolling itemLl by
                    // the dp20 dimension shifts the row content left so the langDel bar shows.
                    if (datas.get(position).isSelectSingle()){
                        contentViewHolder.itemDelect.setVisibility(View.GONE);
                        contentViewHolder.langDel.setVisibility(View.VISIBLE);
                        //移动langDelete

                        contentViewHolder.itemLl.scrollTo((int) getContext().getResources().getDimension(R.dimen.dp20),0);

                    }else {
                        contentViewHolder.itemDelect.setVisibility(View.VISIBLE);
                        contentViewHolder.langDel.setVisibility(View.GONE);
                        contentViewHolder.itemLl.scrollTo(0,0);
                    }

                }
                //删除单选框事件
                contentViewHolder.baseCB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the opposite of the current selection: a selected row reports
                        // false and an unselected row reports true. The listener applies the
                        // change.
                        if (datas.get(position).isSelect()){
                            itemClick.itemClick(position,false);
                        }else {
                            itemClick.itemClick(position,true);

                        }
                    }
                });
                // Tapping the delete icon asks the listener to open this row's slide bar (true);
                // the cancel button below sends false to close it.
                contentViewHolder.itemDelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick.LongClick(position,true);
                    }
                });
                //取消删除
                contentViewHolder.langDelCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick.LongClick(position,false);
                    }
                });


                //删除
                contentViewHolder.langDelDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirms deletion of this single row through the listener.
                        itemClick.singledel(position,true);
                    }
                });

                contentViewHolder.baseTitle.setText(datas.get(position).getFileName());
                // Maps the type code to a label, with codes 2 and 6 sharing one. A code not listed
                // leaves the TextView unchanged, so a recycled holder keeps its earlier text.
                switch (datas.get(position).getType()){
                    case "0":
                        contentViewHolder.baseType.setText("添加水印");
                        break;
                    case "1":
                        contentViewHolder.baseType.setText("拍图识字");
                        break;
                    case "2":
                    case "6":
                        contentViewHolder.baseType.setText("图片识字");

                        break;
                    case "3":
                        contentViewHolder.baseType.setText("A4扫描");
                        break;

                    case "4":
                        contentViewHolder.baseType.setText("发票扫描");
                        break;
                    case "5":
                        contentViewHolder.baseType.setText("身份证扫描");
                        break;
                }
                contentViewHolder.baseDate.setText(datas.get(position).getTime());
                // Glide loads the image from the entity's path and shows the err image until it
                // has loaded.
                Glide.with(context).load(datas.get(position).getPath()).placeholder(R.mipmap.err).into(contentViewHolder.baseImge);


                break;
            case BaseRecyclerViewAdapter.FOOTER:
                footerViewHolder = (FooterViewHolder) holder;

                // The footer is shown only when there is no data. For example, an empty list with
                // noMore true shows the bottom-line text.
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
    /**
     * No header row, so adapter positions and data indexes are the same.
     */
    @Override
    protected int getHeaderCount() {
        return 0;
    }
    /**
     * One footer row is always added, so getItemCount is at least 1 even when the list is empty.
     */
    @Override
    protected int getFooterCount() {
        return 1;
    }

    /**
     * Finds its child views by id once when created. position is refreshed on each bind.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView baseCB;
        private RoundImageView baseImge;
        private TextView baseTitle;
        private TextView baseType;
        private TextView baseDate;
        private ImageView baseDelect;
        private LinearLayout itemCon,itemLl,langDel;
        private ImageView itemDelect;
        private int position;
        //底部菜单
        private TextView langDelDel;
        private ImageView langDelCancle;

        ContentViewHolder(View itemView) {
            super(itemView);
            itemDelect = (ImageView) itemView.findViewById(R.id.item_delect);
            langDel = (LinearLayout) itemView.findViewById(R.id.langDel);

            itemCon = (LinearLayout)itemView.findViewById(R.id.item_con);
            itemLl = (LinearLayout) itemView.findViewById(R.id.item_ll);

            baseCB = (ImageView) itemView.findViewById(R.id.base_CB);
            baseImge = (RoundImageView) itemView.findViewById(R.id.base_imge);
            baseTitle = (TextView) itemView.findViewById(R.id.base_title);
            baseType = (TextView) itemView.findViewById(R.id.base_type);
            baseDate = (TextView) itemView.findViewById(R.id.base_date);
            langDelDel = (TextView) itemView.findViewById(R.id.langDel_Del);
            langDelCancle = (ImageView) itemView.findViewById(R.id.langDel_Cancle);

        }

        @Override
        public void onClick(View view) {
            Log.d("TAG", "onClick: 11"+view.getId());
            view.getId();
        }

    }
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        private TextView baseHeadTV ;
        public HeaderViewHolder(View contentView) {
            super(contentView);

            baseHeadTV = (TextView) contentView.findViewById(R.id.mark_del);
            baseHeadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{

        private TextView baseFoot ;
        public FooterViewHolder(View contentView) {
            super(contentView);
            baseFoot = (TextView) contentView.findViewById(R.id.base_foot);
        }
    }

    /**
     * Logs, then passes a one-element argument array and this adapter's context to the static
     * SQLFunction.delete.
     */
    private void delectMark() {
        Log.i("TAG:","通过id来删除数据！");
        Object[] args = {2};
        SQLFunction.delete(getContext(), args);

    }
}
