/*
 * Provides shared helpers through the lazily created singleton returned by shared(): language and
 * version lookup, view tinting and a press animation, date arithmetic and the server's date-time
 * text, Base64 encoding, push token upload, a shell-based timestamp, a connectivity check, local
 * logout and a random integer. Many helpers read resources through the static
 * MyApplication.context, so that field must be set before they are used. The server date helpers
 * share the pattern yyyy-MM-dd HH:mm:ss, so text produced by dateToServer parses back with
 * dateFromServer.
 */
package com.sellator.Utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sellator.Models.CommonModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.ProfileModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Requesters.CheckConnectionRequester;
import com.sellator.ServerAPI.Requesters.SendNotificationTokenRequester;
import com.sellator.Services.MyFirebaseMessagingService;
import com.sellator.Views.NoInternetPopup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTimeComparator;

public class Utils {
    private static Utils instance;
    /**
     * Creates the instance on the first call and returns that same one afterwards; the private
     * constructor makes this the only way in.
     */
    public static Utils shared() {
        if (instance == null) instance = new Utils();
        return instance;
    }
    private Utils() {

    }

    public String currentLanguage() {
        // Returns the language code of the current configuration's locale, such as "en", without
        // the country part.
        return MyApplication.context.getResources().getConfiguration().locale.getLanguage();
    }

    public String getCurrentVersion(){
        String version = "";
        try {
            PackageInfo pInfo = MyApplication.context.getPackageManager().getPackageInfo(MyApplication.context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * When isColorValue is true, color is already a color value. When it is false, color is a
     * resource id and is resolved through ContextCompat.
     */
    public void setBgForRadius(View view, int color, boolean isColorValue) {
        int resolvedColor = color;
        if (!isColorValue) resolvedColor = ContextCompat.getColor(MyApplication.context, color);
        Drawable background = ContextCompat.getDrawable(MyApplication.context, R.drawable.game_radius_btn);
        // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the resolved
        // color, giving the rounded button the requested fill.
        background.setColorFilter(resolvedColor, PorterDuff.Mode.SRC_IN);
        view.setBackground(background);
    }

    public void animate(View view, BaseDelegate.Completion delegate) {
        // Shrinks the view to 90% over 100 ms, then restores full size over another 100 ms. The
        // delegate runs only after the second step, about 200 ms after the call.
        view.animate().scaleX(0.90f).scaleY(0.90f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        delegate.completion();
                    }
                });
            }
        });
    }

    /**
     * Returns the current moment; the Calendar round trip leaves the value unchanged.
     */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTime();
    }

    /**
     * Compares only the calendar day, so two times on the same day give 0; otherwise the result is
     * negative when date1's day is earlier and positive when it is later.
     */
    public int compareDate(Date date1, Date date2) {
        return DateTimeComparator.getDateOnlyInstance().compare(date1, date2);
    }

    /**
     * Counts whole days by stepping a Calendar one day at a time from startDate, collecting each
     * day up to and including endDate's day, then subtracting one. For example, a start on the 1st
     * and an end on the 3rd collects three days and returns 2. The same day returns 0, and a start
     * after the end collects nothing and returns -1. Time of day is ignored because the loop uses
     * compareDate.
     */
    public Integer getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        while (shared().compareDate(calendar.getTime(), endDate) < 0 || shared().compareDate(calendar.getTime(), endDate) == 0) {
            datesInRange.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        Integer daysBetween = -1;
        if (datesInRange.size() >= 0) daysBetween = datesInRange.size() - 1;
        return daysBetween;
    }

    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss pattern using the device's default time zone. On a
     * parse error it logs and returns the current date instead of null.
     */
    public Date dateFromServer(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            parsedDate = Utils.shared().getCurrentDate();
        }
        return parsedDate;
    }

    /**
     * A null date gives null; otherwise the date is formatted with the same pattern that
     * dateFromServer parses.
     */
    public String dateToServer(Date date) {
        if (date == null) return null;
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", date).toString();
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output and ends it with a
     * newline. If UTF-8 is unsupported, it returns an empty string.
     */
    public String toBase64(String text) {
        String encodedString = "";
        try {
            byte[] data = text.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Fetches the current Firebase token asynchronously and uploads it once available; if the
     * fetch fails, nothing is sent.
     */
    public void sendToken() {
        MyFirebaseMessagingService.getCurrentToken(new MyFirebaseMessagingService.Delegate() {
            @Override
            public void completion(String token) {
                sendTokenRequest(token);
            }
        });
    }

    /**
     * Drops null or empty tokens. The request is built and started on a new thread, and only a
     * successful response marks the profile's token as sent, so a failure leaves the flag
     * unchanged.
     */
    public void sendTokenRequest(String token) {
        if (token == null) return;
        if (token.isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                new SendNotificationTokenRequester(token,false, false) {
                    @Override
                    public void success(MessageDto response) {
                        ProfileModel.shared().updateFirebaseToken(true);
                    }
                }.doRequest();
            }
        }).start();
    }

    /**
     * Seconds since the epoch, taken from the shell "date +%s" command. All output lines are
     * concatenated before parsing. Returns 0 on an I/O error. The process, and with it its
     * output stream, is destroyed either way.
     */
    public Integer getCurrentTimeStamp(){
        Process process = null;
        try {
            String[] command = { "date", "+%s" };
            process = Runtime.getRuntime().exec(command);
            StringBuilder output = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else {
                    output.append(line);
                }
            }
            // Integer.valueOf throws NumberFormatException on non-numeric output, which the
            // IOException handler below does not catch.
            return Integer.valueOf(output.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return 0;
    }

    /**
     * Runs the connection test request; success does nothing, and failure opens a NoInternetPopup.
     */
    public void checkInternetConnection() {
        new CheckConnectionRequester(true) {
            @Override
            public void success(MessageDto response) {

            }
            @Override
            public void failure(String errorText) {
                new NoInternetPopup();
            }
        }.doRequest();
    }

    /**
     * Clears only local state: it deactivates premium and resets the authorized flag and user ID,
     * with no server call.
     */
    public void logout() {
        PremiumModel.shared().premiumDeactivate();
        CommonModel.shared().setAuthorized(false);
        CommonModel.shared().setAuthorizedUserID("");
    }

    /**
     * Returns a value from min to max inclusive. nextInt yields 0 through max minus min, and min
     * is then added, so getRandom(1, 3) gives 1, 2 or 3. max must be at least min, because nextInt
     * needs a positive bound.
     */
    public Integer getRandom(Integer min, Integer max) {
        return new Random().nextInt((max + 1) - min) +  min;
    }
}
