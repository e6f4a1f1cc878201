/*
 * Turns a login request into a LoginEvent posted on the default EventBus, where whichever
 * subscriber handles that event picks it up; the saved token is loaded after injection.
 */
package com.obvalin.actions;

import android.content.Context;

import com.obvalin.event.userEvent.UserServiceEvent;
import com.obvalin.store.UserStore;
import com.obvalin.util.SPUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class UserActionCreator {
	
	@RootContext
	Context context;
	@Bean(UserStore.class)
	UserStore userStore;
	
	String token;

	@AfterInject
	public void init(){
		// Runs after injection, so context is already set when the token is read from preferences.
		token = SPUtils.getToken(context);
	}
	
	/**
	 * 登录
	 * @param tel
	 * @param pwd
	 */
	public void createLoginAction(String tel, String pwd){
		EventBus.getDefault().post(new UserServiceEvent().new LoginEvent(0,tel,pwd));
	}
}
