package cn.zenbedex.android.collect;

import android.text.TextUtils;

import cn.zenbedex.android.device.info.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRecord {

  /**
   * 设备id
   */
  public String deviceId;
  /**
   * mac地址
   */
  public String macAddress;
  /**
   * 序列号
   */
  public String serialNumber;
  /**
   * 蓝牙信息
   */
  public String bluetoothAddress;
  /**
   * ip地址
   */
  public String ipAddress;
  /**
   * 标签，出错时为异常堆栈
   */
  public String label;
  /**
   * 运行时间
   */
  public long timestamp;


  private DeviceRecord(String label, long timestamp) {
    this.label = label;
    this.timestamp = timestamp;
  }

  private DeviceRecord(IdSupplier collector, long timestamp) {
    this.deviceId = collector.getDeviceId();
    this.macAddress = collector.getMacAddress();
    this.serialNumber = collector.getSerialNumber();
    this.bluetoothAddress = collector.getBluetoothAddress();
    this.ipAddress = collector.getIpAddress();
    this.label = collector.getLabel();
    this.timestamp = timestamp;
  }

  /**
   * 构建子节点
   *
   * @return 子节点
   */
  public static DeviceRecord of(IdSupplier collector, long currTime) {
    return new DeviceRecord(collector, currTime);
  }

  public static DeviceRecord of(String label, long currTime) {
    return new DeviceRecord(label, currTime);
  }

  private static String decode(String hex, int key) {
    try {
      int length = hex.length() / 2;
      char[] chars = hex.toCharArray();
      byte[] bytes = new byte[length];
      for (int j = 0; j < length; j++) {
        int k = j * 2;
        int value = "0123456789abcdef".indexOf(chars[k]) << 4 | "0123456789abcdef".indexOf(chars[(k + 1)]);
        bytes[j] = ((byte)value);
      }
      byte mask = (byte)(key ^ 0x64);
      bytes[0] = ((byte)(bytes[0] ^ 0x6E));
      byte prev = bytes[0];
      for (int k = 1; k < length; k++)
      {
        bytes[k] = ((byte)(prev ^ bytes[k] ^ mask));
        prev = bytes[k];
      }
      return new String(bytes, "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 是否为空
   *
   * @return true or false
   */
  public boolean isEmpty() {
    return deviceId == null && macAddress == null &&
        serialNumber == null && TextUtils.isEmpty(ipAddress) &&
        TextUtils.isEmpty(label);
  }

  public boolean hasData() {
    return deviceId != null || macAddress != null ||
        serialNumber != null;
  }

  /**
   * 转换json
   *
   * @return json格式
   */
  public JSONObject toJson() {
    JSONObject jsonObject = null;

    if (!this.isEmpty()) {
      try {
        jsonObject = new JSONObject();
        jsonObject.put(decode("014b4d48", 33), this.deviceId);
        jsonObject.put(decode("0f151d18", 113), this.macAddress);
        jsonObject.put(decode("185c4346", 47), this.serialNumber);
        jsonObject.put(decode("0c62617d78", 22), this.bluetoothAddress);
        jsonObject.put(decode("187773657e6265", 0), this.ipAddress);
        jsonObject.put(decode("03253b2d3f2b2f", 73), this.label);
        jsonObject.put(decode("1a7d6468464c7c67", 4), this.timestamp);

        JSONObject ahaObject = new JSONObject();
        ahaObject.put(decode("030c0808", 97), jsonObject);
        return ahaObject;
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    }
    return jsonObject;
  }
}
