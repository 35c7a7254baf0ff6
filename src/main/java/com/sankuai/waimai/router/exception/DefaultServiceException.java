/*
 * Unchecked exception for service lookup errors; foundMoreThanOneImpl builds one whose message
 * names the service class by canonical name, for a service with several implementations and no
 * default.
 */
package com.sankuai.waimai.router.exception;

public class DefaultServiceException extends RuntimeException {
    public DefaultServiceException(String message) {
        super(message);
    }

    public static DefaultServiceException foundMoreThanOneImpl(Class<?> serviceCls) {
        // 因为 %s 有多个实现类, Router无法决定默认使用哪个来构造实例; 你可以通过
        // @RouterService 的 defaultImpl参数设置一个默认的实现类
        return new DefaultServiceException("因为"
                + serviceCls.getCanonicalName()
                + "有多个实现类,Router无法决定默认使用哪个来构造实例;"
                + "你可以通过@RouterService的defaultImpl参数设置一个默认的实现类");
    }
}
