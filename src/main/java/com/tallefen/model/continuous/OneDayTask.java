/*
 * Describes one day as a sign task plus an incentive video task, extending BaseTask. The nested
 * classes only hold fields, and each toString includes its parts' output.
 */
package com.tallefen.model.continuous;

import java.io.Serializable;

import task.BaseTask;

public class OneDayTask extends BaseTask implements Serializable {
    public SignTask sign_task;
    /**
     * Typed VideoTask but named incentive_task; with no SerializedName here, a reflective mapper
     * sees the field name incentive_task.
     */
    public VideoTask incentive_task;

    @Override
    public String toString() {
        return "OneDayTask{" +
                "sign_task=" + sign_task +
                ", incentive_task=" + incentive_task +
                '}';
    }

    public static class VideoTask implements Serializable {
        public int id;
        public int progress;

        @Override
        public String toString() {
            return "VideoTask{" +
                    "id=" + id +
                    ", progress=" + progress +
                    '}';
        }
    }

    /**
     * Fields for one day's sign entry; the int codes status and rate are not interpreted anywhere
     * in this class.
     */
    public static class SignTask implements Serializable {
        public int id;
        public int progress;
        public int status;
        public String day;
        public int reward;
        public int rate;
        public String currency_pre;
        public String pre_text;
        public String post_text;
        public boolean is_last_day;

        @Override
        public String toString() {
            // Quotes day and the three text fields; the numbers and is_last_day print bare.
            return "SignTask{" +
                    "id=" + id +
                    ", progress=" + progress +
                    ", status=" + status +
                    ", day='" + day + '\'' +
                    ", reward=" + reward +
                    ", rate=" + rate +
                    ", currency_pre='" + currency_pre + '\'' +
                    ", pre_text='" + pre_text + '\'' +
                    ", post_text='" + post_text + '\'' +
                    ", is_last_day=" + is_last_day +
                    '}';
        }
    }
}
