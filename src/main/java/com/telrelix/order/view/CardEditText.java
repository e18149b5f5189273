/*
 * Keeps a card number field holding only digits in groups of four, redone after every edit. The
 * key listener lets digits and spaces in and the length filter caps the text. The watcher then
 * rebuilds the spacing from the digits alone and writes it back only when the result differs.
 */
package com.telrelix.order.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Bank card number box: digits only, shown in groups of four ("6222 0212 3456 7890 123").
 */
public class CardEditText extends EditText {

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Spaces are accepted as keys so grouped input gets through, but afterTextChanged strips
        // them and places its own.
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        // 19 digits and the 4 spaces between their groups
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-digits are dropped first, so a space typed or left in the wrong place never
                // survives. For example "62220212" gives "6222 0212", because a space goes in
                // before each index divisible by four.
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // The replace fires afterTextChanged again, and on that pass the text already
                // matches, so this comparison ends the repeat.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                    // The cursor moves to the end because the rebuilt text's offsets no longer
                    // line up with the edit.
                    setSelection(s.length());
                }
            }
        });
    }
}
