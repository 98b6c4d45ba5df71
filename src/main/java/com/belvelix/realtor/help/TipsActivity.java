/*
 * Shows a fixed sequence of eight help images that the user pages through with left and right
 * arrow buttons, lighting one progress dot per image. The click handlers only move currentIndex,
 * and updateImage then redraws the image, the dots and the arrows' enabled state. Because the
 * arrows are disabled at either end, the index stays within the image array.
 */
package com.belvelix.realtor.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.search.SearchDialog;

import roboguice.activity.GuiceActivity;

public class TipsActivity extends GuiceActivity {
    /**
     * Help pages in display order; the image at index i pairs with the dot view at gDots[i], so
     * both arrays must keep the same length.
     */
    private static final int[] gImages = {R.drawable.help_sort, R.drawable.help_save, R.drawable.help_deletelisting,
                                          R.drawable.help_deletesearch, R.drawable.help_notes, R.drawable.help_draw,
                                          R.drawable.help_scout, R.drawable.help_shortcuts};

    private static final int[] gDots = {R.id.tip_0, R.id.tip_1, R.id.tip_2, R.id.tip_3, R.id.tip_4, R.id.tip_5,
                                         R.id.tip_6, R.id.tip_7};

    /**
     * Builds an explicit intent by class name; CLEAR_TOP brings an existing instance forward and
     * drops activities above it instead of stacking another copy.
     */
    public static Intent intentFor() {
        Intent result = new Intent();
        result.setClassName("com.belvelix.realtor", TipsActivity.class.getName());
        result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return result;
    }

    // Dialog / views
    @Inject
    private Provider<SearchDialog> searchDialogProvider;

    // Fields
    private int currentIndex = 0;
    private Button leftButton;
    private Button rightButton;
    private ImageView helpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_help);
        
        leftButton = (Button)findViewById(R.id.help_left_arrow);
        rightButton = (Button)findViewById(R.id.help_right_arrow);
        helpImage = (ImageView)findViewById(R.id.help_image);
        
        // Draws the first page and sets the arrows before any click can happen, so the left arrow
        // starts disabled at index 0.
        updateImage();
        
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex--;
                updateImage();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex++;
                updateImage();
            }
        });
    }

    /**
     * Runs after every index change. The arrow enabling below is the only thing that stops
     * currentIndex from reaching -1 or the array length.
     */
    private void updateImage() {
        helpImage.setImageResource(gImages[currentIndex]);

        leftButton.setEnabled(currentIndex != 0);
        rightButton.setEnabled(currentIndex != gImages.length - 1);
        
        // Now update the dots representing this number
        int inx=0;
        // inx counts positions in step with the loop, so only the dot at currentIndex is turned
        // on; at index 2, for example, only tip_2 shows the on drawable.
        for (int dot : gDots) {
            ImageView dotImage = (ImageView)findViewById(dot);
            dotImage.setImageResource(inx == currentIndex ? R.drawable.dot_progress_on : R.drawable.dot_progress_off);
            inx++;
        }
    }

    /*---------- User Interface ---------*/
    @Override
    public boolean onSearchRequested() {
        SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);
        if (searchDialog != null) {
            searchDialog.showForNewSearch(this);
        }
        return true;
    }
}
