package media;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频广告的监测信息：各播放节点（加载、开始、四分位、完成、暂停）要上报的地址。
 */
public class TrackingInfo {
    // 混淆计数器（调用方直接读写）
    public static int seedCounter;
    public static int stateCounter;

    public String adId;
    public String adType;
    public String creativeId;
    public String placementId;
    public int retryCount;
    public boolean ready;
    public final List<String> loadedUrls = new ArrayList<>();
    public final List<String> playUrls = new ArrayList<>();
    public final List<String> startUrls = new ArrayList<>();
    public final List<String> firstQuarterUrls = new ArrayList<>();
    public final List<String> midpointUrls = new ArrayList<>();
    public final List<String> thirdQuarterUrls = new ArrayList<>();
    public final List<String> completeUrls = new ArrayList<>();
    public final List<String> pauseUrls = new ArrayList<>();

    public void addMidpoint(String url) {
        midpointUrls.add(url);
    }

    /** VAST Impression 地址，随播放一起上报 */
    public void addUrl(String url) {
        playUrls.add(url);
    }
}
