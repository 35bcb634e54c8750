/*
 * Sends the logout call with a loading indicator and error display on, expecting a MessageDto.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class LogoutRequester extends BaseRequester<MessageDto> {
    public LogoutRequester() {
        initRequester(
                RetrofitClient.getApi().logout(),
                MyApplication.context,
                true,
                true
        );
    }
}
