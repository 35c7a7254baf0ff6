package topon;

/** SDK callbacks of scenario JG2's video: the same as JG1's, on JG2's manager. */
public class ScenarioTwoAdListener extends ScenarioOneAdListener {

    public ScenarioTwoAdListener(ScenarioTwoRewardManager manager, String scenario) {
        super(manager, scenario);
    }
}
