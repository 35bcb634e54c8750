/*
 * Uploads the exported trainer data as a raw map body with no Data wrapper. It passes null to
 * dataForExport where registration passes the user's email, and both flags are false.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.Models.TrainersModel;
import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class SendTrainersRequester extends BaseRequester<SuccessDto> {

    public SendTrainersRequester() {
        initRequester(RetrofitClient.getApi().sendTrainers(TrainersModel.shared().dataForExport(null)), MyApplication.context, false, false);
    }
}
