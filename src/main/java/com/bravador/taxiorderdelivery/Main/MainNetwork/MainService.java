/*
 * Declares the Retrofit endpoints the provider's main screens use to list orders, switch
 * availability, and load, open and send client chat messages. Each method returns an unexecuted
 * Call, and nothing is sent until the caller enqueues or executes it. Every call carries an
 * Authorization header and an X-localization header. The two headers sit in different argument
 * positions from one method to the next, so each caller must follow that method's own signature.
 */
package com.bravador.taxiorderdelivery.Main.MainNetwork;

import com.bravador.taxiorderdelivery.Model.ChattResponse.ChattResponse;
import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.MyConversationsResponse;
import com.bravador.taxiorderdelivery.Model.OpenChattResponse.OpenChattResponse;
import com.bravador.taxiorderdelivery.Model.OrdersResponse.Orders;
import com.bravador.taxiorderdelivery.Model.SendMessageResponse.SendMessageResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainService {

    //conversations
    @GET("provider/client/chat")
    Call<MyConversationsResponse> getConversations(@Header("Authorization") String token, @Header("X-localization") String localization, @Query("page") int page);

    //have same url

    @GET("provider/orders")
    Call<Orders> getOrders(@Header("X-localization") String localization,
                              @Header("Authorization") String token,
                              @Query("lat") double lat,
                              @Query("lng") double lng,
                              @Query("address") String address,
                              @Query("page") int page,
                              @Query("filter") String filter
    );

    /**
     * Hits the same provider/orders path as getOrders but sends only is_active. The one request
     * therefore both switches availability and returns an Orders body. The lat, lng, address, page
     * and filter parameters are not declared here, so they are left off the query string.
     */
    @GET("provider/orders")
    Call<Orders> SWitchActiveOrNot(@Header("X-localization") String localization,
                                   @Header("Authorization") String token,
                                   @Query("is_active") int is_active
    );

    /**
     * The id fills the {id} path segment and page is appended as a query. For id "12" and page 2
     * the request goes to provider/get/messages/12?page=2.
     */
    @GET("provider/get/messages/{id}")
    Call<ChattResponse> getChat(@Header("Authorization") String token, @Header("X-localization") String localization, @Path("id") String id, @Query("page") int page);

    //openChat
    @GET("provider/check/chat/{id}")
    Call<OpenChattResponse> OpenChat(@Header("Authorization") String token, @Header("X-localization") String localization, @Path("id") String id);

    //send message
    @FormUrlEncoded
    @POST("provider/send/client")
    Call<SendMessageResponse> SendMessage(@Header("X-localization") String localization, @Header("Authorization") String token, @Field("cart_id") String cartId, @Field("chat_id") String chatId, @Field("message") String message);
}
