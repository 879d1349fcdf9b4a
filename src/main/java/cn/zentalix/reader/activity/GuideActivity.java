/*
 * Hosts the guide pager: onCreate fills a ViewPager with AdpGuideNew's image pages. getImageCenter
 * attaches a GuidePageClickListener to the ImageView it is given, and intoApp starts HomeActivity
 * and closes the guide.
 */
package cn.zentalix.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.adapter.AdpGuideNew;
import cn.zentalix.reader.proguard.ImageCenterListener;

/**
 * The guide shown on the first run of a version; a tap on the last page enters the app.
 */
public class GuideActivity extends FrameActivity implements ImageCenterListener {
	ViewPager viewPager;
	AdpGuideNew guideAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		guideAdapter = new AdpGuideNew(getSupportFragmentManager());
		viewPager.setAdapter(guideAdapter);
	}

	@Override
	public void getImageCenter(ImageView imageview) {
		imageview.setOnClickListener(new GuidePageClickListener(this));
	}

	/**
	 * Finishing removes the guide from the back stack, so Back on the home screen does not return
	 * to it.
	 */
	final void intoApp() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
