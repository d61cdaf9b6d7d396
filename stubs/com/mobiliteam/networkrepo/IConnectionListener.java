/*
 * Stand-in for the com.mobiliteam networkrepo library, which is not served: the callback of an
 * asynchronous NetworkRepository call, run on the main thread.
 */
package com.mobiliteam.networkrepo;

import network.ConnectionRequest;

public interface IConnectionListener<R extends NetworkResponse, Q> {

    /**
     * The server accepted the request (see NetworkRepository.validate).
     */
    void onResponse(ConnectionRequest<Q> request, R response);

    /**
     * The server refused the request (status and error body in the response), no answer came, or
     * the answer could not be read.
     */
    void onFailure(ConnectionRequest<Q> request, NetworkResponse response);
}
