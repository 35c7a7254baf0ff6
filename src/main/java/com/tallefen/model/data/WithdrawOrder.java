/*
 * Holds one order and reads its int status as a code: 0 created, 1 success, 2 fail.
 */
package com.tallefen.model.data;

import java.io.Serializable;

public class WithdrawOrder implements Serializable{

    public long order_id;
    public int status;
    public String channel_info;
    public String amount_info;
    public String msg;
    public long create_time;


    public boolean isCreated() {
        return status == 0;
    }


    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isFail() {
        return status == 2;
    }


    /**
     * True for 1 or 2, so status 0 or any other value counts as unfinished.
     */
    public boolean isFinished() {
        return status == 1 || status == 2;
    }

}
