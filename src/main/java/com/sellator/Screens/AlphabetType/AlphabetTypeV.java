/*
 * Wraps the inflated alphabet-type layout. The constructor finds the hiragana and katakana
 * containers, then gives each a rounded background: light yellow for hiragana, light blue for
 * katakana.
 */
package com.sellator.Screens.AlphabetType;

import android.view.View;
import android.widget.LinearLayout;

import com.sellator.R;
import com.sellator.Utils.Utils;

public class AlphabetTypeV {

    public LinearLayout hiraganaTouch;
    public LinearLayout katakanaTouch;

    private View view;

    public AlphabetTypeV(View view) {
        this.view = view;

        // Lookup must run before styling, because initStyle uses the fields that initViews fills.
        initViews();
        initStyle();
    }

    private void initViews() {
        hiraganaTouch = view.findViewById(R.id.hiraganaTouch);
        katakanaTouch = view.findViewById(R.id.katakanaTouch);
    }

    private void initStyle() {
        Utils.shared().setBgForRadius(hiraganaTouch, R.color.colorLightYellow, false);
        Utils.shared().setBgForRadius(katakanaTouch, R.color.colorLightBlue, false);
    }

}
