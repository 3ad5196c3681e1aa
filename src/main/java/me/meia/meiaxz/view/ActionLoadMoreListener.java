package me.meia.meiaxz.view;

import com.renbezo.loadmore.LoadMoreListener;

/**
 * Fetches the next page for whichever list pageFlag selects.
 */
class ActionLoadMoreListener implements LoadMoreListener {
    final ActionListFragment fragment;

    ActionLoadMoreListener(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    /*加载下一页*/
    @Override
    public void onLoadMore() {
        // The page number is advanced before the request; the callback takes it back if the
        // request fails, so the next load-more asks for that page again.
        fragment.page += 1;
        if (0 == fragment.pageFlag) {
            fragment.loadActionList();
        } else if (1 == fragment.pageFlag) {
            fragment.loadUserList();
        }
    }
}
