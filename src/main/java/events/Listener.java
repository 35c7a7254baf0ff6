/*
 * Callback that receives an event's name and its payload object.
 */
package events;

/**
 * 事件监听接口
 */
public interface Listener {

    void onEvent(String eventName, Object event);
}
