/*
 * Payload for play-game events, holding the game source and item, both nullable.
 */
package app.events

import com.st.entertainment.business.GameSource
import com.st.entertainment.core.net.EItem

data class GameWrapper(val gameSource: GameSource?, val item: EItem?)
