/*
 * Uploads a push notification token and, unlike the other requesters here, lets the caller choose
 * both flags. Utils.sendTokenRequest uses it with both flags false and marks the profile's token
 * as sent only on success.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class SendNotificationTokenRequester extends BaseRequester<MessageDto> {

    public SendNotificationTokenRequester(String token, boolean showLoader, boolean showError) {
        initRequester(RetrofitClient.getApi().sendNotificationToken(new Data(token)), MyApplication.context, showLoader, showError);
    }

    public class Data {
        public String token;

        public Data(String token) {
            this.token = token;
        }
    }
}
