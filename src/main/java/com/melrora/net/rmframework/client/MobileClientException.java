/*
 * Represents a failed mobile client call as a checked exception that carries one integer code in
 * the final field error, plus a trace id and error message that can be set after construction. The
 * codes defined here fall into three groups: negative values for client-side and network failures,
 * HTTP statuses such as 401, and server business codes from 10001 upward. The nested subclasses
 * fix the code for specific cases: an HTTP failure keeps its status, an unlinked session keeps the
 * expired token, and a kicked-out login always carries 20205.
 */
package com.melrora.net.rmframework.client;

public class MobileClientException extends Exception {

	/**
	 * Delegates to the cause constructor first, because this(...) must be the first statement, and
	 * then records the trace id. The two-argument constructors leave traceId null.
	 */
	public MobileClientException(String traceId, int error, Throwable cause) {
		this(error, cause);
		this.traceId = traceId;
	}

	public MobileClientException(String traceId, int error, String msg) {
		this(error, msg);
		this.traceId = traceId;
	}

	/**
	 * The cause becomes the exception's cause, so getMessage comes from it. The code is stored as
	 * given and is never checked against the constants below.
	 */
	public MobileClientException(int error, Throwable cause) {
		super(cause);
		this.error = error;
	}

	public MobileClientException(int error, String msg) {
		super(msg);
		this.error = error;
	}

	/**
	 * Every constructor sets this once. Subclasses pass either an HTTP status or one of the CODE_
	 * constants.
	 */
	public final int error;
	public String traceId;

	/**
	 * This is separate from getMessage. No constructor sets it, so it stays null until setErrorMsg
	 * is called or the field is assigned directly.
	 */
	public String errorMsg;

	public static class MobileHttpException extends MobileClientException {
		private static final long serialVersionUID = 1L;

		/**
		 * The status is stored twice, as error and as mHttpStatus, so getHttpStatus always equals
		 * error for this class. For example, a 403 response gives error 403 and getHttpStatus 403.
		 */
		public MobileHttpException(int statusCode, String httpReason) {
			super(statusCode, httpReason);
			mHttpStatus = statusCode;
		}
		
		public MobileHttpException(String traceId, int statusCode, String httpReason) {
			super(traceId, statusCode, httpReason);
			mHttpStatus = statusCode;
		}

		/**
		 * the http response status code for http connection
		 */
		private final int mHttpStatus;

		public int getHttpStatus() {
			return mHttpStatus;
		}
	}
	
	public static class MobileUnlinkedException extends MobileClientException {
		private static final long serialVersionUID = 1L;

		/**
		 * The code is always CODE_20200_TOKEN_EXPIRED. The token passed in is kept for getToken,
		 * so a caller can tell which token stopped working.
		 */
		public MobileUnlinkedException(final String token, String msg) {
			super(CODE_20200_TOKEN_EXPIRED, msg);
			mExpiredToken = token;
		}

		/**
		 * unlinked and expired token
		 */
		private final String mExpiredToken;

		public String getToken() {
			return mExpiredToken;
		}
	}

	/**
	 * 被他人占用登录
	 */
	public static class KickedOutByOtherLoginException extends MobileClientException {
		private static final long serialVersionUID = 1L;

		/**
		 * Always carries CODE_20205_ANOTHER_LOGIN_HAPPENED, and has no trace id unless setTraceId
		 * is called later.
		 */
		public KickedOutByOtherLoginException(String msg) {
			super(CODE_20205_ANOTHER_LOGIN_HAPPENED, msg);
		}
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Overwrites any trace id given to a constructor.
	 */
	public void setTraceId(String traceid) {
		this.traceId = traceid;
	}

	/**
	 * Negative codes mark failures detected on the client, so they never overlap the HTTP statuses
	 * or server codes, which are all positive.
	 */
	public static final int CODE_AWS_REFRESH_TOKEN_ERROR = -1012;//AWS STS获取 错误
	public static final int CODE_BEYLA_ID_IS_NULL = -1022;       //未获取到beylaId

	/**
	 * HTTP response status codes of the server API.
	 */
	public static final int CODE_401_UNAUTHORIZED = 401; // 未授权
	public static final int CODE_403_OFFLINE      = 403; //特征，无权限,已离线状态
	public static final int CODE_402_INVALID_USER = 402; //特征，用户已无效
	public static final int CODE_200_OK           = 200; // ok

	/**
	 * Internal client error codes.
	 */
	public static final int CODE_UNKNOWN_NETWORK_ERROR = -1000;
	public static final int CODE_UNKNOWN_SERVER_ERROR  = -1006;
	public static final int CODE_CLIENT_ERROR          = -1005;
	public static final int CODE_CLIENT_ENCODE_ERROR   = -1003;
	public static final int CODE_S3_KEY_INVALID        = -1008;
	public static final int CODE_CLIENT_JSON_ERROR     = -1002;
	public static final int CODE_EMPTY_IDENTITY        = -1007; // identity is
																// empty
	public static final int CODE_SERVER_ERROR          = -1004;

	public static final int CODE_NO_NETWORK        = -1009;
	public static final int CODE_NO_PERMIT         = -1010;
	public static final int CODE_REQUEST_CANCEL    = -1020; //请求被取消
	public static final int CODE_UNKNOWN_HOST      = -1021; //DNS无法解析host
	public static final int CODE_SERVER_TASK_TIMEOUT = -1011;   //服务端请求超时
	/**
	 * Used when a timeout cannot be classed as connect or read. The two specific kinds follow as
	 * -1033 and -1034.
	 */
	public static final int CODE_SOCKET_COMMON_TIMEOUT = -1032;  //连接超时不分类型，暂时安卓需要（ios可以）
	public static final int CODE_SOCKET_CONNECT_TIMEOUT = -1033; //连接超时
	public static final int CODE_SOCKET_READ_TIMEOUT = -1034;   //读超时
	public static final int CODE_EOF_ERROR           = -1030;  //服务器连接时断开
	public static final int CODE_UNKNOWN_CLIENT_ERROR  = -1031;  //服务器未知错误原因
	public static final int CODE_CONNECT_ERROR         = -1035;  //sockek 未知错误（传输失败）
	public static final int CODE_SOCKET_ERROR          = -1036;  //socket初始化失败


	/**
	 * Only CODE_10008_BAD_PARAMETER has its own text. Every other code, for example 401 or -1009,
	 * falls to the default and returns "Unknown reason!".
	 */
	public String getReason() {
		switch (error) {
			case CODE_10008_BAD_PARAMETER:
				return "Bad Parameter";
			default:
				return "Unknown reason!";
		}
	}

	/**
	 * status code 10001-10099 represents system error
	 */
	public static final int CODE_10001_SYSTEM_ERROR                   = 10001;
	/**
	 * Belongs to the 10001-10099 system error range described above.
	 */
	public static final int CODE_10008_BAD_PARAMETER                  = 10008;
	/**
	 * status code 20001-20099 represents request handle layer error,includes
	 * user center, bind and so on.
	 */
	// Partner
	public static final int CODE_20001_PARTNER_ERROR                  = 20001;
	public static final int CODE_20003_SERVER_UNAVALUABLE             = 20003;

	//User
	public static final int CODE_20100_USER_NOT_FOUND                 = 20100;
	public static final int CODE_20102_VERIFY_CODE_INVALID            = 20102;
	public static final int CODE_20103_SMS_AUTHOR_CODE_VERIFY_LIMIT   = 20103;
	public static final int CODE_20104_VERIFY_CODE_EXPIRED            = 20104;
	public static final int CODE_20105_PHONE_HAD_BOUND                = 20105;
	/**
	 * facebook 已注册
	 */
	public static final int CODE_20106_FACEBOOK_BOUND                 = 20106;
	public static final int CODE_20109_PHONE_FORMAT_ERROR             = 20109;
	public static final int CODE_20110_SMS_FREQUENCY_LIMIT            = 20110;

	/**
	 * 什么谷歌已注册
	 */
	public static final int CODE_20111_GOOGlE_REGISTERED              = 20111;
	public static final int CODE_20112_GOOGlE_BOUND                   = 20112;
	public static final int CODE_20113_USER_EXT_INFO                  = 20113;
	public static final int CODE_20150_EMAIL_ILLEGAL                  = 20150;
	public static final int CODE_20151_EMAIL_CODE_DELIVER_FAIL        = 20151;
	public static final int CODE_20152_EMAIL_REGISTERED               = 20152;
	public static final int CODE_20153_EMAIL_CODE_NOT_MATCH           = 20153;
	public static final int CODE_20154_EMAIL_CODE_EXPIRE              = 20154;
	public static final int CODE_20155_EMAIL_BINDED                   = 20155;
	/**
	 * 验证码频繁
	 */
	public static final int CODE_20156_EMAIL_FREQUENCY_LIMIT          = 20156;
	/**
	 * 失效 的token
	 */
	public static final int CODE_20200_TOKEN_EXPIRED                  = 20200;
	/**
	 * The codes from 20200 through 20205 describe session state. Only 20200 and 20205 have
	 * dedicated subclasses here.
	 */
	public static final int CODE_20201_TOKEN_NOT_VALID                = 20201;
	public static final int CODE_20203_SWAP_LOGIN                     = 20203;
	public static final int CODE_20204_AUTH_EXCEPTION                 = 20204;
	/**
	 * 被他人占用登录
	 */
	public static final int CODE_20205_ANOTHER_LOGIN_HAPPENED         = 20205;
	public static final int CODE_20301_RESOURCE_REMOVED               = 20301;
	public static final int CODE_20302_RESOURCE_UNAVAILABLE           = 20302;
	/**
	 * The 206xx codes cover SMS counts, daily phone limits, phone login and registration limits
	 * returned by the server.
	 */
	public static final int CODE_20607_SMS_COUNT_LIMIT                = 20607;
	public static final int CODE_20608_PHONE_DAILY_LIMIT              = 20608;
	/**
	 * TODO: 疑似重名
	 */
	public static final int CODE_20609_PHONE_LOGIN_SUPPORT			  = 20606;
	public static final int CODE_20609_SMS_AUTHOR_CODE_SEND_LIMIT     = 20609;


	public static final int CODE_20610_REGIST_LIMIT                   = 20610; // 今日以达注册上限
	public static final int CODE_20611_REGIST_LIMIT                   = 20611; // 该设备号无法和修更改手机号 TODO 数值有复制嫌疑
	public static final int CODE_20611_CANNOT_USE_PHONE_LOGIN		  = 20611; // 此手机号不能使用登录
	public static final int CODE_20612_REGIST_LIMIT                   = 20612; // 今日以达注册上限
	public static final int CODE_20901_SEARCH_SERVICE_UNAVAILABLE     = 20901;

}
