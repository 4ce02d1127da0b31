package com.dalbenor.newemsecpay;

import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page when the list shows its last row. */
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
