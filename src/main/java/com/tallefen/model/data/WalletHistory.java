/*
 * Holds a list of WalletRecord entries together with a long scroll_id.
 */
package com.tallefen.model.data;

import java.io.Serializable;
import java.util.List;

public class WalletHistory implements Serializable {
    public long scroll_id;
    public List<WalletRecord> records;
}
