package splitinstall;

import android.content.Intent;

import java.util.List;

import tasks.ResultSink;

public interface IntentListener {
    void onIntentsReady(List<Intent> list, ResultSink modules);
}
