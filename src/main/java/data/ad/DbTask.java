/*
 * A Runnable that carries a target and a string and chooses its action by type when run. Case 0
 * treats the target as a MadsDatabase and stamps the current time as the last show time of the ad
 * unit named by value. Case 1 hands the target and value to g_2.a_2.g. Any other type shows value
 * as a toast on a BaseActivity target.
 */
package data.ad;

import com.ad.database.entity.AdData;
import com.applovin.exoplayer2.b.g_2;
import com.braberio.base.BaseActivity;

public final class DbTask implements Runnable {
    public final int type;
    public final Object target;
    public final String value;

    public DbTask(Object target, String value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                BaseActivity.showToastInUi((BaseActivity) target, value);
                break;

            case 0: {
                // Stamp the ad unit's last show time
                MadsDatabase database = (MadsDatabase) target;
                AdData data = database.adDao.findByAdUnitId(value);
                // An unknown unit id leaves the database untouched.
                if (data != null) {
                    data.setLastShowTime(System.currentTimeMillis());
                    // The row keeps its id, so REPLACE overwrites it instead of adding a row.
                    database.adDao.insertAd(data);
                }
                break;
            }

            case 1:
                g_2.a_2.g((g_2.a_2) target, value);
                break;
        }
    }
}
