package callback;

import com.smart.makemoney.model.TaskResultInfo;

/** Told the result of a lottery-wheel draw once the wheel stops. */
public interface LotteryListener {
    void onResult(TaskResultInfo info, boolean isAuto);
}
