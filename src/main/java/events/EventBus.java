/*
 * Routes events by name to listeners registered for that name and runs them on the Android main
 * thread. subscribe adds a listener and hands it any event stored for that name in pendingEvents.
 * dispatch wraps the current list in a DispatchTask, which runs directly on the main thread or is
 * posted there otherwise. unsubscribe drops a name once its list is empty.
 */
package events;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线，按事件名把事件分发给已注册的监听器。
 *
 */
public final class EventBus {

    public static final class InstanceHolder {

        /**
         * The JVM creates this on first access to the holder class, and only once; the public
         * constructor still allows other instances.
         */
        public static final EventBus instance = new EventBus();
    }

    // 暂存的事件，监听器注册时取出并投递
    public static ConcurrentHashMap<String, Object> pendingEvents = new ConcurrentHashMap<>();

    public Handler mainHandler;
    public ConcurrentHashMap<String, List<Listener>> listeners;

    public EventBus() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ConcurrentHashMap<>();
    }
    
    /**
     * 注册事件
     *
     * @param eventName 事件名，如果传空会被忽略
     * @param listener  监听器
     */
    public final void subscribe(String eventName, Listener listener) {
    	
        if (TextUtils.isEmpty(eventName) || listener == null) {
            return;
        }
        
        List<Listener> listeners = this.listeners.get(eventName);
        if (listeners == null) {
            // The copy-on-write list lets a listener unsubscribe during a dispatch, since each
            // iteration reads a snapshot.
            listeners = new CopyOnWriteArrayList<>();
            listeners.add(listener);
            this.listeners.put(eventName, listeners);
        } else {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        
        // 投递该事件名下暂存的事件
        if (pendingEvents.containsKey(eventName)) {
            // Only the listener subscribing now receives the stored event, on the caller's thread;
            // removal means later subscribers never see it.
            Object eventData = pendingEvents.remove(eventName);
            listener.onEvent(eventName, eventData);
        }
    }

    /**
     * 去掉注册的事件
     *
     * @param eventName 事件名，如果传空会被忽略
     * @param listener  监听器
     */
    public final void unsubscribe(String eventName, Listener listener) {
    	
        if (TextUtils.isEmpty(eventName) || listener == null) {
            return;
        }
        
        try {
            List<Listener> listeners = this.listeners.get(eventName);
            if (listeners != null) {
                listeners.remove(listener);
                if (listeners.isEmpty()) {
                    this.listeners.remove(eventName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件。
     *
     * @param eventName 事件名，如果传空会被忽略
     * @param <T>       Java泛型
     * @param event     事件对象
     */
    public final <T> void dispatch(String eventName, final T event) {
    	
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        
        try {
            List<Listener> eventListenerList = listeners.get(eventName);
            if (eventListenerList != null) {
                DispatchTask dispatchTask = new DispatchTask(eventListenerList, eventName, event);
                // With no list for the name, the event is dropped rather than stored. On the main
                // thread, listeners run before dispatch returns, and an exception from one of them
                // stops the rest and is printed below.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 已在主线程则直接执行，否则投递到主线程
                    dispatchTask.run();
                } else {
                    mainHandler.post(dispatchTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
