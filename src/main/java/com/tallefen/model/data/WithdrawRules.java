/*
 * Holds a rule title and rule text as two strings.
 */
package com.tallefen.model.data;

import java.io.Serializable;

public class WithdrawRules implements Serializable
{
    public String rule_title;
    public String rule_text;
}
