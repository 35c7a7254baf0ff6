package splitinstall;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }
}
