/*
 * Declares the Retrofit calls for a provider's orders: listing pages of orders, fetching one
 * order's details by two routes, offering a price, rating the client, and finishing an order with
 * an image upload. Every call takes a language value, sent as the X-localization header, and an
 * Authorization header value, so the caller supplies both on each call. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrdersNetwork;

import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrders;
import com.bravador.taxiorderdelivery.Model.OrderAcceptedResponse.OrderAcceptedResponse;
import com.bravador.taxiorderdelivery.Model.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.taxiorderdelivery.Model.OrderRateResponse.OrderRateResponse;
import com.bravador.taxiorderdelivery.Model.OrderWatingResponse.OrderWatingResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyOrdersService {

    /**
     * The id fills the {id} path segment. The response type is the same as orderDetailsHome, but
     * the path differs.
     */
    @GET("provider/gat/my/order/{id}")
    Call<OrderDetailsResponse> orderDetails(@Path("id")int id,
                                            @Header("X-localization") String language,
                                            @Header("Authorization") String token);

    /**
     * The filter varargs are sent as one repeated filter[] query parameter per value, and with no
     * filters none is added. For example, page 2 with filters a and b gives
     * page=2&filter[]=a&filter[]=b, with the brackets URL-encoded.
     */
    @GET("provider/my/orders")
    Call<MyOrders> getOrders(@Header("X-localization") String language,
                             @Header("Authorization") String token,
                             @Query("page") int page,
                             @Query("filter[]") String... filter);

    /**
     * The form body holds only price, sent as text, so any formatting of the amount is up to the
     * caller.
     */
    @FormUrlEncoded
    @POST("provider/provide/offer/{id}")
    Call<OrderWatingResponse> providerOfferWating(@Path("id") int id,
                                                  @Header("X-localization") String language,
                                                  @Header("Authorization") String authorization,
                                                  @Field("price") String price);

    /**
     * The rating goes in the query string of a GET rather than in a body, so 4.5 is sent as
     * value=4.5.
     */
    @GET("provider/rate/client/{id}")
    Call<OrderRateResponse> rateOrder(@Path("id") int id,
                                      @Header("X-localization") String language,
                                      @Header("Authorization") String authorization,
                                      @Query("value") float value);

    @Multipart
    @POST("provider/finish/order/{id}")
    Call<OrderAcceptedResponse> providerAcceptedOrder(@Path("id") int id,
                                                      @Header("X-localization") String language,
                                                      @Header("Authorization") String authorization,
                                                      @Part MultipartBody.Part image);

    @GET("provider/get/order/{id}")
    Call<OrderDetailsResponse> orderDetailsHome(@Path("id") int id,
                                                @Header("X-localization") String language,
                                                @Header("Authorization") String authorization);
}
