/* Stand-in for BGAQRCode's QRCodeView (not served; a camera device): keeps camera/spot/flash state and shows nothing; a code reaches the delegate only through onScanResult. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        flashOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        flashOn = cameraOn;
    }

    public void closeFlashlight() {
        flashOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The host's (or a test's) way to hand in a scanned code: reported only while the camera runs and spotting is on. */
    public void onScanResult(String code) {
        if (delegate != null && cameraOn && spotting) {
            delegate.onScanQRCodeSuccess(code);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
