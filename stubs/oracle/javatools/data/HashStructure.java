// Stand-in for the IDE's API, not the IDE: a string-keyed tree of settings. Plain values are kept
// as strings, so getInt on a malformed one throws NumberFormatException.
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HashStructure {
    private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = _values.get(key);
        return (value instanceof String) ? (String)value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public void putString(String key, String value) {
        _values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public HashStructure getOrCreateHashStructure(String key) {
        return (HashStructure)_values.computeIfAbsent(key, k -> new HashStructure());
    }

    public ListStructure getOrCreateListStructure(String key) {
        return (ListStructure)_values.computeIfAbsent(key, k -> new ListStructure());
    }

    /**
     * Null when the key holds no list.
     */
    public List getAsList(String key) {
        Object value = _values.get(key);
        return (value instanceof List) ? (List)value : null;
    }
}
