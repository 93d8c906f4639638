package com.fenronia.csjt.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenronia.csjt.R;
import com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: a new user completes the profile after the SMS sign-up: a picked and cropped avatar is
 * uploaded, the user name saved, then the login is stored and Me shows the new user. The screen
 * shows the cropped file as it is uploaded: decoding it needs native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompleteProfileTest extends AccountScreens {

    @Test
    public void avatarAndUserNameCompleteTheProfileAndStoreTheLogin() throws Exception {
        // A number not used by any other test here, so the SMS sign-in leads to the profile
        // screen.
        SmsLoginActivity sms = smsSignIn("13312340005");
        PerfectInformationActivity profile = open(PerfectInformationActivity.class, nextStarted(sms));

        // The user picks a picture, and the cropper writes its square to the file asked for.
        tap(profile, R.id.iv_pic);
        ShadowActivity screen = shadowOf(profile);
        // The first result request after the tap is the picture picker.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        File picture = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small 32x32 PNG is enough for the crop and upload path.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with the file's URI; the screen then starts the cropper.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The rename does the cropper's job: the screen reads its result from the path it named in
        // EXTRA_OUTPUT. The assert catches a rename that fails.
        assertTrue(picture.renameTo(new File(cropped.getPath())));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Once uploaded, the screen deletes its cropped file.
        waitFor("the avatar upload", () -> !new File(cropped.getPath()).exists());

        type(profile, R.id.et_userName, "许知远");
        tap(profile, R.id.btn_t);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the stored login", user::isLogin);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // MainActivity is started by the SMS screen below, not by the profile screen.
        meTabShows(sms, "许知远");
        // The message is the stored URL, so a failure shows what was stored.
        assertTrue(user.getHeaderImg(), user.getHeaderImg().contains("/img/upload-"));
    }
}
