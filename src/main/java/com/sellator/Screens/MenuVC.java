/*
 * Builds the app's menu screen: it sets the activity title, inflates the menu layout, binds seven
 * buttons and a version label, and fills the label with the current app version. Every button
 * handler has the same shape: the button's press animation runs first, and only in its completion
 * callback does the handler send an analytics event and act. Settings and feedback navigate with
 * goTo. Rate opens the store listing, and share hands a localized text to the inherited share
 * helper. The three link buttons write an address into the static InternetLinkVC.url before
 * navigating to the link screen.
 */
package com.sellator.Screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Utils.Utils;

import javax.annotation.Nullable;

public class MenuVC extends BaseVC {

    //UI
    private Button settingsTouch, rateTouch, shareTouch, feedbackTouch, goToSiteTouch, policyTouch, userPolicyTouch;
    private TextView versionLabel;


    //Constructor

    public MenuVC() {
        // The fragment object survives configuration changes while its views are rebuilt, so
        // onCreateView and onViewCreated run again and rebind the fields above to the new views.
        setRetainInstance(true);
    }


    //Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The title is set through a cast to MainActivity, so this screen must be hosted by
     * MainActivity; any other host throws ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)getActivity()).setTitle(true, R.string.m_4);

        View view = inflater.inflate(R.layout.vc_menu, container, false);

        // Order matters: initViews must come first because fillData writes into versionLabel,
        // which stays null until it is found in the inflated view.
        initViews(view);
        initStyle();
        fillData();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached only after onCreateView has returned, when every button field is
        // already bound to the current view.
        initClicks();
    }


    //Init & Fill


    private void initViews(View view) {
        settingsTouch = view.findViewById(R.id.settingsTouch);
        rateTouch = view.findViewById(R.id.rateTouch);
        shareTouch = view.findViewById(R.id.shareTouch);
        feedbackTouch = view.findViewById(R.id.feedbackTouch);
        goToSiteTouch = view.findViewById(R.id.goToSiteTouch);
        policyTouch = view.findViewById(R.id.policyTouch);
        userPolicyTouch= view.findViewById(R.id.userPolicyTouch);
        versionLabel = view.findViewById(R.id.versionLabel);
    }

    private void fillData() {
        // The label joins the localized version word, a space and the version reported by Utils;
        // for example, a resource reading Version and a reported 1.2 give Version 1.2.
        versionLabel.setText(getResources().getString(R.string.version) + " " + Utils.shared().getCurrentVersion());
    }

    private void initStyle() {
    }


    //Clicks

    private void initClicks() {

        settingsTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action sits inside the animation's completion callback, so the analytics
                // event and the navigation happen after the press animation finishes, not at the
                // moment of the tap.
                Utils.shared().animate(settingsTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_settings_tap", null);
                        goTo(MyApplication.Screen.settings);
                    }
                });
            }
        });

        rateTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.shared().animate(rateTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_rate_tap", null);

                        // The market scheme is built from the running app's own package name, so
                        // the link points at this app's own store listing.
                        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // If no installed app handles the market scheme, startActivity throws
                        // ActivityNotFoundException and the user gets a short toast instead of a
                        // crash.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getContext(), R.string.please_try_later, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        shareTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.shared().animate(shareTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_share_tap", null);

                        // The localized share text is passed to share, which this screen inherits
                        // from BaseVC.
                        share(getResources().getString(R.string.share_app_text));
                    }
                });
            }
        });

        feedbackTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                                Utils.shared().animate(feedbackTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_feedback_tap", null);
                        goTo(MyApplication.Screen.feedback);
                    }
                });
            }
        });

        goToSiteTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.shared().animate(goToSiteTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_go_site_tap", null);

                        // InternetLinkVC.url is a static field shared by all three link buttons.
                        // It is assigned before goTo so that it already holds this button's
                        // address when the link screen is opened.
                        InternetLinkVC.url = "https://learning-portal.example";
                        goTo(MyApplication.Screen.internetLink);
                    }
                });
            }
        });

        policyTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.shared().animate(policyTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_policy_tap", null);

                        // Same pattern as the site button; only the address and the analytics
                        // event name differ.
                        InternetLinkVC.url = "https://learning-portal.example/policy-kana-android.html";
                        goTo(MyApplication.Screen.internetLink);
                    }
                });
            }
        });

        userPolicyTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.shared().animate(userPolicyTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {

                        FirebaseModel.shared().sendAnalytics(getContext(), "w_menu_user_policy_tap", null);

                        // Same pattern again, with the terms address and its own event name.
                        InternetLinkVC.url = "https://learning-portal.example/terms-kana-android.html";
                        goTo(MyApplication.Screen.internetLink);
                    }
                });
            }
        });
    }
}
