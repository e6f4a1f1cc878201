/*
 * Loads a corporation's info and submits an extension application made of a license photo, an
 * industry and a company name. putLicenseImg validates its input and subscribes to getResult.
 * getResult either uploads a local photo first and feeds the returned value into the info update,
 * or sends the existing image value directly. A progress dialog is shown before each request and
 * hidden on both result and error. Outcomes reach the ApplyExtensionView, which the context must
 * implement.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.net.Uri;

import com.obvalin.R;
import com.obvalin.bean.CorporationInfoResult;
import com.obvalin.bean.MessageResult;
import com.obvalin.uiview.ApplyExtensionView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyExtensionPress extends BasePress {
    Context context;
    ApplyExtensionView applyExtensionView;

    public ApplyExtensionPress(Context context) {
        this.context = context;
        applyExtensionView = (ApplyExtensionView) context;
    }

    /**
     * The info is forwarded only when the deferment status is non-zero; with status 0 the dialog
     * is hidden and the view receives nothing.
     */
    public void getCorporationInfo(final String org_id) {
        applyExtensionView.showCustomProgrssDialog(context.getString(R.string.wait_ing));
        addSubscription(apiService.getCorporationInfo(UserUtil.getUser(context).getToken(), org_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CorporationInfoResult>() {
                    @Override
                    public void onNext(CorporationInfoResult corporationInfoResult) {
                        applyExtensionView.hideCustomProgressDialog();
                        // A status of 0 means setCorporInfoAudit is never called, so the screen
                        // keeps whatever it showed before.
                        if (corporationInfoResult.getDeferment_status() != 0)
                            applyExtensionView.setCorporInfoAudit(corporationInfoResult);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        applyExtensionView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }
                }));

    }

    /**
     * Checks run in order: an empty company name first, then a null image, and each shows a
     * message without sending anything. corporation_name must not be null, because equals is
     * called on it.
     */
    public void putLicenseImg(final String org_id, final String initLicense_img, final String industry, final String corporation_name) throws IOException {
        if (corporation_name.equals("")) {
            applyExtensionView.showMessageDialog("公司名称不能为空");
        } else if (initLicense_img == null) {
            applyExtensionView.showMessageDialog("请添加照片材料");
        } else {
            applyExtensionView.showCustomProgrssDialog(context.getString(R.string.wait_ing));
            // getResult runs here on the calling thread, so image compression and its IOException
            // happen before subscribeOn; only the network calls move to the io scheduler.
            addSubscription(getResult(org_id, initLicense_img, industry, corporation_name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<MessageResult>() {
                        @Override
                        public void onNext(MessageResult messageResult) {
                            applyExtensionView.hideCustomProgressDialog();
                            applyExtensionView.showResultMsg(messageResult);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            applyExtensionView.hideCustomProgressDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }
                    }));
        }

    }

    public Observable<MessageResult> getResult(final String org_id, final String initLicense_img, final String industry, final String corporation_name) throws IOException {
        // Only a value starting with "file:" is read as a local photo to upload; any other value
        // is sent unchanged as license_img.
        if (initLicense_img != null && initLicense_img.startsWith("file:")) {
            Uri uri = Uri.parse(initLicense_img);
            File originalFile = new File(uri.getPath());
            // The compressed file, not the original, is what gets uploaded.
            File compressedFile = new Compressor(context).compressToFile(originalFile);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
            // The part is sent under the form field "Filedata" with the compressed file's name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("Filedata", compressedFile.getName(), requestFile);
            return apiService.postLicenseImg(UserUtil.getUser(context).getToken(), org_id, body)
                    .flatMap(new Function<String, Observable<MessageResult>>() {
                        @Override
                        public Observable<MessageResult> apply(String s) throws Exception {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("license_img", s);
                            map.put("industry", industry);
                            map.put("corporation_name", corporation_name);
                            return apiService.putCorporationInfo(UserUtil.getUser(context).getToken(), org_id, map);
                        }
                    });
        } else {
            // This sends the same three fields as the upload branch, without an upload step.
            Map<String, String> map = new HashMap<String, String>();
            map.put("license_img", initLicense_img);
            map.put("industry", industry);
            map.put("corporation_name", corporation_name);
            return apiService.putCorporationInfo(UserUtil.getUser(context).getToken(), org_id, map);
        }
    }


}
