/*
 * Pairs an event type with an optional payload of any type.
 */
package app.events

import com.st.entertainment.event.EventType

data class EventWrapper(val type: EventType, val obj: Any?)
