package com.quabemex.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import com.quabemex.QuabeMex;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained animation of QuabeMex properties, played together on start().
 */
public class QuabeMexAnimator {
    private final QuabeMex[] paths;
    private final List<Animator> animators = new ArrayList<>();
    private final AnimatorSet set = new AnimatorSet();

    private QuabeMexAnimator(QuabeMex... paths) {
        this.paths = paths;
    }

    public static QuabeMexAnimator animate(QuabeMex... paths) {
        return new QuabeMexAnimator(paths);
    }

    public QuabeMexAnimator trimPathEnd(float... values) {
        for (QuabeMex path : paths) {
            animators.add(ObjectAnimator.ofFloat(path, "trimPathEnd", values));
        }
        return this;
    }

    public QuabeMexAnimator strokeColor(int... values) {
        for (QuabeMex path : paths) {
            ObjectAnimator animator = ObjectAnimator.ofInt(path, "strokeColor", values);
            animator.setEvaluator(new ArgbEvaluator());
            animators.add(animator);
        }
        return this;
    }

    public QuabeMexAnimator startDelay(long startDelay) {
        set.setStartDelay(startDelay);
        return this;
    }

    public QuabeMexAnimator duration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void start() {
        set.playTogether(animators);
        set.start();
    }
}
