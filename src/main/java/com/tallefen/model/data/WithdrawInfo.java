/*
 * Groups a currency nickname, a coin count and a rate with lists of WithdrawGear and
 * WithdrawPlatform entries and one WithdrawRules.
 */
package com.tallefen.model.data;

import java.io.Serializable;
import java.util.List;

public class WithdrawInfo implements Serializable
{
    public String                 currency_nick_name;
    public int                    coin;
    public int                    rate;
    public List<WithdrawGear>     gears;
    public List<WithdrawPlatform> channels;
    public WithdrawRules          rules;
}
