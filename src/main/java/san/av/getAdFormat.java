package san.av;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/** A parsed VAST ad (what VastDownloader reads from the VAST XML). */
public class getAdFormat {
    public String source;
    public String version;
    public String adId;
    public String duration;
    public String clickThrough;
    public final List<MediaItem> creatives = new ArrayList<>();
    public final List<getLocalExtras> mediaFiles = new ArrayList<>();
    public final List<getLocalExtras> impressions = new ArrayList<>();
    public final List<getLocalExtras> clickTrackings = new ArrayList<>();
    public final List<AdError> startEvents = new ArrayList<>();
    public final List<values> progressEvents = new ArrayList<>();
    public final List<getLocalExtras> otherEvents = new ArrayList<>();
    public final List<Companion> companions = new ArrayList<>();

    /** A companion ad and its click-through. */
    public static class Companion {
        public CompanionClick click;

        public CompanionClick onClick() {
            return click;
        }
    }

    public static class CompanionClick {
        public String url;

        public String AdChoiceView() {
            return url;
        }
    }

    /** The VAST XML text. */
    public String AdInfo() {
        return source;
    }

    /** The VAST version. */
    public String AdFormat() {
        return version;
    }

    /** The ad id; empty when the document has no ad. */
    public String setAdSize() {
        return adId;
    }

    /** The linear duration, "hh:mm:ss". */
    public String ActionHelper() {
        return duration;
    }

    /** The video click-through (landing) URL. */
    public String reportAndGotoGP() {
        return clickThrough;
    }

    public Companion ActionHelper(int index) {
        return index < companions.size() ? companions.get(index) : null;
    }

    public List<MediaItem> AdChoiceView() {
        return creatives;
    }

    public List<getLocalExtras> AdChoiceView$1() {
        return mediaFiles;
    }

    public List<getLocalExtras> values() {
        return impressions;
    }

    public List<getLocalExtras> getErrorMessage() {
        return clickTrackings;
    }

    public List<AdError> onClick() {
        return startEvents;
    }

    public List<values> getErrorCode() {
        return progressEvents;
    }

    /** Complete and the other tracking events. */
    public List<getLocalExtras> AdError() {
        return otherEvents;
    }
}
