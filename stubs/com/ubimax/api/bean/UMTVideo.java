// Stand-in for the UBiX mediation's video of a feed ad's material.
package com.ubimax.api.bean;

public class UMTVideo {
}
