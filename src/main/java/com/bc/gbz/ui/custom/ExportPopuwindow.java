/*
 * Shows the pp_export layout as a popup offering PDF export, photo export and cancel. init()
 * builds a ViewHolder that fills the outer class's three TextView fields and makes itself their
 * click listener. A PDF or photo tap passes a numeric type to the ExportOnclick callback and then
 * dismisses the popup. Cancel only dismisses.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class ExportPopuwindow extends BasePopuwindow{
    private ViewHolder viewHolder;
    private TextView ppExportPdf, ppExportPhoto, ppExportCancel;
    private ExportOnclick mShareOnclick;

    public ExportPopuwindow(Context context,ExportOnclick mShareOnclick) {
        super(context);
        this.mShareOnclick = mShareOnclick;
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    private void initView() {
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_export;
    }
    /**
     * Assigns the outer popup's TextView fields, so those fields are only set after init() has
     * run.
     */
    class ViewHolder implements View.OnClickListener {
        ViewHolder(View view) {
            ppExportPdf = (TextView) view.findViewById(R.id.pp_export_pdf);
            ppExportPhoto = (TextView) view.findViewById(R.id.pp_export_photo);
            ppExportCancel = (TextView) view.findViewById(R.id.pp_export_cancel);
            ppExportPdf.setOnClickListener(this);
            ppExportPhoto.setOnClickListener(this);
            ppExportCancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ids other than the three buttons fall through the switch and do nothing.
            switch (view.getId()) {
                case R.id.pp_export_pdf:
                    // The type passed to itemClick is 1 for PDF here and 2 for photo below; the
                    // receiver must branch on these same numbers.
                    mShareOnclick.itemClick(1);
                    dismiss();
                    break;
                case R.id.pp_export_photo:

                    mShareOnclick.itemClick(2);
                    dismiss();
                    break;

                case R.id.pp_export_cancel:
                    // Cancel closes the popup without calling the callback, so the owner is not
                    // told about it.
                    dismiss();
                    break;
            }
        }

    }

    /**
     * Receives the chosen export type as an int: 1 for PDF, 2 for photo.
     */
    public interface ExportOnclick {
        public void itemClick(int type);
    }

}
