// Stand-in for the IDE's API, not the IDE: an element stored at a URL.
package oracle.ide.model;

import java.net.URL;

public class Node implements Element {
    private final URL _url;

    public Node(URL url) {
        _url = url;
    }

    public URL getURL() {
        return _url;
    }
}
