// Plain stand-in for the TopOn (AnyThink) native prepare info with its extended fields (none used here).
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
