package pushcmd;

/** The handler of "push_cmd" messages that the push init task registers with PushManager. */
public class PushCommandHandler {
}
