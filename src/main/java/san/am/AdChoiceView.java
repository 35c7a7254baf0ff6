/*
 * Holds an entry with a name, an expiry time, a priority, a file type and extra text. An entry can
 * be built directly, filled from JSON by parseJson, or passed through an Android Parcel. The
 * static initializer fills keyTable first. It then sets a default expiry timestamp from a day
 * count in a common config parameter, falling back to seven days. decode reads keyTable to turn a
 * packed int array into the JSON key that parseJson uses for the name.
 */
package san.am;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;

import org.json.JSONObject;

import app.sync.IntArrayOps;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

public final class AdChoiceView implements Parcelable {
    public static int[] keyTable;
    /**
     * This is an absolute epoch-millisecond time fixed once at class load, not a duration, so
     * every entry that takes the default shares the same deadline.
     */
    public static final long sDefaultExpireTime;

    static {
        // This must run before anything calls decode, because decode clones keyTable.
        counter();

        long expireClearTime = 7 * 24 * 60 * 60 * 1000;
        try {
            String source_load_config = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (!TextUtils.isEmpty(source_load_config)) {
                JSONObject jsonObject = new JSONObject(source_load_config);
                if (jsonObject.has("expire_clear_time")) {
                    // The config value is a count of days converted to milliseconds; for example,
                    // 3 gives 259200000, and a value that is not a number falls back to 7 days.
                    expireClearTime = jsonObject.optLong("expire_clear_time", 7) * 24 * 60 * 60 * 1000;
                }
            }
        } catch (Exception e) {
            // Any failure reading or parsing the config leaves the seven-day default in place.
            e.getMessage();
        }
        sDefaultExpireTime = System.currentTimeMillis() + expireClearTime;
    }

    public static void counter() {
        keyTable = new int[]{-1207030790, 752225124, -1835319217, -1787592755, 351685500, 1598278024, 1786400468, -1106591687, 1470998176, 353377230, 849456152, 51815301, -2117404496, 1618819858, 317120289, -1117268268, 672552234, 1903700457};
    }

    public String name;
    public long expire;
    public int priority;
    public String fileType;
    public String extra;

    // Decodes a packed int table into a string using the key table; the result is stored in res[0].
    public static void decode(int[] inputTable, int outputLength, Object[] res) {
        String decodedStr;
        // The loop index and both working words are static fields on IntArrayOps, so the shared
        // lock must be held for the whole decode.
        synchronized (IntArrayOps.lock) {
            char[] c = new char[4];
            char[] out = new char[inputTable.length << 1];
            // The method works on a copy so that the calls on h below leave keyTable itself
            // untouched.
            int[] h = keyTable.clone();
            IntArrayOps.valueA = 0;
            // Each pass takes two ints as two 32-bit words and yields four chars, so out is twice
            // the input length before it is cut to outputLength.
            while (IntArrayOps.valueA < inputTable.length) {
                c[0] = (char) (inputTable[IntArrayOps.valueA] >> 16);
                c[1] = (char) inputTable[IntArrayOps.valueA];
                c[2] = (char) (inputTable[IntArrayOps.valueA + 1] >> 16);
                c[3] = (char) inputTable[IntArrayOps.valueA + 1];

                IntArrayOps.valueB = ((int) c[0] << 16) + c[1];
                IntArrayOps.valueC = ((int) c[2] << 16) + c[3];

                IntArrayOps.reverseInPlace(h);

                // There are sixteen rounds using h[0] to h[15]; each round XORs one word with a
                // key entry, feeds it through mixWord into the other word, then swaps the two
                // words.
                for (int j = 0; j < 16; j++) {
                    IntArrayOps.valueB ^= h[j];
                    IntArrayOps.valueC = IntArrayOps.mixWord(IntArrayOps.valueB) ^ IntArrayOps.valueC;

                    int tmp = IntArrayOps.valueB;
                    IntArrayOps.valueB = IntArrayOps.valueC;
                    IntArrayOps.valueC = tmp;
                }

                // This undoes the last round's swap before the final two entries, h[16] and h[17],
                // are applied.
                int tmp = IntArrayOps.valueB;
                IntArrayOps.valueB = IntArrayOps.valueC;
                IntArrayOps.valueC = tmp;

                IntArrayOps.valueC ^= h[16];
                IntArrayOps.valueB ^= h[17];

                c[0] = (char) (IntArrayOps.valueB >>> 16);
                c[1] = (char) IntArrayOps.valueB;
                c[2] = (char) (IntArrayOps.valueC >>> 16);
                c[3] = (char) IntArrayOps.valueC;

                IntArrayOps.reverseInPlace(h);

                // The block at index valueA fills out[2*valueA] to out[2*valueA+3]; for example,
                // the second block (valueA 2) fills out[4] to out[7].
                out[IntArrayOps.valueA << 1] = c[0];
                out[(IntArrayOps.valueA << 1) + 1] = c[1];
                out[(IntArrayOps.valueA << 1) + 2] = c[2];
                out[(IntArrayOps.valueA << 1) + 3] = c[3];

                IntArrayOps.valueA += 2;
            }
            // outputLength must not exceed twice the input length, or the String constructor
            // throws.
            decodedStr = new String(out, 0, outputLength);
        }
        res[0] = decodedStr;
    }

    public AdChoiceView(String name, long expire, int priority, String fileType, String extra) {
        this.name = name;
        // A zero or negative expiry is replaced by the shared class-load default.
        this.expire = expire <= 0 ? sDefaultExpireTime : expire;
        this.priority = priority;
        this.fileType = fileType;
        this.extra = extra;
    }

    public AdChoiceView() {
    }

    public final String getName() {
        String str = this.name;
        return str;
    }

    public final String getExtra() {
        return this.extra;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void parseJson(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int[] encodedKey = {1278053064, -1140953784, 151467494, -1797358946, -1306797465, 1432621948};
            Object[] obj = new Object[1];
            // getAbsoluteGravity with no gravity bits returns 0, so the length is 11 of the up to
            // 12 chars that six ints give.
            decode(encodedKey, 11 - Gravity.getAbsoluteGravity(0, 0), obj);
            // getString throws on a missing key, so parsing stops at the first bad field: fields
            // assigned before it keep their new values and later ones stay as they were.
            this.name = jsonObject.getString(((String) obj[0]).intern());
            this.expire = jsonObject.getLong("expire");
            this.priority = jsonObject.getInt("priority");
            this.fileType = jsonObject.getString("fileType");
            this.extra = jsonObject.getString("extra");
        } catch (Exception e) {
            // Invalid input keeps whatever fields were already set
        }
    }

    public final String getFileType() {
        String str = fileType;
        return str;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, so both methods must change
     * together.
     */
    public AdChoiceView(Parcel in) {
        this.name = in.readString();
        this.expire = in.readLong();
        this.priority = in.readInt();
        this.fileType = in.readString();
        this.extra = in.readString();
    }

    public static final Creator<AdChoiceView> CREATOR = new Creator() {
        @Override
        public final AdChoiceView createFromParcel(Parcel parcel) {
            return new AdChoiceView(parcel);
        }

        @Override
        public final AdChoiceView[] newArray(int size) {
            return new AdChoiceView[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.expire);
        dest.writeInt(this.priority);
        dest.writeString(this.fileType);
        dest.writeString(this.extra);
    }
}
