package auth;

/**
 * Account id and access token that a third-party login (Facebook, Google) returned.
 */
public class ThirdPartyLogin {
    public String id;
    public String token;
}
