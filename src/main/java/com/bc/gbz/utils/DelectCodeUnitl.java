/*
 * Wires delete-key handling across six single-character EditText boxes, so that backspace moves
 * backwards through a code entry. delKey installs one OnKeyListener per box. Each listener reads
 * and writes the shared isInput array, which holds one flag per box. For boxes 1 to 5, the first
 * delete in an empty box whose flag is true only clears that flag. A delete with the flag false
 * moves focus to the previous box and empties it. Box 0 only clears its own flag.
 */
package com.bc.gbz.utils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class DelectCodeUnitl {
    private EditText [] mArray;
    /**
     * The array is stored by reference, so flag changes made here are seen by the caller through
     * the same array, and the caller's changes are seen here.
     */
    private boolean [] isInput;
    public DelectCodeUnitl(EditText[] mEditText, boolean[] isInput) {
        this.mArray=mEditText;
        this.isInput=isInput;
    }
    public void delKey() {
        // The index is 5-i, so this only stays in range with exactly six boxes. With fewer,
        // mArray[5] throws at i=0; with more, i=6 reaches index -1.
        for (int i = 0; i < mArray.length; i++) {
            EditText edittext = mArray[5-i];
            edittext.isFocused();
        }
        // Box 0 tests box 1's text, not its own, and only clears isInput[0]. It never moves focus,
        // since there is no earlier box.
        mArray[0].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode==KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(mArray[1].getText().toString())) {
                        isInput[0] = false;
                    }
                }
                // Returning false lets the EditText handle the key as well, so its normal
                // character deletion still happens.
                return false;
            }
        });
        mArray[1].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // There is no check on the key action, so both the down and the up event of one
                // press reach this branch. Example: with isInput[1] true and box 1 empty, the down
                // event clears the flag, and the up event then focuses box 0 and empties it.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (isInput[1]){
                        if (TextUtils.isEmpty(mArray[1].getText().toString())){
                            mArray[1].requestFocus();
                            isInput[1]=false;
                        }
                    }else {
                        // Going back also clears the previous box, so a delete in an empty box
                        // erases the character entered before it.
                        mArray[0].requestFocus();
                        mArray[0].setText("");
                        isInput[1]=false;
                    }
                }
                return false;
            }
        });
        mArray[2].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for box 2, with box 1 as the previous box.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (isInput[2]){
                        if (TextUtils.isEmpty(mArray[2].getText().toString())){
                            mArray[2].requestFocus();
                            isInput[2]=false;
                        }
                    }else {
                        mArray[1].requestFocus();
                        mArray[1].setText("");
                        isInput[2]=false;
                    }
                }
                return false;
            }
        });
        mArray[3].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for box 3, with box 2 as the previous box.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (keyCode==KeyEvent.KEYCODE_DEL){
                        if (isInput[3]){
                            if (TextUtils.isEmpty(mArray[3].getText().toString())){
                                mArray[3].requestFocus();
                                isInput[3]=false;
                            }
                        }else {
                            mArray[2].requestFocus();
                            mArray[2].setText("");
                            isInput[3]=false;
                        }
                    }


                }

                return false;
            }
        });
        mArray[4].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for box 4. Here the flag is cleared before box 3's text is emptied,
                // which gives the same end state as the other boxes.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (isInput[4]){
                        if (TextUtils.isEmpty(mArray[4].getText().toString())){
                            mArray[4].requestFocus();
                            isInput[4]=false;
                        }
                    }else {
                        mArray[3].requestFocus();
                        isInput[4]=false;
                        mArray[3].setText("");
                    }
                }
                return false;
            }
        });
        mArray[5].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule for the last box, stepping back to box 4.
                if (keyCode==KeyEvent.KEYCODE_DEL){
                    if (isInput[5]){
                        if (TextUtils.isEmpty(mArray[5].getText().toString())){
                            mArray[5].requestFocus();
                            isInput[5]=false;
                        }
                    }else {
                        mArray[4].requestFocus();
                        mArray[4].setText("");
                        isInput[5]=false;
                    }
                }
                return false;
            }
        });

    }

}
