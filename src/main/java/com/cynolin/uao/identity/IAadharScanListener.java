/*
 * The callback of one scan of an Aadhaar letter's QR code (AadharScanner).
 */
package com.cynolin.uao.identity;

public interface IAadharScanListener {

    void successfulScanWith(AadharData aadharData);

    void failedScanWith(String message);
}
