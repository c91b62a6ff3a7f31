/*
 * Sets up the launcher screen: a pager given ViewPagerAdapter, and four controls that each ask one
 * category's Companion.newInstance for a fragment and pass it to showCategory, which puts it into
 * frameLayoutCategory. The activity keeps no state of its own between taps; which category is
 * showing is known only to the fragment manager.
 */
package com.veldara.photo.editor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veldara.photo.editor.Fragments.ArtFragment;
import com.veldara.photo.editor.Fragments.BackgroundFragment;
import com.veldara.photo.editor.Fragments.PatternFragment;
import com.veldara.photo.editor.Fragments.StickersFragment;

/**
 * Launcher: the four sample pictures in a swipeable pager, and one control per design category
 * that shows the category's grid below them.
 */
public class MainMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The pager's adapter gets the support fragment manager, the same manager showCategory
        // commits to.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

        // The four listeners differ only in the factory they call. Tapping the same control twice
        // still runs a second replace with whatever newInstance returns.
        findViewById(R.id.buttonArt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory(ArtFragment.Companion.newInstance());
            }
        });
        findViewById(R.id.buttonBackground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory(BackgroundFragment.Companion.newInstance());
            }
        });
        findViewById(R.id.buttonPattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory(PatternFragment.Companion.newInstance());
            }
        });
        findViewById(R.id.buttonStickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory(StickersFragment.Companion.newInstance());
            }
        });
    }

    /**
     * A new fragment each time, in place of the category shown before.
     */
    private void showCategory(Fragment category) {
        // replace removes any fragment already in frameLayoutCategory before adding this one.
        // commit only schedules the change, so the grid appears once the main looper runs, which
        // is why the tests idle it. Without addToBackStack, Back does not bring back the previous
        // category.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutCategory, category)
                .commit();
    }
}
