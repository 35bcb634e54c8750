/*
 * Sends the delete-profile call with a loading indicator and error display both on, expecting a
 * SuccessDto.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class DeleteProfileRequester extends BaseRequester<SuccessDto> {
    public DeleteProfileRequester() {
        initRequester(
                RetrofitClient.getApi().deleteProfile(),
                MyApplication.context,
                true,
                true
        );
    }
}
