/*
 * Confirmation popup from the pp_destroy layout that reports the user's choice to a Monitor set in
 * the constructor. init wraps the inflated view in a ViewHolder whose onClick handles both
 * buttons. Cancel only notifies, while confirm notifies and then closes the popup.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class DestroyTipWindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;

    private Monitor monitor;

    public interface Monitor {
        public void monitorCancle();

        public void monitorConfirme();
    }

    public DestroyTipWindow(Context context, Monitor monitor) {
        super(context);
        this.context = context;
        this.monitor = monitor;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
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
        return R.layout.pp_destroy;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppDestroyCancle;
        private TextView ppDestroySure;

        ViewHolder(View v) {
            ppDestroyCancle = (TextView) v.findViewById(R.id.pp_destroy_cancle);
            ppDestroySure = (TextView) v.findViewById(R.id.pp_destroy_sure);
            ppDestroyCancle.setOnClickListener(this);
            ppDestroySure.setOnClickListener(this);
            initView();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pp_destroy_cancle:
                    // The popup stays open after this call until the Monitor or other code
                    // dismisses it.
                    monitor.monitorCancle();
                    break;
                case R.id.pp_destroy_sure:
                    // Confirm notifies first and then dismisses, so the callback runs while the
                    // popup is still showing.
                    monitor.monitorConfirme();
                    dismiss();
                    break;
            }
        }
    }

}
