/*
 * Binds the study screen's layout and styles it. The constructor looks up the tile views, the cat
 * image and ten image views from the view passed in, then colours them through the UI helpers. The
 * controller reads the public tile views to attach its click handlers and calls catIsHidden to
 * fade the cat out or back in. initViews must run before initStyle, because styling reads the
 * fields that the lookup fills.
 */
package com.sellator.Screens.Study;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class StudyV {

    private View view;
    public View
        alphabetView,
        drawView,
        studiesView,
        trainersView,
        trainerTestView,
        trainerGameView,
        trainerConstructorView;
    public ImageView catImageView;
    /**
     * These ten fields exist only to build imageViews; nothing else in this class reads them one
     * by one.
     */
    private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10;
    public List<ImageView> imageViews;


    public StudyV(View view){
        this.view = view;
        initViews();
        initStyle();
    }


    /**
     * true plays a 500 ms fade-out on catImageView and false plays a fade-in of the same length.
     */
    public void catIsHidden(boolean isHidden){
        YoYo.with(isHidden ? Techniques.FadeOut : Techniques.FadeIn)
            .duration(500)
            .playOn(catImageView);
    }


    // INIT

    private void initViews(){
        this.alphabetView = view.findViewById(R.id.alphabetView);
        this.drawView = view.findViewById(R.id.drawView);
        this.studiesView = view.findViewById(R.id.studiesView);
        this.trainersView = view.findViewById(R.id.trainersView);
        this.trainerTestView = view.findViewById(R.id.trainerTestView);
        this.trainerGameView = view.findViewById(R.id.trainerGameView);
        this.trainerConstructorView = view.findViewById(R.id.trainerConstructorView);
        this.catImageView = view.findViewById(R.id.catImageView);
        this.img1 = view.findViewById(R.id.img1);
        this.img2 = view.findViewById(R.id.img2);
        this.img3 = view.findViewById(R.id.img3);
        this.img4 = view.findViewById(R.id.img4);
        this.img5 = view.findViewById(R.id.img5);
        this.img6 = view.findViewById(R.id.img6);
        this.img7 = view.findViewById(R.id.img7);
        this.img8 = view.findViewById(R.id.img8);
        this.img9 = view.findViewById(R.id.img9);
        this.img10 = view.findViewById(R.id.img10);
        // Arrays.asList gives a fixed-size list, so calling add or remove on imageViews throws;
        // the order is img1 through img10.
        this.imageViews = Arrays.asList(img1, img2, img3, img4, img5, img6, img7, img8, img9, img10);
    }

    private void initStyle(){

        UI.viewStyle(this.alphabetView, R.color.c76C4F1, 20f);
        UI.viewStyle(this.drawView, R.color.c55B2E8, 20f);
        UI.viewStyle(this.studiesView, R.color.cE2F2FB, 20f);
        UI.viewStyle(this.trainersView, R.color.cDFF9E7, 20f);
        UI.viewStyle(this.trainerTestView, R.color.c90E3AA, 20f);
        UI.viewStyle(this.trainerGameView, R.color.c7CDE9B, 20f);
        UI.viewStyle(this.trainerConstructorView, R.color.c6ED78F, 20f);
        // All ten image views get the same snow tint in a single call.
        UI.imagesColor(this.imageViews, R.color.colorSnow);
    }

}
