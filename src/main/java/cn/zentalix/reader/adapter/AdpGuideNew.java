/*
 * Supplies one ImageGuideFragment per drawable in IMAGES. Each fragment gets the drawable id under
 * the key image_center, plus this adapter; the page count is the array's length.
 */
package cn.zentalix.reader.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zentalix.reader.R;
import cn.zentalix.reader.proguard.ImageGuideFragment;

/**
 * The guide's pages: one image each.
 */
public class AdpGuideNew extends FragmentPagerAdapter {
	static final int[] IMAGES = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 };

	public AdpGuideNew(FragmentManager manager) {
		super(manager);
	}

	@Override
	public Fragment getItem(int position) {
		ImageGuideFragment fragment = new ImageGuideFragment();
		Bundle args = new Bundle();
		// The pager asks only for positions below getCount, so position indexes IMAGES within
		// bounds.
		args.putInt("image_center", IMAGES[position]);
		fragment.setArguments(args);
		fragment.setAdapter(this);
		return fragment;
	}

	@Override
	public int getCount() {
		return IMAGES.length;
	}
}
