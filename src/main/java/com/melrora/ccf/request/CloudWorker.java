package com.melrora.ccf.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cloud.ConfigCache;

/** The periodic "Cloud" work: syncs the cloud config for the portal given in its input data. */
public class CloudWorker extends Worker {

    public CloudWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String portal = getInputData().getString("portal");
        ConfigCache.getInstance().syncData(getApplicationContext(), portal, false);
        return Result.success();
    }
}
