/*
 * Implements SimpleIndexBar.IndexBarListener while keeping a reference to the index bar it serves.
 */
package com.tallefen.widget;

public class SimpleIndexBarListener implements SimpleIndexBar.IndexBarListener
{
    public final SimpleIndexBar indexBar;
    public SimpleIndexBarListener(SimpleIndexBar indexBar)
    {
        this.indexBar = indexBar;
    }
}
