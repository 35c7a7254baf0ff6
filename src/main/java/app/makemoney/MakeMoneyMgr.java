package app.makemoney;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.makemoney.model.DrawInfo;
import com.smart.makemoney.model.LapInfo;
import com.smart.makemoney.model.RainDropInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.net.APIError;
import com.smart.makemoney.net.OkHttpProvider;
import com.smart.makemoney.net.ResponseData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.net.client.ApiServiceFactory;
import app.net.client.OkHttpConfig;
import app.net.client.RetrofitHolder;
import app.net.client.ServerUrlConfig;
import app.net.client.TaskApi;
import app.reward.RewardCallback2;
import reward.AdHost;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The make-money manager: holds the host's callbacks, the task list of the task center and the
 * timers' state (box lap progress, rain countdown), and sends the task requests ("cmd_id" task,
 * "biz_type" the task type) through the task-center gateway.
 */
public class MakeMoneyMgr {
    private static final String TAG = "MakeMoneyMgr";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int TYPE_TASK_LIST = 21;
    public static final int TYPE_LAP = 23;
    public static final int TYPE_RAIN_DROP = 25;
    public static final int TYPE_LOTTERY = 27;
    public static final int TYPE_DOUBLE = 29;

    public static final MakeMoneyMgr INSTANCE = new MakeMoneyMgr();
    public static final MakeMoneyMgr instance = INSTANCE;

    public Context context;
    // ZeusApplication.RewardAdLoader: the double-coins video and the user id
    public AdHost adHost;
    // ZeusApplication.MakeMoneyCallback: token refresh and remote switches
    public AdHost callBack;
    public TaskListInfo taskListInfo;
    // box lap: elapsed and total time in ms
    public long progress;
    public long taskTotalTime;
    // rain: elapsed and total countdown in ms
    public long rainDropElapsed;
    public long rainDropTotal;

    public static MakeMoneyMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdHost adHost, AdHost callBack) {
        this.context = context.getApplicationContext();
        this.adHost = adHost;
        this.callBack = callBack;
        OkHttpProvider.INSTANCE.inject(OkHttpConfig.okHttpClient);
    }

    public Context getContext() {
        return context;
    }

    public TaskListInfo getTaskListInfo() {
        return taskListInfo;
    }

    public int getRemainTimes() {
        if (taskListInfo == null || taskListInfo.draw_info == null) {
            return 0;
        }
        return taskListInfo.draw_info.getRemain_times();
    }

    /** Loads the task list and starts the lap and rain timers' totals from it; done runs on success. */
    public void requestTaskList(final Runnable done) {
        api().getTaskList(buildRequest(TYPE_TASK_LIST, new HashMap<String, Object>()))
                .enqueue(new TaskCallback<TaskListInfo>() {
                    @Override
                    public void success(TaskListInfo data) {
                        taskListInfo = data;
                        LapInfo lapInfo = data == null ? null : data.lap_info;
                        if (lapInfo != null) {
                            progress = 0;
                            taskTotalTime = lapInfo.getTask_time() * 1000L;
                        }
                        RainDropInfo rainDropInfo = data == null ? null : data.raindrop_info;
                        if (rainDropInfo != null) {
                            rainDropElapsed = 0;
                            rainDropTotal = rainDropInfo.getInit_time() * 1000L;
                        }
                        if (done != null) {
                            done.run();
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /** Claims the reward of a finished task (the box lap 23, the rain 25); the result sets the next lap. */
    public void requestTask(final int taskType, final RewardCallback2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("task_type", taskType);
        api().getTaskResult(buildRequest(taskType, data)).enqueue(new TaskCallback<TaskResultInfo>() {
            @Override
            public void success(TaskResultInfo info) {
                if (info != null && taskType == TYPE_LAP) {
                    startNextLap(info);
                }
                if (info != null && taskType == TYPE_RAIN_DROP && taskListInfo != null
                        && taskListInfo.raindrop_info != null) {
                    taskListInfo.raindrop_info.setRemain_times(info.getRemain_times());
                }
                callback.onTaskResult(info);
            }

            @Override
            public void failure(APIError error) {
                callback.onCancel();
            }
        });
    }

    /** Draws the lottery (27): the result holds the wheel index and the coins won. */
    public void requestRewardData(int taskType, final callback.RewardCallback2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("task_type", taskType);
        api().getTaskResult(buildRequest(taskType, data)).enqueue(new TaskCallback<TaskResultInfo>() {
            @Override
            public void success(TaskResultInfo info) {
                DrawInfo drawInfo = taskListInfo == null ? null : taskListInfo.draw_info;
                if (info != null && drawInfo != null) {
                    drawInfo.setRemain_times(info.getRemain_times());
                }
                callback.onResult(info);
            }

            @Override
            public void failure(APIError error) {
                callback.onError();
            }
        });
    }

    /** Asks the task center to double the coins of a reward record, after the reward video was watched. */
    public void doubleCoins(int coins, TaskResultInfo resultInfo, final RewardCallback2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("record_id", resultInfo == null ? "" : resultInfo.getRecord_id());
        data.put("prize_amount", coins);
        api().reportTaskResult(buildRequest(TYPE_DOUBLE, data)).enqueue(new TaskCallback<TaskResultInfo>() {
            @Override
            public void success(TaskResultInfo info) {
                callback.onTaskResult(info);
            }

            @Override
            public void failure(APIError error) {
                callback.onCancel();
            }
        });
    }

    private void startNextLap(TaskResultInfo info) {
        progress = 0;
        taskTotalTime = info.getNext_time() * 1000L;
        LapInfo lapInfo = taskListInfo == null ? null : taskListInfo.lap_info;
        if (lapInfo != null) {
            lapInfo.setTask_prize(info.getNext_amount());
            lapInfo.setTask_time(info.getNext_time());
            lapInfo.setTask_lap(info.getNext_loop());
        }
    }

    private static TaskApi api() {
        // the task center of this install's server setting (ServerUrlConfig)
        RetrofitHolder.baseUrl = ServerUrlConfig.getBaseUrl();
        return ApiServiceFactory.getService(TaskApi.class);
    }

    private static Map<String, Object> buildRequest(int bizType, Map<String, Object> data) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("cmd_id", "task");
        request.put("biz_type", bizType);
        request.put("data", new Gson().toJson(data));
        return request;
    }

    /** A task-center answer: its data when the gateway code is 200, else an APIError (a 401 refreshes the token). */
    private abstract static class TaskCallback<T extends Serializable> implements Callback<ResponseData<T>> {
        public abstract void success(T data);

        public abstract void failure(APIError error);

        @Override
        public void onResponse(final Call<ResponseData<T>> call, final Response<ResponseData<T>> response) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // the widgets hear the answer on the main thread
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(call, response);
                    }
                });
                return;
            }
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new HttpException(response));
            } else if (response.body().isSuccess()) {
                success(response.body().data);
            } else {
                APIError error = APIError.responseError(response.body());
                error.checkToken();
                failure(error);
            }
        }

        @Override
        public void onFailure(final Call<ResponseData<T>> call, final Throwable t) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure(call, t);
                    }
                });
                return;
            }
            Log.d(TAG, "task request failed: " + t);
            APIError error = APIError.httpError(t);
            error.checkToken();
            failure(error);
        }
    }
}
