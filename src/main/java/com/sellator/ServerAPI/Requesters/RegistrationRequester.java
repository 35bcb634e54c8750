/*
 * Registers a new account by packing the sign-up form into a Data body, together with local
 * premium, offline purchase and trainer state, and handing the resulting registration call to
 * initRequester. The class is abstract, so a caller subclasses it to handle the ProfileDto result
 * and then starts it with doRequest, as Utils does with other requesters.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Models.TrainersModel;
import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;
import com.sellator.Utils.Utils;

import java.util.ArrayList;
import java.util.Map;

public abstract class RegistrationRequester extends BaseRequester<ProfileDto> {

    /**
     * Passes true for both flags, in the positions SendNotificationTokenRequester names showLoader
     * and showError.
     */
    public RegistrationRequester(String userName, String userEmail, String userPassword, String userPasswordConfirmation) {
        initRequester(RetrofitClient.getApi().registration(new Data(userName, userEmail, userPassword, userPasswordConfirmation)), MyApplication.context, true, true);
    }

    public class Data {
        public String name;
        public String email;
        public String password;
        public String passwordConfirmation;
        public String premiumDateExpiration;
        public ArrayList<Map<String, Object>> purchases;
        public Map<String, Object> trainers;

        public Data(String userName, String userEmail, String userPassword, String userPasswordConfirmation) {
            this.name = userName;
            this.email = userEmail;
            // Both password fields go out Base64-encoded through Utils.toBase64, so the server
            // receives the encoded text and not the raw strings.
            this.password = Utils.shared().toBase64(userPassword);
            this.passwordConfirmation = Utils.shared().toBase64(userPasswordConfirmation);
            // This is null when PremiumModel has no expiration date, because dateToServer returns
            // null for a null date.
            this.premiumDateExpiration = Utils.shared().dateToServer(PremiumModel.shared().premiumDateExpiration());
            this.purchases = PremiumOfflineDaysModel.shared().getPurchases();
            // Trainer data is exported under the new user's email, whereas SendTrainersRequester
            // passes null here.
            this.trainers = TrainersModel.shared().dataForExport(userEmail);
        }
    }
}
