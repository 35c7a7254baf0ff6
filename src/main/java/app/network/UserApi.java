package app.network;

import com.tallefen.me.autotask.RewardBoxTaskRsp;
import com.tallefen.me.autotask.WatchRewardVideoRsp;
import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;
import com.tallefen.reward.newuser.NewUserRewardRsp;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Url;

import sp.o_2;
import sp.p_2;

public interface UserApi {
	@o_2("/gateway/token")
	sk.h<ResponseData<UserInfo>> getUserToken(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfoDetail(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	sk.h<ResponseData<NewUserRewardRsp>> getNewUserRewardStatus(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	sk.h<ResponseData<RewardBoxTaskRsp>> getRewardBoxTask(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	sk.h<ResponseData<WatchRewardVideoRsp>> getWatchRewardVideo(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	sk.h<ResponseData<NewUserRewardRsp>> getNewUserReward(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	Call<ResponseData<ConfirmCodeRsp>> getConfirmCode(@Body Map<String, Object> params);

	@o_2("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfo(@Body Map<String, Object> params);

	@p_2
	Call<ResponseBody> uploadFile(
			@Url String url,
			@Body RequestBody body
	);

	@o_2("/gateway/api")
	Call<ResponseData<UserInfo>> getUserInfoWithSign(@Body Map<String, Object> params);

}
