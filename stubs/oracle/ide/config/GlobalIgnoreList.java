// Stand-in for the IDE's API, not the IDE: the files the IDE is set to ignore.
package oracle.ide.config;

import oracle.ide.net.URLFilter;

public final class GlobalIgnoreList {
    private GlobalIgnoreList() {
    }

    public static URLFilter getURLFilter() {
        return new URLFilter() {
        };
    }
}
