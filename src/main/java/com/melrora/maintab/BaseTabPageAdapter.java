/*
 * Serves a pager with one page per NaviEntity in a shared channel list. getItemPosition compares
 * the index stored in a PageItem with the entity's current index, matched by id, and reports
 * POSITION_NONE when they differ or either is unknown. resetNavis refills the list, records the
 * selected index and force flag, then calls notifyDataSetChanged, which runs those checks.
 */
package com.melrora.maintab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tabpage.PageItem;

import com.melrora.entity.NaviEntity;

import java.util.List;

public abstract class BaseTabPageAdapter extends FragmentStatePagerAdapter {

  public boolean   mForceUpdate = false;
  public int       mSelectedIndex;

  private List<NaviEntity> mChannels;

  public BaseTabPageAdapter(FragmentManager fm, List<NaviEntity> channels) {
    super(fm);
    mChannels = channels;
  }

  /**
   * 查找指定的navi实体在列表中的位置
   */
  private int getNaviPosition(NaviEntity entity) {
    if (entity == null) return -1;
    int pos = 0;
    for (NaviEntity channel : mChannels) {
      if (channel.getId().equals(entity.getId())) {
        return pos;
      }
      pos++;
    }
    return -1;
  }

  public List<NaviEntity> getChannels() {
    return mChannels;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mChannels.get(position).getTitle();
  }

  /**
   * 根据ID查找频道实体的位置
   */
  public int getPosition(String id) {
    if (mChannels == null) return -1;
    int position = 0;
    for (NaviEntity entity : mChannels) {
      if (entity.getId().equals(id)) {
        return position;
      }
      position ++;
    }
    return -1;
  }

  @Override
  public int getCount() {
    return mChannels == null ? 0 : mChannels.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // While set, every existing page is reported as changed, so the pager rebuilds all of them.
    if (mForceUpdate) return POSITION_NONE;

    int oldPos = -1;
    NaviEntity entity = null;
    if (object instanceof PageItem) {
      PageItem item = ((PageItem)object);
      entity = item.getEntity();
      oldPos = item.getPosition();
    }
    int newPos = getNaviPosition(entity);
    if (oldPos == -1 || newPos == -1) {
      return POSITION_NONE;
    }
    return oldPos == newPos ? POSITION_UNCHANGED : POSITION_NONE;
  }

  public NaviEntity getItemData(int position) {
    if (position >= 0 && (position < mChannels.size())) {
      return mChannels.get(position);
    }
    return null;
  }

  public void resetNavis(List<NaviEntity> navis, int position, boolean forceUpdate) {
    mForceUpdate  = forceUpdate;
    mSelectedIndex = position;

    // The constructor's list is cleared and refilled in place, so it must be mutable; passing that
    // same list as navis would leave it empty.
    mChannels.clear();
    mChannels.addAll(navis);
    notifyDataSetChanged();
  }
}
