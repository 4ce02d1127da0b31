package com.dalbenor.newemsecpay;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks a report screen for its next page whenever its list shows its last row (after a scroll,
 * or after a page that did not fill the screen).
 */
public final class PageEndListener extends RecyclerView.OnScrollListener {
    public final Runnable nextPage;

    public PageEndListener(Runnable nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        if (!list.canScrollVertically(1)) {
            nextPage.run();
        }
    }
}
