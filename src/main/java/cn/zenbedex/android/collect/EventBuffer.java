package cn.zenbedex.android.collect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventBuffer {

  /**
   * 子记录
   */
  private List<DeviceRecord> records = new ArrayList<>();
  private boolean hasHighPriority = false;

  /**
   * 构建相应json记录
   * @return 记录
   */
  public JSONObject build() {
    if (records.isEmpty()) return null;

    DeviceRecord selected = null;
    for (DeviceRecord rec : records) {
      if (rec == null) continue;

      if (hasHighPriority() && rec.deviceId != null ||
          !hasHighPriority() && rec.ipAddress != null) {
        selected = rec;
        break;
      }
    }

    return selected != null ? selected.toJson() : new JSONObject();
  }

  /**
   * 添加子记录
   *
   * @param rec 子记录
   */
  public void add(DeviceRecord rec) {
    if (rec == null || rec.isEmpty()) return;

    if (rec.hasData()) {
      records.add(0, rec);
    } else {
      records.add(rec);
    }
    hasHighPriority |= rec.hasData();
  }

  /**
   * 是否有高优先级记录
   *
   * @return true or false
   */
  public boolean hasHighPriority() {
    return hasHighPriority;
  }
}
