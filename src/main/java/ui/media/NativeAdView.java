/*
 * Shows an ad's cover image on a media view, builds playlist data from the ad's video data, and
 * forwards playback completion and close to an AdEventListener. The cover ImageView is assigned
 * from outside, so each method that touches it checks for null first. After loading, completion
 * and errors, cover visibility follows visibleWhenReady, while updateCoverVisibility also respects
 * the image data's alwaysShow flag.
 */
package ui.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import model.AdItem;
import ads.worker.AdUtils;
import media.player.PlaylistInfo;

public final class NativeAdView extends BaseMediaView {

    public AdItem ad;
    public ImageView imageView;
    public boolean visibleWhenReady;
    public AdEventListener listener;

    public NativeAdView(@NonNull Context context)
    {
        super(context);
    }

    public void setAdData(@NonNull AdItem ad)
    {
        this.ad = ad;
        String imageUrl = AdUtils.getCoverUrl(ad);
        // Uses the cover URL from AdUtils when there is one, and falls back to the image data URL
        // when it is null or empty.
        loadCover(TextUtils.isEmpty(imageUrl) ? this.ad.getImageData().url : imageUrl);
    }

    @Override
    public PlaylistInfo buildPlaylistInfo()
    {
        PlaylistInfo playlistInfo = new PlaylistInfo();
        // Without an ad or video data, an empty PlaylistInfo is returned; otherwise the ad's
        // fields are copied as they stand.
        if (ad != null && ad.getVideoData() != null)
        {
            playlistInfo.id = ad.getPlacementId();
            playlistInfo.title = ad.getAdId();
            playlistInfo.author = ad.getCreativeId();
            playlistInfo.url = ad.getSourceId();
            playlistInfo.albumList = ad.getVideoData().getAlbumList();
            playlistInfo.trackList = ad.getVideoData().getTrackList();
            playlistInfo.imageList = ad.getVideoData().getImageList();
            playlistInfo.urlList = ad.getVideoData().getUrlList();
            playlistInfo.tagList = ad.getVideoData().getTagList();
            playlistInfo.artistList = ad.getVideoData().getArtistList();
        }
        return playlistInfo;
    }

    @Override
    public void updateCoverVisibility()
    {
        if (imageView != null)
        {
            // Only image data with alwaysShow false lets visibleWhenReady hide the cover; no ad,
            // no image data or alwaysShow set keeps it visible.
            if (ad != null && ad.getImageData() != null && !ad.getImageData().alwaysShow)
            {
                imageView.setVisibility(visibleWhenReady ? View.VISIBLE : View.GONE);
            } else
            {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSelectChanged(boolean success)
    {
        if (imageView != null)
        {
            imageView.setSelected(success);
        }
    }

    @Override
    public void onCoverLoaded(String bitmap)
    {
        if (imageView != null)
        {
            // Unlike updateCoverVisibility, this ignores alwaysShow, so the cover can be hidden
            // even when alwaysShow is set.
            imageView.setVisibility(visibleWhenReady ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onProgressUpdate(int totalDuration, int playedDuration)
    {

    }

    @Override
    public void onPlayResume()
    {

    }

    @Override
    public void onPlayStart()
    {

    }

    @Override
    public void onSeek(int pos)
    {

    }

    @Override
    public void onPlayPause()
    {
    }

    @Override
    public void onPlayComplete()
    {
        if (imageView != null)
        {
            // The cover is updated before the listener receives onComplete.
            imageView.setVisibility(visibleWhenReady ? View.VISIBLE : View.GONE);
        }
        if (listener != null)
        {
            listener.onComplete();
        }
    }

    @Override
    public void onBufferUpdate(int offset)
    {

    }

    @Override
    public void getName()
    {
    }

    @Override
    public void onPlayClose()
    {
        if (listener != null)
        {
            listener.onAdClosed();
        }
    }

    @Override
    public void getErrorCode()
    {

    }

    @Override
    public void getErrorMessage()
    {
        if (imageView != null)
        {
            imageView.setVisibility(visibleWhenReady ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null is accepted and turns off the completion and close notifications.
     */
    public void setMediaViewListener(AdEventListener listener)
    {
        this.listener = listener;
    }
}
