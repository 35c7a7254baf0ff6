/*
 * Holds a list of WithdrawOrder details with a long scroll_id.
 */
package com.tallefen.model.data;

import java.io.Serializable;
import java.util.List;

public class WithdrawHistory implements Serializable
{
    public List<WithdrawOrder> details;
    public long                scroll_id;
}
