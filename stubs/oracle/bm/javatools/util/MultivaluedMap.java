// Stand-in for the IDE's API, not the IDE: a map holding a collection of values per key, of the
// map and collection classes given.
package oracle.bm.javatools.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class MultivaluedMap<K, V> {
    private final Map<K, Collection<V>> _map;
    private final Class _collectionClass;

    public MultivaluedMap(Class mapClass, Class collectionClass) {
        _map = (Map<K, Collection<V>>)newInstance(mapClass);
        _collectionClass = collectionClass;
    }

    public void put(K key, V value) {
        Collection<V> values = _map.get(key);
        if (values == null) {
            values = (Collection<V>)newInstance(_collectionClass);
            _map.put(key, values);
        }
        values.add(value);
    }

    public Collection<V> get(K key) {
        return _map.get(key);
    }

    public Set<K> keySet() {
        return _map.keySet();
    }

    public boolean isEmpty() {
        return _map.isEmpty();
    }

    private static Object newInstance(Class c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
