/*
 * Rebuilds the text one character at a time after every change, keeping only digits and the first
 * point, and writes it back only when it differs. Writing back runs afterTextChanged again. The
 * comparison ends that loop, because the second pass finds the text already in shape.
 */
package com.zaltavia.one.store.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText in money format: digits with at most one point and two decimals, e.g. "12.50".
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        StringBuilder money = new StringBuilder();
        boolean point = false;
        // Counts digits after the point. The post-increment in the digit test below only runs once
        // point is set, so a third decimal fails decimals++ < 2 and is dropped: "1.234" becomes
        // "1.23".
        int decimals = 0;
        for (char c : text.toCharArray()) {
            // A second point fails !point and is dropped, e.g. "1.2.3" becomes "1.23".
            if (c == '.' && !point) {
                // ".5" becomes "0.5"
                if (money.length() == 0) {
                    money.append('0');
                }
                point = true;
                money.append(c);
            } else if (c >= '0' && c <= '9' && (!point || decimals++ < 2)) {
                // "05" becomes "5"
                if (!point && money.length() == 1 && money.charAt(0) == '0') {
                    money.setLength(0);
                }
                money.append(c);
            }
        }
        if (!money.toString().equals(text)) {
            s.replace(0, s.length(), money);
            // After any rewrite the cursor moves to the end of the text.
            editText.setSelection(editText.length());
        }
    }
}
