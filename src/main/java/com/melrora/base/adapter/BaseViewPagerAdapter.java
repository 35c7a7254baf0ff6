/*
 * Adapts a list of items to ViewPager pages that a subclass builds through getItemView. Each page
 * view returned from instantiateItem is the page key and is mapped to the item and index it was
 * built for. When notifyDataSetChanged runs, getItemPosition compares that cached item with the
 * current item at the same index and asks for a rebuild only if they differ. The optional click
 * listener must be set before pages are instantiated, since it is attached only at that time.
 */
package com.melrora.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * viewpager快捷adapter基类
 *
 * @param <T> 数据类型
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter
{

    private List<T> mList = new ArrayList<T>();

    /**
     * Holds only pages currently attached; entries are added in instantiateItem and dropped in
     * destroyItem or cleared when a checker reports a change.
     */
    private Map<View, PositionedItem<T>> mViewBasedCache  = new HashMap<View, PositionedItem<T>>();

    private PagerClickListener<T>        mPagerClickListener;

    /**
     * 获取元素比较
     * <b>
     * 简单的以两个item是否equals来进行比较
     * 如果需要每一个都进行比较，则继承
     * </b>
     */
    private boolean isDataEqualForPager(T t, T t2)
    {
        // Two nulls count as equal, and a null cached item against a non-null current one counts
        // as different, so isEqual is only ever called with a non-null first argument.
        if (t == null && t2 == null)
        {
            return true;
        }
        else if (t == null)
        {
            return false;
        }

        return isEqual(t, t2);
    }

    /**
     * 添加item到map中进行存储
     */
    private void putToViewDataMap(View view, int position)
    {
        if (view == null)
        {
            return;
        }

        PositionedItem<T> item = mViewBasedCache.get(view);

        if (item != null)
        {
            // A view reused by getItemView keeps its cache entry but is rebound to the new index
            // and item.
            item.item = getItem(position);
            item.position = position;
        }
        else
        {
            mViewBasedCache.put(view, new PositionedItem<T>(getItem(position),
                    position));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The object is the page view itself, so it is also the cache key.
        mViewBasedCache.remove(object);
        container.removeView((View) object);
    }

    /**
     * 数据长度
     *
     * @see androidx.viewpager.widget.PagerAdapter#getCount()
     */
    @Override
    public int getCount()
    {
        return mList.size();
    }

    /**
     * 获取的数据
     */
    public List<T> getData()
    {
        return mList;
    }

    /**
     * 获取对应下标的数据
     */
    public T getItem(int position)
    {
        // Out-of-range indexes give null instead of throwing. After the list shrinks from 5 to 3
        // items, a page cached at index 4 gets null here and is then rebuilt.
        if (position < 0 || position >= mList.size())
        {
            return null;
        }

        return mList.get(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        // 在这里进行判断数据是否发生了改变
        // 改变则返回需要重新生成
        // 数据未发生变化，不重新生成视图
        PositionedItem<T> item = mViewBasedCache.get(object);
        // A view with no cache entry, for example after the cache was cleared, is always rebuilt.
        if (item == null
                || !isDataEqualForPager(item.item, getItem(item.position)))
        {
            return POSITION_NONE;
        }
        else
        {
            return POSITION_UNCHANGED;
        }
    }

    /**
     * 获取对应下标的视图
     */
    public abstract View getItemView(ViewGroup container, final int position);

    /**
     * 实例化item在容器里面
     *
     * @see androidx.viewpager.widget.PagerAdapter#instantiateItem(android.view.ViewGroup,
     * int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        View view = getItemView(container, position);

        if (view != null)
        {
            putToViewDataMap(view, position);

            container.addView(view);

            // The listener is read only when the page is built, so pages built earlier keep their
            // old click behaviour.
            if (mPagerClickListener != null)
            {
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The index is fixed at build time, but the item is looked up at click
                        // time.
                        mPagerClickListener.onPageItemClicked(position,
                                getItem(position));
                    }
                });
            }
        }

        return view;
    }

    /**
     * 视图和数据是否一致
     *
     * @see androidx.viewpager.widget.PagerAdapter#isViewFromObject(android.view.View,
     * java.lang.Object)
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // Matches the key returned by instantiateItem, which is the view.
        return arg0 == arg1;
    }

    /**
     * 数据是否相同
     * <p>
     * 此方法为比较两个数据，判断数据是否相同
     */
    public boolean isEqual(T t, T t2)
    {
        // The second argument may be null, so an override should handle that case.
        return t.equals(t2);
    }

    /**
     * 设置点击监听
     */
    public void setPagerClickListener(PagerClickListener<T> listener)
    {
        this.mPagerClickListener = listener;
    }

    /**
     * 更新数据
     */
    public void updateData(List<T> datas)
    {
        mList.clear();

        if (datas != null && !datas.isEmpty())
        {

            mList.addAll(datas);

        }

        // This triggers getItemPosition for every attached page.
        notifyDataSetChanged();
    }

    /**
     * 更新数据并通知刷新
     */
    public void updateDataAndNotify(List<T> datas)
    {
        updateDataAndNotify(datas, null);
    }

    /**
     * 更新数据并通知刷新
     * <p>
     * 可添加一个比较器，来判断数据是否发生改变
     * </p>
     */
    public void updateDataAndNotify(List<T> datas, DataChangeChecker<T> checker)
    {
        if (checker != null)
        {
            if (checker.isDataChanged(datas, mList))
            {
                // The cache has to be cleared before updateData notifies, so every page gets
                // POSITION_NONE and is rebuilt.
                mViewBasedCache.clear();
            }
        }

        updateData(datas);
    }

    public static interface PagerClickListener<T>
    {
        void onPageItemClicked(int position, T item);
    }

    /**
     * 数据变化检查器
     */
    public interface DataChangeChecker<T>
    {

        /**
         * 数据是否发生变化
         */
        boolean isDataChanged(List<T> nextData, List<T> preData);
    }

    /**
     * 带有position的数据类型
     * <br>
     * 为了在rebind中能够get出对应的数据
     */
    public static class PositionedItem<T> implements Serializable
    {
        /**
         * -1 marks no index. getItem returns null for it.
         */
        public int position = -1;
        public T   item;

        public PositionedItem(T item, int position)
        {
            super();
            this.item = item;
            this.position = position;
        }
    }

}
