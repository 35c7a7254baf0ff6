package jsapi;

/**
 * A JsApiHandler whose name, async flag, mode and level are given when it is made.
 */
public abstract class BaseJsApiHandler implements JsApiHandler {
    private final String name;
    private final boolean async;
    private final int mode;
    private final int level;

    public BaseJsApiHandler(String name, boolean async, int mode, int level) {
        this.name = name;
        this.async = async;
        this.mode = mode;
        this.level = level;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String name() {
        return name;
    }
}
