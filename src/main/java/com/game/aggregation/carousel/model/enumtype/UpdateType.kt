/*
 * Lists how often an update prompt pops up, each kind with a fixed integer code that toValue
 * returns.
 */
package com.game.aggregation.carousel.model.enumtype

enum class UpdateType(private val value : Int ) {
    /**
     * 只弹出一次
     */
    ONCE(1),

    /**
     * 每天一次
     */
    DAY(2),

    /**
     * 每次都弹
     */
    EVERY(3),

    /**
     * 不自动弹出
     */
    NONE(4);

    fun toValue():Int{
        return value
    }
}
