// Stand-in for the kongzue DialogV3 library: the Notification mode setting (the app shows no Notification).
package com.kongzue.dialog.v3;

public class Notification {
    public enum Mode { TOAST, FLOATING_WINDOW }

    public static Mode mode = Mode.TOAST;
}
