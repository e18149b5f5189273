// Stand-in for the kongzue DialogV3 library: its global settings. Only cancelable and
// cancelableTipDialog change how the stand-in dialogs behave; there is no blur or theming.
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {
    public enum STYLE { STYLE_IOS, STYLE_MATERIAL }
    public enum THEME { LIGHT, DARK }

    public static boolean isUseBlur;
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog;
    public static boolean DEBUGMODE;
    public static boolean autoShowInputKeyboard = true;

    public static void init() {
    }

    /** The stand-in draws no blur, so blur is switched off everywhere. */
    public static boolean checkRenderscriptSupport(Context context) {
        isUseBlur = false;
        return false;
    }
}
