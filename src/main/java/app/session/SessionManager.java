package app.session;

/** Holds the one session of the app. */
public class SessionManager {
    private static volatile SessionManager instance;

    public final SessionState state = new SessionState();

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }
}
