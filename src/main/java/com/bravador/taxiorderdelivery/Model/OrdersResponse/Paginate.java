package com.bravador.taxiorderdelivery.Model.OrdersResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A page position as the server answers it: total is the number of pages. The orders screens also
 * keep their own counter in it, advancing it with increasePage after each loaded page.
 */
public class Paginate {
    @SerializedName("current_page")
    int currentPage;
    int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void increasePage() {
        currentPage++;
    }
}
