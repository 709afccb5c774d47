/*
 * The views are looked up in init, which the constructor expects to have run inside
 * super(context). The constructor then sets the text, and each button click goes through
 * ViewHolder.onClick, which switches on the view id.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

/**
 * Tells of a new version (pp_versionupdate): shows the given text; the Update callback decides
 * what confirm and cancel do. Like QuitPopuWindow, confirm leaves closing to the callback and
 * cancel always closes the popup.
 */
public class VersionUpdatePopuWindow extends BasePopuwindow {
    private Context context;
    private ViewHolder viewHolder;
    private Update update;

    public VersionUpdatePopuWindow(Context context, String content, Update update) {
        super(context);
        this.context = context;
        this.update = update;
        // viewHolder is read right after super(context), so init must already have set it during
        // that call; the field has no initializer, which is why that assignment is not wiped once
        // super returns.
        viewHolder.ppVersionupdateContent.setText(content);
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_versionupdate;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView ppVersionupdateContent;
        private TextView ppVersionupdateSure;
        private TextView ppVersionupdateCancle;

        ViewHolder(View view) {
            ppVersionupdateContent = (TextView) view.findViewById(R.id.pp_versionupdate_content);
            ppVersionupdateSure = (TextView) view.findViewById(R.id.pp_versionupdate_sure);
            ppVersionupdateCancle = (TextView) view.findViewById(R.id.pp_versionupdate_cancle);
            ppVersionupdateSure.setOnClickListener(this);
            ppVersionupdateCancle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pp_versionupdate_sure:
                    update.update();
                    break;
                case R.id.pp_versionupdate_cancle:
                    // update.cancle runs before dismiss, so the callback sees the popup still
                    // showing.
                    update.cancle();
                    dismiss();
                    break;
            }
        }
    }

    public interface Update {
        void update();

        void cancle();
    }
}
