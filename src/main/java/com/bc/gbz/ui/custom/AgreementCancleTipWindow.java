/*
 * Two-button popup built from the pp_agreemnet layout that reports the user's choice to a Monitor.
 * init wraps the inflated view in a ViewHolder, which finds both buttons and sends their clicks to
 * its onClick. Cancel only notifies, while confirm notifies and then closes the popup.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class AgreementCancleTipWindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;

    private Monitor monitor;

    /**
     * Supplied through the constructor, and both methods are called on the main thread from button
     * clicks.
     */
    public interface Monitor {
        public void monitorCancle();

        public void monitorConfirme();
    }

    public AgreementCancleTipWindow(Context context, Monitor monitor) {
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
        return R.layout.pp_agreemnet;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppAgreementCancle;
        private TextView ppAgreementSure;

        ViewHolder(View v) {
            ppAgreementCancle = (TextView) v.findViewById(R.id.pp_agreement_cancle);
            ppAgreementSure = (TextView) v.findViewById(R.id.pp_agreement_sure);
            ppAgreementCancle.setOnClickListener(this);
            ppAgreementSure.setOnClickListener(this);
            initView();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pp_agreement_cancle:
                    // The popup stays open after cancel, so the Monitor must dismiss it if it
                    // should close.
                    monitor.monitorCancle();
                    break;
                case R.id.pp_agreement_sure:
                    monitor.monitorConfirme();
                    // Dismissed after the callback, so the callback still runs while the popup is
                    // showing.
                    dismiss();
                    break;
            }
        }
    }

}
