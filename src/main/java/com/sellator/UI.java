/*
 * Static helpers that tint images and menu icons, color text, fields and backgrounds, and give
 * views a rounded background of one color. Sizes are given in dp and converted to pixels. Colors
 * are resolved through MyApplication.context, so they need it to be set. click and animate attach
 * a tap handler that can first play a short shrink-and-restore animation before the callback runs.
 */
package com.sellator;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.sellator.Protocols.BaseDelegate;

import java.util.List;

public class UI {

    public static void imagesColor(List<ImageView> views, Integer colorId){
        for (ImageView view : views) {
            imageColor(view, colorId);
        }
    }

    /**
     * The color id is resolved to a color and applied with SRC_ATOP, so the image's opaque pixels
     * take the color and keep their alpha.
     */
    public static void imageColor(ImageView view, Integer colorId){
        view.setColorFilter(ContextCompat.getColor(MyApplication.context, colorId), PorterDuff.Mode.SRC_ATOP);
    }

    public static void imageColor(Drawable drawable, Integer colorId){
        drawable.setColorFilter(ContextCompat.getColor(MyApplication.context, colorId), PorterDuff.Mode.SRC_ATOP);
    }

    public static void viewsStyle(List<View> views, final Integer bgColorId, final Float radius){
        for (final View view : views) {
            viewStyle(view, bgColorId, radius);
        }
    }

    /**
     * A radius of exactly 0 does not mean square corners. It posts the styling to run after the
     * view is attached and uses 20 dp. Any other radius is applied at once.
     */
    public static void viewStyle(final View view, final Integer bgColorId, final Float radius){
        if (radius == 0){
            view.post(new Runnable() {
                @Override
                public void run() {
                    setViewRadius(view, bgColorId, 20F);
                }
            });
        }
        else {
            setViewRadius(view, bgColorId, radius);
        }
    }

    public static void labelsColor(List<TextView> labels, Integer colorId){
        for (TextView label : labels) {
            textColor(label, colorId);
        }
    }

    public static void labelColor(TextView label, Integer colorId){
        textColor(label, colorId);
    }

    public static void textFieldsColor(List<EditText> textFields, Integer textColorID, Integer hintColorID){
        for (EditText textField : textFields) {
            textField.setTextColor(ContextCompat.getColor(MyApplication.context, textColorID));
            textField.setHintTextColor(ContextCompat.getColor(MyApplication.context, hintColorID));
        }
    }

    public static void buttonsStyle(List<Button> buttons, Integer backgroundColor, Integer textColor, Float radius){
        for (Button button : buttons) {
            buttonStyle(button, backgroundColor, textColor, radius);
        }
    }

    /**
     * The text color is always set. A null radius gives a plain rectangular background color,
     * while a non-null radius gives a rounded shape filled with backgroundColor.
     */
    public static void buttonStyle(Button button, Integer backgroundColor, Integer textColor, Float radius){
        button.setTextColor(ContextCompat.getColor(MyApplication.context, textColor));

        if (radius != null) {
            setViewRadius(button, backgroundColor, radius);
        }
        else {
            button.setBackgroundColor(ContextCompat.getColor(MyApplication.context, backgroundColor));
        }
    }

    public static void viewsColor(List<View> views, Integer colorId){
        for (View view : views) {
            view.setBackgroundColor(ContextCompat.getColor(MyApplication.context, colorId));
        }
    }

    public static void textColor(TextView label, Integer colorId){
        label.setTextColor(ContextCompat.getColor(MyApplication.context, colorId));
    }

    /**
     * The dp radius is converted to pixels, for example 10 dp at density 2.0 gives 20 px on every
     * corner. Fill and stroke use the same color, and the shape replaces any existing background.
     */
    public static void setViewRadius(View view, Integer bgColorId, Float radius) {
        ShapeAppearanceModel shapeAppearanceModel = (new ShapeAppearanceModel())
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, dp(radius))
                .build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(MyApplication.context, bgColorId));
        shapeDrawable.setStrokeColor(ContextCompat.getColorStateList(MyApplication.context, bgColorId));

        ViewCompat.setBackground(view, shapeDrawable);
    }

    /**
     * The result is value multiplied by the display density, for example 20 dp at density 1.5
     * gives 30 px.
     */
    public static Float dp(Float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, MyApplication.context.getResources().getDisplayMetrics());
    }

    /**
     * mutate() gives each icon its own drawable state, so the tint does not spread to other users
     * of the same drawable. Items without an icon are skipped.
     */
    public static void menuIconColor(Menu menu, Integer colorId){
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(MyApplication.context.getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Setting the listener replaces any earlier click listener on the view. With animation, the
     * delegate runs only after both animation halves end, about 200 ms after the tap.
     */
    public static void click(final View view, final BaseDelegate.Completion delegate, final boolean isAnimate){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAnimate){
                    animate(view, new BaseDelegate.Completion() {
                        @Override
                        public void completion() {
                            delegate.completion();
                        }
                    });
                }
                else {
                    delegate.completion();
                }
            }
        });
    }

    /**
     * The view shrinks to 90% in 100 ms and then returns to full size in another 100 ms. The
     * completion is called from the second end action, which runs only if that animation ends and
     * is not cancelled.
     */
    public static void animate(final View view, final BaseDelegate.Completion delegate){
        view.animate()
            .scaleX(0.9F)
            .scaleY(0.9F)
            .setDuration(100)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(100)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                delegate.completion();
                            }
                        });
                }
            });
    }

}
