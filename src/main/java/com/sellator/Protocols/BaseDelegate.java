/*
 * Groups a nested Completion callback: a single no-argument, no-result method.
 */
package com.sellator.Protocols;

public interface BaseDelegate {
    interface Completion {
        void completion();
    }
}
