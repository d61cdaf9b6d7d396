package com.cynolin.uao.model;

/**
 * A postal code with its city and state, flattened from the Geography tree by the pincode lookup.
 */
public class GeographyFlat {
    private Integer id;
    private String city;
    private String state;

    /**
     * Told the result of a pincode lookup.
     */
    public interface IGeographyListener {
        void onGeographySuccess(GeographyFlat geographyFlat);

        void onGeographyFailed();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
