/*
 * Empty generic interface with no members, implemented by TypeRegistration.
 */
package app.multitype;

public interface TypeSpec<T> {
}
