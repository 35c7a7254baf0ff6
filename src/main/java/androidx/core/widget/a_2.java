package androidx.core.widget;

import eb.FeedbackDialog;

/**
 * Shrinker-merged app runnable (target, case): case 3 ends the pressed flash of the feedback dialog's
 * Telegram row (SwitchClickListener posts it 300 ms after the click).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 3) {
            ((FeedbackDialog) target).mBinding.viewWaFeedback.setBackgroundResource(0);
        }
    }
}
