/*
 * Submits profile changes. Name and email are sent as given, while the current, new and
 * confirmation passwords are each Base64-encoded through Utils.toBase64. The updateProfile call
 * then goes to initRequester with both flags true, and the response is a ProfileDto, the same type
 * registration returns.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;
import com.sellator.Utils.Utils;

public abstract class UpdateProfileRequester extends BaseRequester<ProfileDto> {

    public UpdateProfileRequester(String name, String email, String password, String passwordNew, String passwordConfirmation) {
        initRequester(RetrofitClient.getApi().updateProfile(new Data(name, email, password, passwordNew, passwordConfirmation)), MyApplication.context, true, true);
    }

    public class Data {
        public String name;
        public String email;
        public String password;
        public String passwordNew;
        public String passwordConfirmation;

        public Data(String name, String email, String password, String passwordNew, String passwordConfirmation) {
            this.name = name;
            this.email = email;
            this.password = Utils.shared().toBase64(password);
            this.passwordNew = Utils.shared().toBase64(passwordNew);
            this.passwordConfirmation = Utils.shared().toBase64(passwordConfirmation);
        }
    }
}
