/*
 * Wraps one Retrofit call for a response type derived from BaseDto. A subclass constructor passes
 * the call, a context and two flags to initRequester, and the caller then runs doRequest.
 * doRequest optionally checks connectivity, passes the call to the completionTask hook, optionally
 * shows a cancellable indicator, and enqueues the call. Only a successful response with a non-null
 * body reaches the abstract success; every other outcome goes to failure, which shows a toast, or
 * to a forced-logout dialog on HTTP 401. With isShowError false, the connectivity check and every
 * error path are skipped, so failures stay silent.
 */
package com.sellator.ServerAPI.Requesters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.sellator.Managers.ActivityIndicatorManager;
import com.sellator.MyApplication;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.BaseDto;
import com.sellator.Utils.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRequester<T extends BaseDto> {
    /**
     * These four fields are set only by initRequester, which must run before doRequest
     * dereferences call and context.
     */
    private Call<T> call;
    private Context context;
    private boolean isActivityIndicatorNeeded;
    private boolean isShowError;

    // ================================ Initialization
    protected void initRequester(Call<T> call, Context context, boolean isActivityIndicatorNeeded, boolean isShowError) {
        this.call = call;
        this.context = context;
        this.isActivityIndicatorNeeded = isActivityIndicatorNeeded;
        this.isShowError = isShowError;
    }

    // ================================ Public
    public void doRequest() {
        // checking for internet connection
        if (isShowError && !isInternetConnected()) {
            // The request is never enqueued in this case, so success cannot run. With isShowError
            // false this check is skipped and the request is sent offline anyway.
            failure(context.getString(R.string.no_internet_connection));
            return;
        }

        // make task
        completionTask(call);

        // activity indicator
        final ActivityIndicatorManager activityIndicatorManager;

        // By this point completionTask has already received the call, before anything is enqueued.
        if (isActivityIndicatorNeeded) {
            // Cancelling the indicator cancels the call, and onFailure then sees isCanceled and
            // stays silent.
            activityIndicatorManager = new ActivityIndicatorManager(new ActivityIndicatorManager.ProgressDialogDelegate() {
                @Override
                public void onCancel() {
                    call.cancel();
                }
            });
            activityIndicatorManager.show();
        } else {
            // Left null when no indicator is wanted; every later use is guarded by the same flag.
            activityIndicatorManager = null;
        }

        // send request
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // hide activity indicator
                if (isActivityIndicatorNeeded) {
                    // The indicator is hidden before any result handling, on this path and on the
                    // failure path.
                    activityIndicatorManager.hide();
                }

                // response
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && isShowError) {
                    // show alert, logout automatically
                    new AlertDialog.Builder(MyApplication.context)
                            .setTitle(R.string.warning)
                            .setMessage(context.getString(R.string.authorize_again))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                // For a 401 with errors shown, neither success nor failure runs,
                                // and the dialog cannot be dismissed except by OK, which logs out.
                                // With isShowError false, a 401 falls to the non-successful branch
                                // and is silent.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // logout
                                    Utils.shared().logout();
                                }
                            })
                            .setCancelable(false)
                            .show();
                } else {
                    // A 2xx code with a null body is reported as try_later when errors are shown.
                    if (response.isSuccessful()) {
                        // prepare
                        T dto = response.body();

                        if (dto != null) {
                            // success
                            success(dto);
                        } else {
                            if (isShowError) {
                                failure(context.getString(R.string.try_later));
                            }
                        }
                    } else {
                        if (isShowError) {
                            // For a non-2xx code, the raw error body text becomes the toast; an
                            // unreadable or missing body falls back to try_later.
                            if (response.errorBody() != null) {
                                String stringifiedErrorBody = getStringifiedErrorBody(response.errorBody());

                                if (stringifiedErrorBody != null) {
                                    // An error body that reads as an empty string produces no
                                    // message at all.
                                    if (!stringifiedErrorBody.isEmpty()) {
                                        failure(stringifiedErrorBody);
                                    }
                                } else {
                                    failure(context.getString(R.string.try_later));
                                }
                            } else {
                                failure(context.getString(R.string.try_later));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // hide activity indicator
                if (isActivityIndicatorNeeded) {
                    activityIndicatorManager.hide();
                }

                // check if we need show error
                if (isShowError) {
                    // Calls cancelled from the indicator or through cancelTasks stay silent; other
                    // failures such as network or parse errors show try_later.
                    if (!call.isCanceled()) {
                        failure(context.getString(R.string.try_later));
                    }
                }
            }
        });
    }

    /**
     * Public and non-final, so a subclass can replace the toast.
     */
    public void failure(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // ================================ Private
    private boolean isInternetConnected() {
        // preparing
        ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // checking
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private String getStringifiedErrorBody(ResponseBody errorBody) {
        // prepare
        String stringifiedErrorBody = null;

        try {
            // ResponseBody.string() reads the whole body. An IOException is logged and yields
            // null, which the caller maps to try_later.
            stringifiedErrorBody = errorBody.string();
        } catch (IOException e) {
            Log.e("ERROR_STRINGIFIER", e.getMessage(), e);
        }

        return stringifiedErrorBody;
    }

    // ================================ Abstract
    public abstract void success(T dto);

    // ================================ Overridden
    public void completionTask(Call call) {
    }

    // ================================ Statics
    public static void cancelTasks(List<Call> tasks) {
        // Cancels each given call; requesters that show errors then skip the toast because of the
        // isCanceled check.
        for (final Call task : tasks) {
            task.cancel();
        }
    }
}
