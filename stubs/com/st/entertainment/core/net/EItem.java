// Stand-in for the H5 game SDK model com.st.entertainment.core.net.EItem.
package com.st.entertainment.core.net;

/** One game of the game lists. */
public class EItem {
    public String id;
}
