/*
 * ViewPager that can be frozen. While locked, both touch hooks return false without calling the
 * superclass, so swipes neither take child touches nor change pages. unlock restores normal
 * paging.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MediaStorePager extends ViewPager 
{
	private boolean locked = false;

	public MediaStorePager(Context context)
	{
		super(context);
	}

	public MediaStorePager(Context context, AttributeSet attrs)
	{
		super(context,attrs);
	}

	public void lock()
	{
		locked = true;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e)
	{
		return ! locked && super.onInterceptTouchEvent(e);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		return ! locked && super.onTouchEvent(e);
	}
	
	public void unlock()
	{
		locked = false;
	}
}
