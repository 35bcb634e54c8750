/*
 * Teaches one symbol at a time from the row picked on DrawSymbolsVC. It plays an animated stroke
 * drawing in svgView above a DrawingView that the user draws on, and shows a latin label. It can
 * also play a sound. The statics alphabetType and rowNumber must be set before creation.
 * selectedItem indexes AbcModel.latinRows.get(rowNumber), and that one string names the label, the
 * stroke drawable and the sound. The preview and next buttons step through the row with
 * wraparound, each time clearing the user's drawing and replaying the strokes. The options menu
 * clears the drawing, hides or replays the strokes, and toggles sound.
 */
package com.sellator.Screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.mukesh.DrawingView;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import com.richpathanimator.RichPathAnimator;
import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Managers.SoundManager;
import com.sellator.Models.AbcModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;
import com.sellator.Utils.Utils;

public class DrawingVC extends BaseVC {
    public static TrainingModel.AlphabetType alphabetType;
    /**
     * Static, so the sound choice carries over to later drawing screens for the life of the
     * process.
     */
    public static boolean isPlaySound = true;
    public static int rowNumber;
    private DrawingView drawView;
    private MenuItem hideButtonItem;
    private TextView latinTitleLabel;
    private Button nextButton;
    private ImageView nextImageView;
    private MenuItem playButtonItem;
    private Button previewButton;
    private ImageView previewImageView;
    private MenuItem soundButtonItem;
    private RichPathView svgView;
    private View titleView;
    /**
     * Kept across rotations by the retained instance. setItem keeps it between 0 and countItems -
     * 1.
     */
    private int selectedItem = 0;
    private int countItems = 0;
    /**
     * Reset in onCreateView, because a new view and menu start with the strokes shown.
     */
    private boolean isSvgViewHidden = false;

    public DrawingVC() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Counted from the latin row for both alphabets, and only once, since a retained instance
        // skips onCreate on rotation.
        this.countItems = AbcModel.latinRows.get(rowNumber).size();
        // Lets AppCompat load vector drawables from resources, which the per-symbol stroke
        // drawables rely on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(false, "");
        View view = inflater.inflate(R.layout.vc_drawing, container, false);
        initUI(view);
        // A new stroke view and menu start shown, so the retained flag starts shown with them.
        this.isSvgViewHidden = false;
        initStyle();
        initDrawStyle();
        setLatinTitle();
        // Starts the animation and sound as soon as the screen opens, and again after every view
        // recreation.
        svgStartDrawing();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBackArrow();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vc_drawing, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The menu items are only known once the menu is inflated. hideKanaTouch and
        // soundButtonState use them, and both are reached only after this point.
        this.soundButtonItem = menu.findItem(R.id.sound);
        this.hideButtonItem = menu.findItem(R.id.hide);
        this.playButtonItem = menu.findItem(R.id.play);
        // Makes the icon match the static flag, which may have been changed on an earlier screen.
        soundButtonState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.clean:
                cleanDrawedTouch();
                return true;
            case R.id.hide:
                hideKanaTouch();
                return true;
            case R.id.play:
                playKanaTouch();
                return true;
            case R.id.sound:
                soundTouch();
                return true;
            default:
                // Items not handled above fall through to the default handling. Every handled item
                // returns true to consume the selection.
                return super.onOptionsItemSelected(item);
        }
    }

    private void initUI(View view) {
        this.latinTitleLabel = view.findViewById(R.id.latinTitleLabel);
        this.drawView = view.findViewById(R.id.drawView);
        this.svgView = view.findViewById(R.id.svgView);
        this.previewImageView = view.findViewById(R.id.previewImageView);
        this.nextImageView = view.findViewById(R.id.nextImageView);
        this.previewButton = view.findViewById(R.id.previewButton);
        this.nextButton = view.findViewById(R.id.nextButton);
        this.titleView = view.findViewById(R.id.titleView);
    }

    private void initStyle() {
        UI.viewStyle(this.titleView, R.color.colorLightYellow, 20.0f);
    }

    private void initDrawStyle() {
        this.drawView.initializePen();
        this.drawView.setPenSize(40.0f);
        this.drawView.setPenColor(getResources().getColor(R.color.colorBlack));
    }

    private void setLatinTitle() {
        // This same latin string is used in svgDrawLines and svgStartDrawing to name the drawable
        // and the sound.
        this.latinTitleLabel.setText(AbcModel.latinRows.get(rowNumber).get(this.selectedItem));
    }

    private void initClicks() {
        this.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow image is animated rather than the button, and the step runs only after
                // the animation completes.
                Utils.shared().animate(DrawingVC.this.previewImageView, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        DrawingVC.this.previewTouch();
                    }
                });
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.shared().animate(DrawingVC.this.nextImageView, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        DrawingVC.this.nextTouch();
                    }
                });
            }
        });
    }

    private void previewTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_preview_tap", null);
        // The index moves first, so the label, the cleared canvas and the replayed strokes all
        // belong to the new item.
        setItem(false);
        setLatinTitle();
        cleanDrawed();
        svgStartDrawing();
    }

    private void nextTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_next_tap", null);
        setItem(true);
        setLatinTitle();
        cleanDrawed();
        svgStartDrawing();
    }

    private void playKanaTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_play_kana_tap", null);
        // Replaying while the strokes are hidden would animate an invisible view, so play does
        // nothing then.
        if (!this.isSvgViewHidden) {
            svgStartDrawing();
            cleanDrawed();
        }
    }

    private void hideKanaTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_hide_show_kana_tap", null);
        // Toggles the stroke view and its menu icons.
        this.isSvgViewHidden = !this.isSvgViewHidden;
        if (this.isSvgViewHidden) {
            this.svgView.setVisibility(View.GONE);
            // The hide and play icons both switch to their "no" variants so the menu shows that
            // the strokes are hidden.
            this.hideButtonItem.setIcon(R.drawable.hide_no);
            this.playButtonItem.setIcon(R.drawable.play_no);
            return;
        }
        this.svgView.setVisibility(View.VISIBLE);
        this.hideButtonItem.setIcon(R.drawable.hide);
        this.playButtonItem.setIcon(R.drawable.play);
    }

    private void cleanDrawedTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_clean_drawed_tap", null);
        cleanDrawed();
    }

    private void soundTouch() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_drawing_sound_tap", null);
        isPlaySound = !isPlaySound;
        // Only the icon changes here. The flag is checked again on the next svgStartDrawing.
        soundButtonState();
    }

    private void soundButtonState() {
        if (isPlaySound) {
            this.soundButtonItem.setIcon(R.drawable.sound);
        } else {
            this.soundButtonItem.setIcon(R.drawable.sound_no);
        }
    }

    // Moves the selection forward or back, wrapping around the row
    private void setItem(boolean isNext) {
        if (isNext) {
            this.selectedItem++;
        } else {
            this.selectedItem--;
        }
        // Wraps in both directions. With 5 items, going back from 0 gives -1, which becomes 4.
        // Going forward from 4 gives 5, which becomes 0.
        if (this.selectedItem < 0) {
            this.selectedItem = this.countItems - 1;
        }
        if (this.selectedItem == this.countItems) {
            this.selectedItem = 0;
        }
    }

    private void cleanDrawed() {
        this.drawView.clear();
    }

    private void svgStartDrawing() {
        svgStopDrawing();
        svgDrawLines();
        if (isPlaySound) {
            // Runs after the strokes are scheduled, using the same latin name as the drawable.
            SoundManager.shared().play(AbcModel.latinRows.get(rowNumber).get(this.selectedItem));
        }
    }

    private void svgStopDrawing() {
    }

    // Animates the strokes of the kana one after another
    private void svgDrawLines() {
        long duration;
        // The first stroke starts after delay, and each later one after the previous one's
        // duration. On Lollipop and above, three strokes start at 500, 1500 and 2500 ms. On older
        // versions they start at 200, 700 and 1200 ms.
        long delay = 500;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            delay = 200;
            duration = 500;
        } else {
            duration = 1000;
        }
        // Every type except hiragana gets "k". A latin name "a" loads the drawable "h_a" for
        // hiragana.
        String prefix = alphabetType == TrainingModel.AlphabetType.hiragana ? "h" : "k";
        this.svgView.setVectorDrawable(getResources().getIdentifier(prefix + "_" + AbcModel.latinRows.get(rowNumber).get(this.selectedItem), "drawable", MyApplication.context.getPackageName()));
        for (RichPath richPath : this.svgView.findAllRichPaths()) {
            // Each stroke is made transparent first so it stays invisible until its turn.
            // trimPathEnd then draws it from start to end while its colour fades to silver.
            richPath.setStrokeColor(getResources().getColor(android.R.color.transparent));
            RichPathAnimator.animate(richPath).trimPathEnd(0.0f, 1.0f).startDelay(delay).duration(duration).strokeColor(getResources().getColor(R.color.colorSilver)).start();
            // Adding each duration to the delay makes the strokes play in sequence instead of all
            // at once.
            delay += duration;
        }
    }
}
