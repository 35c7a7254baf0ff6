/*
 * Bridges a chain result to a dispatcher listener: it clears the dispatcher's running flag first,
 * then forwards success and data with a fixed code of 3 when a listener is set.
 */
package app.ad.action;

public final class ActionCallback implements ActionChain.ChainListener
{
    public final ActionDispatcher manager;
    public final ActionDispatcher.ActionListener listener;

    public ActionCallback(ActionDispatcher manager, ActionDispatcher.ActionListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String resultData)
    {
        manager.running = false;
        if (listener != null)
        {
            listener.onComplete(success, resultData, 3);
        }
    }
}
