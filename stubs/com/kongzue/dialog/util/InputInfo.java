// Stand-in for the kongzue DialogV3 library: the settings of an InputDialog's text box.
package com.kongzue.dialog.util;

public class InputInfo {
    private int MAX_LENGTH;
    private boolean multipleLines;
    private boolean selectAllText;

    public InputInfo setMAX_LENGTH(int maxLength) {
        MAX_LENGTH = maxLength;
        return this;
    }

    public InputInfo setMultipleLines(boolean multipleLines) {
        this.multipleLines = multipleLines;
        return this;
    }

    public InputInfo setSelectAllText(boolean selectAllText) {
        this.selectAllText = selectAllText;
        return this;
    }

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public boolean isMultipleLines() {
        return multipleLines;
    }

    public boolean isSelectAllText() {
        return selectAllText;
    }
}
