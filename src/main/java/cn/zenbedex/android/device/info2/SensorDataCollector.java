/*
 * Samples accelerometer, gyroscope, magnetic field, orientation, light and gravity readings into
 * six static lists, each capped at five entries, which static getters return as strings.
 * onSensorChanged drops events with too few values and hands the rest to collect. collect
 * throttles each sensor type by its own static timestamp and formats three-axis readings with
 * mDecimalFormat. Because the lists and timestamps are static, every listener instance shares
 * them. Once a list holds five samples it stops growing until clear() empties the lists, and the
 * timestamps are never reset.
 */
package cn.zenbedex.android.device.info2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorDataCollector implements SensorEventListener {

    private final DecimalFormatSymbols mDecimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
    /**
     * The number pattern and the separator pieces used by this class are stored encoded and turned
     * into text by decode at run time. DecimalFormatSymbols fixed to Locale.US keeps the decimal
     * separator the same whatever the device locale is.
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat(decode("0f111c1c020202",37),mDecimalFormatSymbols);
    /**
     * Copy-on-write lists let sensor callbacks add entries while the getters or clear() work on
     * the same lists without ConcurrentModificationException. Each write copies the array, which
     * costs little with at most five entries.
     */
    private static final List<String> mGravityData = new CopyOnWriteArrayList<>();
    private static final List<String> mAccelerometerData = new CopyOnWriteArrayList<>();
    private static final List<String> mMagneticData = new CopyOnWriteArrayList<>();
    private static final List<String> mOrientationData = new CopyOnWriteArrayList<>();
    private static final List<String> mGyroscopeData = new CopyOnWriteArrayList<>();
    private static final List<String> mLightData = new CopyOnWriteArrayList<>();
    /**
     * Last accepted sample time in milliseconds for each sensor type. Because these start at 0,
     * the first event of each type always passes its throttle check.
     */
    private static long mAccelerometerTime = 0;
    private static long mMagneticTime = 0;
    private static long mGyroscopeTime = 0;
    private static long mLightTime = 0;
    private static long mGravityTime = 0;
    private static long mOrientationTime = 0;

    // Decodes a hex string that was XOR-chained with the given key.
    private static String decode(String encoded,int key) {
        // An empty input makes hexBytes[0] throw, and the catch turns that into an empty-string
        // result, as it does for any other failure.
        try {
            byte[] hexBytes = new byte[encoded.length() / 2];
            char[] encodedChars = encoded.toCharArray();
            for (int i = 0; i < hexBytes.length; i++) {
                hexBytes[i] = (byte) (("0123456789abcdef".indexOf(encodedChars[i * 2]) << 4) | ("0123456789abcdef".indexOf
                        (encodedChars[i * 2 + 1])));
            }
            // The first byte is unmasked with a fixed constant only. Every later byte is XORed
            // with the previous decoded byte and the key-derived mask, so the bytes must be
            // decoded strictly in order.
            byte secretKey = (byte)(39 ^ key);
            byte lastByte = (byte)(44 ^ hexBytes[0]);
            hexBytes[0] = lastByte;
            for (int i = 1; i < hexBytes.length; i++) {
                hexBytes[i] = (byte) (lastByte ^ hexBytes[i] ^ secretKey);
                lastByte = hexBytes[i];
            }
            return new String(hexBytes,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    private void collect(SensorEvent event) {
        float[] values = event.values;
        // One clock reading decides the throttle for this event. The stored time is read again
        // after formatting, so it can be slightly later than mNowTime.
        long mNowTime = System.currentTimeMillis();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Accelerometer samples are accepted at most once every 40 ms. For example, if the
                // last sample was accepted at 1000, an event at 1040 is skipped and one at 1041 is
                // taken.
                if((mNowTime-mAccelerometerTime) > 40){
                    float xData = values[0];
                    float yData = values[1];
                    float zData = values[2];
                    // With five entries already stored, the new sample is dropped but the
                    // timestamp below still advances. The list therefore keeps the first five
                    // readings taken after a clear, not the latest ones.
                    if(mAccelerometerData.size() < 5){
                        // Each entry is built from the decoded pieces placed before, between and
                        // after the three formatted axis values.
                        String dataString = decode("04",76) + mDecimalFormat.format(xData) + decode("00",13) + mDecimalFormat.format(yData) + decode("00",72) + mDecimalFormat.format(zData) + decode("05",61);
                        mAccelerometerData.add(dataString);
                    }
                    mAccelerometerTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GYROSCOPE:
                if((mNowTime-mGyroscopeTime) > 80){
                    double xData = values[0];
                    double yData = values[1];
                    double zData = values[2];
                    if(mGyroscopeData.size() < 5){
                        String dataString = decode("04",11) + mDecimalFormat.format(xData) + decode("00",48) + mDecimalFormat.format(yData) + decode("00",62) + mDecimalFormat.format(zData) + decode("05",35);
                        mGyroscopeData.add(dataString);
                    }
                    mGyroscopeTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if((mNowTime-mMagneticTime) > 80){
                    float xData = values[0];
                    float yData = values[1];
                    float zData = values[2];
                    if(mMagneticData.size() < 5){
                        String dataString = decode("04",51) + mDecimalFormat.format(xData) + decode("00",64) + mDecimalFormat.format(yData) + decode("00",84) + mDecimalFormat.format(zData) + decode("05",122);
                        mMagneticData.add(dataString);
                    }
                    mMagneticTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_ORIENTATION:
                // Orientation uses a 50 ms window, while gyroscope, magnetic, light and gravity
                // use 80 ms.
                if((mNowTime-mOrientationTime) > 50){
                    double xData = values[0];
                    double yData = values[1];
                    double zData = values[2];
                    if(mOrientationData.size() < 5){
                        String dataString = decode("04",58) + mDecimalFormat.format(xData) + decode("00",120) + mDecimalFormat.format(yData) + decode("00",6) + mDecimalFormat.format(zData) + decode("05",124);
                        mOrientationData.add(dataString);
                    }
                    mOrientationTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_LIGHT:
                if((mNowTime-mLightTime) > 80){
                    // Light is a single value, truncated toward zero and stored without
                    // separators. For example, 12.9 becomes "12".
                    int value = (int)values[0];
                    if(mLightData.size() < 5){
                        mLightData.add(String.valueOf(value));
                    }
                    mLightTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GRAVITY:
                if((mNowTime-mGravityTime) > 80){
                    double xData = values[0];
                    double yData = values[1];
                    double zData = values[2];
                    if(mGravityData.size() < 5){
                        String dataString = decode("04",107) + mDecimalFormat.format(xData) + decode("00",33) + mDecimalFormat.format(yData) + decode("00",49) + mDecimalFormat.format(zData) + decode("05",76);
                        mGravityData.add(dataString);
                    }
                    mGravityTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the list in bracketed, comma-separated form, or "[]" when it is empty. collect and
     * clear do not take this class lock, so consistency comes from the copy-on-write list's own
     * snapshot.
     */
    public static synchronized String getAccelerometerData(){
        return mAccelerometerData.toString();
    }

    public static synchronized String getGyroscopeData(){
        return mGyroscopeData.toString();
    }

    /**
     * Empties the lists one after another, so a reader running at the same time may see some lists
     * already cleared and others not yet.
     */
    public static void clear(){
        mAccelerometerData.clear();
        mGravityData.clear();
        mMagneticData.clear();
        mGyroscopeData.clear();
        mLightData.clear();
        mOrientationData.clear();
    }

    public static synchronized String getLightData(){
        return mLightData.toString();
    }

    public static synchronized String getGravityData(){
        return mGravityData.toString();
    }

    public static synchronized String getMagneticData(){
        return mMagneticData.toString();
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The three-axis branches read values[0] to values[2], so shorter arrays are rejected.
        // Light is exempt because it reads only values[0].
        if (event.values.length < 3 && event.sensor.getType() != Sensor.TYPE_LIGHT) {
            return;
        }
        // Any exception from collect, such as an empty value array for light, is swallowed here so
        // that it never propagates out of the sensor callback.
        try {
            collect(event);
        }catch (Throwable t){

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
