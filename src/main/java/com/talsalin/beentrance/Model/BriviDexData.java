/*
 * Holds one subscription package entry that Gson reads from JSON, with each field tied to a key
 * such as package_name or ref by @SerializedName. The getters and setters only pass those values
 * through.
 */
package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriviDexData implements Serializable {

    @SerializedName("package_name")
    private String packageName;
    @SerializedName("period")
    private int period;
    @SerializedName("price")
    private int price;
    @SerializedName("ref")
    private String referenceCode;
    /**
     * The formatted_period key fills timePeriod, a text value kept beside the numeric period
     * field. The two are set independently, and nothing here keeps them in step.
     */
    @SerializedName("formatted_period")
    private String timePeriod;

    public String getPackageName() {
        return packageName;
    }

    public int getPeriod() {
        return period;
    }

    public int getPrice() {
        return price;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
