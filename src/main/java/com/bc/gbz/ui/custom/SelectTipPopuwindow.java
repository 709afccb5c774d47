/*
 * A confirm/cancel popup built from the pp_selecttip layout that forwards both button taps to the
 * Select callback given at construction. init wraps getView() in a ViewHolder, which finds the two
 * buttons and registers itself as their click listener.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class SelectTipPopuwindow extends BasePopuwindow {
    private Context context;
    private ViewHolder viewHolder;
    private String path;
    private Select select;

    public SelectTipPopuwindow(Context context, Select select) {
        super(context);
        this.context = context;
        this.select = select;
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
        initView();
    }

    private void initView() {

    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppCleanCancle;
        private TextView ppCleanSure;

        ViewHolder(View view) {
            ppCleanCancle = (TextView) view.findViewById(R.id.pp_clean_cancle);
            ppCleanSure = (TextView) view.findViewById(R.id.pp_clean_sure);
            ppCleanCancle.setOnClickListener(this);
            ppCleanSure.setOnClickListener(this);
            initView();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Confirm only calls select(), so the popup stays open unless the callback closes
                // it.
                case R.id.pp_clean_sure:
                    select.select();
                    break;
                // Cancel calls cancle() on the callback first and then dismisses the popup.
                case R.id.pp_clean_cancle:
                    select.cancle();
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_selecttip;
    }


    public interface Select {
        void select();
        void cancle();
    }
}
