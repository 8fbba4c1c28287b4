/*
 * Supplies empty bodies for all three ViewPager page-change callbacks, so a subclass overrides
 * only the ones it needs, often just onPageSelected.
 */
package ru.evranor.strelka.model.interfaces;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageSelectedHandler implements ViewPager.OnPageChangeListener
{
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{	
	}

	@Override
	public void onPageSelected(int position)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

}
