/*
 * Carries the result of a third-party sign-in as public string fields that callers fill in.
 * toString prints every field, the token included, and always writes null for gender, age, address
 * and phone number.
 */
package app.login2;

/**
 * 第三方授权平台信息
 */
public class PlatformInfo {
    public String typeKey;
    /**
     * 授权平台用户id
     */
    public String platformId;
    /**
     * 授权后返回的token
     */
    public String token;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 昵称
     */
    public String nickName;

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a field that is null prints as 'null'.
        return "PlatformInfo{" +
                "typeKey='" + typeKey + '\'' +
                ", platformId='" + platformId + '\'' +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", gender='" + null + '\'' +
                ", age='" + null + '\'' +
                ", address='" + null + '\'' +
                ", phoneNum='" + null + '\'' +
                '}';
    }
}
