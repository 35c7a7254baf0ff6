/*
 * Mutable record of a playlist's id, title, author and url, plus fifteen string lists. Each list
 * starts empty rather than null, so callers can add to it directly; since the fields are public,
 * they can still be replaced.
 */
package media.player;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistInfo {

    public String id;
    public String title;
    public String author;
    public String url;

    public List<String> tagList =new ArrayList<>();
    public List<String> artistList =new ArrayList<>();
    public List<String> albumList =new ArrayList<>();
    public List<String> trackList =new ArrayList<>();
    public List<String> imageList =new ArrayList<>();
    public List<String> urlList =new ArrayList<>();

    public List<String> keywordList =new ArrayList<>();
    public List<String> categoryList =new ArrayList<>();
    public List<String> ratingList =new ArrayList<>();
    public List<String> languageList =new ArrayList<>();
    public List<String> subtitleList =new ArrayList<>();
    public List<String> audioList =new ArrayList<>();
    public List<String> qualityList =new ArrayList<>();
    public List<String> chapterList =new ArrayList<>();
    public List<String> creditList =new ArrayList<>();
}
