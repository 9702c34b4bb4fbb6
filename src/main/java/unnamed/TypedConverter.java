/*
 * Pairs a class test, accepts, with convert, which yields a T or throws.
 */
package unnamed;

public interface TypedConverter<T> {

    boolean accepts(Class<?> valueClass);

    T convert(Object value, Class<?> requiredType) throws Exception;
}
