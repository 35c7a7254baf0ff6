package topon;

/** The rewarded video of H5 task scenario JG2: its own placement and state, kept as JG1's are. */
public class ScenarioTwoRewardManager extends ScenarioOneRewardManager {
    public static ScenarioTwoRewardManager instance;
}
