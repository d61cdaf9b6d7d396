/*
 * Stand-in for the com.mobiliteam networkrepo library, which is not served: a listener that also
 * names the type NetworkRepository.getRaw and getAll(url, code, listener) read the answer into.
 */
package com.mobiliteam.networkrepo;

import java.lang.reflect.Type;

public interface IConnectionListenerEx extends IConnectionListener {

    /**
     * Null keeps the answer as text.
     */
    default Type withType() {
        return null;
    }
}
