package common;

/**
 * 横幅样式：DEFAULT 为 320x50，COMPACT 为 80x80 的图标样式。
 */
public enum BannerStyle {
    DEFAULT,
    COMPACT
}
