/*
 * Empty generic interface that only carries a type parameter.
 */
package marker;

public interface TypeMarker<T> {
}
