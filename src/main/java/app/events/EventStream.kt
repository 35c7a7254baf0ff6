package app.events

import com.st.entertainment.business.GameSource
import com.st.entertainment.core.api.EntertainmentSDK
import com.st.entertainment.core.net.EItem
import com.st.entertainment.event.EventType

import app.log.Logger

import ck.e_2

import hl.a_2

object EventStream {
    object SendFailureHandler : e_2<Throwable> {
        override fun accept(t: Throwable?) {
            if (EntertainmentSDK.config().isLocal) {
                throw RuntimeException(t)
            } else {
                Logger.e("EventStream send failed,${t?.message}")
            }
        }
    }

    val subject: a_2<EventWrapper> = a_2<EventWrapper>()

    fun sendPlayGame(item: EItem?, source: GameSource) {
        subject.onNext(EventWrapper(EventType.PLAY_GAME, GameWrapper(source, item)))
    }
}
