/*
 * Sends a refresh-token call with indicator and error display on, expecting an AccessTokenDto with
 * the new tokens.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.AccessTokenDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class RefreshAccessTokenRequester extends BaseRequester<AccessTokenDto> {

    public RefreshAccessTokenRequester(String refreshToken) {
        initRequester(
                RetrofitClient.getApi().refreshAccessToken(new Data(refreshToken)),
                MyApplication.context,
                true,
                true
        );
    }

    /**
     * The field named refresh carries the refresh token passed to the constructor.
     */
    public class Data {
        public String refresh;

        public Data(String refresh) {
            this.refresh = refresh;
        }
    }
}
