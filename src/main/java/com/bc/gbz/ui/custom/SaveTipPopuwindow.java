/*
 * A notice popup built from the pp_savetip layout that closes when its confirm button is tapped.
 * init wraps getView() in a ViewHolder, which finds the message and confirm views and listens for
 * clicks on the confirm button only.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class SaveTipPopuwindow extends BasePopuwindow {
    private Context context;
    private ViewHolder viewHolder;
    private String path;

    public SaveTipPopuwindow(Context context, String path) {
        super(context);
        this.context = context;
        this.path = path;
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
        initView();
    }

    private void initView() {

    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppSave;
        private TextView ppSaveSure;

        ViewHolder(View view) {
            ppSave = (TextView) view.findViewById(R.id.pp_save);
            ppSaveSure = (TextView) view.findViewById(R.id.pp_save_sure);
            // The message view gets no listener, so tapping it does nothing.
            ppSaveSure.setOnClickListener(this);
            initView();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // This is the only handled tap: confirming dismisses the popup without calling
                // back to anyone.
                case R.id.pp_save_sure:
                    dismiss();
                    break;
            }

        }
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_savetip;
    }


    public interface Submit {
        public void submitClick(String url);
    }
}
