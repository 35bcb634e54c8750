/*
 * Reports an offline purchase with no indicator and no error display, so any failure is silent.
 * Data records the purchase id plus the device model from the DeviceName library, the Android
 * release string, the app version and the current date formatted for the server.
 */
package com.sellator.ServerAPI.Requesters;

import android.os.Build;

import com.jaredrummler.android.device.DeviceName;
import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;
import com.sellator.Utils.Utils;

public abstract class PurchaseOfflineRequester extends BaseRequester<SuccessDto> {

    public PurchaseOfflineRequester(String purchaseId) {
        initRequester(
                RetrofitClient.getApi()
                        .purchaseOffline(new Data(purchaseId)),
                MyApplication.context,
                false,
                false
        );
    }

    /**
     * Snake_case field names, unlike the camelCase Data classes of the other requesters.
     */
    public class Data {
        public String purchase_id;
        public String device_model;
        public String os_version;
        public String app_version;
        public String purchase_date;

        public Data(String purchaseId) {
            this.purchase_id = purchaseId;
            this.device_model = DeviceName.getDeviceName();
            this.os_version = Build.VERSION.RELEASE;
            this.app_version = Utils.shared().getCurrentVersion();
            // The date is taken when Data is built in the constructor, not when doRequest later
            // sends it.
            this.purchase_date = Utils.shared().dateToServer(Utils.shared().getCurrentDate());
        }
    }
}
