// Stand-in for the IDE's API, not the IDE: a project's Javadoc settings, kept in its property
// data under DATA_KEY.
package oracle.jdeveloper.javadoc;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

public final class JProjectJavadoc extends HashStructureAdapter {
    public static final String DATA_KEY = JProjectJavadoc.class.getName();

    private JProjectJavadoc(HashStructure hash) {
        super(hash);
    }

    public static JProjectJavadoc getInstance(PropertyStorage project) {
        return new JProjectJavadoc(findOrCreate(project, DATA_KEY));
    }

    /**
     * Null when no output folder is set.
     */
    public URL getOutputDirectory() {
        String path = _hash.getString("outputDirectory");
        return path == null ? null : URLFactory.newURL(path);
    }

    /**
     * The extra options of the javadoc command line, such as "-stylesheetfile my.css".
     */
    public String getMiscOptions() {
        return _hash.getString("miscOptions", "");
    }

    public void setMiscOptions(String miscOptions) {
        _hash.putString("miscOptions", miscOptions);
    }
}
