package reward;

/** What a make-money reward video reports back to (CoinsTwiceResultCallback for the double-coins video). */
public interface RewardCallback {
}
