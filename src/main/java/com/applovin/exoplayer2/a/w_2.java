/*
 * Copies a parsed VAST document into an AdItem and its TrackingInfo, then reports to a VastLoader
 * listener. The same holder also serves as an upload task and as a forwarding result callback. In
 * `a`, the document is read in stages, each nested inside the previous loop and reached only when
 * the previous iterator is exhausted. The stages are, in order: media items, ad URLs, progress
 * events, the plain URL list, start events, completion events, then duration, landing URL, VAST
 * type and extra URL. Recording a match breaks a label so the enclosing loop resumes the same
 * iterator. Any exception is stored, and unlabeled breaks climb out one loop at a time to the
 * single error exit.
 */
package com.applovin.exoplayer2.a;

import upload.EventUploader;

import android.text.TextUtils;

import com.applovin.exoplayer2.l.p_2;

import model.AdInfo;
import model.AdItem;
import media.TrackingInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import media.MediaItem;

import san.av.AdError;
import san.av.getAdFormat;
import san.av.getLocalExtras;
import san.av.reportAndGotoGP;
import san.av.values;

import sync.Guard;

import transport.UploadContext;

/**
 * `n` and `t` are the two constructor arguments, and each method casts them for its own role.
 */
public final class w_2 implements p_2.a_2, Guard.Block, san.av.b_2.b_3
{
    public final Object n;
    public final Object t;

    /**
     * `a` needs an AdItem and a VastLoader.Listener, `execute` needs an EventUploader and an
     * UploadContext, and `invoke` needs a b_2.a_2 and an Exception. A mismatch shows up only as a
     * ClassCastException in the method that is called.
     */
    public w_2(Object session, Object listener)
    {
        this.n = session;
        this.t = listener;
    }

    @Override
    public void a(getAdFormat format)
    {
        AdItem session = (AdItem) this.n;
        san.vast.VastLoader.Listener listener = (san.vast.VastLoader.Listener) this.t;
        Iterator<MediaItem> adChoices;
        Throwable error;
        try
        {
            // If reading the media-item list throws, the error is reported here directly, because
            // the shared error exit is reached only by breaking out of the outer loop below.
            adChoices = format.AdChoiceView().iterator();
        } catch (Exception ex)
        {
            error = ex;
            Logger.info("AD.VastHelper", "vast protocol error = ".concat(String.valueOf(error)));
            listener.onError(error.getMessage());
            return;
        }
        // Each pass resumes the media-item scan. After a found item is handled at the bottom of
        // the loop body, control returns here and the same iterator continues, so each non-null
        // item is visited once before the next stage starts.
        while (true)
        {
            MediaItem trackItem;
            // Breaking this label jumps to the item handling near the end of the outer loop.
            // Finishing the scan without a break moves on to the ad URL stage.
            itemFound:
            {
                Iterator<getLocalExtras> extraItems;
                try
                {
                    while (adChoices.hasNext())
                    {
                        trackItem = adChoices.next();
                        if ((trackItem != null ? 16 : 31) == 16)
                        {
                            break itemFound;
                        }
                    }
                    // Reached only after every media item has been consumed.
                    extraItems = format.AdChoiceView$1().iterator();
                } catch (Exception ex)
                {
                    error = ex;
                    break;
                }
                // This stage uses the same resume pattern: a qualifying entry breaks extraFound,
                // setAdUrl is called, and the loop restarts on the same iterator.
                while (true)
                {
                    getLocalExtras extras;
                    extraFound:
                    {
                        Iterator<values> errorItems;
                        try
                        {
                            while (extraItems.hasNext())
                            {
                                extras = extraItems.next();
                                // An entry qualifies only when it is non-null and its
                                // ActionHelper() text is non-empty. Other entries are skipped
                                // without being recorded.
                                if (extras != null)
                                {
                                    extras.onClick();
                                    extras.ActionHelper();
                                    if (!TextUtils.isEmpty(extras.ActionHelper()))
                                    {
                                        break extraFound;
                                    }
                                }
                            }
                            // Progress events are read only once the ad URL iterator is exhausted.
                            errorItems = format.getErrorCode().iterator();
                        } catch (Exception ex)
                        {
                            error = ex;
                            break;
                        }
                        while (true)
                        {
                            getLocalExtras extras1;
                            thirdQuartileFound:
                            {
                                Iterator<getLocalExtras> adErrorItems;
                                try
                                {
                                    while (true)
                                    {
                                        // When progress events run out, the plain URL list, start
                                        // events and error-message entries are each read in one
                                        // pass. Then the completion iterator is prepared and this
                                        // loop is left.
                                        if (!errorItems.hasNext())
                                        {
                                            // Entries of values() with non-empty ActionHelper()
                                            // text are appended to session.urls. Unlike the
                                            // tracking events, these are not filtered through
                                            // san.av.a_2.c.
                                            for (getLocalExtras extras2 : format.values())
                                            {
                                                if (extras2 != null)
                                                {
                                                    extras2.onClick();
                                                    extras2.ActionHelper();
                                                    if (!TextUtils.isEmpty(extras2.ActionHelper()))
                                                    {
                                                        String url = extras2.ActionHelper();
                                                        Objects.requireNonNull(session);
                                                        int guard = AdItem.seedCounter + 15;
                                                        AdItem.stateCounter = guard % 128;
                                                        int parity = guard % 2;
                                                        session.urls.add(url);
                                                        int next = AdItem.stateCounter + 67;
                                                        AdItem.seedCounter = next % 128;
                                                        int parity2 = next % 2;
                                                    }
                                                }
                                            }
                                            // Only entries whose onClick() name equals START and
                                            // whose URL passes san.av.a_2.c reach startUrls. For
                                            // example, a START entry with a URL that fails the
                                            // check is skipped by the continue.
                                            Iterator<AdError> adErrors = format.onClick().iterator();
                                            while (!adErrors.hasNext() ? false : true)
                                            {
                                                getLocalExtras extras2 = adErrors.next();
                                                if ((extras2 != null ? 1 : 0) != 0)
                                                {
                                                    extras2.onClick();
                                                    extras2.ActionHelper();
                                                    if ((reportAndGotoGP.START.getName().equals(extras2.onClick()) ? 40 : 55) != 40 || (san.av.a_2.c(extras2.ActionHelper()) ? 16 : 56) != 16)
                                                    {
                                                        continue;
                                                    }
                                                    TrackingInfo tracking = session.getTrackingInfo();
                                                    String url = extras2.ActionHelper();
                                                    Objects.requireNonNull(tracking);
                                                    int guard = TrackingInfo.seedCounter + 109;
                                                    TrackingInfo.stateCounter = guard % 128;
                                                    int parity = guard % 2;
                                                    tracking.startUrls.add(url);
                                                    int next = TrackingInfo.seedCounter + 119;
                                                    TrackingInfo.stateCounter = next % 128;
                                                    int parity2 = next % 2;
                                                }
                                            }
                                            // Entries of getErrorMessage() are only read; nothing
                                            // from them is stored.
                                            for (getLocalExtras extras2 : format.getErrorMessage())
                                            {
                                                if ((extras2 != null ? 72 : 9) != 9)
                                                {
                                                    extras2.onClick();
                                                    extras2.ActionHelper();
                                                }
                                            }
                                            // The unlabeled break exits the progress-event loop
                                            // with the completion iterator ready for the next
                                            // stage.
                                            adErrorItems = format.AdError().iterator();
                                            break;
                                        }
                                        extras1 = errorItems.next();
                                        if (extras1 != null)
                                        {
                                            extras1.onClick();
                                            extras1.ActionHelper();
                                            // An event counts as first quartile when its name
                                            // matches and its URL passes san.av.a_2.c. The URL
                                            // then goes to firstQuarterUrls.
                                            if (reportAndGotoGP.FIRST_QUARTILE.getName().equals(extras1.onClick()) && san.av.a_2.c(extras1.ActionHelper()))
                                            {
                                                TrackingInfo tracking = session.getTrackingInfo();
                                                String url = extras1.ActionHelper();
                                                Objects.requireNonNull(tracking);
                                                int guard = TrackingInfo.stateCounter + 113;
                                                TrackingInfo.seedCounter = guard % 128;
                                                if ((guard % 2 != 0 ? 60 : 42) == 60)
                                                {
                                                    tracking.firstQuarterUrls.add(url);
                                                    try
                                                    {
                                                        throw null;
                                                    } catch (Throwable ex)
                                                    {
                                                        throw ex;
                                                    }
                                                }
                                                tracking.firstQuarterUrls.add(url);
                                            }
                                            // The double negation equals a plain call, so midpoint
                                            // URLs need the same check as the other events.
                                            if (reportAndGotoGP.MIDPOINT.getName().equals(extras1.onClick()) && !!san.av.a_2.c(extras1.ActionHelper()))
                                            {
                                                session.getTrackingInfo().addMidpoint(extras1.ActionHelper());
                                            }
                                            // The third-quartile match is by name alone. The URL
                                            // check happens after the label break, where a failing
                                            // URL just resumes this scan.
                                            if (reportAndGotoGP.THIRD_QUARTILE.getName().equals(extras1.onClick()))
                                            {
                                                break thirdQuartileFound;
                                            }
                                        }
                                    }
                                } catch (Exception ex)
                                {
                                    error = ex;
                                    break;
                                }
                                // The completion scan resumes the same iterator after each
                                // recorded COMPLETE entry, like the earlier stages.
                                while (true)
                                {
                                    completeFound:
                                    {
                                        noDuration:
                                        {
                                            try
                                            {
                                                while (true)
                                                {
                                                    // Once completion events are exhausted, a non-empty
                                                    // format.ActionHelper() leaves the scan to parse the
                                                    // duration. An empty one breaks noDuration, which
                                                    // leaves info.duration as it was.
                                                    if (!adErrorItems.hasNext())
                                                    {
                                                        if (!TextUtils.isEmpty(format.ActionHelper()))
                                                        {
                                                            break;
                                                        }
                                                        break noDuration;
                                                    }
                                                    getLocalExtras extras2 = adErrorItems.next();
                                                    if ((extras2 != null ? 90 : 92) != 92)
                                                    {
                                                        extras2.onClick();
                                                        extras2.ActionHelper();
                                                        // Only COMPLETE entries whose URL passes
                                                        // san.av.a_2.c are added to completeUrls.
                                                        if (reportAndGotoGP.COMPLETE.getName().equals(extras2.onClick()) && san.av.a_2.c(extras2.ActionHelper()))
                                                        {
                                                            TrackingInfo tracking = session.getTrackingInfo();
                                                            String url = extras2.ActionHelper();
                                                            Objects.requireNonNull(tracking);
                                                            int guard = TrackingInfo.seedCounter + 5;
                                                            TrackingInfo.stateCounter = guard % 128;
                                                            if ((guard % 2 == 0 ? 67 : 36) != 67)
                                                            {
                                                                tracking.completeUrls.add(url);
                                                                break completeFound;
                                                            }
                                                            tracking.completeUrls.add(url);
                                                            try
                                                            {
                                                                throw null;
                                                            } catch (Throwable ex)
                                                            {
                                                                throw ex;
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            }
                                            int step = san.av.a_2.b + 93;
                                            san.av.a_2.a = step % 128;
                                            int parity = step % 2;
                                            try
                                            {
                                                AdInfo info;
                                                Number number;
                                                String[] parts;
                                                int index;
                                                if (parity != 0)
                                                {
                                                    format.ActionHelper();
                                                    info = session.getAdInfo();
                                                    String timeText = format.ActionHelper();
                                                    number = 0L;
                                                    // Both branches do the same work: the duration text
                                                    // is split on colons and parsed from the last part
                                                    // backwards.
                                                    parts = timeText.split(":");
                                                    index = parts.length - 1;
                                                }
                                                else
                                                {
                                                    format.ActionHelper();
                                                    info = session.getAdInfo();
                                                    String timeText = format.ActionHelper();
                                                    number = 0L;
                                                    parts = timeText.split(":");
                                                    index = parts.length - 1;
                                                }
                                                // Colon-separated parts are summed as base-60 digits
                                                for (; index >= 0; index--)
                                                {
                                                    // Part i is weighted by 60 to the power of its
                                                    // distance from the end. For example, "1:02:03"
                                                    // gives 3 + 2*60 + 1*3600 = 3723. A part that is not
                                                    // a number makes parseLong throw, which sends the
                                                    // whole parse to the error exit.
                                                    long longValue = number.longValue();
                                                    number = Long.valueOf(longValue + (Long.parseLong(parts[index]) * (long) Math.pow(60.0,
                                                                                                                                      (double) (parts.length - 1 - index))));
                                                }
                                                // Replaces any earlier duration on the AdInfo.
                                                info.duration = number.longValue();
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            }
                                        }
                                        noFormat:
                                        {
                                            try
                                            {
                                                // The landing URL is set only when non-empty, so an
                                                // empty value keeps whatever landingUrl already
                                                // held.
                                                if (!TextUtils.isEmpty(format.reportAndGotoGP()))
                                                {
                                                    format.reportAndGotoGP();
                                                    session.getAdInfo().landingUrl = format.reportAndGotoGP();
                                                }
                                                // An empty AdFormat() skips setVastType, and the
                                                // parse continues to the extra URL step.
                                                if (TextUtils.isEmpty(format.AdFormat()))
                                                {
                                                    break noFormat;
                                                }
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            }
                                            int step = san.av.a_2.b + 91;
                                            san.av.a_2.a = step % 128;
                                            int parity = step % 2;
                                            try
                                            {
                                                if (parity == 0)
                                                {
                                                    format.AdFormat();
                                                    session.setVastType(format.AdFormat());
                                                    break noFormat;
                                                }
                                                format.AdFormat();
                                                session.setVastType(format.AdFormat());
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            }
                                            try
                                            {
                                                throw null;
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            } catch (Throwable ex)
                                            {
                                                throw ex;
                                            }
                                        }
                                        int flag;
                                        noList:
                                        {
                                            noChoice:
                                            {
                                                try
                                                {
                                                    // The extra URL comes from the first entry,
                                                    // ActionHelper(0). A null entry or a null onClick()
                                                    // result skips this step.
                                                    if (format.ActionHelper(0) == null || format.ActionHelper(0).onClick() == null)
                                                    {
                                                        break noChoice;
                                                    }
                                                } catch (Exception ex)
                                                {
                                                    error = ex;
                                                    break;
                                                }
                                                int step = san.av.a_2.a + 99;
                                                san.av.a_2.b = step % 128;
                                                int choice = step % 2;
                                                try
                                                {
                                                    // A non-empty AdChoiceView() becomes the only
                                                    // element of a new ArrayList that replaces
                                                    // info.extraUrls. An empty one leaves extraUrls
                                                    // unchanged.
                                                    if (!TextUtils.isEmpty(format.ActionHelper(0).onClick().AdChoiceView()))
                                                    {
                                                        format.ActionHelper(0).onClick().AdChoiceView();
                                                        AdInfo info = session.getAdInfo();
                                                        String[] ss = new String[1];
                                                        flag = 0;
                                                        ss[0] = format.ActionHelper(0).onClick().AdChoiceView();
                                                        List list = Arrays.asList(ss);
                                                        info.extraUrls = new ArrayList<>(list);
                                                        break noList;
                                                    }
                                                } catch (Exception ex)
                                                {
                                                    error = ex;
                                                    break;
                                                }
                                            }
                                            try
                                            {
                                                flag = 0;
                                            } catch (Exception ex)
                                            {
                                                error = ex;
                                                break;
                                            }
                                        }
                                        try
                                        {
                                            TrackingInfo tracking = session.getTrackingInfo();
                                            Objects.requireNonNull(tracking);
                                            int base = TrackingInfo.stateCounter;
                                            int next1 = base + 113;
                                            TrackingInfo.seedCounter = next1 % 128;
                                            int parity1 = next1 % 2;
                                            // The tracking info gets retryCount 8 and is marked
                                            // ready only after every earlier stage has finished
                                            // without an exception.
                                            tracking.retryCount = 8;
                                            tracking.ready = true;
                                            int next3 = base + 49;
                                            TrackingInfo.seedCounter = next3 % 128;
                                            if ((next3 % 2 != 0 ? 1 : flag) != 1)
                                            {
                                                // On success, applyVast runs before the listener is
                                                // told.
                                                session.applyVast(format);
                                                listener.onSuccess();
                                                return;
                                            }
                                            try
                                            {
                                                throw null;
                                            } catch (Throwable ex)
                                            {
                                                throw ex;
                                            }
                                        } catch (Exception ex)
                                        {
                                            error = ex;
                                            break;
                                        }
                                    }
                                    int step = san.av.a_2.b + 61;
                                    san.av.a_2.a = step % 128;
                                    int parity = step % 2;
                                }
                                break;
                            }
                            int step = san.av.a_2.b + 111;
                            san.av.a_2.a = step % 128;
                            int parity = step % 2;
                            try
                            {
                                // A third-quartile entry whose URL fails san.av.a_2.c is dropped,
                                // and the progress-event scan resumes.
                                if (!san.av.a_2.c(extras1.ActionHelper()))
                                {
                                    continue;
                                }
                            } catch (Exception ex)
                            {
                                error = ex;
                                break;
                            }
                            int choice = san.av.a_2.a + 61;
                            san.av.a_2.b = choice % 128;
                            int parity3 = choice % 2;
                            try
                            {
                                if (parity3 != 0)
                                {
                                    // The third-quartile entry's URL is handed to
                                    // TrackingInfo.addUrl, and the continue returns to the
                                    // progress-event scan.
                                    session.getTrackingInfo().addUrl(extras1.ActionHelper());
                                    continue;
                                }
                                session.getTrackingInfo().addUrl(extras1.ActionHelper());
                            } catch (Exception ex)
                            {
                                error = ex;
                                break;
                            }
                            try
                            {
                                try
                                {
                                    Objects.requireNonNull(null);
                                    throw null;
                                } catch (Exception ex)
                                {
                                    error = ex;
                                    break;
                                }
                            } catch (Throwable ex)
                            {
                                throw ex;
                            }
                        }
                        break;
                    }
                    int step = san.av.a_2.b + 25;
                    san.av.a_2.a = step % 128;
                    int parity = step % 2;
                    try
                    {
                        if (parity == 0)
                        {
                            // setAdUrl is called once for each qualifying ad URL entry, in
                            // iterator order.
                            session.setAdUrl(extras.ActionHelper());
                            continue;
                        }
                        session.setAdUrl(extras.ActionHelper());
                    } catch (Exception ex)
                    {
                        error = ex;
                        break;
                    }
                    try
                    {
                        try
                        {
                            int choice = 29 / 0;
                        } catch (Exception ex)
                        {
                            error = ex;
                            break;
                        }
                    } catch (Throwable ex)
                    {
                        throw ex;
                    }
                }
                break;
            }
            int step = san.av.a_2.b + 13;
            san.av.a_2.a = step % 128;
            int parity = step % 2;
            try
            {
                // A media item is used only when its id is non-null and equals format.AdInfo().
                // Width and height are copied only when non-null, so a null keeps the earlier
                // value. A later matching item overwrites an earlier one.
                if (trackItem.getId() != null && trackItem.getId().equals(format.AdInfo()))
                {
                    session.getAdInfo().id = trackItem.getId();
                    if (trackItem.getWidth() != null)
                    {
                        session.getAdInfo().width = trackItem.getWidth().intValue();
                    }
                    if (trackItem.getHeight() != null)
                    {
                        session.getAdInfo().height = trackItem.getHeight().intValue();
                    }
                    trackItem.getId();
                    trackItem.getLabel();
                    trackItem.getWidth();
                    trackItem.getHeight();
                }
            } catch (Exception ex)
            {
                error = ex;
                break;
            }
        }
        // This is the single exit that every break chain reaches. The listener gets
        // error.getMessage() as is, which can be null for some exceptions.
        Logger.info("AD.VastHelper", "vast protocol error = ".concat(String.valueOf(error)));
        listener.onError(error.getMessage());
    }

    @Override
    public Object execute()
    {
        // Queues the upload context on the uploader's worker and returns whatever enqueue returns
        // to the caller of the guarded block.
        EventUploader service = (EventUploader) this.n;
        UploadContext request = (UploadContext) this.t;
        return service.worker.enqueue(request);
    }

    @Override
    public void invoke(Object result)
    {
        // Forwards the stored owner, the stored Exception and the incoming result to a_2.T
        // unchanged.
        a_2.T((b_2.a_2) this.n, (Exception) this.t, (b_2) result);
    }
}
