package cn.zenbedex.android.shell;

/**
 * Options the app gives the fingerprint SDK at init, made with {@link Builder}.
 */
public class TDOption {

    private String partnerCode;
    private String environment;
    private boolean overrideInit;
    private String appName;
    private int waitTime;
    private int blackBoxMaxSize;
    private String domain;
    private String customProcessName;
    private String enterpriseUrl;
    private String customFilePath;
    private String apkSignedSHA256;
    private String applicationIdSHA256;
    private String collectLevel;
    private int httpTimeout;
    private String tdChannel;
    private int mask;

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean getOverrideInit() {
        return overrideInit;
    }

    public String getAppName() {
        return appName;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getBlackBoxMaxSize() {
        return blackBoxMaxSize;
    }

    public String getDomain() {
        return domain;
    }

    public String getCustomProcessName() {
        return customProcessName;
    }

    public String getEnterpriseUrl() {
        return enterpriseUrl;
    }

    public String getCustomFilePath() {
        return customFilePath;
    }

    public String getApkSignedSHA256() {
        return apkSignedSHA256;
    }

    public String getApplicationIdSHA256() {
        return applicationIdSHA256;
    }

    public String getCollectLevel() {
        return collectLevel;
    }

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public String getTDChannel() {
        return tdChannel;
    }

    public int getMask() {
        return mask;
    }

    public static class Builder {

        private final TDOption option = new TDOption();

        public Builder partnerCode(String partnerCode) {
            option.partnerCode = partnerCode;
            return this;
        }

        public Builder environment(String environment) {
            option.environment = environment;
            return this;
        }

        public Builder overrideInit(boolean overrideInit) {
            option.overrideInit = overrideInit;
            return this;
        }

        public Builder appName(String appName) {
            option.appName = appName;
            return this;
        }

        public Builder waitTime(int waitTime) {
            option.waitTime = waitTime;
            return this;
        }

        public Builder blackBoxMaxSize(int blackBoxMaxSize) {
            option.blackBoxMaxSize = blackBoxMaxSize;
            return this;
        }

        public Builder domain(String domain) {
            option.domain = domain;
            return this;
        }

        public Builder customProcessName(String customProcessName) {
            option.customProcessName = customProcessName;
            return this;
        }

        public Builder enterpriseUrl(String enterpriseUrl) {
            option.enterpriseUrl = enterpriseUrl;
            return this;
        }

        public Builder customFilePath(String customFilePath) {
            option.customFilePath = customFilePath;
            return this;
        }

        public Builder apkSignedSHA256(String apkSignedSHA256) {
            option.apkSignedSHA256 = apkSignedSHA256;
            return this;
        }

        public Builder applicationIdSHA256(String applicationIdSHA256) {
            option.applicationIdSHA256 = applicationIdSHA256;
            return this;
        }

        public Builder collectLevel(String collectLevel) {
            option.collectLevel = collectLevel;
            return this;
        }

        public Builder httpTimeout(int httpTimeout) {
            option.httpTimeout = httpTimeout;
            return this;
        }

        public Builder tdChannel(String tdChannel) {
            option.tdChannel = tdChannel;
            return this;
        }

        public Builder mask(int mask) {
            option.mask = mask;
            return this;
        }

        public TDOption build() {
            return option;
        }
    }
}
