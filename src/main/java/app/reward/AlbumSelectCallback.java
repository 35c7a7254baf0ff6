package app.reward;

import android.util.Base64;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import logging.Logger;

/** Result of the H5 page's album pick: hands the picture, as a base64 data URL, to the page's JS callback. */
public class AlbumSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final RewardWebBridge bridge;

    public AlbumSelectCallback(RewardWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        String path = media.getSandboxPath() != null ? media.getSandboxPath() : media.getRealPath();
        try {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            } finally {
                in.close();
            }
            String image = "data:" + media.getMimeType() + ";base64," + Base64.encodeToString(data, Base64.NO_WRAP);
            bridge.evaluateJs("javascript:" + bridge.albumPath + "('" + image + "')");
        } catch (IOException e) {
            Logger.warn("RewardWebBridge", "album pick not read: " + e);
        }
    }

    @Override
    public void onCancel() {
    }
}
