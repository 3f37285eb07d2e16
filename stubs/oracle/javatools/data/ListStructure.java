// Stand-in for the IDE's API, not the IDE: a list of settings inside a HashStructure.
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object> {
}
