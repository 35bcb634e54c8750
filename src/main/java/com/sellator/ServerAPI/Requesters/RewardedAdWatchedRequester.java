/*
 * Tells the server that a rewarded ad was watched, sending the training type and the trainer
 * count. Both flags passed to initRequester are false, in the positions
 * SendNotificationTokenRequester names showLoader and showError.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class RewardedAdWatchedRequester extends BaseRequester<SuccessDto> {

    public RewardedAdWatchedRequester(TrainingModel.TrainingType type, Integer trainersCount) {
        initRequester(RetrofitClient.getApi().rewardedAdWatched(new Data(type, trainersCount)), MyApplication.context, false, false);
    }

    public class Data {
        public Integer trainersCount;
        public String trainersType;

        public Data(TrainingModel.TrainingType type, Integer trainersCount) {
            this.trainersCount = trainersCount;
            // The enum is sent as the string returned by TrainingModel.TrainingTypeRawValue.
            this.trainersType = TrainingModel.TrainingTypeRawValue(type);
        }
    }
}
