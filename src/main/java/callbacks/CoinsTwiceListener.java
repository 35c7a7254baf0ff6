package callbacks;

/** Listener of the double-coins dialog; LotteryRewardHandler.CoinsTwiceResultListener is the one in use. */
public interface CoinsTwiceListener {
}
