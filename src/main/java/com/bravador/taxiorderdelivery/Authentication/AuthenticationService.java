/*
 * Retrofit interface for the provider-side authentication endpoints: login, registration, the
 * forgotten-password steps with their code requests, and the lists of banks, cars and intro
 * screens. Every method except allBanks and allCars sends the user's language in the
 * X-localization header. Form-encoded methods send plain fields, while registration is multipart
 * so that it can carry four image parts alongside the text values.
 */
package com.bravador.taxiorderdelivery.Authentication;

import com.bravador.taxiorderdelivery.Authentication.Intro.IntroResponse.IntroResponse;
import com.bravador.taxiorderdelivery.Model.AllBanksResponse.AllBanksResponse;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.AllCarsResponse;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.Model.ResendCodeResponse.ResendCodeResponse;
import com.bravador.taxiorderdelivery.Model.ResetPasswordResponse.ResetPasswordResponse;
import com.bravador.taxiorderdelivery.Model.SendCodeToProviderResponse.SendCodeToProvider;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AuthenticationService {

    /**
     * Sends phone, password and the fcm_token_android value as form fields, and parses the reply
     * as User, the same type that registration returns.
     */
    @FormUrlEncoded
    @POST("auth/login/Provider")
    Call<User> login(@Header("X-localization") String localization,
                     @Field("phone") String phone,
                     @Field("password") String password,
                     @Field("fcm_token_android") String fcm_token_android);


    @FormUrlEncoded
    @POST("auth/forget/Provider")
    Call<ForgetPasswordResponse> forgetPassword(@Header("X-localization") String localization,
                                                @Field("phone") String phone);

    /**
     * Asks the server to send the reset code to the phone again. This posts to a different path
     * from sendCodeToProvider and has its own response type.
     */
    @FormUrlEncoded
    @POST("auth/reset/code/Provider")
    Call<ResendCodeResponse> resendCode(@Header("X-localization") String localization,
                                        @Field("phone") String phone);

    /**
     * Last step of the reset. The phone and the verification_code from the earlier step must
     * accompany the new password.
     */
    @FormUrlEncoded
    @POST("auth/reset/Provider")
    Call<ResetPasswordResponse> resetPassword(@Header("X-localization") String localization,
                                              @Field("phone") String phone,
                                              @Field("verification_code") String verification_code,
                                              @Field("password") String password
    );

    /**
     * Sent without the X-localization header, like allCars, unlike the calls that take a
     * localization argument.
     */
    @GET("auth/banks/Provider")
    Call<AllBanksResponse> allBanks();

    @GET("auth/cars/Provider")
    Call<AllCarsResponse> allCars();

    @GET("intro")
    Call<IntroResponse> getIntro(@Header("X-localization") String localization);

    /**
     * Retrofit turns each named String part into a request body with its configured converter. The
     * four unnamed MultipartBody.Part arguments must already carry their own part names and file
     * bodies.
     */
    @Multipart
    @POST("auth/register/Provider")
    Call<User> SignUp(@Header("X-localization") String localization,
                      @Part("name") String name,
                      @Part("email") String email,
                      @Part("password") String password,
                      @Part("phone") String phone,
                      @Part("fcm_token_android") String fcm_token_android,
                      @Part("identity_num") String identity_num,
                      @Part("car_model") String car_model,
                      @Part("car_id") String car_id,
                      @Part("bank_number") String bank_number,
                      @Part("bank_name") String bank_name,
                      @Part MultipartBody.Part img_national_id_photo_front,
                      @Part MultipartBody.Part img_national_id_photo_back,
                      @Part MultipartBody.Part img_car_photo_front,
                      @Part MultipartBody.Part img_car_photo_back);

    /**
     * Posts only the phone to request a code. The reply is parsed as SendCodeToProvider, a type
     * separate from the resend-code reply.
     */
    @FormUrlEncoded
    @POST("auth/send/code/Provider")
    Call<SendCodeToProvider> sendCodeToProvider(@Header("X-localization") String localization,
                                                                  @Field("phone") String phone);




}
