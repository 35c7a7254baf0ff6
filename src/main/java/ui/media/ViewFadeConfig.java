/*
 * Holds a container view, a visibility value and a fade duration that defaults to 1000 ms.
 */
package ui.media;

import android.view.ViewGroup;

/**
 * 包装一个需要隐藏或展示的view的容器
 *
 */
public final class ViewFadeConfig
{
    public int visibility;

    /**
     * view的容器
     */
    public ViewGroup container;

    public long durationMillis = 1000;
}
