package com.tapsdk.tapad;

/** Maps a download event's status to the index the download manager switches on; an unknown status gives -1. */
public final class ConnectionTypeMapper {
    public static int toIndex(int status) {
        return status >= 0 && status <= 8 ? status : -1;
    }
}
