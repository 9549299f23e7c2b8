package com.selvavio.stu.http;

/**
 * The synchronous client; a stand-in for the same servers as BaseAdWrapper.
 */
public class AppCacheUtils extends BaseAdWrapper {
}
