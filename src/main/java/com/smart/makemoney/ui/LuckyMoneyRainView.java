/*
 * Runs a rain of tappable red bags over the screen. startRain plans a zigzag of x positions, then
 * for each bag adds a randomly sized item and starts a linear fall with a staggered delay, marking
 * only the last one for its listener. stopRain cancels every animator and removes the items, and
 * startRain calls it first, so restarts never stack. Taps on any bag are logged and then forwarded
 * to the listener set with setClicker.
 */
package com.smart.makemoney.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.makemoney.R;

import analytics.Analytics;
import app.luckymoney.LuckyMoneyRainItem;
import app.luckymoney.RainItemAnimatorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckyMoneyRainView extends FrameLayout {
    public FrameLayout container;
    public LinearLayout rainContainer;
    public ImageView rainImage;
    public boolean running = false;
    public int screenWidth;
    public int screenHeight;
    public int minSize;
    public int bagSize;
    public int pendingCount;
    public int fallDuration;
    public int dropCount;
    public int dropSpacing;
    public int driftStep;
    public List<ObjectAnimator> animators = new ArrayList<>();
    public List<LuckyMoneyRainItem> redBagItems = new ArrayList<>();
    public OnClickListener clicker;
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.logEvent("Incentive_redbagrain_click");
            if (clicker != null) {
                clicker.onClick(v);
            }
        }
    };

    public LuckyMoneyRainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = View.inflate(context, R.layout.lucky_money_rain_layout, this);
        container = rootView.findViewById(R.id.container);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        minSize = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_60dp);
        bagSize = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_80dp);
        // With 30 bags spaced 600 ms apart and 4000 ms per fall, the last bag starts at 17400 ms
        // and lands at 21400 ms.
        fallDuration = 4000;
        dropCount = 30;
        dropSpacing = 600;
        driftStep = 300;
        Analytics.logEvent("Incentive_redbagrain_show");
    }


    public void setClicker(OnClickListener clicker) {
        this.clicker = clicker;
    }

    public final int randomInt(int bound) {
        // The bound must be positive, or nextInt throws.
        return new Random().nextInt(bound);
    }

    public final int randomInRange(int start, int end) {
        // Returns a value from start inclusive to end exclusive, so end must exceed start.
        // Example: (60, 80) gives 60 to 79.
        return start + new Random().nextInt(end - start);
    }

    /**
     * Walks from start in random steps below driftFactor, or in fixed steps when animate is false.
     * When a step passes a margin of bagSize/2, it reflects back inside and reverses direction.
     * Example with width 1080 and bagSize 200: 900 plus 250 gives 1150, which is past 980, so the
     * position becomes 1080-70-100 = 910 and the walk turns toward smaller x.
     */
    public final float[] computeXPositions(int count, int maxWidth, int start, boolean animate, int driftFactor) {
        float[] positions = new float[count];
        // Starts true, which adds the offset, so the first step moves toward larger x.
        boolean rightToLeft = true;
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                positions[i] = start;
                continue;
            }
            int offset = animate ? randomInt(driftFactor) : driftFactor;
            float newX = rightToLeft ? positions[i - 1] + offset : positions[i - 1] - offset;
            if (newX > maxWidth - bagSize / 2) {
                newX = maxWidth - Math.abs(maxWidth - newX) - bagSize / 2;
                rightToLeft = false;
            } else if (newX < 0 + bagSize / 2) {
                // Mirror case at the left margin: -50 becomes 0+50+100 = 150, and steps add again.
                newX = 0 + Math.abs(0 - newX) + bagSize / 2;
                rightToLeft = true;
            }
            positions[i] = newX;
        }
        return positions;
    }

    // Drops dropCount red bags, one every dropSpacing ms, along a drifting line; the last one ends the rain.
    public void startRain() {
        stopRain();
        running = true;
        // The first bag's centre is picked so that a whole bag fits on screen.
        float[] xs = computeXPositions(dropCount, screenWidth, randomInRange(bagSize / 2, screenWidth - bagSize / 2), true, driftStep);
        for (int i = 0; i < dropCount; i++) {
            LuckyMoneyRainItem item = new LuckyMoneyRainItem(getContext());
            item.setClicker(clickListener);
            item.setVisibility(GONE);
            // Size ranges from minSize up to, but excluding, bagSize.
            int size = randomInRange(minSize, bagSize);
            container.addView(item, new FrameLayout.LayoutParams(size, size));
            // Centres the item on its planned x.
            item.setX(xs[i] - size / 2f);
            // Starts one bag height above the top so the bag enters fully from off screen, and
            // falls to the screen height.
            ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY", -size, screenHeight);
            animator.setDuration(fallDuration);
            // Bag i waits i times 600 ms, which spaces the drops evenly.
            animator.setStartDelay((long) i * dropSpacing);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new RainItemAnimatorListener(this, item, i == dropCount - 1));
            animator.start();
            animators.add(animator);
            redBagItems.add(item);
        }
    }

    public boolean isRaining() {
        return running;
    }

    public void stopRain() {
        // Cancels both the fall animators and any animators each item holds, then clears the lists
        // and views so the next rain starts empty.
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        for (LuckyMoneyRainItem item : redBagItems) {
            for (ObjectAnimator animator : item.animators) {
                animator.cancel();
            }
        }
        animators.clear();
        redBagItems.clear();
        container.removeAllViews();
        running = false;
    }
}
