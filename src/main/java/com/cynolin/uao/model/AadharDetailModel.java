/*
 * Turns an identity document read-out into ordered key–value maps of attributes. Gson fills the
 * fields from JSON in which each field is an object with its own "value" key. The structured
 * address arrives as a separate object. getAadhaarAttributes, getPanAttributes and
 * getPassportAttributes each read the fields through null-safe getters and build a LinkedHashMap
 * keyed by EIdentificationAttributeKey names. The Aadhaar and passport builders also rewrite the
 * stored gender, so later calls to getGenderr see the mapped value.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.mobiliteam.networkrepo.NetworkRepository;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AadharDetailModel {

    /**
     * Each KYCModel field mirrors a nested JSON object, so the expected shape is {"address":
     * {"value": "..."}}. A bare string under the key would not fit this type.
     */
    @SerializedName("address")
    private KYCModel addres;

    /**
     * Unlike the other fields this is a structured object, not a KYCModel wrapper. It is kept
     * whole and turned back into JSON only when an attribute map is built.
     */
    @SerializedName("addressSplit")
    private KYCAddressModel addressSplit;

    @SerializedName("pin")
    private KYCModel pinNo;

    @SerializedName("phone")
    private KYCModel phone;
    @SerializedName("gender")
    private KYCModel genderr;

    @SerializedName("aadhaar")
    private KYCModel aadhaarNo;

    /**
     * Filled from either the "name" or the "givenName" key, so both JSON spellings land in the
     * same field.
     */
    @SerializedName(value = "name", alternate = "givenName")
    private KYCModel namee;

    @SerializedName("spouse")
    private KYCModel spouse;

    @SerializedName("mother")
    private KYCModel mother;

    @SerializedName("husband")
    private KYCModel husband;

    @SerializedName("father")
    private KYCModel fatherName;

    @SerializedName("panNo")
    private KYCModel panNo;
    @SerializedName("yob")
    private KYCModel yearofBirth;

    /**
     * Accepts "date" or "dob" as the key; getDob reads it in both cases.
     */
    @SerializedName(value = "date", alternate = "dob")
    private KYCModel dob;
    /**
     * Accepts "dateOfIssue" or "doi"; both the PAN and passport builders read it through
     * getDateOfIssue.
     */
    @SerializedName(value = "dateOfIssue", alternate = "doi")
    private KYCModel dateOfIssue;

    @SerializedName("doe")
    private KYCModel doe;

    @SerializedName("passportNum")
    private KYCModel passportNum;

    @SerializedName("countryCode")
    private KYCModel countryCode;

    @SerializedName("surname")
    private KYCModel surname;

    @SerializedName("placeOfIssue")
    private KYCModel placeOfIssue;

    @SerializedName("placeOfBirth")
    private KYCModel placeOfBirth;
    @SerializedName("nationality")
    private KYCModel nationality;
    @SerializedName("fileNum")
    private KYCModel fileNum;
    @SerializedName("type")
    private KYCModel type;

    /**
     * Builds the Aadhaar attribute map. Only non-null values are put, so a field missing from the
     * JSON leaves its key out entirely.
     */
    public LinkedHashMap<String, String> getAadhaarAttributes() {
        // Rewrites the stored gender, not just the map entry, so the change outlives this call.
        // "M" becomes MALE's name and "F" becomes FEMALE's. Any other value, including an already
        // mapped name, matches no case and passes through, so calling again changes nothing.
        if (getGenderr() != null) {
            switch (getGenderr()) {
                case "M":
                    setGenderr(EGenderEnum.MALE.name());
                    break;
                case "F":
                    setGenderr(EGenderEnum.FEMALE.name());
                    break;
            }
        }
        // LinkedHashMap keeps insertion order, so callers iterating the result see Gender, Name,
        // Father, YearOfBirth, DateOfBirth, Address, AddressSplit, Postalcode in that order, minus
        // the absent ones.
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        {
            if (getGenderr() != null) {
                attributes.put(EIdentificationAttributeKey.Gender.toString(), getGenderr());
            }
        }
        if (getName() != null) {
            attributes.put(EIdentificationAttributeKey.Name.toString(), getName());
        }


        if (getFatherName() != null) {
            attributes.put(EIdentificationAttributeKey.Father.toString(), getFatherName());
        }
        if (getYearofBirth() != null) {
            attributes.put(EIdentificationAttributeKey.YearOfBirth.toString(), getYearofBirth());
        }
        if (getDob() != null) {
            attributes.put(EIdentificationAttributeKey.DateOfBirth.toString(), getDob());
        }

        if (getAddres() != null) {
            attributes.put(EIdentificationAttributeKey.Address.toString(), getAddres());
        }

        if (getAddressSplit() != null) {
            try {
                // Serializes through the shared Gson held by NetworkRepository, so the keys follow
                // KYCAddressModel's field names. It then parses the result back into org.json so
                // individual keys can be removed.
                String jsonResponse = NetworkRepository.getInstance(DIY.getInstance().getContext()).getGson().toJson(getAddressSplit());
                // Strip the address parts that are not passed on as attributes
                JSONObject addressAttr = new JSONObject(jsonResponse);
                if (addressAttr.has("careOf")) {
                    addressAttr.remove("careOf");
                }
                if (addressAttr.has("district")) {
                    addressAttr.remove("district");
                }
                if (addressAttr.has("state")) {
                    addressAttr.remove("state");
                }
                if (addressAttr.has("city")) {
                    addressAttr.remove("city");
                }
                // The cleaned object is stored as one JSON string. If parsing throws, the empty
                // catch leaves AddressSplit out, and the rest of the map is still built and
                // returned.
                attributes.put(EIdentificationAttributeKey.AddressSplit.toString(), addressAttr.toString());
            } catch (JSONException e) {

            }

        }
        if (getPinNo() != null) {
            attributes.put(EIdentificationAttributeKey.Postalcode.toString(), getPinNo());
        }

        return attributes;
    }

    /**
     * Builds the PAN map. Name, Father and DateOfBirth are put without a null check, so those
     * three keys are always present, possibly mapped to null, which LinkedHashMap allows.
     * DateOfIssue is added only when set. Gender is neither read nor rewritten here.
     */
    public LinkedHashMap<String, String> getPanAttributes() {
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        attributes.put(EIdentificationAttributeKey.Name.toString(), getName());

        attributes.put(EIdentificationAttributeKey.Father.toString(), getFatherName());
        attributes.put(EIdentificationAttributeKey.DateOfBirth.toString(), getDob());
        if (getDateOfIssue() != null) {
            attributes.put(EIdentificationAttributeKey.DateOfIssue.toString(), getDateOfIssue());
        }

        return attributes;
    }

    /**
     * Builds the passport map with the same in-place gender rewrite as the Aadhaar builder,
     * followed by a wider set of optional fields, each added only when non-null.
     */
    public LinkedHashMap<String, String> getPassportAttributes() {
        if (getGenderr() != null) {
            switch (getGenderr()) {
                case "M":
                    setGenderr(EGenderEnum.MALE.name());
                    break;
                case "F":
                    setGenderr(EGenderEnum.FEMALE.name());
                    break;
            }
        }
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
        if (getCountryCode() != null) {
            attributes.put(EIdentificationAttributeKey.CountryCode.toString(), getCountryCode());
        }

        if (getDoe() != null) {
            attributes.put(EIdentificationAttributeKey.DateOfExpiry.toString(), getDoe());
        }
        if (getDateOfIssue() != null) {
            attributes.put(EIdentificationAttributeKey.DateOfIssue.toString(), getDateOfIssue());
        }
        if (getNationality() != null) {
            attributes.put(EIdentificationAttributeKey.Nationality.toString(), getNationality());
        }
        if (getPassportNum() != null) {
            attributes.put(EIdentificationAttributeKey.PassportNum.toString(), getPassportNum());
        }
        if (getPlaceOfBirth() != null) {
            attributes.put(EIdentificationAttributeKey.PlaceOfBirth.toString(), getPlaceOfBirth());
        }
        if (getPlaceOfIssue() != null) {
            attributes.put(EIdentificationAttributeKey.PlaceOfIssue.toString(), getPlaceOfIssue());
        }
        if (getType() != null) {
            attributes.put(EIdentificationAttributeKey.Type.toString(), getType());
        }
        if (getMother() != null) {
            attributes.put(EIdentificationAttributeKey.Mother.toString(), getMother());
        }
        if (getSpouse() != null) {
            attributes.put(EIdentificationAttributeKey.Spouse.toString(), getSpouse());
        }
        if (getFileNum() != null) {
            attributes.put(EIdentificationAttributeKey.FileNum.toString(), getFileNum());
        }
        if (getGenderr() != null) {
            attributes.put(EIdentificationAttributeKey.Gender.toString(), getGenderr());
        }
        // Name is joined with the surname when one is present;
        // Surname is also stored on its own.
        if (getName() != null) {
            // With name "A" and surname "B" the Name entry becomes "A B". With no surname it is
            // just "A". A surname without a name still adds the Surname key below, but no Name
            // key.
            attributes.put(EIdentificationAttributeKey.Name.toString(), getSurname() != null ? getName() + " " + getSurname() : getName());
        }
        if (getSurname() != null) {
            attributes.put(EIdentificationAttributeKey.Surname.toString(), getSurname());
        }
        if (getFatherName() != null) {
            attributes.put(EIdentificationAttributeKey.Father.toString(), getFatherName());
        }
        if (getYearofBirth() != null) {
            attributes.put(EIdentificationAttributeKey.YearOfBirth.toString(), getYearofBirth());
        }
        if (getDob() != null) {
            attributes.put(EIdentificationAttributeKey.DateOfBirth.toString(), getDob());
        }

        if (getAddres() != null) {
            attributes.put(EIdentificationAttributeKey.Address.toString(), getAddres());
        }

        // Only careOf and district are dropped here. State and city are removed in the Aadhaar map
        // but stay in the passport AddressSplit string.
        if (getAddressSplit() != null) {
            try {
                String jsonResponse = NetworkRepository.getInstance(DIY.getInstance().getContext()).getGson().toJson(getAddressSplit());
                JSONObject addressAttr = new JSONObject(jsonResponse);
                if (addressAttr.has("careOf")) {
                    addressAttr.remove("careOf");
                }
                if (addressAttr.has("district")) {
                    addressAttr.remove("district");
                }
                attributes.put(EIdentificationAttributeKey.AddressSplit.toString(), addressAttr.toString());
            } catch (JSONException e) {

            }

        }
        if (getPinNo() != null) {
            attributes.put(EIdentificationAttributeKey.Postalcode.toString(), getPinNo());
        }
        return attributes;
    }

    public KYCAddressModel getAddressSplit() {
        return addressSplit;
    }
    /**
     * Each getter unwraps its KYCModel and returns null when the key was absent in the JSON.
     * Callers test for null rather than for the wrapper, and a present wrapper with a null value
     * reads the same as a missing one.
     */
    public String getAadhaarNo() {
        return aadhaarNo != null ? aadhaarNo.value : null;
    }

    public String getAddres() {
        return addres != null ? addres.value : null;
    }

    public String getCountryCode() {
        return countryCode != null ? countryCode.value : null;
    }

    public String getDateOfIssue() {
        return dateOfIssue != null ? dateOfIssue.value : null;
    }

    public String getType() {
        return type != null ? type.value : null;
    }

    public String getDob() {
        return dob != null ? dob.value : null;
    }

    public String getDoe() {
        return doe != null ? doe.value : null;
    }

    public String getFatherName() {
        return fatherName != null ? fatherName.value : null;
    }


    /**
     * After either the Aadhaar or the passport builder has run, this returns the mapped enum name
     * rather than the raw "M" or "F" letter.
     */
    public String getGenderr() {
        return genderr != null ? genderr.value : null;
    }

    public String getHusband() {
        return husband != null ? husband.value : null;
    }

    public String getMother() {
        return mother != null ? mother.value : null;
    }

    public String getName() {
        return namee != null ? namee.value : null;
    }

    public String getNationality() {
        return nationality != null ? nationality.value : null;
    }

    public String getFileNum() {
        return fileNum != null ? fileNum.value : null;
    }

    public String getPanNo() {
        return panNo != null ? panNo.value : null;
    }

    public String getPassportNum() {
        return passportNum != null ? passportNum.value : null;
    }

    public String getPhone() {
        return phone != null ? phone.value : null;
    }

    public String getPinNo() {
        return pinNo != null ? pinNo.value : null;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth != null ? placeOfBirth.value : null;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue != null ? placeOfIssue.value : null;
    }

    public String getSpouse() {
        return spouse != null ? spouse.value : null;
    }

    public String getSurname() {
        return surname != null ? surname.value : null;
    }

    public String getYearofBirth() {
        return yearofBirth != null ? yearofBirth.value : null;
    }

    /**
     * Each setter replaces the wrapper with a fresh KYCModel instead of editing the old one.
     * Passing null still leaves a non-null wrapper, whose getter then returns null.
     */
    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = new KYCModel();
        this.aadhaarNo.value = aadhaarNo;
    }

    public void setAddres(String addres) {
        this.addres = new KYCModel();
        this.addres.value = addres;
    }

    public void setAddressSplit(KYCAddressModel addressSplit) {
        this.addressSplit = addressSplit;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = new KYCModel();
        this.countryCode.value = countryCode;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = new KYCModel();
        this.dateOfIssue.value = dateOfIssue;
    }

    public void setDob(String dob) {
        this.dob = new KYCModel();
        this.dob.value = dob;
    }

    public void setDoe(String doe) {
        this.doe = new KYCModel();
        this.doe.value = doe;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = new KYCModel();
        this.fatherName.value = fatherName;
    }


    public void setGenderr(String genderr) {
        this.genderr = new KYCModel();
        this.genderr.value = genderr;
    }

    public void setHusband(String husband) {
        this.husband = new KYCModel();
        this.husband.value = husband;
    }

    public void setMother(String mother) {
        this.mother = new KYCModel();
        this.mother.value = mother;
    }

    public void setName(String name) {
        this.namee = new KYCModel();
        this.namee.value = name;
    }

    public void setNationality(String nationality) {
        this.nationality = new KYCModel();
        this.nationality.value = nationality;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = new KYCModel();
        this.fileNum.value = fileNum;
    }

    public void setPanNo(String panNo) {
        this.panNo = new KYCModel();
        this.panNo.value = panNo;
    }

    public void setPassportNum(String passportNum) {
        this.passportNum = new KYCModel();
        this.passportNum.value = passportNum;
    }

    public void setPhone(String phone) {
        this.phone = new KYCModel();
        this.phone.value = phone;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = new KYCModel();
        this.pinNo.value = pinNo;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = new KYCModel();
        this.placeOfBirth.value = placeOfBirth;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = new KYCModel();
        this.placeOfIssue.value = placeOfIssue;
    }

    public void setSpouse(String spouse) {
        this.spouse = new KYCModel();
        this.spouse.value = spouse;
    }

    public void setSurname(String surname) {
        this.surname = new KYCModel();
        this.surname.value = surname;
    }

    public void setType(String type) {
        this.type = new KYCModel();
        this.type.value = type;
    }

    public void setYearofBirth(String yearofBirth) {
        this.yearofBirth = new KYCModel();
        this.yearofBirth.value = yearofBirth;
    }

    /**
     * Non-static inner class holding one field's text. The outer class reads and writes its
     * private value directly, which Java permits for nested classes.
     */
    public class KYCModel {

        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

}
