package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.st.entertainment.business.GameSource;
import com.st.entertainment.core.net.EItem;
import com.st.entertainment.event.EventType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventStreamTest {

    /** A game played goes to the stream's subscribers as a PLAY_GAME event with its source and item. */
    @Test
    public void playGameReachesTheSubscribers() {
        List<EventWrapper> received = new ArrayList<>();
        EventStream.INSTANCE.getSubject().subscribe(received::add);
        EItem item = new EItem();
        GameSource source = new GameSource();
        EventStream.INSTANCE.sendPlayGame(item, source);
        assertEquals(1, received.size());
        assertEquals(EventType.PLAY_GAME, received.get(0).getType());
        assertSame(item, ((GameWrapper) received.get(0).getObj()).getItem());
        assertSame(source, ((GameWrapper) received.get(0).getObj()).getGameSource());
    }
}
