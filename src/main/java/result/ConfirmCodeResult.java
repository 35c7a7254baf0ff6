package result;

/**
 * Outcome of asking the server to send an SMS code: whether it was sent and the code's length.
 */
public class ConfirmCodeResult {
    public boolean success;
    public int codeLength;
}
