/*
 * Publishes play-game events on a shared RxJava PublishSubject, wrapping the source and item in
 * GameWrapper inside an EventWrapper. The failure consumer rethrows errors when the SDK config is
 * local and only logs them otherwise.
 */
package app.events

import com.st.entertainment.business.GameSource
import com.st.entertainment.core.api.EntertainmentSDK
import com.st.entertainment.core.net.EItem
import com.st.entertainment.event.EventType

import logging.Logger

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.subjects.PublishSubject

object EventStream {
    object SendFailureHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (EntertainmentSDK.config().isLocal) {
                throw RuntimeException(t)
            } else {
                Logger.e("EventStream send failed,${t?.message}")
            }
        }
    }

    /**
     * A PublishSubject hands subscribers only the events sent after they subscribe.
     */
    val subject: PublishSubject<EventWrapper> = PublishSubject.create<EventWrapper>()

    fun sendPlayGame(item: EItem?, source: GameSource) {
        subject.onNext(EventWrapper(EventType.PLAY_GAME, GameWrapper(source, item)))
    }
}
