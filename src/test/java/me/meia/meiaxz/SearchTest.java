/*
 * Tests search reached from the event list's search button. It covers a blank keyword, a keyword
 * with no match, paged results and a new search on the same list. It also covers a failed next
 * page retried after the server is restarted on the same port, and an empty next page. Results
 * stay in one RecyclerView across searches, so the tests wait on the adapter's item count or on
 * the progress bar going gone before asserting.
 */
package me.meia.meiaxz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.io.IOException;

import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.ui.ActionDetailActivity;
import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.SearchActivity;
import meia.me.meiaxz.R;
import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search from the event list: the keyword check, paged results, a new search, no match, failed and empty pages, opening a result. */
public class SearchTest extends AppTestBase {

    private static SearchActivity openSearch() {
        ActionListActivity list = openEventList();
        list.findViewById(R.id.search).performClick();
        return next(list, SearchActivity.class);
    }

    /**
     * Sets the keyword and taps the search text; the search starts on that click, not on typing.
     */
    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_content)).setText(keyword);
        search.findViewById(R.id.search_txt).performClick();
    }

    @Test
    public void resultsPageToTheEndAndANewSearchStartsOver() {
        SearchActivity search = openSearch();
        search(search, "大会");
        RecyclerView list = loadedList(search, R.id.search_recyclerview);
        assertEquals("6 events and the footer", 7, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // The first page had 6 events and the next page adds one. 7 events plus the footer give 8,
        // and the footer at index 7 says no more data is left.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("2099未来城市大会", rowText(list, 6, R.id.action_item_title));
        assertEquals("没有更多数据了", rowText(list, 7, R.id.rv_with_footer_loading_end));
        search(search, "沙龙");
        // A new search on the same view resets the list, so the count drops to the one match plus
        // the footer rather than adding to 8.
        waitFor(() -> search.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("a new search starts over: one event and the footer", 2, list.getAdapter().getItemCount());
        assertEquals("前端技术沙龙", rowText(list, 0, R.id.action_item_title));
        row(list, 0).performClick();
        ActionDetailActivity detail = next(search, ActionDetailActivity.class);
        assertEquals("3", ((ActionData.DataBean) detail.getIntent().getSerializableExtra("actionData")).getId());
        search.findViewById(R.id.search_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgainAndAnEmptyOneKeepsTheRows() throws IOException {
        SearchActivity search = openSearch();
        search(search, "大会");
        RecyclerView list = loadedList(search, R.id.search_recyclerview);
        // The port is kept so StubServer.start can reopen the server at the address the app
        // already uses. Stopping it first makes the next-page request fail.
        int port = server.port();
        server.stop();
        scrollToEnd(list);
        waitFor(() -> "请求异常，请稍后再试！".equals(lastToast()));
        server = StubServer.start(port);
        row(list, 0);
        // After the failure, the next scroll to the end asks for the same page again, and the list
        // grows to 8 as in the first test.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("2099未来城市大会", rowText(list, 6, R.id.action_item_title));

        search(search, "大会");
        // Searching again starts over at the first page: 6 events and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // From here every answer is a success with an empty data array, so the next page adds no
        // events.
        answerAll(200, "{\"code\":0,\"msg\":\"成功\",\"total\":0,\"data\":[]}");
        scrollToEnd(list);
        waitFor(() -> search.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("the 6 rows stay, then the empty view", 7, list.getAdapter().getItemCount());
        assertEquals("2019移动开发者大会", rowText(list, 0, R.id.action_item_title));
    }

    @Test
    public void blankKeywordSendsNothingAndNoMatchShowsTheEmptyView() throws IOException {
        SearchActivity search = openSearch();
        search(search, "  ");
        assertEquals("请输入搜索内容", lastToast());
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
        search(search, "没有这个活动");
        RecyclerView list = loadedList(search, R.id.search_recyclerview);
        // A search with no match leaves a single row, the empty view, which is found by its title
        // id.
        assertEquals("only the empty view", 1, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).findViewById(R.id.rv_with_footer_empty_title) != null);
        // An empty 204 answer to a real keyword ends in the request-error toast.
        answerAll(204, null);
        search(search, "大会");
        waitFor(() -> "请求异常，请稍后再试！".equals(lastToast()));
    }
}
