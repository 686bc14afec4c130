/*
 * Presents the detail screen for one media store item. attachView reads the item from the view,
 * sets up the list with a header row, an adapter, and click and multi-choice listeners, then loads
 * the illustration and the child rows through callbacks. Rows checked in multi-choice mode collect
 * in selectedItems. Each selection action copies and clears that list, wraps its bulk action in an
 * Observable subscribed on the executor and observed on the Android main thread, and reports the
 * outcome through an observer that hides progress and shows a toast or an error. Actions on the
 * whole item take the same path through rootItemAction, and drag and drop reorders the items copy
 * and turns on order mode, which makes closing ask whether to save.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.mediastore.ActionOnRootItem;
import com.wellelin.beater.core.interactors.mediastore.BulkActionOnItem;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration$Callback;
import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;
import com.wellelin.beater.core.interactors.mediastore.GetItemsFactory;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.playlist.ContentUpdatePlaylistDialogHandler;
import com.wellelin.beater.ui.dialogs.playlist.OrderUpdatePlaylistDialogHandler;
import com.wellelin.beater.ui.dialogs.playlist.PlaylistDialogBuilder;
import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;
import com.wellelin.beater.ui.mediastore.presenters.listeners.ActionOnRootItemsFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.BulkActionOnItemsFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandler;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailItemClickHandlerFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DetailListSelectionModeFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.RootItemMenuFactory;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.ScrollerListener;
import com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems.MenuItemActionHandler;
import com.wellelin.beater.ui.mediastore.views.adapters.AdapterFactory;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

import static com.google.common.collect.Lists.newArrayList;
import static com.google.common.collect.Lists.newLinkedList;
import static com.google.common.collect.Lists.transform;
import static java.lang.String.format;
import static org.apache.commons.lang3.StringUtils.isNotBlank;
import static rx.Observable.from;
import static rx.android.schedulers.AndroidSchedulers.mainThread;
import static rx.schedulers.Schedulers.from;

/**
 * Besides being the presenter, it handles the save-to-playlist dialog for the current selection
 * and the confirm dialog opened by requestClose.
 */
public class DetailPresenterImpl implements ContentUpdatePlaylistDialogHandler, OrderUpdatePlaylistDialogHandler,
		DetailPresenter {

	@Inject
	DragAndDropListener dragAndDropListener;
	@Inject
	AdapterFactory adapterFactory;
	@Inject
	DetailListSelectionModeFactory selectionModeFactory;
	@Inject
	GetItemsFactory itemsFactory;
	@Inject
	GetIllustration illustrationInteractor;
	@Inject
	GetPlaylists playlistsInteractor;
	@Inject
	RootItemMenuFactory rootItemMenuFactory;
	@Inject
	MenuItemActionHandler menuItemActionHandler;
	@Inject
	DetailItemClickHandlerFactory itemClickHandlerFactory;
	@Inject
	BulkActionOnItemsFactory bulkActionFactory;
	@Inject
	ActionOnRootItemsFactory actionOnRootItemsFactory;
	@Inject
	IExecutor executor;
	@Inject
	Context context;
	@Inject
	UIThread uiThread;

	/**
	 * view, item and the per-item helpers below are set in attachView; nearly every other method
	 * reads them, so attachView must run first.
	 */
	View view;
	ArrayAdapter adapter;
	MediaStoreItem item;
	private DetailItemClickHandler itemClickHandler;
	private BulkActionOnItem bulkAction;
	ActionOnRootItem rootItemAction;
	/**
	 * Own copy of the loaded rows, in list order without the header. moveItem reorders it and
	 * saveOrderedPlaylist sends it.
	 */
	List items;

	/**
	 * True from onItemsReordered until a save or a decline. While it is set, requestClose opens
	 * the confirm dialog instead of closing.
	 */
	private boolean orderMode = false;
	/**
	 * Items checked in multi-choice mode, in the order they were checked. Selection actions copy
	 * and then clear it, so later checks cannot change an action that is already running.
	 */
	private List selectedItems = newLinkedList();

	@Inject
	public DetailPresenterImpl() {
	}

	@Override
	public void attachView(View view) {
		// Gives the listener this presenter before setupList passes the same listener to the
		// adapter factory.
		dragAndDropListener.setPresenter(this);
		this.view = view;
		item = view.getItem();
		view.setTitleResource(titleResourceFor(item));
		// setupList must come before loadItems, because the loading callback fills the adapter
		// created there.
		setupList(view, item);
		loadIllustration(view, item);
		view.setTitle(item.getTitle());
		loadItems(item);
	}

	private void setupList(View view, MediaStoreItem item) {
		// The header goes in before setAdapter, since ListView on older Android versions rejects
		// headers added after an adapter is set.
		addHeader(view);
		bindAdapter(view, item);
		setItemClickListener(view);
		setupMultiChoice(view);
	}

	private void bindAdapter(View view, MediaStoreItem item) {
		ListView listView = view.getListView();
		// The click handler, bulk action and root action are all picked for this item here and
		// reused for as long as the screen lives.
		adapter = adapterFactory.createAdapter(item, dragAndDropListener);
		itemClickHandler = itemClickHandlerFactory.createHandler(item);
		bulkAction = bulkActionFactory.getBulkActionFor(item);
		rootItemAction = actionOnRootItemsFactory.getActionFor(item);
		listView.setAdapter(adapter);
	}

	private void addHeader(View view) {
		ListView listView = view.getListView();
		// Inflated with the list as parent for its layout params but not attached to it; the null
		// data and false flag make the header non-selectable.
		listView.addHeaderView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.listview_collection_browser_header, listView, false), null, false);
		setScrollListener(listView, view.getOverlayView(), view.getAnchorView());
	}

	private void setScrollListener(ListView listView, android.view.View overlayView, android.view.View anchorView) {
		listView.setOnScrollListener(new ScrollerListener(overlayView, anchorView, listView));
	}

	private void setItemClickListener(final View view) {
		view.getListView().setOnItemClickListener((parent, itemView, position, id) -> {
			onItemClick(parent, itemView, position, id);
		});
	}

	/**
	 * A tap on the third row arrives as position 3 because of the header, and reaches the handler
	 * as index 2 of items.
	 */
	final void onItemClick(AdapterView parent, android.view.View view, int position, long id) {
		// Position 0 is the list header.
		if (position > 0) {
			itemClickHandler.onItemClick(item, items, position - 1);
		}
	}

	private void setupMultiChoice(View view) {
		ListView listView = view.getListView();
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		// The listener gets this presenter along with the item, so the selection mode can act on
		// it.
		listView.setMultiChoiceModeListener(selectionModeFactory.createMultiChoiceListener(item, this));
	}

	private void loadItems(MediaStoreItem item) {
		// The interactor is chosen by item type. On each load the adapter's rows are replaced, and
		// items gets a separate copy, so moveItem's swaps change neither the returned list nor the
		// adapter.
		itemsFactory.selectInteractor(item).loadItems(item, new GetItems$Callback() {
			@Override
			public void onItemsLoaded(List newItems) {
				adapter.clear();
				adapter.addAll(newItems);
				adapter.notifyDataSetChanged();
				items = newArrayList(newItems);
			}
		});
	}

	private void loadIllustration(View view, MediaStoreItem item) {
		illustrationInteractor.loadIllustration(item, new GetIllustration$Callback() {
			@Override
			public void onIllustrationLoaded(Optional<String> location) {
				// With no location, albums and artists fall back to a folder drawable; for any
				// other type no call is made and the view keeps its current illustration.
				if (location.isPresent()) {
					Uri illustrationUri = Uri.parse(location.get());
					view.setIllustration(illustrationUri);
				} else {
					if (item instanceof AlbumVO) {
						view.setIllustrationResource(R.drawable.music_folder);
					}
					if (item instanceof ArtistVO) {
						view.setIllustrationResource(R.drawable.artist_folder);
					}
				}
			}

			@Override
			public void onDefaultIllustration(int drawableId) {
				view.setIllustrationResource(drawableId);
			}
		});
	}

	private int titleResourceFor(MediaStoreItem item) {
		// Checks run artist, then album, then favorites; any other item gets the generic playlist
		// title.
		return (item instanceof ArtistVO ? R.string.artist : (item instanceof AlbumVO ? R.string.album : (item instanceof Favorites ? R.string.playlist_favorites : R.string.playlist)));
	}

	@Override
	public void showProgress() {
		view.showProgress();
	}

	@Override
	public int getCheckedItemCount() {
		return view.getListView().getCheckedItemCount();
	}

	@Override
	public void addSelectionToFavorites() {
		// Copied before clearing, so the background action works on a fixed list while new checks
		// start from empty.
		ImmutableList<MediaStoreItem> copy = ImmutableList.copyOf(selectedItems);
		selectedItems.clear();
		from(bulkAction.addItemsToFavorites(copy))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, context.getString(R.string.toast_added_to_favorites)));
	}

	@Override
	public void addSelectionToPlaylist() {
		// Offers the add-to dialog over existing names, or the save dialog when there are none.
		// This presenter is the handler, so the chosen name reaches savePlaylist with the
		// selection.
		playlistsInteractor.loadPlaylists(new GetPlaylists.Callback() {
			@Override
			public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
				// Lists.transform gives a lazy view. The dialog shows the names as stored, so the
				// chosen name matches its playlist.
				List<String> playlistNames = transform(playlists, info -> playlistName(info));
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(DetailPresenterImpl.this)
						.setPlaylists(playlistNames)
						.showAddToDialog();
			}

			@Override
			public void onNoPlaylists() {
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(DetailPresenterImpl.this)
						.setPlaylists(Collections.<String>emptyList())
						.showSaveDialog();
			}

			private String playlistName(PlaylistInfo info) {
				return info.getName();
			}
		});
	}

	@Override
	public void addSelectionToQueue() {
		ImmutableList<MediaStoreItem> copy = ImmutableList.copyOf(selectedItems);
		selectedItems.clear();
		from(bulkAction.addItemsToQueue(copy))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, context.getString(R.string.toast_added_to_queue)));
	}

	@Override
	public void createPlaylistFromSelection() {
		// Both branches open the save dialog; here the existing names are passed lower-cased, so
		// "Road Trip" is listed as "road trip".
		playlistsInteractor.loadPlaylists(new GetPlaylists.Callback() {
			@Override
			public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
				List<String> playlistNames = transform(playlists, info -> playlistName(info));
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(DetailPresenterImpl.this)
						.setPlaylists(playlistNames)
						.showSaveDialog();
			}

			@Override
			public void onNoPlaylists() {
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(DetailPresenterImpl.this)
						.setPlaylists(Collections.<String>emptyList())
						.showSaveDialog();
			}

			private String playlistName(PlaylistInfo info) {
				return info.getName().toLowerCase();
			}
		});
	}

	@Override
	public void playSelection() {
		ImmutableList<MediaStoreItem> copy = ImmutableList.copyOf(selectedItems);
		selectedItems.clear();
		// The play call runs in a Runnable submitted to the executor. The empty toast text fails
		// isNotBlank, so completion only hides progress.
		from(executor.submit(() -> playItems(copy)))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, ""));
	}

	private void playItems(List<MediaStoreItem> copy) {
		bulkAction.playItems(copy);
	}

	@Override
	public void removeSelectedFromPlaylist() {
		ImmutableList<MediaStoreItem> copy = ImmutableList.copyOf(selectedItems);
		selectedItems.clear();
		// On completion the rows are reloaded so the removed items disappear. On error progress is
		// hidden and the exception is logged, with no message shown.
		Runnable command = () -> removePlaylistItems(copy);
		from(executor.submit(command))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(new Observer<Object>() {
					@Override
					public void onCompleted() {
						hideProgress();
						loadItems(item);
					}

					@Override
					public void onError(Throwable e) {
						hideProgress();
						Crashlytics.getInstance().core.logException(e);
					}

					@Override
					public void onNext(Object o) {
					}
				});
	}

	private void removePlaylistItems(List<MediaStoreItem> copy) {
		bulkAction.removeItemsFromPlaylist(item, copy);
	}

	@Override
	public void deleteSelection() {
		// Takes the same path as removeSelectedFromPlaylist: the checked items are removed from
		// item and the list reloads.
		removeSelectedFromPlaylist();
	}

	@Override
	public void checkItem(int position) {
		// With one header, position 4 becomes adapter index 3, and the header itself, position 0,
		// becomes -1 and is skipped.
		position = toItemPosition(position);
		if (position >= 0) {
			selectedItems.add(((MediaStoreItem) adapter.getItem(position)));
		}
	}

	@Override
	public void uncheckItem(int position) {
		position = toItemPosition(position);
		// adapter.getItem returns Object, so this is List.remove(Object): it drops the first equal
		// element, not the element at an index.
		selectedItems.remove(adapter.getItem(position));
	}

	private int toItemPosition(int position) {
		return position - view.getListView().getHeaderViewsCount();
	}

	@Override
	public void refreshTitle() {
		view.setTitleResource(titleResourceFor(item));
	}

	@Override
	public void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
		// Every menu resource the factory lists for this item is inflated into the same menu, so
		// their entries appear together.
		int[] menuIds = rootItemMenuFactory.getMenuIds(item);
		for (int menuId : menuIds) {
			menuInflater.inflate(menuId, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The handler maps the menu item to an action that calls back into this presenter, and its
		// boolean is returned as whether the selection was handled.
		return menuItemActionHandler.createAction(menuItem).handle(this);
	}

	@Override
	public void playRootItem() {
		// Uses separate next, error and completion actions instead of a toast observer: values are
		// ignored, completion only hides progress, and errors post the error display to the UI
		// thread.
		from(rootItemAction.play(item))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createNextAction(), createErrorAction(view), createCompletionAction(view));
	}

	@Override
	public void addRootToQueue() {
		from(rootItemAction.addToQueue(item))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, context.getString(R.string.toast_added_to_queue)));
	}

	@Override
	public void createPlaylistFromRootItem() {
		playlistsInteractor.loadPlaylists(new GetPlaylists.Callback() {
			@Override
			public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
				List<String> playlistNames = transform(playlists, info -> playlistName(info));
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(createPlaylistHandler())
						.setPlaylists(playlistNames)
						.showSaveDialog();
			}

			@Override
			public void onNoPlaylists() {
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(createPlaylistHandler())
						.setPlaylists(Collections.<String>emptyList())
						.showSaveDialog();
			}

			private String playlistName(PlaylistInfo info) {
				return info.getName().toLowerCase();
			}
		});
	}

	@Override
	public void addRootItemToPlaylist() {
		playlistsInteractor.loadPlaylists(new GetPlaylists.Callback() {
			@Override
			public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
				List<String> playlistNames = transform(playlists, info -> playlistName(info));
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(createPlaylistHandler())
						.setPlaylists(playlistNames)
						.showAddToDialog();
			}

			@Override
			public void onNoPlaylists() {
				new PlaylistDialogBuilder()
						.setContext(context)
						.setContentHandler(createPlaylistHandler())
						.setPlaylists(Collections.<String>emptyList())
						.showSaveDialog();
			}

			private String playlistName(PlaylistInfo info) {
				return info.getName();
			}
		});
	}

	/**
	 * Dialog handler for the whole item. The chosen name adds item, not the selection, and cancel
	 * only hides progress, leaving selectedItems as is.
	 */
	final ContentUpdatePlaylistDialogHandler createPlaylistHandler() {
		return new ContentUpdatePlaylistDialogHandler() {
			@Override
			public void savePlaylist(String name) {
				from(rootItemAction.addToPlaylist(item, name))
						.subscribeOn(from(executor.getExecutor()))
						.observeOn(mainThread())
						.subscribe(createToastObserver(view, context.getString(R.string.toast_playlist_save_success, name)));
			}

			final void dismissProgress() {
				view.hideProgress();
			}

			@Override
			public void onCancel() {
				uiThread.post(() -> dismissProgress());
			}
		};
	}

	@Override
	public void addRootItemToFavorites() {
		from(rootItemAction.addToFavorites(item))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, context.getString(R.string.toast_added_to_favorites)));
	}

	@Override
	public void saveOrderedPlaylist() {
		orderMode = false;
		// orderMode is cleared at once, before the result arrives. The order sent is items as last
		// rearranged by moveItem.
		from(rootItemAction.saveTrackOrder(item, ImmutableList.<MediaStoreItem>copyOf(items)))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(new Observer() {
					@Override
					public void onCompleted() {
						hideProgress();
						String successMessage = context.getString(R.string.toast_playlist_save_success);
						view.showToast(format(successMessage, item.getTitle()));
						// Grey restores the normal highlight; orange, set in onItemsReordered,
						// marks order mode.
						view.setHighlightColor(context.getResources().getColor(R.color.beater_grey));
					}

					@Override
					public void onError(Throwable e) {
						hideProgress();
						view.showToast(context.getString(R.string.toast_playlist_save_failure));
						view.setHighlightColor(context.getResources().getColor(R.color.beater_grey));
					}

					@Override
					public void onNext(Object o) {
					}
				});
	}

	@Override
	public void onItemsReordered() {
		// Orange highlight marks unsaved order changes until a save or decline sets grey again.
		orderMode = true;
		view.setHighlightColor(context.getResources().getColor(android.R.color.holo_orange_light));
	}

	@Override
	public void moveItem(int from, int to) {
		// Only negative positions are rejected. swap exchanges the two rows rather than shifting
		// the rest, so from 0 to 2 on [A, B, C] gives [C, B, A].
		if (isValidPosition(from) && isValidPosition(to)) {
			Collections.swap(items, from, to);
		}
	}

	private boolean isValidPosition(int position) {
		return position >= 0;
	}

	@Override
	public void requestClose() {
		// Unsaved order changes open the dirty dialog with this presenter as the handler, and
		// onConfirm or onDecline then closes the view.
		if (orderMode) {
			new PlaylistDialogBuilder()
					.setContext(context)
					.setOrderHandler(DetailPresenterImpl.this)
					.showDirtyDialog();
		} else {
			view.close();
		}
	}

	@Override
	public void savePlaylist(String name) {
		// The dialog calls this with the chosen name. The selection is copied and cleared as in
		// the other selection actions, and the name goes into the success toast.
		ImmutableList<MediaStoreItem> copy = ImmutableList.copyOf(selectedItems);
		selectedItems.clear();
		from(bulkAction.addItemsToNamedPlaylist(name, copy))
				.subscribeOn(from(executor.getExecutor()))
				.observeOn(mainThread())
				.subscribe(createToastObserver(view, context.getString(R.string.toast_playlist_save_success, name)));
	}

	@Override
	public void onCancel() {
		// Cancelling drops the selection as well; hiding progress is posted through uiThread
		// rather than called directly.
		selectedItems.clear();
		uiThread.post(() -> hideProgress());
	}

	final void hideProgress() {
		view.hideProgress();
	}

	/**
	 * Shared outcome handler. Completion hides progress and shows text unless it is blank; an
	 * error hides progress, shows the generic error and logs the exception; emitted values are
	 * ignored.
	 */
	private Observer createToastObserver(View view, String text) {
		return new Observer() {
			@Override
			public void onCompleted() {
				view.hideProgress();
				if (isNotBlank(text)) {
					view.showToast(text);
				}
			}

			@Override
			public void onError(Throwable e) {
				view.hideProgress();
				view.showError(R.string.toast_error);
				Crashlytics.getInstance().core.logException(e);
			}

			@Override
			public void onNext(Object o) {
			}
		};
	}

	@Override
	public void onConfirm() {
		// Starts the save and closes right away without waiting; the result is reported by the
		// observer in saveOrderedPlaylist.
		saveOrderedPlaylist();
		view.close();
	}

	@Override
	public void onDecline() {
		// Drops the new order. Only the flag and the highlight are reset, the reordered items copy
		// stays as it is, and the screen closes.
		orderMode = false;
		view.setHighlightColor(context.getResources().getColor(R.color.beater_grey));
		view.close();
	}

	private Action1 createErrorAction(View view) {
		return new Action1() {
			@Override
			public void call(Object o) {
				// RxJava passes the error as the argument, so it is cast to Throwable here.
				handleError((Throwable) o);
			}

			public void handleError(Throwable err) {
				showErrorOnUiThread();
				Crashlytics.getInstance().core.logException(err);
			}

			private void showErrorOnUiThread() {
				// Hiding progress and showing the toast are posted to the UI thread, whichever
				// thread the error callback arrives on.
				uiThread.post(() -> showError(view));
			}

			public void showError(View view) {
				view.hideProgress();
				view.showError(R.string.toast_error);
			}
		};
	}

	private Action1 createNextAction() {
		// Values emitted by the root play action are discarded.
		return o -> ignore(o);
	}

	private static void ignore(Object o) {
	}

	private Action0 createCompletionAction(View view) {
		// Completion of the root play action only hides progress; no toast is shown.
		return () -> hideProgressOf(view);
	}

	static void hideProgressOf(View view) {
		view.hideProgress();
	}
}
