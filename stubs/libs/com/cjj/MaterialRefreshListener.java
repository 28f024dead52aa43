// Stand-in for the MaterialRefreshLayout library's MaterialRefreshListener (not served by any registry here): what a MaterialRefreshLayout reports.
package com.cjj;

public abstract class MaterialRefreshListener {

    /**
     * Called after a pull down past the threshold; finishRefresh ends it.
     */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * Called after a pull up past the threshold at the bottom, when load-more is on;
     * finishRefreshLoadMore ends it.
     */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /**
     * Called when a running refresh or load-more has been finished.
     */
    public void onfinish() {
    }
}
