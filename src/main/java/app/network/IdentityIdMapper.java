/*
 * Carries a token response into a flatMap. For whatever item arrives, it emits that saved
 * response's identity_id, so the account setup reply only triggers the emission.
 */
package app.network;

import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class IdentityIdMapper implements Function<Object, Observable<String>> {
	public final ResponseData data;

	public IdentityIdMapper(ResponseData responseData) {
		this.data = responseData;
	}

	@Override
	public final Observable<String> apply(Object obj) {
		 ResponseData responseData = this.data;
		 ResponseData responseData2 = (ResponseData) obj;

		return Observable.just(((UserInfo) responseData.data).identity_id);
	}
}
