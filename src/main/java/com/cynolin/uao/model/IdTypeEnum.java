package com.cynolin.uao.model;

/**
 * Lists ID image types in two forms: lowercase snake_case constants and PascalCase constants.
 */
public enum IdTypeEnum {

    pan,
    aadhaar_front_bottom,
    aadhaar_back,
    aadhaar_front_top,

    Pan,
    /**
     * The multiword PascalCase constants override toString to give spaced labels, while Pan and
     * the lowercase ones print their name. valueOf still needs the unspaced name.
     */
    AadhaarFrontBottom{
        @Override
        public String toString() {
            return "Aadhaar Front Bottom";
        } },
    AadhaarBack{
        @Override
        public String toString() {
            return "Aadhaar Back";
        } },
    AadhaarFrontTop{
        @Override
        public String toString() {
            return "Aadhaar Front Top";
        } },
    PassportBack{
        @Override
        public String toString() {
            return "Passport Back";
        } },
    PassportFront{
        @Override
        public String toString() {
            return "Passport Front";
        } }

}
