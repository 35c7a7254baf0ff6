package result;

/**
 * Posted by VerifyCodeViewModel when a phone login request has finished, and whether it succeeded.
 */
public class LoginResult {
    public boolean success;
}
