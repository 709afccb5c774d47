package com.bc.gbz.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.gbz.databinding.ViewVerificationCodeBinding;

/**
 * 验证码输入框: one EditText (editCode) takes up to six digits and each digit is shown in its own
 * box (txtCode1..6). When the sixth digit is typed, OnCodeFinishListener gets all six.
 */
public class VerificationCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    private EditText editCode;
    private TextView[] txtCodes;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewVerificationCodeBinding binding =
                ViewVerificationCodeBinding.inflate(LayoutInflater.from(context), this, true);
        editCode = binding.editCode;
        txtCodes = new TextView[]{binding.txtCode1, binding.txtCode2, binding.txtCode3,
                binding.txtCode4, binding.txtCode5, binding.txtCode6};
        // The digits show only in the boxes: the EditText (laid over them in
        // view_verification_code) keeps the input but draws no text, cursor or background.
        editCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        editCode.setTextColor(Color.TRANSPARENT);
        editCode.setCursorVisible(false);
        editCode.setBackground(null);
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    txtCodes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Reported once per completed entry; deleting a digit and typing it again
                // reports again.
                if (code.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(code);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
