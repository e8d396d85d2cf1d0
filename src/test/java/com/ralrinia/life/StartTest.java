package com.ralrinia.life;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ralrinia.life.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
	@Test
	public void seededCardLogsIn() {
		Activity home = loginAs("8800000000000001", "123456");
		assertEquals("登录成功", toast());
		assertTrue(home instanceof MainActivity);
	}
}
