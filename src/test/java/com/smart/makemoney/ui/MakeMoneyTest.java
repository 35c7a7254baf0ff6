package com.smart.makemoney.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.game.aggregation.carousel.CoinsTwiceAdListener;
import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.ZeusApplication;
import com.smart.makemoney.R;
import com.smart.makemoney.model.TaskResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.makemoney.MakeMoneyMgr;
import app.mads.banner.DeviceInfo;
import localserver.LocalServer;

/** The make-money widgets on the Home tab, against the task center of the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest {
    private static int users;
    private LocalServer server;
    private MainActivity activity;
    private BoxerView boxer;

    @Before
    public void startHome() throws Exception {
        server = LocalServer.start();
        DeviceInfo.putString("key_user_id", "make-money-" + (++users));
        MakeMoneyMgr.INSTANCE.taskListInfo = null;
        MakeMoneyMgr.INSTANCE.taskTotalTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        boxer = activity.findViewById(R.id.boxer_view);
        waitUntil(() -> MakeMoneyMgr.INSTANCE.taskListInfo != null);
    }

    @After
    public void stopTimers() {
        boxer.cancelProgressTimer();
        boxer.cancelCountTimer();
    }

    @Test
    public void boxOpensWhenItsTimerEndsAndItsClickShowsTheLapCoins() throws Exception {
        assertEquals(10_000, MakeMoneyMgr.INSTANCE.taskTotalTime);
        View box = boxer.findViewById(R.id.iv_boxer);
        assertFalse(box.isEnabled());
        waitUntil(() -> MakeMoneyMgr.INSTANCE.progress > 0);
        MakeMoneyMgr.INSTANCE.progress = MakeMoneyMgr.INSTANCE.taskTotalTime - 2000;
        waitUntil(box::isEnabled);
        assertEquals("20", ((TextView) boxer.findViewById(R.id.tv_count)).getText().toString());

        box.performClick();
        Fragment offer = waitForDialog("make_money_coins_twice");
        List<LocalServer.Request> sent = server.received("/gateway/api");
        assertTrue(sent.get(sent.size() - 1).text().contains("\"biz_type\":23"));
        assertEquals("20", text(offer, R.id.tv_left_count));
        assertEquals("40", text(offer, R.id.tv_right_count));
        // the next lap is the one the task center gave
        assertEquals(20_000, MakeMoneyMgr.INSTANCE.taskTotalTime);
        assertFalse(box.isEnabled());
    }

    @Test
    public void rainCountdownShowsTheRainWhoseTapGrantsCoins() throws Exception {
        assertEquals(30_000, MakeMoneyMgr.INSTANCE.rainDropTotal);
        // what the box's rain countdown calls at its end; the rain dialog is gone at the looper's next run
        // under Robolectric (README, make money), so it is tapped at once
        LotteryRewardHandler.onCountdownFinished(handler(), activity, true);
        activity.getSupportFragmentManager().executePendingTransactions();
        MakeMoneyRainDialogFragment rain = (MakeMoneyRainDialogFragment) find("make_money_rain");
        LuckyMoneyRainView rainView = rain.getView().findViewById(R.id.lucky_money_rain_view);
        assertTrue(rainView.isRaining());
        rainView.redBagItems.get(0).performClick();
        Fragment offer = waitForDialog("make_money_coins_twice");
        assertTrue(Integer.parseInt(text(offer, R.id.tv_left_count)) > 0);
        assertEquals(2, MakeMoneyMgr.INSTANCE.taskListInfo.raindrop_info.getRemain_times());
    }

    @Test
    public void wheelStopsOnTheDrawIndexOfTheTaskCenter() throws Exception {
        waitUntil(() -> handler().lotteryData != null);
        activity.findViewById(R.id.iv_lottery).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment wheel = find("make_money_lottery");
        View face = wheel.getView().findViewById(R.id.iv_lottery_img);
        // it starts by itself after 3 s, spins, and hands its result on to the double-coins offer
        Fragment offer = waitForDialog("make_money_coins_twice");
        int index = Math.round(((face.getRotation() - 20f) % 360f) / 45f);
        int slotCoins = MakeMoneyMgr.INSTANCE.taskListInfo.draw_info.getLotteries().get(index).getLottery_amount();
        assertEquals(String.valueOf(slotCoins), text(offer, R.id.tv_left_count));
        assertEquals(2, MakeMoneyMgr.INSTANCE.getRemainTimes());
    }

    @Test
    public void aDrawThatTheTaskCenterRefusesIsGivenBackAndTheButtonWorksAgain() throws Exception {
        waitUntil(() -> handler().lotteryData != null);
        // this install's draws are spent at the task center while the wheel still counts one
        final int[] answered = new int[1];
        for (int draw = 0; draw < 3; draw++) {
            MakeMoneyMgr.INSTANCE.requestRewardData(27, new callback.RewardCallback2() {
                public void onResult(TaskResultInfo info) {
                    answered[0]++;
                }

                public void onError() {
                }
            });
        }
        waitUntil(() -> answered[0] == 3);
        MakeMoneyMgr.INSTANCE.taskListInfo.draw_info.setRemain_times(1);
        int drawsBefore = drawsSent();
        activity.findViewById(R.id.iv_lottery).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        View action = find("make_money_lottery").getView().findViewById(R.id.tv_action);
        // it starts by itself after 3 s and the task center refuses the draw
        waitUntil(() -> drawsSent() == drawsBefore + 1 && action.isEnabled());
        assertEquals(1, MakeMoneyMgr.INSTANCE.getRemainTimes());
    }

    private int drawsSent() {
        int n = 0;
        for (LocalServer.Request request : server.received("/gateway/api")) {
            if (request.text().contains("\"biz_type\":27")) n++;
        }
        return n;
    }

    @Test
    public void finishedVideoDoublesTheCoinsAndAVideoClosedEarlyKeepsThem() throws Exception {
        final TaskResultInfo[] rain = new TaskResultInfo[1];
        MakeMoneyMgr.INSTANCE.requestTask(MakeMoneyMgr.TYPE_RAIN_DROP, new app.reward.RewardCallback2() {
            public void onCancel() {
            }

            public void onTaskResult(TaskResultInfo info) {
                rain[0] = info;
            }
        });
        waitUntil(() -> rain[0] != null);
        int coins = rain[0].getPrize_amount();
        LotteryRewardHandler.handleTaskResult(handler(), activity, MakeMoneyMgr.TYPE_RAIN_DROP, rain[0], false);
        waitForDialog("make_money_coins_twice").getView().findViewById(R.id.fl_action).performClick();
        waitUntil(() -> ("+" + 2 * coins).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<LocalServer.Request> sent = server.received("/gateway/api");
        assertTrue(sent.get(sent.size() - 1).text().contains("\"biz_type\":29"));

        ZeusApplication.RewardAdLoader loader = (ZeusApplication.RewardAdLoader) MakeMoneyMgr.INSTANCE.adHost;
        new CoinsTwiceAdListener(loader, new CoinsTwiceResultCallback(coins, rain[0], handler())).onInterrupt(loader.adUnitId);
        waitUntil(() -> ("+" + coins).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void taskCenterErrorsReachTheErrorPaths() throws Exception {
        final boolean[] failed = new boolean[2];
        TaskResultInfo unknown = new TaskResultInfo();
        unknown.setRecord_id("never-granted");
        MakeMoneyMgr.INSTANCE.doubleCoins(10, unknown, new app.reward.RewardCallback2() {
            public void onCancel() {
                failed[0] = true;
            }

            public void onTaskResult(TaskResultInfo info) {
            }
        });
        for (int draw = 0; draw < 4; draw++) {
            MakeMoneyMgr.INSTANCE.requestRewardData(27, new callback.RewardCallback2() {
                public void onResult(TaskResultInfo info) {
                }

                public void onError() {
                    failed[1] = true;
                }
            });
        }
        waitUntil(() -> failed[0] && failed[1]);
    }

    private LotteryRewardHandler handler() {
        return ((app.luckymoney.MakeMoneyHolder) boxer.clicker).view;
    }

    private Fragment find(String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private Fragment waitForDialog(String tag) throws InterruptedException {
        waitUntil(() -> find(tag) != null && find(tag).getView() != null);
        return find(tag);
    }

    private static String text(Fragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and its clock) while the task center and the widgets' timers answer. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
