// Stand-in for the China Telecom account (carrier sign-in) SDK: only its context field is read.
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    public static Context mContext;
}
