// Stand-in for the H5 game SDK model com.st.entertainment.core.net.ECard.
package com.st.entertainment.core.net;

import java.util.List;

/** A card of the game lists: a titled group of games shown in one style. */
public class ECard {
    public String id;
    public String style;
    public String title;
    public List<EItem> items;
}
