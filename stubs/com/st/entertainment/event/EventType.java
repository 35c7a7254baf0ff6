// Stand-in for the H5 game SDK enum com.st.entertainment.event.EventType.
package com.st.entertainment.event;

/** Kinds of event on the game SDK's event stream. */
public enum EventType {
    PLAY_GAME
}
