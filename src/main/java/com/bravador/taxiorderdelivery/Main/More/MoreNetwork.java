/*
 * Declares the Retrofit endpoints behind the More section: the contact message, about and terms
 * pages, paged notifications, profile editing, push token registration and logout. Each method
 * returns an unexecuted Call that the caller enqueues. Several methods post to the same
 * auth/profile/Provider path and differ only in the form or multipart fields they send. The server
 * therefore sees each of them as a profile update with a different set of fields. About, Terms and
 * TermsProvider send no Authorization header.
 */
package com.bravador.taxiorderdelivery.Main.More;

import com.bravador.taxiorderdelivery.Model.AboutResponse.AboutResponse;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.Model.GeneralResponse;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.NotificationResponse;
import com.bravador.taxiorderdelivery.Model.TermsAndConditionResponse.TermsAndConditionResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MoreNetwork {

    //contact us
    @FormUrlEncoded
    @POST("contact/Provider")
    Call<GeneralResponse> contactUs(@Header("Authorization") String token, @Header("X-localization") String localization, @Field("message") String message);

    //about
    @GET("about")
    Call<AboutResponse> About(@Header("X-localization") String localization);


    //terms and condition
    @GET("terms")
    Call<TermsAndConditionResponse> Terms(@Header("X-localization") String localization);

    /**
     * Returns the same response type as Terms but uses the provider-specific path.
     */
    @GET("terms/Provider")
    Call<TermsAndConditionResponse> TermsProvider(@Header("X-localization") String localization);

    //Notification
    @GET("provider/notifications")
    Call<NotificationResponse> Notification(@Header("X-localization") String localization,
                                            @Header("Authorization") String token,
                                            @Query("page") int page);

    //UpdateProfile
    @Multipart
    @POST("auth/profile/Provider")
    Call<User> UploadProfileImage(@Header("X-localization") String localization,
                                  @Header("Authorization") String token,
                                  @Part MultipartBody.Part file);

    /**
     * No X-localization header is sent here, unlike the image upload to the same path.
     */
    @FormUrlEncoded
    @POST("auth/profile/Provider")
    Call<User> UpdateUserProfile(@Header("Authorization") String token, @Field("name") String name,
                                 @Field("email") String email,
                                 @Field("phone") String phone,
                                 @Field("identity_num") String identity_num,
                                 @Field("car_model") String car_model,
                                 @Field("car_id") String car_id
    );

    /**
     * Sends the full profile again along with password, password_confirmation and old_password,
     * all nine as form fields. Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("auth/profile/Provider")
    Call<User> UpdateUserPassword(@Header("Authorization") String token, @Field("name") String name,
                                  @Field("email") String email,
                                  @Field("phone") String phone,
                                  @Field("identity_num") String identity_num,
                                  @Field("car_model") String car_model,
                                  @Field("car_id") String car_id,
                                  @Field("password") String password,
                                  @Field("password_confirmation") String password_confirmation,
                                  @Field("old_password") String old_password
    );

    /**
     * Sends only the push token field to the profile path, so this request carries no name, email
     * or other profile fields.
     */
    @FormUrlEncoded
    @POST("auth/profile/Provider")
    Call<User> UpdateUserToken(@Header("Authorization") String token,
                               @Field("fcm_token_android") String fcm_token_android
    );

    //logout

    @POST("auth/logout/Provider")
    Call<GeneralResponse> logout(
            @Header("Authorization") String token,
            @Header("X-localization") String localization);
}
