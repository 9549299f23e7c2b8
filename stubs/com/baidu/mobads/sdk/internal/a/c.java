// Stand-in for a missing class of the Baidu Mobads SDK's event helpers: d.java only holds one (no member is called).
package com.baidu.mobads.sdk.internal.a;

class c {
}
