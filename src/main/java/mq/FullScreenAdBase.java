package mq;

/** Holder of the full-screen ad's player listener type (CompanionPlayerListener implements it; it calls no member). */
public interface FullScreenAdBase {

    interface Listener {
    }
}
