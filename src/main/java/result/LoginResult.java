package result;

/**
 * Posted by VerifyCodeViewModel when a phone login request has finished.
 */
public class LoginResult {
}
