/*
 * Carries only an order_id as a long.
 */
package com.tallefen.model.data;

import java.io.Serializable;

public class WithdrawPreOrder implements Serializable {

    public long order_id;
}
