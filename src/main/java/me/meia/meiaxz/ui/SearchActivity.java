/*
 * Searches events by name and pages through the results. Tapping the search text hides the
 * keyboard and calls doSearch, which rejects blank input and otherwise resets page and
 * resultAdapter before calling requestSearch. SearchLoadMoreListener calls requestSearch again for
 * later pages, and replies go to SearchResultCallback. keyword, page, resultAdapter and
 * progressBar are package-visible fields used across these steps.
 */
package me.meia.meiaxz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbezo.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.adapter.ActionListRecylerAdapter;
import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.ActionService;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.KeyboardUtil;
import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.ProgressBarUtil;
import me.meia.meiaxz.util.UserUtil;
import me.meia.meiaxz.widget.ToastHelper;
import me.meia.meiaxz.widget.SearchView;

import meia.me.meiaxz.R;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private SearchView searchView;
    private ImageView backButton;
    private TextView searchText;

    RecyclerViewWithFooter recyclerView;

    /**
     * Set to null by doSearch at the start of each new search; nothing else in this class assigns
     * it.
     */
    ActionListRecylerAdapter resultAdapter;

    ProgressBar progressBar;

    /**
     * Read from the search box on every search tap, even a rejected blank one; requestSearch sends
     * it as "name" for each page.
     */
    private String keyword;
    /**
     * Sent as "page"; each new search starts it at 1 and the load-more listener advances it.
     */
    int page = 1;

    private void initViews() {
        backButton = findViewById(R.id.search_back);
        backButton.setOnClickListener(this);

        searchView = findViewById(R.id.searchview);
        searchText = findViewById(R.id.search_txt);
        searchText.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBar);
        ProgressBarUtil.tintProgressBar(this, progressBar);

        recyclerView = findViewById(R.id.search_recyclerview);
        recyclerView.setHasFixedSize(true);
        // The loading footer is the item that appears when the list asks for more rows through
        // SearchLoadMoreListener.
        recyclerView.setFootItem(new com.renbezo.loadmore.LoadingFooter());
        recyclerView.setOnLoadMoreListener(new SearchLoadMoreListener(this));
    }

    private void doSearch() {
        keyword = searchView.getText();
        // trim is used only for this check; the untrimmed text is what gets sent, so surrounding
        // spaces stay in the query.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastHelper.makeText(this, "请输入搜索内容").show();
        } else {
            // Going back to page 1 and dropping the adapter makes every accepted search start a
            // fresh result list.
            page = 1;
            resultAdapter = null;
            requestSearch();
        }
    }

    final void requestSearch() {
        // The values are typed Object because page is an int while the other fields are strings.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("name", keyword);
        params.put("userid", UserUtil.getUserId(this));
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");
        String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("SearchActivity", "data=" + data);

        // The progress bar is made visible before the asynchronous call is queued; nothing in this
        // class hides it.
        progressBar.setVisibility(View.VISIBLE);

        ApiClient.create(ActionService.class).fetchActions(data).enqueue(new SearchResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_txt:
                KeyboardUtil.hideSoftInput(this);
                doSearch();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;

        initViews();
    }

}
