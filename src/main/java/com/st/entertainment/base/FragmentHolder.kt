package com.st.entertainment.base

import com.st.entertainment.business.list.BaseListFragment

/** The list screen that a ListLoadCallback fills. */
class FragmentHolder(val fragment: BaseListFragment)
