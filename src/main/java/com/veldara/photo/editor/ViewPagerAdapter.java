/*
 * Supplies a fixed four-page pager in which each page is a FirstImageFragment given its one-based
 * page number as a string; page titles are blank.
 */
package com.veldara.photo.editor;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veldara.photo.editor.Fragments.FirstImageFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count; getItem handles positions 0 to 3 only, so raising this needs a matching case
     * there.
     */
    private static int NUM_ITEMS = 4;

    private String TAG = ViewPagerAdapter.class.getSimpleName();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        // Position p maps to argument p+1, for example position 2 creates newInstance("3"); the
        // pager asks only for positions below getCount, so the null default is not reached.
        switch (position) {
            case 0:
                Log.d(TAG, "Page 1 Called");
                return FirstImageFragment.newInstance("1");
            case 1:
                Log.d(TAG, "Page 2 Called");
                return FirstImageFragment.newInstance("2");
            case 2:
                Log.d(TAG, "Page 3 Called");
                return FirstImageFragment.newInstance("3");
            case 3:
                Log.d(TAG, "Page 4 Called");
                return FirstImageFragment.newInstance("4");
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Empty titles, so any tab strip bound to this pager shows no labels.
        return "";
    }

}
