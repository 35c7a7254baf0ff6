// Stand-in for the H5 game SDK class gamepage.GamePageState.
package gamepage;

/** State of a game page, handed back after the start ad (the host app reads none of it). */
public class GamePageState {
}
