/*
 * Callback reporting an uploaded document file with its response or error message.
 */
package com.cynolin.uao.interfaces;

import java.io.File;

public interface IImageOCRListener {

    void onImageUploaded(File documentFile, Object response, String errorMessage);
}
