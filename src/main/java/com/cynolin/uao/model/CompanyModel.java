package com.cynolin.uao.model;

import java.util.List;

/**
 * The company search's answer: the companies whose names match, under "companies".
 */
public class CompanyModel {
    private List<Company> companies;

    public List<Company> getCompanies() {
        return companies;
    }
}
