package settings;

/**
 * 宿主 App 交给 SAN SDK 的设置（SanMediation 启动时传入；SDK 目前不读其中的项）。
 */
public class AppSettings {
}
