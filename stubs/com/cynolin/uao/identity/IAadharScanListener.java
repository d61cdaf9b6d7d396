/*
 * Stand-in for the Aadhaar QR scanner library, which is not served: the callback of one scan.
 */
package com.cynolin.uao.identity;

public interface IAadharScanListener {

    void successfulScanWith(AadharData aadharData);

    void failedScanWith(String message);
}
