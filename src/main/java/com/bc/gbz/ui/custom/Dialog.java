/*
 * Builds a platform dialog with no title whose whole content is a list fed by an inline adapter
 * over two strings, the message and the button text. The adapter gives the two rows different view
 * types and layouts and disables the message row. The item click listener dismisses the dialog, so
 * a tap inside the list closes it only through the button row.
 */
package com.bc.gbz.ui.custom;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bc.gbz.databinding.AlertDialogMenuLayoutBinding;
import com.bc.gbz.databinding.AlertDialogMenuListLayoutCancelBinding;
import com.bc.gbz.databinding.AlertDialogMenuListLayoutTitleBinding;

/**
 * Message dialog of the alert_dialog_menu layouts: a list whose first row (the title layout)
 * shows the message and whose last row (the cancel layout) is the "确定" button that closes it.
 * The callers pass only a message, so the button does nothing but close the dialog.
 */
public class Dialog {

    private static final String BUTTON_TEXT = "确定";

    public void showMultiBtnDialog(String message, Activity activity) {
        final android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialogMenuLayoutBinding binding = AlertDialogMenuLayoutBinding.inflate(inflater);
        // Row 0 is the message and row 1 the button; getCount, getItemViewType, isEnabled and
        // getView all rely on this order.
        final String[] rows = new String[]{message, BUTTON_TEXT};
        binding.contentList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.length;
            }

            @Override
            public Object getItem(int position) {
                return rows[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                // Two types, so a recycled title row is never handed to the button row or the
                // reverse; every value getItemViewType returns must stay below this count.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public boolean isEnabled(int position) {
                // Only the button row reacts to a tap.
                return position != 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored and each row is inflated anew, which costs little with
                // only two rows; parent is passed with attachToParent false, so the row gets the
                // list's layout params but the list adds it itself.
                if (position == 0) {
                    AlertDialogMenuListLayoutTitleBinding title =
                            AlertDialogMenuListLayoutTitleBinding.inflate(inflater, parent, false);
                    title.popupText.setText(rows[position]);
                    return title.getRoot();
                }
                AlertDialogMenuListLayoutCancelBinding button =
                        AlertDialogMenuListLayoutCancelBinding.inflate(inflater, parent, false);
                button.popupText.setText(rows[position]);
                return button.getRoot();
            }
        });
        // Row 0 is disabled, so this fires for the button row; it ignores position and only closes
        // the dialog captured as final above.
        binding.contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
