/*
 * Callback interface whose implementers supply a no-argument, no-result purchaseTwoWeeks.
 */
package com.sellator.Protocols;

public interface ContinueUseAppPopupDelegate {
    void purchaseTwoWeeks();
}
