/*
 * Callback interface whose implementers supply a no-argument, no-result catPopupClosed.
 */
package com.sellator.Protocols;

public interface CatPopupDelegate {
    void catPopupClosed();
}
