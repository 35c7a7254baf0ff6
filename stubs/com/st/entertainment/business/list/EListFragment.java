// Stand-in for the H5 game SDK's online game list screen.
package com.st.entertainment.business.list;

/** The list of online games. */
public class EListFragment extends BaseListFragment {
}
