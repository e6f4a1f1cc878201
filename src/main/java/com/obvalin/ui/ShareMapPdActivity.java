/*
 * Shows a password passed in by the launching Intent, lets the user reveal or mask it with an eye
 * icon, and returns a new password as the activity result. onCreate binds views first, then fills
 * them from the Intent. The reset button's label doubles as the mode: "reset" clears the field and
 * switches to "finish", and "finish" validates the text and returns it.
 */
package com.obvalin.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.util.StringUtils;
import com.obvalin.util.TostUtils;

public class ShareMapPdActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_back;
	private TextView tv_title;
	private EditText edit_pwd;
	private Button btn_reset;
	/**
	 * Kept from initData so the same Intent can carry the edited password back in setResult.
	 */
	private Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_map_pd);
		initView();
		initData();
	}

	@SuppressLint("ClickableViewAccessibility") public void initView() {
		iv_back = (ImageView)findViewById(R.id.iv_back);
		tv_title = (TextView)findViewById(R.id.tv_title);
		edit_pwd = (EditText)findViewById(R.id.edit_pwd);
		btn_reset = (Button)findViewById(R.id.btn_reset);
		
		tv_title.setText(getString(R.string.set_password));
		
		iv_back.setOnClickListener(this);
		btn_reset.setOnClickListener(this);
		edit_pwd.setOnTouchListener(new View.OnTouchListener() {

			// Tapping the right-hand eye icon toggles password visibility
			@Override public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand compound drawable; with no icon there is nothing to
				// hit, so the touch passes through.
				Drawable drawable = edit_pwd.getCompoundDrawables()[2];
	            if (drawable == null) {
	                return false;
	            }
	            if (event.getAction() != MotionEvent.ACTION_UP) {
	                return false;
	            }
	            // The hit test uses the icon's intrinsic width. For example, with width 600, right
	            // padding 20 and icon width 48, only x > 532 toggles.
	            if (event.getX() > edit_pwd.getWidth() - edit_pwd.getPaddingRight() - drawable.getIntrinsicWidth()) {
	                if (edit_pwd.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
	                    edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
	                    edit_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_changepw_close_eye, 0);
	                } else {
	                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	                    edit_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_changepw_openeye, 0);
	                }
	            }
	            // Returns false even after toggling, so the EditText still handles the touch for
	            // focus and cursor placement.
	            return false;
			}
			
		});
	}

	public void initData() {
		intent = getIntent();
		String password = intent.getExtras().getString("password");
		edit_pwd.setText(password);
		
		// An empty password starts in "finish" mode, and any other value starts in "reset" mode.
		if(password.equals("")){
			btn_reset.setText(getString(R.string.finish));
		}else{
			btn_reset.setText(getString(R.string.reset));
		}
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()){
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_reset:
			// The button text is the mode flag, compared against the localized finish string.
			if(btn_reset.getText().toString().equals(getString(R.string.finish))){
				if(!StringUtils.isPwd(edit_pwd.getText().toString())){
					TostUtils.showShort(ShareMapPdActivity.this, getString(R.string.premi_password1));
				}else {
					intent.putExtra("password", edit_pwd.getText().toString());
					// Sends the text back under the same "password" key with result code 100.
					setResult(100, intent);
					finish();
				}
			}else{
				// Clears the field so a new password can be typed; the next press then validates
				// it.
				btn_reset.setText(getString(R.string.finish));
				edit_pwd.setText("");
			}
			break;
		}
	}
}
