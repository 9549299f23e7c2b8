package com.tapsdk.tapad;

/**
 * An OAID request's outcome together with the OAID it got ("" when none).
 */
public final class OaidResultWrapper {
    public final OaidResponse response;
    public final String oaid;

    public OaidResultWrapper(OaidResponse response, String oaid) {
        this.response = response;
        this.oaid = oaid;
    }
}
