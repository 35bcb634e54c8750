/*
 * Sends a feedback message by copying the five strings unchanged into a Data body for the
 * sendFeedback call, which RetrofitAPI maps to a PUT. The class is abstract, so a caller overrides
 * the result handling in an anonymous subclass and then calls doRequest.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class SendFeedbackRequester extends BaseRequester<MessageDto> {

    /**
     * Passes true for both flags, in the positions SendNotificationTokenRequester names showLoader
     * and showError.
     */
    public SendFeedbackRequester(String feedbackSubject, String feedbackMessage, String feedbackName, String feedbackEmail, String feedbackInfo) {
        initRequester(RetrofitClient.getApi().sendFeedback(new Data(feedbackSubject, feedbackMessage, feedbackName, feedbackEmail, feedbackInfo)), MyApplication.context, true, true);
    }

    public class Data {
        public String subject;
        public String message;
        public String name;
        public String email;
        public String info;

        public Data(String subject, String message, String name, String email, String info) {
            this.subject = subject;
            this.message = message;
            this.name = name;
            this.email = email;
            this.info = info;
        }
    }
}
