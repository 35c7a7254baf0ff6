package share;

import l1.CellItem;

/**
 * Click on a cell of a share grid, with the cell's position.
 */
public interface CellClickListener {
    void onItemClick(CellItem item, int position);
}
