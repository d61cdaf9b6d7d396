/*
 * Holds the selections and typed values of an additional-information form as LiveData fields. The
 * class has no methods of its own and no CommonViewModel parent, so callers read and write each
 * field directly. The option lists are private and have no accessors in this class.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.model.TagData;

import java.util.List;

public class OtherInfoViewModel {

    public final MutableLiveData<TagData> annualSalaryRange = new MutableLiveData<>();

    public final MutableLiveData<TagData> designation = new MutableLiveData<>();

    public final MutableLiveData<TagData> education = new MutableLiveData<>();

    public final MutableLiveData<TagData> occupation = new MutableLiveData<>();

    public final MutableLiveData<String> employerName = new MutableLiveData<>();

    public final MutableLiveData<String> natureOfBusiness = new MutableLiveData<>();

    public final MutableLiveData<String> proposedInvestment = new MutableLiveData<>();

    public final MutableLiveData<Integer> year = new MutableLiveData<>();

    /**
     * Both visibility flags start false and change only when a caller sets them.
     */
    public final MutableLiveData<Boolean> isNatureOfBusinessVis = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDesignationVis = new MutableLiveData<>(false);

    private List<TagData> designationList;
    private List<TagData> annualIncomeOptions;
    private List<TagData> occupationList;
    private List<TagData> educationList;
    private List<Integer> yearList;

}
