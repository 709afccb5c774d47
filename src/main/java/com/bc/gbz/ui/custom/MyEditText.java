/*
 * EditText that keeps a plain caret at the end of the text. Whenever the selection collapses to
 * one position, it moves that position to the end. Range selections where start differs from end
 * are left as they are.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //不允许光标修改
        if (selStart == selEnd){
            if (getText()==null){
                setSelection(0);
            }else{
                setSelection(getText().length());
            }
        }
    }
}
