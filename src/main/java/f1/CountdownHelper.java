package f1;

import android.os.CountDownTimer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-minute wait before another SMS code may be requested, shared by the phone-login screens.
 */
public class CountdownHelper {

    /** Told each second and when the wait is over. */
    public interface CountdownCallback {
        void onTick(long millisUntilFinished);

        void onFinished();
    }

    public static final List<CountdownCallback> callbacks = new CopyOnWriteArrayList<>();

    public static final CountDownTimer timer = new CountDownTimer(60 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            for (CountdownCallback callback : callbacks) {
                callback.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            for (CountdownCallback callback : callbacks) {
                callback.onFinished();
            }
        }
    };
}
