/*
 * A clickable rain item built from a mask image and a picture image, inflated from a layout and
 * sized as centered squares. A looping pulse on the mask is started on demand, and its animators
 * are kept in animators so they can be stopped later.
 */
package app.luckymoney;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.smart.makemoney.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyMoneyRainItem extends FrameLayout {

    public ImageView  picView;
    public ImageView  maskView;
    public OnClickListener clicker;

    public int itemWidth;
    public int itemHeight;

    public List<ObjectAnimator> animators;

    public LuckyMoneyRainItem(@NonNull Context context) {
        super(context, null, 0);
        // The sizes are set before inflation so that updateSizes() at the end of the constructor
        // applies them; they are raw pixels, 160 for the mask and 96 for the picture.
        itemWidth = 160;
        itemHeight = 96;
        animators = new ArrayList<>();
        View v = View.inflate(context, R.layout.lucky_money_rain_item_layout, this);
        maskView = v.findViewById(R.id.iv_mask);
        picView = v.findViewById(R.id.iv_pic);
        if (this.clicker != null)
            this.setOnClickListener(this.clicker);
        this.updateSizes();
    }

    /**
     * Rebuilds both children's layout params as centered squares, itemWidth per side for the mask
     * and itemHeight for the picture; call it again after changing either field.
     */
    public void updateSizes() {
        if (maskView != null) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(itemWidth, itemWidth);
            param.gravity = Gravity.CENTER;
            maskView.setLayoutParams(param);
        }

        if (picView != null) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(itemHeight, itemHeight);
            param.gravity = Gravity.CENTER;
            picView.setLayoutParams(param);
        }
    }

    /**
     * Starts three infinite animators on the mask after delay ms: scaleY and scaleX go from 0.8 to
     * 1.0 while alpha falls from 1 to 0, all reversing every 1000 ms so they stay in step. The
     * picture does not move. Each call adds three more entries to animators without cancelling
     * earlier ones, so a caller must cancel that list to stop the pulse.
     */
    public void startAnimations(long delay){
            ObjectAnimator maskAnim1 = ObjectAnimator.ofFloat(maskView,"scaleY",0.8f,1.0f);
            maskAnim1.setDuration(1000);
            maskAnim1.setInterpolator(new LinearInterpolator());
            maskAnim1.setStartDelay(delay);
            maskAnim1.setRepeatMode(ObjectAnimator.REVERSE);
            maskAnim1.setRepeatCount(ObjectAnimator.INFINITE);
            maskAnim1.start();
            animators.add(maskAnim1);

            ObjectAnimator maskAnim2 = ObjectAnimator.ofFloat(maskView,"scaleX",0.8f,1.0f);
            maskAnim2.setDuration(1000);
            maskAnim2.setInterpolator(new LinearInterpolator());
            maskAnim2.setStartDelay(delay);
            maskAnim2.setRepeatMode(ObjectAnimator.REVERSE);
            maskAnim2.setRepeatCount(ObjectAnimator.INFINITE);
            maskAnim2.start();
            animators.add(maskAnim2);

            ObjectAnimator maskAnim3 = ObjectAnimator.ofFloat(maskView,"alpha",1.0f,0.0f);
            maskAnim3.setDuration(1000);
            maskAnim3.setInterpolator(new LinearInterpolator());
            maskAnim3.setStartDelay(delay);
            maskAnim3.setRepeatMode(ObjectAnimator.REVERSE);
            maskAnim3.setRepeatCount(ObjectAnimator.INFINITE);
            maskAnim3.start();
            animators.add(maskAnim3);
    }

    /**
     * Registers the listener on this view right away, so it works whether it is set before or
     * after the item is shown.
     */
    public void setClicker(OnClickListener clicker) {
        this.clicker = clicker;
        this.setOnClickListener(this.clicker);
    }

}
