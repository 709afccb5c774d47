/*
 * Supplies a ViewPager with a replaceable list of fragments. getItem and getCount read the
 * adapter's own list, and setData swaps its contents.
 */
package com.bc.gbz.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private FragmentManager fm;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.list = new ArrayList<>();
    }

    /**
     * Each old fragment is removed in its own committed transaction before the list is replaced.
     * Commit is asynchronous, so the removals run later.
     */
    public void setData(List<Fragment> list) {
        for (int i = 0; i < this.list.size(); i++) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(this.list.get(i));
            fragmentTransaction.commit();
        }

        this.list.clear();
        // This copies the elements into the adapter's list, so later changes to the caller's list
        // do not affect it.
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * This returns the internal list itself, so edits made through it bypass notifyDataSetChanged.
     */
    public List<Fragment> getData() {
        return this.list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
