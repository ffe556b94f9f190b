/*
 * Text watcher that caps an EditText at maxNum characters and reports the current length, with the
 * field's id, to a callback.
 */
package com.alvolia.lawyer.customer.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入字数统计，超过最大字数时截断
 */
public class EditNumChange implements TextWatcher {
    private EditText editText;
    private EditChatNumCallBack callBack;
    private int maxNum;

    public EditNumChange(EditText editText, EditChatNumCallBack callBack, int maxNum) {
        this.editText = editText;
        this.callBack = callBack;
        this.maxNum = maxNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxNum) {
            // Deleting from the Editable re-enters afterTextChanged with the shortened text, and
            // that pass reports the length. The return avoids a second report. For example, with
            // maxNum 5, pasting 8 characters trims to 5 and the callback gets 5 once.
            s.delete(maxNum, s.length());
            return;
        }
        callBack.chatNum(s.length(), editText.getId());
    }

    public interface EditChatNumCallBack {
        void chatNum(int num, int id);
    }
}
