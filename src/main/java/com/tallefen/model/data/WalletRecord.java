/*
 * Holds one wallet entry whose identity is its id alone. equals and hashCode use only id, so two
 * records with the same id but a different coin or status count as equal in sets and maps.
 */
package com.tallefen.model.data;

import java.io.Serializable;
import java.util.Objects;

public class WalletRecord implements Serializable {
    public int id;
    public int coin;
    public int status;
    public String desc;
    public String title;
    public long create_time;
    public long update_time;
    public int record_type;   //0：提现记录
    public int task_type;
    public int progress;

    public boolean isWithdraw() {
        return record_type == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison keeps a subclass instance from ever equalling a plain
        // WalletRecord.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WalletRecord that = (WalletRecord) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
