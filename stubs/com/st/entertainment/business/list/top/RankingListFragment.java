// Stand-in for the H5 game SDK's game ranking screen.
package com.st.entertainment.business.list.top;

import com.st.entertainment.business.list.BaseListFragment;

/** The game ranking list. */
public class RankingListFragment extends BaseListFragment {
}
