package com.melrora.widget.dialog.share;

/**
 * Constant order fixes each ordinal. Add new values only at the end.
 */
public enum SocialShareConfig$SHARE_TYPE {
  FACEBOOK,
  WHATS_APP,
  MESSENGER,
  INSTAGRAM,
  TWITTER,
  QQ, //QQ相关
  QZONE, //QQ相关
  EMAIL, //电子邮件分享
  MMS,
  COPYLINK,//非社交应用
  MORE,//更多
  TELEGRAM //电报
}
