/*
 * Loads a store's saved stats once. Under the store-name lock it resolves the file, reads a single
 * serialized HashMap, hands it to the store's restore, and deletes the file whether or not reading
 * worked, so a later run finds no file.
 */
package app.stats;

import logging.Logger;

import task.TaskExecutor;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

public class RestoreStatsTask extends TaskExecutor.Task {
    public final StatsStore owner;

    public RestoreStatsTask(StatsStore statsStore, String str) {
        super(str);
        this.owner = statsStore;
    }

    @Override
    public void execute() {
        synchronized (this.owner.name) {
            Logger.log("TabStats", "tryRestoreShowResultStats------------------------------------>");
            StatsStore.prepareFile(this.owner);
            // No file means nothing was saved; returning here also skips the delete.
            if (!this.owner.statsFile.exists()) {
                return;
            }
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                fileInputStream = new FileInputStream(this.owner.statsFile.toFile());
                objectInputStream = new ObjectInputStream(fileInputStream);
                // A read error, an object that is not a map, or an exception thrown by restore all
                // end in the empty catch.
                HashMap hashMap = (HashMap) objectInputStream.readObject();
                this.owner.restore(hashMap);
            } catch (Exception unused) {
                // 读取失败时忽略，文件仍会被删除
            } finally {
                // The outer stream closes first; close errors are swallowed so the delete below
                // still runs.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                this.owner.statsFile.delete();
            }
        }
    }
}
