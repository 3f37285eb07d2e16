// Stand-in for the IDE's API, not the IDE: a filter of URLs; nothing here asks it yet.
package oracle.ide.net;

public interface URLFilter {
}
