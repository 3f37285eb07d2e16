// Stand-in for the IDE's API, not the IDE: the project and the element selected in it.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Project;

public final class Context {
    private final Project _project;
    private final Element _element;

    public Context(Project project, Element element) {
        _project = project;
        _element = element;
    }

    public Project getProject() {
        return _project;
    }

    public Element getElement() {
        return _element;
    }
}
