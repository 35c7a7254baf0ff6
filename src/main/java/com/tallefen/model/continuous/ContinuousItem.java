/*
 * Holds a title, a button label, a progress count, a flag for signing today and a list of
 * OneDayTask entries; toString prints every field and uses each task's own toString.
 */
package com.tallefen.model.continuous;

import java.io.Serializable;
import java.util.List;

public class ContinuousItem implements Serializable {
    public String title;
    public String button_text;
    public int progress;
    public boolean can_sign_today;
    public List<OneDayTask> tasks;

    @Override
    public String toString() {
        return "ContinuousItem{" +
                "title='" + title + '\'' +
                ", button_text='" + button_text + '\'' +
                ", progress=" + progress +
                ", can_sign_today=" + can_sign_today +
                ", tasks=" + tasks +
                '}';
    }
}
