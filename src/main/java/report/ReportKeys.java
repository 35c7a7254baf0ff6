package report;

/** The parameters of the waterfall's request event (AD_RequestHandle_S). */
public class ReportKeys {
    public static final String[] keys = {"sdk_version", "is_from_gp", "st", "et", "duration", "pid", "sid", "rid",
            "load_strategy", "rld", "load_mode", "ast", "lfo", "ad_type", "sub_tab_name"};
}
