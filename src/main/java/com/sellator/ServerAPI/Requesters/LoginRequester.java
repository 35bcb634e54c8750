/*
 * Builds a login call to either loginNative or loginGoogle, depending on Via, with indicator and
 * error display on, expecting a ProfileDto. Data always carries the email and only one credential:
 * a Base64-encoded password for custom or the token for google, leaving the other field null. Both
 * modes also attach the local premium expiry, the stored offline purchases and the trainer data
 * exported for that email, so each login also uploads local state.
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

public abstract class LoginRequester extends BaseRequester<ProfileDto> {
    // via enum
    public enum Via {
        custom,
        google
    }

    // login with
    public LoginRequester(Via via, String email, String password, String token) {
        // Both branches build the same Data and differ only in which API method receives it.
        switch (via) {
            case custom : {
                initRequester(
                        RetrofitClient.getApi().loginNative(new Data(via, email, password, token)),
                        MyApplication.context,
                        true,
                        true
                );
                break;
            }
            case google : {
                initRequester(
                        RetrofitClient.getApi().loginGoogle(new Data(via, email, password, token)),
                        MyApplication.context,
                        true,
                        true
                );
                break;
            }
        }
    }

    /**
     * Object handed to the login call; the credential fields filled depend on via.
     */
    public class Data {
        public String email;
        public String password;
        public String token;

        // additional
        public String premiumDateExpiration;
        public ArrayList<Map<String, Object>> purchases;
        public Map<String, Object> trainers;

        public Data(Via via, String email, String password, String token) {
            // email
            this.email = email;

            // password
            switch (via) {
                // Only the password is Base64-encoded here, and token stays null.
                case custom : {
                    this.password = Utils.shared().toBase64(password);
                    break;
                }
                // Only the token is kept, and password stays null.
                case google : {
                    this.token = token;
                    break;
                }
            }

            // additional
            this.premiumDateExpiration = Utils.shared().dateToServer(PremiumModel.shared().premiumDateExpiration());
            this.purchases = PremiumOfflineDaysModel.shared().getPurchases();
            this.trainers = TrainersModel.shared().dataForExport(email);
        }
    }
}
