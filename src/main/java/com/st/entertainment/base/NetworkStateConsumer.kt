/*
 * Observable source that emits one Boolean per subscription, the current network availability for
 * the app context, without calling onComplete.
 */
package com.st.entertainment.base

import ad.sdk.support.AppContext
import com.melrora.base.core.net.NetUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object NetworkStateConsumer : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        emitter.onNext(NetUtils.isNetworkAvailable(AppContext.context));
    }
}
