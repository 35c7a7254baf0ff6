package app.network;

import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;

public final class IdentityIdMapper implements uk.f_2 {
	public final ResponseData data;

	public IdentityIdMapper(ResponseData responseData) {
		this.data = responseData;
	}

	@Override
	public final Object apply_2(Object obj) {
		 ResponseData responseData = this.data;
		 ResponseData responseData2 = (ResponseData) obj;

		return sk.h.c(((UserInfo) responseData.data).identity_id);
	}
}
