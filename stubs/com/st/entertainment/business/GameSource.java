// Stand-in for the H5 game SDK class com.st.entertainment.business.GameSource.
package com.st.entertainment.business;

/** Where a game was started from (passed along with a play event). */
public class GameSource {
}
