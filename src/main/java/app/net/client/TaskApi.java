/*
 * Declares three task-center calls that all POST their map as the request body to the same gateway
 * path. Only the declared response type differs, so the server can tell the calls apart only by
 * the map's contents.
 */
package app.net.client;

import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.net.ResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskApi {

  @POST("/gateway/api")
  Call<ResponseData<TaskListInfo>> getTaskList(@Body Map<String, Object> map);

  @POST("/gateway/api")
  Call<ResponseData<TaskResultInfo>> getTaskResult(@Body Map<String, Object> map);

  @POST("/gateway/api")
  Call<ResponseData<TaskResultInfo>> reportTaskResult(@Body Map<String, Object> map);
}
