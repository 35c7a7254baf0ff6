package com.brivatix.ads;

/**
 * Mads SDK 的广告错误：错误码与描述（加载流程里也作为异常抛出）。
 * 1xxx 请求/填充类，2xxx 内部，3xxx 展示，9xxx 频控。
 */
public class AdError extends Exception {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");
    public static final AdError NO_FILL = new AdError(1001, "No Fill");
    public static final AdError PARAMETER_ERROR = new AdError(1002, "Parameter Error");
    public static final AdError DIS_CONDITION_ERROR = new AdError(1003, "Display condition not met");
    public static final AdError UN_SUPPORT_TYPE_ERROR = new AdError(1005, "Unsupported ad type");
    public static final AdError NO_VAST_CONTENT_ERROR = new AdError(1006, "No vast content");
    public static final AdError AD_EXPIRED = new AdError(1007, "Ad expired");
    public static final AdError CANCEL_ERROR = new AdError(1008, "Load cancelled");
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal Error");
    public static final AdError UNKNOWN_ERROR = new AdError(2099, "Unknown Error");
    public static final AdError XZ_VIDEO_ERROR = new AdError(3001, "Video error");
    public static final AdError XZ_VAST_ERROR = new AdError(3002, "Vast error");
    public static final AdError PACING_SPOT_ERROR = new AdError(9001, "Spot pacing");
    public static final AdError PACING_PLACEMENT_ERROR = new AdError(9002, "Placement pacing");
    public static final AdError CAPPING_SPOT_ERROR = new AdError(9003, "Spot capping");
    public static final AdError CAPPING_PLACEMENT_ERROR = new AdError(9004, "Placement capping");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** 同一错误码，换一段描述（常量本身不变） */
    public AdError setErrorMessage(String message) {
        return new AdError(errorCode, message);
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + "}";
    }
}
