package com.melrora.search.speech;

/**
 * 语音状态封装
 ***/
public enum SpeechStatus {
    /**
     * Reordering these constants changes their ordinal values and compareTo results.
     */
    SPEECH_PREPARE, // 语音准备中
    SPEECH_READY, // 语音就绪（可以开始说话）
    SPEECH_LISTENING, // 语音聆听中
    SPEECH_END, //语音已停止
    SPEECH_COMPLETE, //语音已完成
    SPEECH_ERROR,   //语音出错
    SPEECH_CANCELED   //手动取消
}
