/*
 * Manages the user's company details for a UserCompanyView. uploadImage sends a licence picture
 * and gives the view the resulting image value. updateUserCompany posts the company name, licence
 * image and position. A successful update stores the returned company info through SPUtils and
 * tells the view; a failure in either method becomes the view's error text. The Context is cast to
 * UserCompanyView when the presenter is built.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostCompany;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.bean.result.ResImage;
import com.obvalin.uiview.UserCompanyView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserCompanyPress extends BasePress {

    private Context context;

    private UserCompanyView userCompanyView;

    public UserCompanyPress(Context context){
        this.context = context;
        userCompanyView = (UserCompanyView) context;
    }

    /**
     * 提交公司信息
     * @param company_name 公司名称
     * @param license_img  营业执照
     * @param position     职位
     */
    public void updateUserCompany(String company_name, String license_img, String position){
        // Clears the previous error before the new attempt.
        userCompanyView.setErrorText("");
        PostCompany postCompany = new PostCompany();
        postCompany.setCompanyName(company_name);
        postCompany.setLicenseImg(license_img);
        postCompany.setPosition(position);
        // The stored token gets a Bearer prefix; only this prefixed form is needed below.
        final String strToken = "Bearer " + UserUtil.getUser(context).getToken();
        String path = "https://account.example/penelope/service/v1/user/company";
        addSubscription(apiService.updateUserCompany(path,strToken,postCompany)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        // This method does not open a progress dialog itself, yet it hides one on
                        // both outcomes.
                        userCompanyView.hideCustomProgressDialog();
                        // Only CompanyInfo from the response is saved, through SPUtils. The stored
                        // user record is not changed here.
                        String strJson = AnalysisJsonUtils.objectToJson(loginRes.data.CompanyInfo);
                        SPUtils.saveCompany(context,strJson);
                        userCompanyView.updateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        userCompanyView.hideCustomProgressDialog();
                        userCompanyView.setErrorText(DialogUtil.getErrorMsg(e));
                    }
                }));
    }


    /**
     * 上传图片
     */
    public void uploadImage(String filePath){
        // Opens the progress dialog; onNext leaves it open, and only onError closes it here.
        userCompanyView.showCustomProgrssDialog("");
        // The "2" argument goes to ImageUtil where UserBasePress passes "1".
        ImageUtil.upLoadPeopleFile(context, filePath, "2", new Observer<ResImage>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResImage resImage) {
                // Passes getData().getImage() from the response to the view.
                userCompanyView.updateInfo(resImage.getData().getImage());
            }

            @Override
            public void onError(Throwable e) {
                userCompanyView.setErrorText(DialogUtil.getErrorMsg(e));
                userCompanyView.hideCustomProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
