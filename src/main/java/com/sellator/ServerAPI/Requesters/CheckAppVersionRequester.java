package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.CheckAppVersionDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

/**
 * Version check with no indicator and no error messages, so any failure is silent and never
 * reaches success.
 */
public abstract class CheckAppVersionRequester extends BaseRequester<CheckAppVersionDto> {
    public CheckAppVersionRequester() {
        initRequester(
                RetrofitClient.getApi().checkAppVersion(),
                MyApplication.context,
                false,
                false
        );
    }
}
