package reward;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.game.aggregation.carousel.score.view.RewardBoxView;
import com.tallefen.me.autotask.WatchRewardVideoRsp;
import com.tallefen.net.ResponseData;

import java.util.HashMap;

import app.network.ServiceFactory;
import app.network.UserApi;
import io.reactivex.rxjava3.schedulers.Schedulers;
import topon.RewardAdListener;
import topon.TopOnRewardUtils;

/**
 * The floating reward box's video: shows the video once it is loaded, and when it rewards asks the
 * gateway for the box task's reward ("user_task" 30003); the answer goes to the box, which restarts its
 * countdown (no answer, or a video that fails, makes the box say the ad failed).
 */
public class RewardBoxAdListener implements RewardAdListener {
    public static final int BIZ_WATCH_REWARD_VIDEO = 30003;

    private final RewardBoxView view;

    public RewardBoxAdListener(RewardBoxView view) {
        this.view = view;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        TopOnRewardUtils.getInstance().showPreloaded("box");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        RewardBoxView.onWatchVideoResult(view, null);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        RewardBoxView.onWatchVideoResult(view, null);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", BIZ_WATCH_REWARD_VIDEO);
        ServiceFactory.getService(UserApi.class).getWatchRewardVideo(requestMap)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(view.getContext())))
                .subscribe((ResponseData<WatchRewardVideoRsp> rsp) -> RewardBoxView.onWatchVideoResult(view, rsp.isSuccess() ? rsp.data : null),
                        e -> {
                            Log.e("RewardBoxAdListener", "watch reward video: " + e);
                            RewardBoxView.onWatchVideoResult(view, null);
                        });
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
    }
}
