/*
 * Empty interface with no members, implemented by TypePool.
 */
package app.multitype;

public interface PoolContract {
}
