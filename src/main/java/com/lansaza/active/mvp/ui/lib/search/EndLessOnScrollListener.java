package com.lansaza.active.mvp.ui.lib.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list comes to rest on its last item after the user scrolled towards
 * the end. setSlidingUpward(false) cancels a pending load until the next such scroll.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private boolean slidingUpward;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setSlidingUpward(boolean slidingUpward) {
        this.slidingUpward = slidingUpward;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A finger moving up scrolls the list towards its end (dy > 0).
        if (dy != 0) {
            // dy == 0 keeps the previous direction, so a purely horizontal scroll does not reset
            // it.
            slidingUpward = dy > 0;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a scroll towards the end that then settles can trigger a load. Settling after
        // scrolling back does nothing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !slidingUpward) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // findLastCompletelyVisibleItemPosition gives -1 when nothing is visible, which equals
        // itemCount - 1 for an empty list; the itemCount check prevents loading then.
        if (itemCount > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
            // Reset before the callback, so resting on the same last item cannot load twice
            // without a new scroll.
            slidingUpward = false;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
