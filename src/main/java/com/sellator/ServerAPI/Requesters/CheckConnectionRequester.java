/*
 * Sends the connection-check call, expecting a MessageDto; errors are always shown and the caller
 * chooses whether an indicator appears.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class CheckConnectionRequester extends BaseRequester<MessageDto> {
    public CheckConnectionRequester(boolean isActivityIndicatorNeeded) {
        initRequester(
                RetrofitClient.getApi().checkConnection(),
                MyApplication.context,
                isActivityIndicatorNeeded,
                true
        );
    }
}
