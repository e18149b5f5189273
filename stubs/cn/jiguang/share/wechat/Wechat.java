// Stand-in for the JShare (JiGuang social sign-in) SDK: the WeChat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
