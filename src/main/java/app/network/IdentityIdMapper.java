package app.network;

import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;

public final class IdentityIdMapper implements io.reactivex.rxjava3.functions.Function {
	public final ResponseData data;

	public IdentityIdMapper(ResponseData responseData) {
		this.data = responseData;
	}

	@Override
	public final Object apply(Object obj) {
		 ResponseData responseData = this.data;
		 ResponseData responseData2 = (ResponseData) obj;

		return io.reactivex.rxjava3.core.Single.just(((UserInfo) responseData.data).identity_id);
	}
}
