/*
 * A subscription id and expiration date; with no annotations, Gson's default naming would use the
 * field names, including expiration_date, as the JSON keys.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;

public class SubscriptionData implements Serializable {

    private int id;
    /**
     * Kept as an unparsed string.
     */
    private String expiration_date;

    public String getExpiration_date() {
        return expiration_date;
    }

    public int getId() {
        return id;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setId(int id) {
        this.id = id;
    }
}
