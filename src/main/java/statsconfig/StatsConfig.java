package statsconfig;

/** The stats set-up given to StatsManager at start; StatsManager counts as started once it is set. */
public class StatsConfig {
}
