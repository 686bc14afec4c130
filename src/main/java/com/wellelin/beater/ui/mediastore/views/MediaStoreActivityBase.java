/*
 * Abstract activity hosting the tabbed media browser: a toolbar with an up button above a pager of
 * six library pages. onCreate inflates the layout, binds the views and injects dependencies. It
 * then attaches the page adapter and picks the starting page from the launching intent's action.
 * The home item navigates up, and other menu items go to the superclass.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.BaseActivity;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * This class displays all media stored in user's terminal.
 */
public abstract class MediaStoreActivityBase extends BaseActivity
{
	// -- Injections ---------------------------------------------------------------------------------------------------------------

	@Inject
	protected IPlayingQueue playingQueue;

	// -- View binding ------------------------------------------------------------------------------------------------------------
	@Bind(R.id.media_pager)
	protected ViewPager mViewPager;

	@Bind(R.id.toolbar)
	protected Toolbar toolbar;

	// -- Lifecycle methods --------------------------------------------------------------------------------------------------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		// The layout must be set before ButterKnife.bind, which looks up the pager and the toolbar
		// inside it.
		setContentView(R.layout.activity_media_browser);
		ButterKnife.bind(this);

		// Injection goes through the graph that the application's extendGraph returns for
		// PlayerInteractorsModule; it fills playingQueue and the BaseActivity fields.
		Object[] modules = {new PlayerInteractorsModule()};
		ObjectGraph objectGraph = ((BeaterApp) getApplication()).extendGraph(modules);
		objectGraph.inject(this);

		// Needs toolbar to be bound already; once it is set, getSupportActionBar returns its bar,
		// so the next line can enable the up arrow.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		final MediaStoreActivityBase$SectionsPagerAdapter mSectionsPagerAdapter = new MediaStoreActivityBase$SectionsPagerAdapter(this, getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setAdapter(mSectionsPagerAdapter);

		// Each action selects the page with the same index in the sections adapter, e.g.
		// DISPLAY_ON_ARTISTS opens page 2. A null or unmatched action leaves the pager on page 0,
		// history.
		String action = getIntent().getAction();

		if ("DISPLAY_ON_HISTORY".equals(action))
		{
			mViewPager.setCurrentItem(0);
		}
		else if ("DISPLAY_ON_TRACKS".equals(action))
		{
			mViewPager.setCurrentItem(1);
		}
		else if ("DISPLAY_ON_ARTISTS".equals(action))
		{
			mViewPager.setCurrentItem(2);
		}
		else if ("DISPLAY_ON_ALBUMS".equals(action))
		{
			mViewPager.setCurrentItem(3);
		}
		else if ("DISPLAY_ON_FOLDERS".equals(action))
		{
			mViewPager.setCurrentItem(4);
		}
		else if ("DISPLAY_ON_PLAYLISTS".equals(action))
		{
			mViewPager.setCurrentItem(5);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	// -- Menu methods -------------------------------------------------------------------------------------------------------------

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		return true;
	}

	/**
	 * Home consumes the event and returns to the declared parent activity; every other id returns
	 * the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		boolean result = false;

		switch (item.getItemId())
		{
			case android.R.id.home:
				result = true;
				NavUtils.navigateUpFromSameTask(this);
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;

		}

		return result;
	}
}
