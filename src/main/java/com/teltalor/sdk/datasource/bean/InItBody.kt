package com.teltalor.sdk.datasource.bean

/**
 * Body of the init request.
 */
class InItBody(var appId: Long)
