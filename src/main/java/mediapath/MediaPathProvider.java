package mediapath;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

/** PictureSelector's compress step of the album picker: hands on each picked picture's own path, uncompressed. */
public class MediaPathProvider implements CompressEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        for (LocalMedia media : list) {
            media.setCompressPath(media.getAvailablePath());
            media.setCompressed(false);
        }
        listener.onCall(list);
    }
}
