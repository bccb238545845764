/*
 * Each TextWatcher callback has an empty body, and the constructor keeps nothing of its edit text,
 * so text changes pass through unhandled.
 */
package emojiinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/* Watches the edit text's input for emojis. */
public final class EmojiTextWatcher implements TextWatcher {
    public EmojiTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
