package models;

import java.util.Date;

/**
 * The IP info API's answer, stamped with when it was fetched so a cached copy can stand in later.
 */
public class IpInfo {
    private Date createdAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
