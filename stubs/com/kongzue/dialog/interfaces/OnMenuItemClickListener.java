// Stand-in for the kongzue DialogV3 library: a BottomMenu choice.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
