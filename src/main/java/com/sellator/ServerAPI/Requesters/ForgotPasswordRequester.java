/*
 * Sends the forgot-password call for one email with indicator and error display on, expecting a
 * MessageDto.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class ForgotPasswordRequester extends BaseRequester<MessageDto> {

    public ForgotPasswordRequester(String email) {
        initRequester(
                RetrofitClient.getApi()
                        .forgotPassword(new Data(email)),
                MyApplication.context,
                true,
                true
        );
    }

    /**
     * Wraps the email in the object handed to forgotPassword.
     */
    public class Data {
        public String email;

        public Data(String email) {
            this.email = email;
        }
    }
}
