/*
 * Confirm-or-cancel popup from the pp_cleantip layout that reports through a Clean callback passed
 * to the constructor. init wraps the inflated view in a ViewHolder that wires both buttons to one
 * onClick.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class CleareTipPopuwindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;
    private String path;
    private Clean clean;

    public CleareTipPopuwindow(Context context, Clean clean) {
        super(context);
        this.context = context;
        this.clean = clean;
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());

        initView();
    }

    private void initView() {

    }

    @Override
    public int getViewResId() {
        return R.layout.pp_cleantip;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppCleanCancle;
        private TextView ppCleanSure;

        ViewHolder(View v) {
            ppCleanCancle = (TextView) v.findViewById(R.id.pp_clean_cancle);
            ppCleanSure = (TextView) v.findViewById(R.id.pp_clean_sure);
            ppCleanCancle.setOnClickListener(this);
            ppCleanSure.setOnClickListener(this);
            initView();
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                // Cancel closes the popup before telling the callback.
                case R.id.pp_clean_cancle:
                    dismiss();
                    clean.cleanCancle();
                    break;
                case R.id.pp_clean_sure:
                    // Confirm does not dismiss, so the Clean implementation must close the popup
                    // itself, and it receives true on every confirm.
                    clean.clean(true);
                    break;
            }
        }
    }


    /**
     * Implemented by the caller, and both methods are reached only from the ViewHolder's button
     * clicks.
     */
    public interface Clean {
        void cleanCancle();

        void clean(boolean isClean);

    }
}
