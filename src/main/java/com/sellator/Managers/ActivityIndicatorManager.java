/*
 * Wraps one cancellable spinner ProgressDialog built on the application-wide context. show and
 * hide post to the UI thread by casting that context to MainActivity, and a user cancel is passed
 * to the optional delegate.
 */
package com.sellator.Managers;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sellator.Activities.MainActivity;
import com.sellator.MyApplication;
import com.sellator.R;

public class ActivityIndicatorManager {

    ProgressDialog progressDialog;
    public interface ProgressDialogDelegate {
       void onCancel();
    }

    public ActivityIndicatorManager(ProgressDialogDelegate delegate){
        progressDialog = new ProgressDialog(MyApplication.context, R.style.ProgressDialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touches outside the dialog do nothing, but the back key still cancels it and fires the
        // listener below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // IAPManager passes a null delegate, so a cancel then only closes the dialog.
                if(delegate != null) {
                    delegate.onCancel();
                }
            }
        });
    }

    public void show() {
        // Any exception, including a ClassCastException when the context is not a MainActivity, is
        // swallowed and nothing is shown.
        try {
            ((MainActivity) MyApplication.context).runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void hide() {
        try {
            ((MainActivity) MyApplication.context).runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ignored) { }
    }
}
