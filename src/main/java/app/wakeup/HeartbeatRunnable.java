/*
 * Self-rescheduling heartbeat. Each run clears all of the owner's pending handler work and
 * advances its wrapping tick. It then calls Dispatcher.beat and posts a fresh instance 75 seconds
 * later.
 */
package app.wakeup;

public class HeartbeatRunnable implements Runnable
{
    public final Dispatcher owner;

    public HeartbeatRunnable(Dispatcher dispatcher)
    {
        this.owner = dispatcher;
    }

    @Override
    public void run()
    {
        Dispatcher owner = this.owner;
        owner.handler.removeCallbacksAndMessages(null);
        owner.tick = (owner.tick + 1) % Integer.MAX_VALUE; //in case of overflow
        Dispatcher.beat(owner);
        owner.interval = 75000L; //every 75 seconds
        owner.handler.postDelayed(new HeartbeatRunnable(owner), owner.interval);
    }
}
