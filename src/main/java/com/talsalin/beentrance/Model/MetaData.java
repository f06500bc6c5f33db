package com.talsalin.beentrance.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Where a page stands among the pages of a list.
 */
public class MetaData implements Serializable {

    /**
     * Both counts stay 0 when the reply omits them. Compare currentPage with totalPages to tell
     * whether more pages remain.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("total_pages")
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
