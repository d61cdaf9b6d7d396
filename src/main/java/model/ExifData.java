/*
 * Holds one image's EXIF tags as text, plus its location as two floats. Each field is written only
 * through its own setter. Text fields stay null until set.
 */
package model;

/**
 * The EXIF tags read from a captured image, sent along with it.
 */
public class ExifData {
    private String aperture;
    private String datetime;
    private String exposureTime;
    private String flash;
    private String focalLength;
    private String iso;
    private String make;
    private String model;
    private String whiteBalance;
    private String userComment;
    /**
     * Latitude and longitude are primitive floats, so a location that is never set reads as 0
     * rather than null.
     */
    private float latitude;
    private float longitude;

    public void setAperture(String aperture) {
        this.aperture = aperture;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setWhiteBalance(String whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
