/*
 * Guide-screen fragment that offers three choices: open the login screen, open the first
 * registration screen, or log in with a fixed trial account after a confirmation dialog. onCreate
 * builds a LoginPress presenter, with this fragment as its LoginView, and a UserService, both from
 * the host activity. onCreateView inflates the layout and routes all three text views to onClick.
 * The trial path hands the service and credentials to the presenter, whose LoginView callbacks do
 * nothing here.
 */
package com.obvalin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvalin.R;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.ui.LoginActivity;
import com.obvalin.ui.Register1Activity;
import com.obvalin.uipresenter.LoginPress;
import com.obvalin.uiview.LoginView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

public class GuideLoginFragment  extends Fragment implements View.OnClickListener, LoginView  {


    private TextView tv_login;
    private TextView tv_regist;
    private TextView tv_taste;
    private LoginPress loginPress;
    private IUserService userService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so these survive recreation of the fragment's view; getActivity() is
        // non-null here because the fragment is already attached.
        loginPress=new LoginPress(getActivity(),this);
        userService=new UserService(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes are not applied, and the supplied
        // container goes unused.
        View root=inflater.inflate(R.layout.fg_gudlogin,null);
        tv_login=(TextView)root.findViewById(R.id.tv_login);
        tv_regist=(TextView)root.findViewById(R.id.tv_regist);
        tv_taste=(TextView)root.findViewById(R.id.tv_taste);
        tv_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        tv_taste.setOnClickListener(this);

        return  root;

    }

   /**
    * These LoginView callbacks are empty, so dialogs, errors and other presenter feedback are not
    * shown on this screen.
    */
   @Override
   public void showDialog() {
   }

   @Override
   public void hideDialog() {
   }


    @Override
    public void setErrorText(String hintText) {
    }

    @Override
    public void setCodeDisabled() {
    }

    @Override
    public void setRbCheck(RadioButton rb_phone, RadioButton rb_mail) {
    }

    @Override
    public void textWatch(EditText et_phone) {
    }

    @Override
    public void bindWx(String msg) {
    }

    @Override
    public void onClick(View v) {

        // When Util.isFastClick reports true, the tap is ignored.
        if(Util.isFastClick())
            return;

        switch (v.getId()){
            case R.id.tv_login:
                Intent intent=new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity means back from the login screen does not return
                // here; the register case does the same.
                getActivity().finish();
                break;
            case R.id.tv_regist:
                Intent intent1=new Intent();
                intent1.setClass(getActivity(), Register1Activity.class);
                startActivity(intent1);
                getActivity().finish();
                break;
            case R.id.tv_taste:
                // after confirmation, log in with the shared trial account
                DialogUtil.showAlertConfirm(getActivity(),getString(R.string.hint),
                        getString(R.string.test_show),
                        new CusClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button is gated by its own fast-click check,
                                // separate from the first tap's.
                                if(Util.isFastClick())
                                    return;



                                loginPress.loginMethod(userService
                                        ,"13000000000","123456"
                                );

                                // getAlertDialog comes from CusClickListener; the dialog closes
                                // once loginMethod returns, whatever the login's outcome.
                                getAlertDialog().dismiss();

                            }
                        });
                break;

        }
    }
}
