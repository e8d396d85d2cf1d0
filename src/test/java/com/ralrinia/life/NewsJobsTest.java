/*
 * Tests the health-news screens and the points-exchange list. It covers the news tabs, keyword
 * search, opening an article, a category with a dialog view of an article, a category with no
 * articles, and the paging flag of PagedListTask, which is called directly without the UI. The
 * helper shows polls until every wanted text is on screen and one unwanted text is absent.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.project.hkw.net.ServerConnectManager;
import com.base.hkw.activity.HkwBaseActivity;
import com.ralrinia.life.activity.home.HealthInfoActivity;
import com.ralrinia.life.activity.home.HealthInfoDetailActivity;
import com.ralrinia.life.activity.home.PointsExchangeDetailActivity;
import com.ralrinia.life.model.show.PagedListTask;
import com.tool.hkw.listview.PullDownView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewsJobsTest extends AppTestBase {
	private static ListView list(Activity a) {
		// The article list sits inside a PullDownView, so it is reached through getListView.
		return ((PullDownView) a.findViewById(R.id.main_helath_info_list)).getListView();
	}

	private static boolean shows(Activity a, List<String> yes, String no) {
		// Polls for up to 8 s. It fails if any wanted text is missing or if the unwanted text
		// appears anywhere in the window.
		return waitFor(() -> texts(a.getWindow().getDecorView()).containsAll(yes) && !texts(a.getWindow().getDecorView()).contains(no), 8000);
	}

	@Test
	public void newsTabsSearchAndArticle() {
		Activity home = loginAs("8800000000000001", "123456");
		home.findViewById(R.id.home_group_nine).performClick();
		Activity news = follow(8000);
		assertTrue(shows(news, List.of("高血压的日常管理", "糖尿病饮食指南", "颈椎病的预防"), "?"));
		news.findViewById(R.id.healthinfo_life).performClick();
		// The life tab drops the hypertension article and keeps the other two.
		assertTrue(shows(news, List.of("糖尿病饮食指南", "颈椎病的预防"), "高血压的日常管理"));
		news.findViewById(R.id.comm_search).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.dialog_edit)).setText("颈椎");
		search.findViewById(R.id.diaolog_searchbtn).performClick();
		assertTrue(shows(news, List.of("颈椎病的预防"), "糖尿病饮食指南"));
		// When only the matching article is listed, position 1 is that article, as the detail
		// check confirms.
		list(news).performItemClick(null, 1, 0);
		Activity article = follow(8000);
		assertTrue(article instanceof HealthInfoDetailActivity);
		assertTrue(shows(article, List.of("颈椎病的预防", "时间: 2025-05-01"), "?"));
	}

	@Test
	public void newsCategoryArticleAndEmptyCategory() {
		Activity home = loginAs("8800000000000001", "123456");
		((HkwBaseActivity) home).GotoOtherActivity("AKEY_HealthInfo", "健康诊疗");
		Activity news = follow(8000);
		assertTrue(shows(news, List.of("秋冬季流感预防", "夏季防暑小常识"), "?"));
		list(news).performItemClick(null, 1, 0);
		// In this category, tapping an article opens a detail dialog in place rather than a new
		// activity.
		assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.health_dialogdetail_root)).contains("秋冬季流感预防"));
		news.findViewById(R.id.healthinfo_type_selet).performClick();
		((HealthInfoActivity) news).retailshop_view.performItemClick(null, 1, 0);
		assertTrue(waitFor(() -> news.findViewById(R.id.show_no_data).getVisibility() == View.VISIBLE, 8000));
		assertFalse(texts(news.getWindow().getDecorView()).contains("上拉加载更多"));
	}

	@Test
	public void pointsExchangeListAndDetail() {
		Activity home = loginAs("8800000000000001", "123456");
		home.findViewById(R.id.home_group_ten).performClick();
		Activity points = follow(8000);
		ListView rows = (ListView) points.findViewById(R.id.main_points_exchange_list);
		// The exchange list is filled at once with exactly 10 rows, with no wait.
		assertEquals(10, rows.getAdapter().getCount());
		rows.performItemClick(null, 3, 3);
		assertTrue(follow(8000) instanceof PointsExchangeDetailActivity);
	}

	@Test
	public void articlePagingEndsWhenNoNewArticlesCome() {
		PagedListTask first = new PagedListTask("1@");
		// At start value 0, the task returns true, loads two items and clears hasMore.
		assertTrue(first.execute(null, new ServerConnectManager(), 0));
		assertEquals(2, first.items.size());
		assertFalse(first.hasMore);
		PagedListTask more = new PagedListTask("1@");
		more.execute(null, new ServerConnectManager(), 2);
		// Calling again with 2 leaves hasMore true; the return value of this call is not checked.
		assertTrue(more.hasMore);
	}
}
