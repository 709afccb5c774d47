package com.bc.gbz.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.testing.NullTextToastShadow;
import com.bc.gbz.testing.PdfFiles;
import com.bc.gbz.testing.PdfRun;
import com.bc.gbz.testing.Pictures;
import com.bc.gbz.testing.TestSupport;
import com.bc.gbz.ui.camera.CameraA4ScanningActivity;
import com.bc.gbz.ui.camera.CameraFPScanningActivity;
import com.bc.gbz.ui.camera.CameraPreviewDistinguishActivity;
import com.bc.gbz.ui.camera.CameraPreviewIDStep3Activity;
import com.bc.gbz.ui.camera.CameraPreviewWater2Activity;
import com.bc.gbz.ui.camera.CameraPreviewZPSBDistinguishActivity;
import com.bc.gbz.ui.home.PDFDistinguishActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.share.ShareTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Sharing through SharePopuwindow: the result screens share their text, the scan/export screens their
 * picture (ShareUtils), to WeChat, QQ, Weibo and DingTalk. None of those apps is installed here, so
 * each target ends where the code's path meets its absence: a message, the SDK's refusal, or the
 * intent that would open QQ or Weibo's web share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Opens the screen's share popup and taps the target; returns the activity it started, if any. */
    private static Intent share(Activity screen, int button, int target) {
        // the Weibo SDK drops a share that comes within 5 s of the one before (on its clock)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        NullTextToastShadow.forgetLastToast();
        ShadowLog.clear();
        screen.findViewById(button).performClick();
        TestSupport.waitFor(() -> TestSupport.inWindow(target) != null);
        TestSupport.inWindow(target).performClick();
        TestSupport.waitFor(() -> true);
        assertNull(TestSupport.inWindow(target));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The intent that the QQ target wraps in its chooser: QQ's ACTION_SEND. */
    private static Intent qq(Activity screen, int button) {
        Intent chooser = share(screen, button, R.id.share_qq);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mobileqq", send.getPackage());
        return send;
    }

    /** The Weibo target: the SDK, finding no Weibo app, starts its web share. */
    private static Intent weibo(Activity screen, int button) {
        Intent intent = share(screen, button, R.id.share_weibo);
        assertEquals(ShareTransActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The four targets on a result screen that shares text. */
    private static void shareText(Activity screen, int button, String text) {
        // WeChat: the screen sends straight to the SDK, which refuses (no WeChat to check); no message
        assertNull(share(screen, button, R.id.share_wecart2));
        assertEquals("sendReq failed for wechat app signature check failed",
                ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());

        Intent send = qq(screen, button);
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(text, ((TextObject) weibo(screen, button).getParcelableExtra("_weibo_message_text")).text);

        // DingTalk: not installed, so the screen's own message, which is empty
        assertNull(share(screen, button, R.id.share_dd));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    /** The four targets on a scan/export screen, which shares its picture through ShareUtils. */
    private static void sharePicture(Activity screen, File picture) {
        int button = R.id.preview_idCard3_share;
        assertNull(share(screen, button, R.id.share_wecart2));
        assertEquals("未安装微信应用,请前往商城下载", ShadowToast.getTextOfLatestToast());

        Intent send = qq(screen, button);
        assertEquals("image/*", send.getType());
        assertEquals(picture.getPath(), send.getExtras().get(Intent.EXTRA_STREAM));

        ImageObject image = weibo(screen, button).getParcelableExtra("_weibo_message_image");
        assertTrue(image.imageData.length > 0);

        assertNull(share(screen, button, R.id.share_dd));
        assertEquals("请前往应用商城下载安装钉钉 ", ShadowToast.getTextOfLatestToast());
    }

    /** A white camera-sized JPEG with the lines printed large, in the app's own picture folder. */
    private static File picture(String name, String... lines) throws Exception {
        return Pictures.save(Pictures.cameraPage(lines), new File(MyApp.cameraPath2, name));
    }

    /** The picture result screen as CameraPreviewActivity's 识别 starts it, once the server answered. */
    private static CameraPreviewDistinguishActivity pictureResult(File picture, String funtype, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPreviewDistinguishActivity.class)
                .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("uri", picture.getPath())
                .putExtra("funtype", funtype).putExtra("type", type).putExtra("FilName", picture.getName())
                .putExtra("title", "照片编辑");
        CameraPreviewDistinguishActivity screen =
                Robolectric.buildActivity(CameraPreviewDistinguishActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** A scan/export screen started with the extras its preview passes. */
    private static Activity scan(Class<? extends Activity> type, File picture, String funtype, int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("uri", picture.getPath())
                .putExtra("title", funtype).putExtra("type", kind).putExtra("funtype", funtype)
                .putExtra("FilName", picture.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 101 lines of 50 characters: over 5000 with the line ends. */
    private static String[] longText() {
        String[] lines = new String[101];
        java.util.Arrays.fill(lines, "0123456789".repeat(5));
        return lines;
    }

    private static String recognised(Activity screen) {
        String shown = shadowOf((WebView) screen.findViewById(R.id.camera_distinguish_TV)).getLastLoadData().data;
        return shown.substring(shown.indexOf("</head>") + "</head>".length());
    }

    @Test
    public void eachTargetOnAPictureResultAndOnAnExportedScan() throws Exception {
        TestSupport.signIn("13900001311");
        CameraPreviewDistinguishActivity result = pictureResult(picture("share-text.jpg", "SHARE", "THIS"), "拍图识字", 1);
        String text = recognised(result);
        assertTrue(text, text.contains("SHARE"));
        shareText(result, R.id.camera_distinguish_share, text);

        // an A4 scan exported as JPEG, then shared
        File page = picture("share-scan.jpg", "PAGE");
        Activity a4 = scan(CameraA4ScanningActivity.class, page, "A4扫描", 3);
        a4.findViewById(R.id.preview_idCard3_export).performClick();
        TestSupport.waitFor(() -> TestSupport.inWindow(R.id.pp_export_photo) != null);
        TestSupport.inWindow(R.id.pp_export_photo).performClick();
        assertEquals("图片已导出到文件夹" + MyApp.cameraPath, ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(MyApp.cameraPath).listFiles().length);
        sharePicture(a4, page);
    }

    @Test
    public void theOtherResultAndScanScreensShareTheSameWayAndRefuseEmptyOrOverlongText() throws Exception {
        TestSupport.signIn("13900001312");
        PDFDistinguishActivity pdf = PdfRun.resultScreen(PdfFiles.withLines("share-pdf.pdf", "Shared PDF text"));
        shareText(pdf, R.id.pdf_distinguish_share,
                ((TextView) pdf.findViewById(R.id.pdf_distinguish_TV2)).getText().toString());

        File picture = picture("share-gallery.jpg", "GALLERY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPreviewZPSBDistinguishActivity.class)
                .putExtra("OriginalDrawingPath", picture.getPath()).putExtra("uri", picture.getPath())
                .putExtra("funtype", "图片识字").putExtra("type", 2).putExtra("FilName", picture.getName())
                .putExtra("title", "照片编辑").putExtra("isDelect", false);
        Activity gallery = Robolectric.buildActivity(CameraPreviewZPSBDistinguishActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shareText(gallery, R.id.camera_distinguish_share, recognised(gallery));

        sharePicture(scan(CameraFPScanningActivity.class, picture, "发票扫描", 4), picture);
        sharePicture(scan(CameraPreviewIDStep3Activity.class, picture, "证件扫描", 5), picture);
        sharePicture(scan(CameraPreviewWater2Activity.class, picture, "添加水印", 0), picture);

        // a PDF result with no text, and one over 5000 characters, open no share popup
        PDFDistinguishActivity blank = PdfRun.resultScreen(PdfFiles.withLines("share-blank.pdf", ""));
        blank.findViewById(R.id.pdf_distinguish_share).performClick();
        assertEquals("暂无可以复制分享的识别内容", ShadowToast.getTextOfLatestToast());
        PDFDistinguishActivity longer = PdfRun.resultScreen(PdfFiles.withLines("share-long.pdf", longText()));
        longer.findViewById(R.id.pdf_distinguish_share).performClick();
        assertEquals("分享的内容字数超出限制，请手动复制", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.inWindow(R.id.share_qq));
    }
}
