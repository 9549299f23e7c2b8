// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public final class SYLocation {
    public double latitude;
    public double longitude;
    public long locationTime;

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public void setLocationTime(long locationTime) { this.locationTime = locationTime; }
}
