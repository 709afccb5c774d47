/*
 * Three-option popup from the pp_edit layout. The ViewHolder fills the outer class's three
 * TextView fields and routes their clicks to one onClick. The zm and fm options call the matching
 * EditOnclick method and close the popup, and cancel only closes it.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class EditePopuwindow extends BasePopuwindow {
    private ViewHolder viewHolder;

    private TextView ppEditFm;
    private TextView ppEditZm;
    private TextView ppEditCancel;

    /**
     * Set once in the constructor and used on every zm or fm click, so a null here would throw on
     * those clicks.
     */
    private EditOnclick editOnclick;

    public EditePopuwindow(Context context, EditOnclick editOnclick) {
        super(context);
        this.editOnclick = editOnclick;
    }


    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_edit;
    }



    class ViewHolder implements View.OnClickListener {

        ViewHolder(View v) {
            ppEditZm = (TextView) v.findViewById(R.id.pp_edit_zm);
            ppEditFm = (TextView) v.findViewById(R.id.pp_edit_fm);
            ppEditCancel = (TextView) v.findViewById(R.id.pp_edit_cancel);
            ppEditZm.setOnClickListener(this);
            ppEditFm.setOnClickListener(this);
            ppEditCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pp_edit_zm:
                    // The callback runs before dismiss, while the popup is still showing.
                    editOnclick.editZm();
                    dismiss();
                    break;
                case R.id.pp_edit_fm:
                    editOnclick.editFm();
                    dismiss();
                    break;
                case R.id.pp_edit_cancel:
                    dismiss();
                    break;
            }
        }
    }


    public interface EditOnclick {
        void editZm();

        void editFm();
    }
}
