/*
 * Declares the Retrofit endpoints the requesters call, pairing each HTTP verb and relative path
 * with a request body type and the DTO the response is parsed into. These methods only build a
 * Call. A requester's constructor passes that Call to initRequester, and nothing is sent until the
 * requester runs it. Most body types are the nested Data classes of the matching requesters, so
 * changing a Data field changes the body that endpoint receives.
 */
package com.sellator.ServerAPI.Retrofit;

import com.sellator.ServerAPI.Dto.AccessTokenDto;
import com.sellator.ServerAPI.Dto.CheckAppVersionDto;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Dto.PurchaseDto;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Requesters.ForgotPasswordRequester;
import com.sellator.ServerAPI.Requesters.LoginRequester;
import com.sellator.ServerAPI.Requesters.PurchaseOfflineRequester;
import com.sellator.ServerAPI.Requesters.PurchaseRequester;
import com.sellator.ServerAPI.Requesters.RefreshAccessTokenRequester;
import com.sellator.ServerAPI.Requesters.RegistrationRequester;
import com.sellator.ServerAPI.Requesters.RewardedAdWatchedRequester;
import com.sellator.ServerAPI.Requesters.SendFeedbackRequester;
import com.sellator.ServerAPI.Requesters.SendNotificationTokenRequester;
import com.sellator.ServerAPI.Requesters.UpdateProfileRequester;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RetrofitAPI {

    @GET("version")
    Call<CheckAppVersionDto> checkAppVersion();

    @GET("test")
    Call<MessageDto> checkConnection();

    /**
     * Native and Google login share LoginRequester.Data and both return a ProfileDto, differing
     * only in path.
     */
    @POST("user/login/custom")
    Call<ProfileDto> loginNative(@Body LoginRequester.Data data);

    @POST("user/login/google")
    Call<ProfileDto> loginGoogle(@Body LoginRequester.Data data);

    /**
     * Registration, offline purchase and feedback use PUT, while the other body-carrying endpoints
     * use POST.
     */
    @PUT("user/register")
    Call<ProfileDto> registration(@Body RegistrationRequester.Data data);

    @POST("user/update/data")
    Call<ProfileDto> updateProfile(@Body UpdateProfileRequester.Data data);

    /**
     * Logout and delete take no parameters and send no body.
     */
    @DELETE("user/logout")
    Call<MessageDto> logout();

    @DELETE("user/delete")
    Call<SuccessDto> deleteProfile();

    @POST("user/restore")
    Call<MessageDto> forgotPassword(@Body ForgotPasswordRequester.Data data);

    @POST("user/refresh")
    Call<AccessTokenDto> refreshAccessToken(@Body RefreshAccessTokenRequester.Data data);

    /**
     * Takes a plain map instead of a Data class, matching what TrainersModel.dataForExport
     * returns.
     */
    @POST("user/stats/save")
    Call<SuccessDto> sendTrainers(@Body Map<String, Object> data);

    @POST("purchase/save")
    Call<PurchaseDto> purchase(@Body PurchaseRequester.Data data);

    @PUT("purchase/offline")
    Call<SuccessDto> purchaseOffline(@Body PurchaseOfflineRequester.Data data);

    @PUT("feedback/send")
    Call<MessageDto> sendFeedback(@Body SendFeedbackRequester.Data data);

    @POST("notification/save/token")
    Call<MessageDto> sendNotificationToken(@Body SendNotificationTokenRequester.Data data);

    @POST("trainers/rewarded/watched")
    Call<SuccessDto> rewardedAdWatched(@Body RewardedAdWatchedRequester.Data data);
}
