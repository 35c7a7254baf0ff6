package callback;

import com.smart.makemoney.model.TaskResultInfo;

/** Outcome of a reward-data request (the lottery draw): its result, or an error. */
public interface RewardCallback2 {
    void onResult(TaskResultInfo info);

    void onError();
}
