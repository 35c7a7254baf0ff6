package reward;

/** Told when a full-screen (rewarded) ad is finished by the user. */
public interface RewardListener {
    void onFinish();
}
