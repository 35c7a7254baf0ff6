package com.ad.dataroom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dsp.DspDao;
import ad.sdk.support.AppContext;

/**
 * 1. 首先，@Database全局管理 : 是个抽象类，进行数据库的创建及版本更新 : 包含以下 3 个参数
 *    (1) entities 参数用于设置数据库包含的表，以 Class 为单位，可设可不设，如果后期有新建表，这里需要改动
 *    (2) version 参数设置版本号，当我们对数据库进行升级时，版本号也要跟着变更。
 *    (3) exportSchema 表示是否要把 schema 导出到文件以便跟踪版本。
 * 2. 抽象类中以函数的方式定义 Dao 对象，并添加注解 @Dao，因为最终主要的逻辑操作都是在 Dao
 *    层，所以我们的 Database 对象对外只要提供 Dao 的访问方式即可
 */

@Database(
        entities = {DspData.class, DspShowData.class},
        version = 1, exportSchema = false)
public abstract class DspDataBase extends RoomDatabase {

    private static final String TAG = "DspDataBase";
    /**
     * 为了保证数据库只有一个实例，避免多线程访问导致创建的问题
     * 需要添加 datebase 对象单例，加 volatile 关键字，确保数据库多线程的可见性
     */
    private volatile static DspDataBase INSTANCE = null;

    public abstract DspDao getDao();

    // Double-checked locking: the volatile INSTANCE makes the built database visible to other
    // threads without locking on later calls.
    public static DspDataBase getDatabase(Context context, String dbName) {
        //双重检查锁定
        if (null == INSTANCE) {
            synchronized (DspDataBase.class) {
                if (null == INSTANCE) {
                    // dbName takes effect only on the first call; later calls return the existing
                    // instance whatever name is passed. A null or empty name falls back to
                    // "dspData_db".
                    if (TextUtils.isEmpty(dbName)) dbName = "dspData_db";
                    Log.d(TAG, "------------------dbName->" + dbName);
                    INSTANCE = Room.databaseBuilder(AppContext.context,
                            DspDataBase.class, dbName).build();
                }
            }
        }
        return INSTANCE;
    }


}
