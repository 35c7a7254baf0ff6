/*
 * Sets the spacing around each RecyclerView item as an ItemDecoration, splitting inner and outer
 * gaps so that every span in a grid or staggered grid takes the same total width or height.
 * getItemOffsets chooses a branch by layout manager type and orientation, then fills outRect from
 * the configured spaces and the optional edge deltas. Middle spans build on the mLastRight or
 * mLastBottom value left by the previous span's call, so results depend on the children of a row
 * being decorated in span order. Once the offsets are set, they are passed through the
 * ItemDecorationHandler chain when one is present.
 */
package com.melrora.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melrora.widget.R;
import com.melrora.widget.layoutmanager.CustomStaggeredLayoutManager;

import java.util.List;
import java.util.Objects;

public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Mutable settings read once by the constructor; later changes to an instance do not reach a
   * decoration that was already built.
   */
  public static class DividerConfig {
    public int verticalInnerSpace;
    /**
     * When false, the last item or row gets no trailing external space, only its delta.
     */
    public boolean externalSpaceEndEnable = true;
  }

  /**
   * Hook for changing one item's offsets after the built-in rules have run; each handler receives
   * the Rect returned by the one before it.
   */
  public interface ItemDecorationHandler {
    @NonNull
    Rect adjustOffsets(int position, int itemViewType, @NonNull Rect rect);
  }

  /**
   * Gap in pixels between neighbouring columns (vertical lists) or between items along a
   * horizontal list.
   */
  private final int mHorizontalInnerSpace;
  private final int mVerticalInnerSpace;
  /**
   * Outer padding applied at the left and right edges, or at the start and end of a horizontal
   * list.
   */
  private final int mHorizontalExternalSpace;
  private final int mVerticalExternalSpace;
  private final boolean mExternalSpaceEndEnable;
  /**
   * When true, full-span items and the leading edge of the first row or item keep the left and
   * right (LR) or top and bottom (TB) value already in outRect instead of taking the external
   * space.
   */
  private boolean mSpanCountLRCare = false;
  private boolean mSpanCountTBCare = false;

  /**
   * Right offset given to the previous span in the current row; a middle span subtracts it from
   * the inner space so that the gap between the two spans adds up to exactly
   * mHorizontalInnerSpace.
   */
  private int mLastRight = 0;
  private int mLastBottom = 0;
  /**
   * Items at adapter positions below this get no offsets, and the row holding this position is
   * treated as the first row.
   */
  private int mFromPosition = 0;
  /**
   * Optional extra pixels for the two outer edges: first is left or top, second is right or
   * bottom; null counts as zero.
   */
  private Pair<Integer, Integer> mHorizontalDelta = null;
  private Pair<Integer, Integer> mVerticalDelta = null;

  private final List<ItemDecorationHandler> mItemDecorationHandlers;

  /**
   * Only the vertical inner space and the end-space flag come from the config; every horizontal
   * space and the vertical external space start at zero, and both care flags start true.
   */
  public CommonDividerItemDecoration(DividerConfig dividerConfig) {
    Objects.requireNonNull(dividerConfig);
    this.mHorizontalInnerSpace = 0;
    this.mVerticalInnerSpace = dividerConfig.verticalInnerSpace;
    this.mHorizontalExternalSpace = 0;
    this.mVerticalExternalSpace = 0;
    this.mSpanCountLRCare = true;
    this.mSpanCountTBCare = true;
    this.mFromPosition = 0;
    this.mHorizontalDelta = null;
    this.mVerticalDelta = null;
    this.mExternalSpaceEndEnable =  dividerConfig.externalSpaceEndEnable;
    this.mItemDecorationHandlers = null;

  }

  /**
   * Does nothing for positions marked with Integer.MIN_VALUE, which is how getItemOffsets signals
   * that no branch matched the layout manager.
   */
  private void doCallHandlersOnFinally(@NonNull Rect rect, int itemViewType, int itemPosition) {
    Rect out = rect;
    // Integer.MIN_VALUE marks an unsupported layout manager
    if (itemViewType != Integer.MIN_VALUE && itemPosition != Integer.MIN_VALUE
        && mItemDecorationHandlers != null && !mItemDecorationHandlers.isEmpty()) {
      for (ItemDecorationHandler handler : mItemDecorationHandlers) {
        // Chains the handlers in list order, so a later handler sees the Rect returned by an
        // earlier one.
        out = handler.adjustOffsets(itemPosition, itemViewType, out);
      }
    }
  }

  /**
   * RecyclerView clears outRect to zero before each call, so any side not assigned below stays at
   * zero.
   */
  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Without an adapter there is no item count or view type, so the view is left with zero
    // offsets.
    if (adapter == null) return;
    final int itemCount = adapter.getItemCount();

    int leftDelta = 0;
    int rightDelta = 0;
    int topDelta = 0;
    int bottomDelta = 0;

    if (mHorizontalDelta != null) {
      leftDelta = mHorizontalDelta.first;
      rightDelta = mHorizontalDelta.second;
    }

    if (mVerticalDelta != null) {
      topDelta = mVerticalDelta.first;
      bottomDelta = mVerticalDelta.second;
    }

    // Both values stay at Integer.MIN_VALUE unless a supported layout manager branch runs, which
    // keeps the handlers from running for any other layout manager.
    int childItemViewType = Integer.MIN_VALUE;
    int childItemPosition = Integer.MIN_VALUE;
    if (layoutManager instanceof LinearLayoutManager) {
      // GridLayoutManager extends LinearLayoutManager, so it must be tested inside this branch
      // before the plain linear handling.
      if (layoutManager instanceof GridLayoutManager) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int position = parent.getChildAdapterPosition(view);
        // A position before mFromPosition, or NO_POSITION (-1) while the item is being removed,
        // leaves outRect untouched.
        if (position < mFromPosition) {
          return;
        }

        childItemViewType = adapter.getItemViewType(position);
        childItemPosition = position;

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = gridLayoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int spanIndex = layoutParams.getSpanIndex();

        if (gridLayoutManager.getOrientation() == LinearLayout.VERTICAL) {
          // A full-span item fills the whole row, so it takes only the outer spaces and none of
          // the shared inner gap.
          if (layoutParams.getSpanSize() == spanCount) {
            if (!mSpanCountLRCare) {
              outRect.left = mHorizontalExternalSpace + leftDelta;
              outRect.right = mHorizontalExternalSpace + rightDelta;
            }
          } else {
            // total horizontal space shared equally by every span
            int innerSpaceRemain = (spanCount - 1) * mHorizontalInnerSpace + mHorizontalExternalSpace * 2;
            innerSpaceRemain += (leftDelta + rightDelta);
            // Example with four spans, inner 12, external 8 and no deltas: (3 × 12 + 16) / 4 = 13,
            // so each span loses 13 pixels. Span 0 gets left 8 and right 5; span 1 gets left 7 and
            // right 6; span 2 gets left 6 and right 7; span 3 gets right 8 and left 5. Each gap
            // between spans adds up to 12. The float division is truncated, so any remainder is
            // lost.
            int perSpace = (int) (innerSpaceRemain * 1.0f / spanCount);
            if (spanIndex == 0) {
              outRect.left = mHorizontalExternalSpace + leftDelta;
              outRect.right = perSpace - outRect.left;
              mLastRight = outRect.right;
            } else if (spanIndex == spanCount - 1) {
              outRect.right = mHorizontalExternalSpace + rightDelta;
              outRect.left = perSpace - outRect.right;
            } else {
              outRect.left = mHorizontalInnerSpace - mLastRight;
              outRect.right = perSpace - outRect.left;
              mLastRight = outRect.right;
            }
          }

          // Compares span group indexes to find whether this item sits in the same row as
          // mFromPosition, which is the first decorated row.
          if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
              == spanSizeLookup.getSpanGroupIndex(mFromPosition, spanCount)) {
            if (!mSpanCountTBCare) {
              outRect.top = mVerticalExternalSpace + topDelta;
            }
          }

          // Every row except the one holding the last adapter item gets the inner space below it;
          // the last row gets the end space and bottomDelta instead.
          if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
              != spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)) {
            outRect.bottom = mVerticalInnerSpace;
          }else {
            outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + bottomDelta;
          }
        }else {
          // Horizontal grid: the same rules as above with the axes swapped, so spans are stacked
          // top to bottom and rows run left to right.
          if (layoutParams.getSpanSize() == spanCount) {
            if (!mSpanCountTBCare) {
              outRect.top = mVerticalExternalSpace + topDelta;
              outRect.bottom = mVerticalExternalSpace + bottomDelta;
            }
          } else {
            // total vertical space shared equally by every span
            int innerSpaceRemain = (spanCount - 1) * mVerticalInnerSpace + mVerticalExternalSpace * 2;
            innerSpaceRemain += (topDelta + bottomDelta);
            // Example with three spans, vertical inner 12 and no external space: 2 × 12 / 3 = 8.
            // Span 0 gets top 0 and bottom 8; span 1 gets top 4 and bottom 4; span 2 gets top 8
            // and bottom 0. Each gap is 12 and each span loses 8.
            int perSpace = (int) (innerSpaceRemain * 1.0f / spanCount);
            if (spanIndex == 0) {
              outRect.top = mVerticalExternalSpace + topDelta;
              outRect.bottom = perSpace - outRect.top;
              mLastBottom = outRect.bottom;
            } else if (spanIndex == spanCount - 1) {
              outRect.bottom = mVerticalExternalSpace + bottomDelta;
              outRect.top = perSpace - outRect.bottom;
            } else {
              outRect.top = mVerticalInnerSpace - mLastBottom;
              outRect.bottom = perSpace - outRect.top;
              mLastBottom = outRect.bottom;
            }
          }

          if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
              == spanSizeLookup.getSpanGroupIndex(mFromPosition, spanCount)) {
            if (!mSpanCountLRCare) {
              outRect.left = mHorizontalExternalSpace + leftDelta;
            }
          }

          if (spanSizeLookup.getSpanGroupIndex(position, spanCount)
              != spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)) {
            outRect.right = mHorizontalInnerSpace;
          }else {
            outRect.right = (mExternalSpaceEndEnable ? mHorizontalExternalSpace : 0) + rightDelta;
          }
        }

        // The grid branch calls the handlers itself and returns, so they are not called a second
        // time at the end of the method.
        doCallHandlersOnFinally(outRect, childItemViewType, childItemPosition);

        return;
      }

      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      int position = parent.getChildAdapterPosition(view);
      if (position < mFromPosition) {
        return;
      }

      childItemViewType = adapter.getItemViewType(position);
      childItemPosition = position;

      // A vertical list uses only the external space for its sides, so items keep a fixed width
      // inset.
      if (linearLayoutManager.getOrientation() == LinearLayout.VERTICAL) {
        outRect.left = mHorizontalExternalSpace + leftDelta;
        outRect.right = mHorizontalExternalSpace + rightDelta;

        // The first item is tested against position 0 rather than mFromPosition, so a nonzero
        // mFromPosition never gives its first item the top external space.
        if (position == 0) {
          if (!mSpanCountTBCare) {
            outRect.top = mVerticalExternalSpace + topDelta;
          }
          outRect.bottom = mVerticalInnerSpace;
        } else if (position < itemCount - 1) {
          outRect.bottom = mVerticalInnerSpace;
        } else {
          outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + bottomDelta;
        }
      }else {
        outRect.top = mVerticalExternalSpace + topDelta;
        outRect.bottom = mVerticalExternalSpace + bottomDelta;

        if (position == 0) {
          if (!mSpanCountLRCare) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
          }
          outRect.right = mHorizontalInnerSpace;
        } else if (position < itemCount - 1) {
          outRect.right = mHorizontalInnerSpace;
        } else {
          // With the end space turned off, right stays at the cleared zero and only rightDelta is
          // added.
          if (mExternalSpaceEndEnable) {
            outRect.right = mHorizontalExternalSpace;
          }
          outRect.right += rightDelta;
        }
      }
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      int position = parent.getChildAdapterPosition(view);
      if (position < mFromPosition) {
        return;
      }

      childItemViewType = adapter.getItemViewType(position);
      childItemPosition = position;

      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
      int spanCount = staggeredGridLayoutManager.getSpanCount();
      int spanIndex = layoutParams.getSpanIndex();

      if (staggeredGridLayoutManager.getOrientation() == LinearLayout.VERTICAL) {
        // In a staggered grid the span of an item depends on column heights, so full-span status
        // comes from the layout params rather than from a span size lookup.
        if (layoutParams.isFullSpan()) {
          if (!mSpanCountLRCare) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
            outRect.right = mHorizontalExternalSpace + rightDelta;
          }
        } else {
          int innerSpaceRemain = (spanCount - 1) * mHorizontalInnerSpace + mHorizontalExternalSpace * 2;
          innerSpaceRemain += (leftDelta + rightDelta);
          int perSpace = (int) (innerSpaceRemain * 1.0f / spanCount);
          if (spanIndex == 0) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
            outRect.right = perSpace - outRect.left;
            mLastRight = outRect.right;
          } else if (spanIndex == spanCount - 1) {
            outRect.right = mHorizontalExternalSpace + rightDelta;
            outRect.left = perSpace - outRect.right;
          } else {
            outRect.left = mHorizontalInnerSpace - mLastRight;
            outRect.right = perSpace - outRect.left;
            mLastRight = outRect.right;
          }
        }

        // The first decorated item always gets the top external space unless it is full span and
        // the top/bottom care flag is set.
        if (position == mFromPosition) {
          if (layoutParams.isFullSpan()) {
            if (!mSpanCountTBCare) {
              outRect.top = mVerticalExternalSpace + topDelta;
            }
          } else {
            outRect.top = mVerticalExternalSpace + topDelta;
          }
        } else if (position == spanIndex && !layoutParams.isFullSpan()) {
          // a full-span first item takes the first row, leaving one span fewer in the next
          boolean hasFullSpanAhead = false;
          int lastPosition = position - 1;
          if (lastPosition == mFromPosition) {
            // findViewByPosition sees only laid-out views, so if the previous item is not attached
            // it is treated as not full span.
            View lastView = staggeredGridLayoutManager.findViewByPosition(lastPosition);
            if (lastView != null && lastView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
              StaggeredGridLayoutManager.LayoutParams lastLayoutParams = (StaggeredGridLayoutManager.LayoutParams) lastView.getLayoutParams();
              hasFullSpanAhead = lastLayoutParams.isFullSpan();
            }
          }

          int realSpanCount = hasFullSpanAhead ? spanCount - 1 : spanCount;
          if (position - mFromPosition < realSpanCount) {
            outRect.top = mVerticalExternalSpace + topDelta;
          }
        }

        if (position < itemCount - 1) {
          // A view tagged Boolean true under stagger_item_is_empty gets no inner space below it;
          // no tag, or a value of another type, counts as not empty.
          Object tag = view.getTag(R.id.stagger_item_is_empty);
          boolean notEmpty = true;
          if (tag instanceof Boolean) {
            boolean empty = (boolean) tag;
            notEmpty = !empty;
          }

          if (notEmpty) {
            outRect.bottom = mVerticalInnerSpace;
          }
        }
        // The last adapter item always gets the end space and bottomDelta, whatever its empty tag
        // says.
        if (position == itemCount - 1) {
          outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + bottomDelta;
        }
      }else {
        // Horizontal staggered grid: the vertical rules mirrored, with spans stacked top to bottom
        // and the leading edge on the left.
        if (layoutParams.isFullSpan()) {
          if (!mSpanCountTBCare) {
            outRect.top = mVerticalExternalSpace + topDelta;
            outRect.bottom = mVerticalExternalSpace + bottomDelta;
          }
        } else {
          int innerSpaceRemain = (spanCount - 1) * mVerticalInnerSpace + mVerticalExternalSpace * 2;
          innerSpaceRemain += (topDelta + bottomDelta);
          int perSpace = (int) (innerSpaceRemain * 1.0f / spanCount);
          if (spanIndex == 0) {
            outRect.top = mVerticalExternalSpace + topDelta;
            outRect.bottom = perSpace - outRect.top;
            mLastBottom = outRect.bottom;
          } else if (spanIndex == spanCount - 1) {
            outRect.bottom = mVerticalExternalSpace + bottomDelta;
            outRect.top = perSpace - outRect.bottom;
          } else {
            outRect.top = mVerticalInnerSpace - mLastBottom;
            outRect.bottom = perSpace - outRect.top;
            mLastBottom = outRect.bottom;
          }
        }

        if (position == mFromPosition) {
          if (layoutParams.isFullSpan()) {
            if (!mSpanCountLRCare) {
              outRect.left = mHorizontalExternalSpace + leftDelta;
            }
          } else {
            outRect.left = mHorizontalExternalSpace + leftDelta;
          }
        } else if (position == spanIndex && !layoutParams.isFullSpan()) {
          boolean hasFullSpanAhead = false;
          int lastPosition = position - 1;
          if (lastPosition == mFromPosition) {
            View lastView = staggeredGridLayoutManager.findViewByPosition(lastPosition);
            if (lastView != null && lastView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
              StaggeredGridLayoutManager.LayoutParams lastLayoutParams = (StaggeredGridLayoutManager.LayoutParams) lastView.getLayoutParams();
              hasFullSpanAhead = lastLayoutParams.isFullSpan();
            }
          }

          int realSpanCount = hasFullSpanAhead ? spanCount - 1 : spanCount;
          if (position - mFromPosition < realSpanCount) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
          }
        }

        // Unlike the vertical case, no empty-item tag is read here, so every item before the last
        // gets the inner space on its right.
        if (position < itemCount - 1) {
          outRect.right = mHorizontalInnerSpace;
        }
        if (position == itemCount - 1) {
          outRect.right = (mExternalSpaceEndEnable ? mHorizontalExternalSpace : 0) + rightDelta;
        }
      }
    } else if (layoutManager instanceof CustomStaggeredLayoutManager) {
      // Handled like StaggeredGridLayoutManager using this class's own LayoutParams; only its
      // VERTICAL orientation sets offsets in this branch.
      int position = parent.getChildAdapterPosition(view);
      if (position < mFromPosition) {
        return;
      }

      childItemViewType = adapter.getItemViewType(position);
      childItemPosition = position;

      CustomStaggeredLayoutManager staggeredGridLayoutManager = (CustomStaggeredLayoutManager) layoutManager;
      CustomStaggeredLayoutManager.LayoutParams layoutParams = (CustomStaggeredLayoutManager.LayoutParams) view.getLayoutParams();
      int spanCount = staggeredGridLayoutManager.getSpanCount();
      int spanIndex = layoutParams.getSpanIndex();

      if (staggeredGridLayoutManager.getOrientation() == LinearLayout.VERTICAL) {
        if (layoutParams.isFullSpan()) {
          if (!mSpanCountLRCare) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
            outRect.right = mHorizontalExternalSpace + rightDelta;
          }
        } else {
          int innerSpaceRemain = (spanCount - 1) * mHorizontalInnerSpace + mHorizontalExternalSpace * 2;
          innerSpaceRemain += (leftDelta + rightDelta);
          int perSpace = (int) (innerSpaceRemain * 1.0f / spanCount);
          if (spanIndex == 0) {
            outRect.left = mHorizontalExternalSpace + leftDelta;
            outRect.right = perSpace - outRect.left;
            mLastRight = outRect.right;
          } else if (spanIndex == spanCount - 1) {
            outRect.right = mHorizontalExternalSpace + rightDelta;
            outRect.left = perSpace - outRect.right;
          } else {
            outRect.left = mHorizontalInnerSpace - mLastRight;
            outRect.right = perSpace - outRect.left;
            mLastRight = outRect.right;
          }
        }

        if (position == mFromPosition) {
          if (layoutParams.isFullSpan()) {
            if (!mSpanCountTBCare) {
              outRect.top = mVerticalExternalSpace + topDelta;
            }
          } else {
            outRect.top = mVerticalExternalSpace + topDelta;
          }
        } else if (position == spanIndex && !layoutParams.isFullSpan()) {
          boolean hasFullSpanAhead = false;
          int lastPosition = position - 1;
          if (lastPosition == mFromPosition) {
            View lastView = staggeredGridLayoutManager.findViewByPosition(lastPosition);
            if (lastView != null && lastView.getLayoutParams() instanceof CustomStaggeredLayoutManager.LayoutParams) {
              CustomStaggeredLayoutManager.LayoutParams lastLayoutParams = (CustomStaggeredLayoutManager.LayoutParams) lastView.getLayoutParams();
              hasFullSpanAhead = lastLayoutParams.isFullSpan();
            }
          }

          int realSpanCount = hasFullSpanAhead ? spanCount - 1 : spanCount;
          if (position - mFromPosition < realSpanCount) {
            outRect.top = mVerticalExternalSpace + topDelta;
          }
        }

        if (position < itemCount - 1) {
          // Reads the same empty-item tag as the StaggeredGridLayoutManager branch, with the same
          // default of not empty.
          Object tag = view.getTag(R.id.stagger_item_is_empty);
          boolean notEmpty = true;
          if (tag instanceof Boolean) {
            boolean empty = (boolean) tag;
            notEmpty = !empty;
          }

          if (notEmpty) {
            outRect.bottom = mVerticalInnerSpace;
          }
        }
        if (position == itemCount - 1) {
          outRect.bottom = (mExternalSpaceEndEnable ? mVerticalExternalSpace : 0) + bottomDelta;
        }
      }
    }

    // Reached by every path that is not a grid; view type and position are still Integer.MIN_VALUE
    // for unsupported layout managers, so handlers are skipped there.
    doCallHandlersOnFinally(outRect, childItemViewType, childItemPosition);

  }

  /**
   * Only delegates to the base class, so this decoration reserves space but paints nothing into
   * it.
   */
  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }
}
