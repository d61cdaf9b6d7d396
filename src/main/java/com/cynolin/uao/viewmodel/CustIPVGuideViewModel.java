/*
 * Holds a title for the guide screen and signals proceed through the inherited submit flag.
 */
package com.cynolin.uao.viewmodel;

import com.cynolin.uao.mvvm.CommonViewModel;

public class CustIPVGuideViewModel extends CommonViewModel {
    private String title;

    public String getTitle(){
        return title;
    }

    public void onProceedClick() {
        submit.setValue(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
