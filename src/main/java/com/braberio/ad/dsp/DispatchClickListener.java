/*
 * Maps a click to one of nine behaviours picked by the constructor's action code, casting target
 * to the class that code expects. Cases 0, 1 and 7 forward to static helpers; the others act on
 * target fields directly: notifying a dialog's negative listener, leaving the activity through its
 * back handler, reloading a web view's stored URL, retrying or cancelling a permission request, or
 * resetting a native ad's state and posting a message to its handler. Codes outside 0 to 7 go to a
 * click holder's listener.
 */
package com.braberio.ad.dsp;

import android.os.Handler;
import android.view.View;

import com.game.aggregation.carousel.SplashActivity$PermissionCallback;
import com.game.aggregation.carousel.score.view.BrowserActivity;
import com.game.aggregation.carousel.score.view.WebViewMaticooWrapper;
import com.st.entertainment.business.play.EntertainmentH5PlayFragment;

import ad.stats.StateHelper;
import ob.PermissionRequest;
import rh.NativeImpl;
import s0.DialogBuilder;
import san.c.ClickHolder;

public final class DispatchClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DspRenderView.onIconClick((DspRenderView) target, v);
                break;
            case 1:
                DspSpRenderView.handleDescClick((DspSpRenderView) target, v);
                break;
            // No dismiss call is made here; onNegative receives the dialog itself, and nothing
            // happens when no listener is set.
            case 2: {
                DialogBuilder dialog = (DialogBuilder) target;
                DialogBuilder.Listener listener = dialog.listener;
                if (listener != null) {
                    listener.onNegative(dialog);
                }
                break;
            }
            case 3:
                ((BrowserActivity) target).onBackPressed();
                break;
            case 4: {
                WebViewMaticooWrapper wrapper = (WebViewMaticooWrapper) target;
                wrapper.webView.loadUrl(wrapper.url);
                break;
            }
            case 5: {
                PermissionRequest request = (PermissionRequest) target;
                PermissionRequest.Callback callback = request.callback;
                // A splash callback asks for the permission again through its enclosing activity;
                // without a callback the request is cancelled instead.
                if (callback != null) {
                    ((SplashActivity$PermissionCallback) callback).this$0.myRequestPermission();
                } else {
                    request.cancel();
                }
                break;
            }
            case 6: {
                NativeImpl impl = (NativeImpl) target;
                // State is reset before the message with what value 5 is sent, so the cleared
                // state is already in place when the handler processes it.
                StateHelper.reset(impl.state);
                Handler handler = impl.handler;
                handler.sendMessage(handler.obtainMessage(5));
                break;
            }
            case 7:
                EntertainmentH5PlayFragment.onBackClicked((EntertainmentH5PlayFragment) target, v);
                break;
            // Forwards the same clicked view to the holder's listener; a null listener makes the
            // click a no-op.
            default: {
                ClickHolder.Listener listener = ((ClickHolder) target).listener;
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            }
        }
    }
}
