package cn.zenbedex.android.core;

class LoaderTask implements Runnable {

    public final FingerprintCollector collector;

    public LoaderTask(FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        if (FingerprintCollector.getDeviceTokenCollector(collector) == null) {
            return;
        }
        byte[] buf = FingerprintCollector.getDeviceTokenCollector(collector).encode();
        try {
            FingerprintCollector.uploadPayload(collector, buf);
        } catch (Exception e) {
            collector.status = decode("55151a171b13", 110);
        }
    }

    // Decodes a hex-encoded, xor-chained string using the given seed.
    private static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                bytes[j] = (byte) ((("0123456789abcdef".indexOf(chars[pos]) << 4) | "0123456789abcdef".indexOf(chars[pos + 1])) & 255);
            }
            byte key = (byte) (i ^ 124);
            bytes[0] = (byte) (bytes[0] ^ 51);
            byte prev = bytes[0];
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) (prev ^ bytes[j] ^ key);
                prev = bytes[j];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
