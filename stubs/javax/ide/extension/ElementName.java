// Stand-in for the IDE's API, not the IDE: the qualified name of an extension manifest element.
package javax.ide.extension;

import java.util.Objects;

public final class ElementName {
    private final String _namespace;
    private final String _name;

    public ElementName(String namespace, String name) {
        _namespace = namespace;
        _name = name;
    }

    public boolean equals(Object o) {
        return o instanceof ElementName && Objects.equals(_namespace, ((ElementName)o)._namespace) &&
            Objects.equals(_name, ((ElementName)o)._name);
    }

    public int hashCode() {
        return Objects.hash(_namespace, _name);
    }
}
