// Stand-in for the UBiX mediation's ready state of a custom ad.
package com.ubimax.api.bean;

public enum AdnReadyStatus {
    ADN_READY,
    ADN_NOT_READY
}
