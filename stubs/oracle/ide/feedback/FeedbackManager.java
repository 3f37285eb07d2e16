// Stand-in for the IDE's API, not the IDE: reports an exception by printing it.
package oracle.ide.feedback;

public final class FeedbackManager {
    private FeedbackManager() {
    }

    public static void reportException(Throwable t) {
        t.printStackTrace();
    }
}
