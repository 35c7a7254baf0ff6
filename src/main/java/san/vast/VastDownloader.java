package san.vast;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger;
import media.MediaItem;
import san.av.AdError;
import san.av.b_2;
import san.av.getAdFormat;
import san.av.getLocalExtras;
import san.av.values;
import task.TaskExecutor;

/** Downloads a VAST document and parses it into a {@link getAdFormat}. */
public class VastDownloader {
    private final Context context;
    private String adId;
    private String placementId;
    private String creativeId;

    public VastDownloader(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * Parses the VAST, given as XML text or as the URL to download it from, on a background thread
     * and hands the result (null when it failed) to the callback. Both callers pass "" as extra.
     */
    public void load(final String vast, final b_2.b_3 callback, String extra, Context context) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getAdFormat result = null;
                try {
                    result = parse(vast.trim().startsWith("<") ? vast : download(vast));
                } catch (Exception e) {
                    Logger.info("AD.VastDownloader", "vast load failed, ad " + adId + " placement " + placementId
                            + " creative " + creativeId + ": " + e);
                }
                callback.a(result);
            }
        });
    }

    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    static getAdFormat parse(String xml) throws Exception {
        getAdFormat vast = new getAdFormat();
        vast.source = xml;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        getAdFormat.Companion companion = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.END_TAG && "Companion".equals(parser.getName())) {
                companion = null;
            }
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("VAST".equals(tag)) {
                vast.version = parser.getAttributeValue(null, "version");
            } else if ("Ad".equals(tag) && vast.adId == null) {
                vast.adId = parser.getAttributeValue(null, "id");
            } else if ("Companion".equals(tag)) {
                companion = new getAdFormat.Companion();
                vast.companions.add(companion);
            } else if ("CompanionClickThrough".equals(tag) && companion != null) {
                companion.click = new getAdFormat.CompanionClick();
                companion.click.url = text(parser);
            } else if (companion != null) {
                continue;
            } else if ("Impression".equals(tag)) {
                vast.impressions.add(new getLocalExtras("impression", text(parser)));
            } else if ("Duration".equals(tag)) {
                vast.duration = text(parser);
            } else if ("ClickThrough".equals(tag)) {
                vast.clickThrough = text(parser);
            } else if ("ClickTracking".equals(tag)) {
                vast.clickTrackings.add(new getLocalExtras("click", text(parser)));
            } else if ("MediaFile".equals(tag)) {
                String mime = parser.getAttributeValue(null, "type");
                vast.creatives.add(new MediaItem(parser.getAttributeValue(null, "id"), mime,
                        toInt(parser.getAttributeValue(null, "width")), toInt(parser.getAttributeValue(null, "height"))));
                vast.mediaFiles.add(new getLocalExtras(mime, text(parser)));
            } else if ("Tracking".equals(tag)) {
                String event = parser.getAttributeValue(null, "event");
                String url = text(parser);
                if ("start".equals(event) || "creativeView".equals(event)) {
                    vast.startEvents.add(new AdError(event, url));
                } else if ("firstQuartile".equals(event) || "midpoint".equals(event) || "thirdQuartile".equals(event)) {
                    vast.progressEvents.add(new values(event, url));
                } else {
                    vast.otherEvents.add(new getLocalExtras(event, url));
                }
            }
        }
        return vast;
    }

    private static String text(XmlPullParser parser) throws Exception {
        return parser.nextText().trim();
    }

    private static Integer toInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
