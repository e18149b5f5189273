// Stand-in for the JShare (JiGuang social sign-in) SDK: the answer to getUserInfo.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private final String openid;
    private final String name;
    private final String imageUrl;
    private final int gender;

    public UserInfo(String openid, String name, String imageUrl, int gender) {
        this.openid = openid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.gender = gender;
        // Origin data holds just openid and nickname, not the platform's raw reply.
        originData = "{\"openid\":\"" + openid + "\",\"nickname\":\"" + name + "\"}";
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGender() {
        return gender;
    }
}
