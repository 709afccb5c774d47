/*
 * Two-button popup from the pp_destroysuccess layout that reports to a Monitor set in the
 * constructor. init only builds the ViewHolder, which binds the pp_destroy_register and
 * pp_destroy_quit buttons and routes their clicks to one onClick.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class DestroySuccessWindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;

    private Monitor monitor;

    public interface Monitor {
        void monitorCancle();

        void monitorConfirme();
    }

    public DestroySuccessWindow(Context context, Monitor monitor) {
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
    }


    @Override
    public int getViewResId() {
        return R.layout.pp_destroysuccess;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppDestroyCancle;
        private TextView ppDestroySure;

        ViewHolder(View v) {
            // The field names don't follow the ids: ppDestroyCancle holds the register button and
            // ppDestroySure holds the quit button.
            ppDestroyCancle = (TextView) v.findViewById(R.id.pp_destroy_register);
            ppDestroySure = (TextView) v.findViewById(R.id.pp_destroy_quit);
            ppDestroyCancle.setOnClickListener(this);
            ppDestroySure.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Quit reports monitorConfirme and leaves the popup open, so the Monitor decides
                // whether to close it.
                case R.id.pp_destroy_quit:
                    monitor.monitorConfirme();
                    break;
                case R.id.pp_destroy_register:
                    // Register reports monitorCancle first and then dismisses the popup.
                    monitor.monitorCancle();
                    dismiss();
                    break;
            }
        }
    }


}
