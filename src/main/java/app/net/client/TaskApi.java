package app.net.client;

import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.net.ResponseData;

import java.util.Map;

import sp.a_2;
import sp.o_2;

public interface TaskApi {

  @o_2("/gateway/api")
  op.b_2<ResponseData<TaskListInfo>> getTaskList(@a_2 Map<String, Object> map);

  @o_2("/gateway/api")
  op.b_2<ResponseData<TaskResultInfo>> getTaskResult(@a_2 Map<String, Object> map);

  @o_2("/gateway/api")
  op.b_2<ResponseData<TaskResultInfo>> reportTaskResult(@a_2 Map<String, Object> map);
}
