/*
 * Four progress states with fixed int codes that do not match declaration order, so read getValue
 * rather than ordinal.
 */
package san.progress;

public enum  ProgressState {
    START_XZ(1),
    AZ_FINISHED(2),
    XZ_FINISH(3),
    START_AZ(4);

    private final int mValue;

    ProgressState(int mValue) {
        this.mValue = mValue;
    }

    public final int getValue() {
        return this.mValue;
    }
}
