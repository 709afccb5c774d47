/*
 * Sets up the pp_watermark popup and sends every way of closing it through one dismiss listener,
 * registered in the constructor. The submitted flag tells that listener whether the close came
 * from an accepted submit; if so, the cancel callback is skipped.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;
import com.bc.gbz.utils.ToastUtil;

/**
 * Asks for the watermark text (pp_watermark). Submit closes the popup and hands the text to
 * Submit.submitClick; an empty text is refused with a toast and the popup stays open. Any other
 * way of closing it (the cancel button, the back key) reports Submit.cancle.
 */
public class WaterMarkPopuwindow extends BasePopuwindow {
    private Context context;
    private ViewHolder viewHolder;
    private Submit submit;
    /**
     * Set only on an accepted submit and never cleared, so after one submit no later dismiss of
     * this popup reports a cancel.
     */
    private boolean submitted;

    public WaterMarkPopuwindow(Context context, Submit submit) {
        super(context);
        this.context = context;
        this.submit = submit;
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!submitted) {
                    // The submit field is read when the popup closes, not when the listener is
                    // registered.
                    WaterMarkPopuwindow.this.submit.cancle();
                }
            }
        });
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_watermark;
    }

    class ViewHolder implements View.OnClickListener {
        private EditText watermarkEt;
        private TextView watermarkSubmit;
        private TextView watermarkCancle;

        ViewHolder(View view) {
            watermarkEt = (EditText) view.findViewById(R.id.watermark_et);
            watermarkSubmit = (TextView) view.findViewById(R.id.watermark_submit);
            watermarkCancle = (TextView) view.findViewById(R.id.watermark_cancle);
            watermarkSubmit.setOnClickListener(this);
            watermarkCancle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.watermark_submit:
                    String water = watermarkEt.getText().toString();
                    // Only an empty string is refused; a text made only of spaces passes this
                    // check and is submitted as typed.
                    if (TextUtils.isEmpty(water)) {
                        ToastUtil.showToast(context, "亲，请输入要添加的水印内容");
                        return;
                    }
                    // The flag must be set before dismiss, since the dismiss listener checks it
                    // and would otherwise also call cancle; submitClick then runs with the popup
                    // already closed.
                    submitted = true;
                    dismiss();
                    submit.submitClick(water);
                    break;
                case R.id.watermark_cancle:
                    // The dismiss listener reports the cancel.
                    dismiss();
                    break;
            }
        }
    }

    public interface Submit {
        void submitClick(String water);

        void cancle();
    }
}
