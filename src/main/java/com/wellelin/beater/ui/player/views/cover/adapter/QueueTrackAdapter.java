/*
 * List adapter over the playing queue that renders each track as title, artist and formatted
 * duration, optionally hides a drag handle, and highlights tracks the selection listener reports
 * as selected. Rows are recycled with a TrackViewHolder kept as the view tag. Every finished row
 * and every drag-and-drop callback go through a QueueListViewDNDListener built from this adapter
 * and the same queue, so reordering and row preparation live there.
 */
package com.wellelin.beater.ui.player.views.cover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.commons.dnd.DNDListView$DNDListener;
import com.wellelin.beater.ui.commons.dnd.QueueListViewDNDListener;
import com.wellelin.beater.ui.mediastore.views.listeners.TrackSelectionListener;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.Utilities;

import org.apache.log4j.Logger;

public class QueueTrackAdapter extends BaseAdapter implements DNDListView$DNDListener {

    public static final Logger logger = Logger.getLogger(QueueTrackAdapter.class);
    private Context context;
    private IPlayingQueue          playingQueue;
    private QueueListViewDNDListener dndListener;
    private int layoutId;
    private boolean showDragHandle;
    /**
     * Protected and may stay null; while null no row is highlighted.
     */
    protected TrackSelectionListener trackSelectionListener;

    public QueueTrackAdapter(Context context, int layoutId, IPlayingQueue playingQueue) {
        this.context = context;
        this.playingQueue = playingQueue;
        this.layoutId = layoutId;
        // The listener receives both this adapter and the queue it reorders.
        dndListener = new QueueListViewDNDListener(this, playingQueue);
    }

    /**
     * With the three-argument constructor showDragHandle stays false, so handles are hidden.
     */
    public QueueTrackAdapter(Context context, int layoutId, IPlayingQueue playingQueue, boolean showDragHandle) {
        this(context, layoutId, playingQueue);
        this.showDragHandle = showDragHandle;
    }

    public int getCount() {
        return playingQueue.size();
    }

    public Object getItem(int position) {
        return playingQueue.getTrackAt(position);
    }

    public long getItemId(int position) {
        TrackVO track = playingQueue.getTrackAt(position);
        // The row id is the track's album id, or 0 when the queue has no track at this position.
        return track != null ? track.getAlbumId() : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated only when the list offers no recycled view.
        if (convertView == null) {
            final LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(layoutId, null);
        }

        TrackVO trackVO = playingQueue.getTrackAt(position);

        // With no track at this position the text and handle are left as they were; only the
        // background and listener steps below run.
        if (trackVO != null) {
            final TrackViewHolder trackViewHolder = (TrackViewHolder) convertView.getTag();
            // The holder is built once per inflated row; later calls reuse the one stored in the
            // tag.
            if (trackViewHolder == null) {
                final TrackViewHolder viewHolder = new TrackViewHolder();
                viewHolder.lineOne = (TextView) convertView.findViewById(R.id.line_one);
                viewHolder.lineTwoLeft = (TextView) convertView.findViewById(R.id.line_two_left);
                viewHolder.lineTwoRight = (TextView) convertView.findViewById(R.id.line_two_right);
                viewHolder.dragHandle = (ImageView) convertView.findViewById(R.id.dsl_handler);
                convertView.setTag(viewHolder);
            }

            final TrackViewHolder holder = (TrackViewHolder) convertView.getTag();
            holder.lineOne.setText(trackVO.getTitle());
            holder.lineTwoLeft.setText(trackVO.getArtist());
            holder.lineTwoRight.setText(Utilities.formatDuration(trackVO.getDuration()));

            // Layouts without dsl_handler give a null handle and are left untouched; otherwise the
            // handle is hidden or shown by the flag.
            if (!showDragHandle && holder.hasDragHandle()) {
                holder.dragHandle.setVisibility(View.GONE);
            } else {
                if (holder.hasDragHandle()) {
                    holder.dragHandle.setVisibility(View.VISIBLE);
                }
            }
        }

        // isSelected may receive a null track here. The transparent branch is needed because a
        // recycled row keeps the background it last had.
        if (trackSelectionListener != null && trackSelectionListener.isSelected(trackVO)) {
            convertView.setBackgroundResource(android.R.color.holo_blue_dark);
        } else {
            convertView.setBackgroundResource(android.R.color.transparent);
        }
        // The row returned to the list is whatever the drag-and-drop listener makes of it.
        return dndListener.prepareItemView(convertView, position);
    }

    /**
     * These four overrides hand each callback unchanged to the shared listener.
     */
    @Override
    public int getDragHandle() {
        return dndListener.getDragHandle();
    }

    @Override
    public void onDragStarted(DNDListView dndListView, View itemView, int position,
            long id) {
        dndListener.onDragStarted(dndListView, itemView, position, id);
    }

    @Override
    public void onItemMoved(DNDListView dndListView, View itemView, int newPosition,
            int oldPosition, long id) {
        dndListener.onItemMoved(dndListView, itemView, newPosition, oldPosition, id);
    }

    @Override
    public void onItemDropped(DNDListView dndListView, View itemView,
            int position, int i1, long id) {
        dndListener.onItemDropped(dndListView, itemView, position, i1, id);
    }

    /**
     * Caches the row's child lookups so findViewById runs once per inflated row.
     */
    static class TrackViewHolder {

        TextView lineOne;
        TextView lineTwoLeft;
        TextView lineTwoRight;
        ImageView dragHandle;

        /**
         * True only when the row layout contains the handle view.
         */
        public boolean hasDragHandle() {
            return dragHandle != null;
        }
    }
}
