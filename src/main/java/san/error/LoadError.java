package san.error;

/** Why a precache download failed (19: it waited too long in the queue). */
public class LoadError {
    public final int code;

    public LoadError(int code) {
        this.code = code;
    }

    public String getMessage() {
        return code == 19 ? "timeout" : "load error " + code;
    }
}
