/*
 * Callback interface whose implementers supply a no-argument, no-result removeAd.
 */
package com.sellator.Protocols;

public interface AdDownloadingTypeWindowDelegate {
    void removeAd();
}
