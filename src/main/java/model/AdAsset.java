package model;

import org.json.JSONObject;

/**
 * 广告推广的应用包：包名、版本、签名、下载地址与本地路径。
 */
public class AdAsset {
    public final long fileSize;
    private final String id;
    private final String name;
    private final String packageName;
    private final String versionName;
    private final int versionCode;
    private final String signature;
    private final String url;
    private final String path;

    public AdAsset(JSONObject json) {
        this.id = json.optString("id");
        this.name = json.optString("name");
        this.packageName = json.optString("package_name");
        this.versionName = json.optString("version_name");
        this.versionCode = json.optInt("version_code");
        this.signature = json.optString("signature");
        this.fileSize = json.optLong("file_size");
        this.url = json.optString("url");
        this.path = json.optString("path");
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPackageName() { return packageName; }
    public String getVersionName() { return versionName; }
    public int getVersionCode() { return versionCode; }
    public String getSignature() { return signature; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
}
