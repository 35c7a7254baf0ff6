/*
 * A MainTask that deletes the file behind each AdData path in TaskRepository, then clears the
 * repository.
 */
package ad.precache;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import repository.TaskRepository;
import san.model.AdData;
import task.MainTask;

public final class CacheCleanupTask extends MainTask {

    public CacheCleanupTask() {
        super(5000);
    }


    @Override
    public final void execute() throws Exception {
        try {
            List<AdData> items = TaskRepository.getInstance().getAll();
            items.size();
            if (items.size() > 0) {

                for (AdData m : items) {
                    if(!TextUtils.isEmpty(m.path)) {
                        File f = new File(m.path);
                        if (f.exists()) {
                            // The delete result is ignored, and any exception in the loop skips
                            // clearAll, leaving every record in place.
                            f.delete();
                        }
                    }
                }
            }

            TaskRepository.getInstance().clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
