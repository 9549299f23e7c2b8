package com.meishu.sdk.platform.custom;

/**
 * What the platform's config says about a custom adapter's source.
 */
public class CustomInfo {
}
