package cn.zentalix.reader.service;

import static cn.zentalix.reader.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.zentalix.reader.StubServerRule;
import cn.zentalix.reader.app.BookApplication;
import cn.zentalix.reader.bean.Book;
import cn.zentalix.reader.bean.SettingItems;
import cn.zentalix.reader.proguard.BookDaoHelper;
import cn.zentalix.reader.util.SettingsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CheckNovelUpdateServiceTest {
	private Context context;
	private BookDaoHelper dao;
	private SettingsHelper settings;

	@Before
	public void setUp() {
		StubServerRule.server();
		context = RuntimeEnvironment.getApplication();
		dao = BookDaoHelper.getInstance(context);
		settings = SettingsHelper.getInstance(context);
		Book book = new Book();
		book.gid = 1;
		book.name = "剑来";
		book.chapter_count = 2;
		dao.insertBook(book);
		Book current = new Book();
		current.gid = 2;
		current.name = "雪中悍刀行";
		current.chapter_count = 5;
		dao.insertBook(current);
	}

	/** Runs the check as the app starts it, until the shelf holds its news. */
	private NotificationManager check() {
		CheckNovelUpdateService.startChkUpdService(context);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNovelUpdateService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(CheckNovelUpdateService.class, started).create().startCommand(0, 1);
		idleUntil(() -> BookApplication.getGlobalContext().getData() != null);
		Book book = dao.getBook(1, 0);
		assertEquals(1, book.update_status);
		assertEquals(4, book.chapter_count);
		assertEquals("第4章 雪起", book.last_chapter_name);
		assertEquals(0, dao.getBook(2, 0).update_status);
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void updatedBookIsStoredAndNotified() {
		NotificationManager manager = check();
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertTrue(shadowOf(notification).getContentText().toString().contains("《剑来》"));
		assertFalse(shadowOf(notification).getContentText().toString().contains("雪中悍刀行"));
		assertEquals("book_update", notification.getChannelId());
	}

	@Test
	public void silentOutsideThePushTime() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		settings.putBoolean(settings.pushTimeKey, true);
		settings.putInt(settings.pushTimeStartHKey, (hour + 2) % 24);
		settings.putInt(settings.pushTimeStopHKey, (hour + 3) % 24);
		assertEquals(0, shadowOf(check()).size());
	}

	@Test
	public void nothingIsPostedWhilePushIsOff() {
		settings.putBoolean(settings.pushKey, false);
		assertEquals(0, shadowOf(check()).size());
	}

	@Test
	public void soundOffUsesTheSilentChannel() {
		settings.putBoolean(settings.pushSoundKey, false);
		NotificationManager manager = check();
		assertEquals("book_update_silent", shadowOf(manager).getAllNotifications().get(0).getChannelId());
		assertNotNull(manager.getNotificationChannel("book_update_silent"));
		assertEquals(null, manager.getNotificationChannel("book_update_silent").getSound());
	}

	@Test
	public void pushTimeWindowMayPassMidnight() {
		SettingItems window = new SettingItems();
		window.pushTimeStartH = 22;
		window.pushTimeStopH = 7;
		Calendar time = Calendar.getInstance();
		time.set(Calendar.HOUR_OF_DAY, 23);
		assertTrue(CheckNovelUpdateService.inPushTime(window, time));
		time.set(Calendar.HOUR_OF_DAY, 6);
		assertTrue(CheckNovelUpdateService.inPushTime(window, time));
		time.set(Calendar.HOUR_OF_DAY, 12);
		assertFalse(CheckNovelUpdateService.inPushTime(window, time));
	}
}
