/*
 * Declares the user gateway endpoints. Every POST except the token call goes to /gateway/api, and
 * the server tells them apart by the cmd_id and biz_type inside the body map.
 */
package app.network;

import com.tallefen.me.autotask.RewardBoxTaskRsp;
import com.tallefen.me.autotask.WatchRewardVideoRsp;
import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;
import com.tallefen.reward.newuser.NewUserRewardRsp;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UserApi {
	/**
	 * A leading slash resolves against the host root and discards any path in the base URL.
	 */
	@POST("/gateway/token")
	Observable<ResponseData<UserInfo>> getUserToken(@Body Map<String, Object> params);

	/**
	 * Call-returning methods are run with enqueue or execute, while Observable ones send the
	 * request each time they are subscribed.
	 */
	@POST("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfoDetail(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Observable<ResponseData<NewUserRewardRsp>> getNewUserRewardStatus(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Observable<ResponseData<RewardBoxTaskRsp>> getRewardBoxTask(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Observable<ResponseData<WatchRewardVideoRsp>> getWatchRewardVideo(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Observable<ResponseData<NewUserRewardRsp>> getNewUserReward(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Call<ResponseData<ConfirmCodeRsp>> getConfirmCode(@Body Map<String, Object> params);

	@POST("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfo(@Body Map<String, Object> params);

	@PUT
	Call<ResponseBody> uploadFile(
			@Url String url,
			@Body RequestBody body
	);

	@POST("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfoWithSign(@Body Map<String, Object> params);

}
