// Stand-in for the IDE's API, not the IDE: gives a helper for each Javadoc generation run.
package oracle.jdeveloper.javadoc.gen;

import java.io.PrintWriter;

import oracle.ide.Context;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

public interface JDGenListener {
    public JDGenHelper createJDGenHelperObject(Context context, JProjectJavadoc options, PrintWriter logWriter);
}
