/*
 * Logs in on a background thread when a type-0 login event arrives on the default EventBus, then
 * posts a LoginResultEvent carrying the HTTP response back onto the bus.
 */
package com.obvalin.store;

import com.obvalin.event.userEvent.UserServiceEvent;
import com.obvalin.service.impl.UserService;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class UserStore {

	@Bean(UserService.class)
	UserService userService;

	@AfterInject
	public void init() {
		// Registration is what routes posted events to onEventAsync; login events posted before
		// init has run are not delivered here.
		EventBus.getDefault().register(this);
	}

	/**
	 * EventBus calls onEventAsync off the posting thread, so the blocking login call does not
	 * stall the caller.
	 */
	public void onEventAsync(UserServiceEvent.LoginEvent event) throws IOException {
		// 登录事件
		if (event.getType() == 0) {
			Response response = null;
			try {
				response = userService.login(event.getPhone(), event.getPwd());
				if (response.isSuccessful()) {
					EventBus.getDefault().post(
							new UserServiceEvent().new LoginResultEvent(
									response));
				} else {
					// A non-success status becomes an IOException, so the catch block posts the
					// same result event for it; if login itself throws, response is still null and
					// nothing is posted.
					throw new IOException();
				}
			} catch (IOException e) {
				e.printStackTrace();
				// 请求失败
				if (response != null) {
					EventBus.getDefault().post(
							new UserServiceEvent().new LoginResultEvent(
									response));
				}
			}

		}
	}

}
