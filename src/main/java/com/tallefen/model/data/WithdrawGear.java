/*
 * Holds a BigDecimal amount, an int gear and a notice string.
 */
package com.tallefen.model.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawGear implements Serializable {
    public BigDecimal amount;
    public int gear;
    public String notice;
}
