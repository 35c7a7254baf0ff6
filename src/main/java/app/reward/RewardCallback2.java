package app.reward;

import com.smart.makemoney.model.TaskResultInfo;

/** Outcome of a make-money task request: its result, or cancelled. */
public interface RewardCallback2 {
    void onCancel();

    void onTaskResult(TaskResultInfo info);
}
