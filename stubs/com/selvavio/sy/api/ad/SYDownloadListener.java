// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.ad;

public interface SYDownloadListener {
    /** Empty base that a download listener extends, overriding only the events it needs. */
    class SYDownloadListenerWrapper implements SYDownloadListener {
    }
}
