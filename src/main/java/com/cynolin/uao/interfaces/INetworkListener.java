/*
 * Callback pair for network results: a success response, or an error text with a response.
 */
package com.cynolin.uao.interfaces;

public interface INetworkListener {

    void onNetworkSuccess(Object response);

    void onNetworkError(String error, Object response);
}
