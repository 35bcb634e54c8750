// Stand-in for com.richpathanimator.RichPathAnimator (the RichPath library): animates path properties.
package com.richpathanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained animation of RichPath properties, played together on start().
 */
public class RichPathAnimator {
    private final RichPath[] paths;
    private final List<Animator> animators = new ArrayList<>();
    private final AnimatorSet set = new AnimatorSet();

    private RichPathAnimator(RichPath... paths) {
        this.paths = paths;
    }

    public static RichPathAnimator animate(RichPath... paths) {
        return new RichPathAnimator(paths);
    }

    public RichPathAnimator trimPathEnd(float... values) {
        for (RichPath path : paths) {
            animators.add(ObjectAnimator.ofFloat(path, "trimPathEnd", values));
        }
        return this;
    }

    public RichPathAnimator strokeColor(int... values) {
        for (RichPath path : paths) {
            ObjectAnimator animator = ObjectAnimator.ofInt(path, "strokeColor", values);
            animator.setEvaluator(new ArgbEvaluator());
            animators.add(animator);
        }
        return this;
    }

    public RichPathAnimator startDelay(long startDelay) {
        set.setStartDelay(startDelay);
        return this;
    }

    public RichPathAnimator duration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void start() {
        set.playTogether(animators);
        set.start();
    }
}
