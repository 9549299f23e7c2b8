// Stand-in for the UBiX mediation's ad request config handed to a custom adapter.
package com.ubimax.api;

import java.util.Map;

public class UMTAdConfig {
    public Map<String, Object> localMap;
    public int width;
    public int height;
}
