// Plain stand-in for the TopOn (AnyThink) splash's extra info on dismissal (none here).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
