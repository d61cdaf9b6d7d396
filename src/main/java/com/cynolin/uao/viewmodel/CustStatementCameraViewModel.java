/*
 * Drives a statement camera screen. Capture and submit only raise LiveData flags. showLastImage
 * opens the preview screen with the image list collected so far. isEnable starts true for the
 * layout to bind.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.Constants;
import com.cynolin.uao.ShowStatementPicActivity;
import com.cynolin.uao.StatementCameraActivity;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;

import java.util.ArrayList;

public class CustStatementCameraViewModel extends CommonViewModel {


    public MutableLiveData<Boolean> capture = new MutableLiveData<>();

    public final ObservableBoolean isEnable = new ObservableBoolean();

    /**
     * Nothing in this class adds to this list; showLastImage sends its current contents.
     */
    public ArrayList<String> imageList = new ArrayList<>();

    public CustStatementCameraViewModel() {isEnable.set(true);}

    public void capture(View view){
        capture.setValue(true);
    }

    /**
     * Passes the list object itself in the bundle; the preview opens with REQUEST_CODE_PICS.
     */
    public void showLastImage(View view) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(StatementCameraActivity.captureList,imageList);
        navigationUtils.setValue(new Navigator(ShowStatementPicActivity.class, bundle, Constants.REQUEST_CODE_PICS));
    }

    public void submit(View view) {
        submit.setValue(true);
    }
}
