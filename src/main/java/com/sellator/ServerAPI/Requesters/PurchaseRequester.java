/*
 * Sends a purchase call carrying one identifier, with indicator and error display on, expecting a
 * PurchaseDto.
 */
package com.sellator.ServerAPI.Requesters;

import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.PurchaseDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public abstract class PurchaseRequester extends BaseRequester<PurchaseDto> {

    public PurchaseRequester(String identifier) {
        initRequester(
                RetrofitClient.getApi().purchase(new Data(identifier)),
                MyApplication.context,
                true,
                true
        );
    }

    /**
     * Wraps the purchase identifier in the object handed to the purchase call.
     */
    public class Data {
        public String identifier;

        public Data(String identifier) {
            this.identifier = identifier;
        }
    }
}
