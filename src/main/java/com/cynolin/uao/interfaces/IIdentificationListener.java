/*
 * Callback delivering identification results: document files, AadharModel detail records and a PAN
 * number together.
 */
package com.cynolin.uao.interfaces;

import com.cynolin.uao.model.AadharModel;

import java.io.File;
import java.util.List;

public interface IIdentificationListener {

    void onIdentificationDone(List<File> documentFiles, List<AadharModel> aadharDetails, String panNumber);
}
