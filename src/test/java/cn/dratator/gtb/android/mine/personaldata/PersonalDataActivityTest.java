/*
 * Robolectric tests for the personal data screen and the nickname editor, covering the avatar
 * change through album and crop, the camera path, logout and renaming. Each test logs in a user
 * through MineTestSupport and drives the bound views of the started screen. It then checks both
 * the backend User record and UserManager's copy, polling with await where the backend answer
 * arrives on its own time. The write helper puts small files where the crop and upload steps look
 * for them.
 */
package cn.dratator.gtb.android.mine.personaldata;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.User;
import cn.dratator.gtb.android.databinding.ActivityChangeNameBinding;
import cn.dratator.gtb.android.databinding.ActivityPersonalDataBinding;
import cn.dratator.gtb.android.databinding.DialogChoosePhotoBinding;
import cn.dratator.gtb.android.databinding.DialogCommonBinding;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.mine.changename.ChangeNameActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void aCroppedPictureBecomesTheAvatar() throws Exception {
        User user = support.login(0);
        PersonalDataActivity screen = support.start(PersonalDataActivity.class);
        ActivityPersonalDataBinding b = MineTestSupport.binding(screen);
        b.llChooseHead.performClick();
        // Opening the photo choice dialog is part of the path even though its binding is not used
        // further in this test.
        MineTestSupport.dialog(screen, DialogChoosePhotoBinding.class);

        // the album hands back a picture; the crop screen writes its result where it was asked to
        File picture = write(new File(screen.getCacheDir(), "album.png"));
        // chooseSuccess gets the picture path as the album's result would deliver it, which makes
        // the screen start a crop activity for result.
        screen.chooseSuccess(picture.getPath());
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The crop intent is read from the shadow and handed back as its own result with
        // RESULT_OK, after the crop output has been written to head.png under
        // Constants.CACHE_PATH_IMAGE so the screen finds a file to upload.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        write(new File(Constants.CACHE_PATH_IMAGE, "head.png"));
        shadow.receiveResult(crop, Activity.RESULT_OK, crop);

        // The upload must first set the backend photo to a URL under the server's upload path. The
        // second wait then compares that same value with the local user bean, so the order of the
        // two waits matters.
        await(() -> user.photo.startsWith(MineTestSupport.server().url() + "upload/"));
        await(() -> user.photo.equals(UserManager.getUserBean().headPortrait));
        assertEquals("成功修改头像", MineTestSupport.toast());
    }

    @Test
    public void theCameraChoiceOpensTheAlbumCameraWhichAsksTheDeviceCameraForAPhoto() throws Exception {
        support.login(0);
        PersonalDataActivity screen = support.start(PersonalDataActivity.class);
        // Camera and storage permissions are granted before the click so the camera path is not
        // stopped at a permission request.
        Shadows.shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineTestSupport.<ActivityPersonalDataBinding>binding(screen).llChooseHead.performClick();
        MineTestSupport.dialog(screen, DialogChoosePhotoBinding.class).tvPhotograph.performClick();

        // CameraActivity is started from the intent the dialog launched, and its own next
        // for-result intent must be an image capture whose output is a content URI.
        Activity camera = support.start(MineTestSupport.started(CameraActivity.class));
        Intent capture = Shadows.shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("content", capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
    }

    @Test
    public void logsOutAfterTheConfirmation() throws Exception {
        User user = support.login(0);
        PersonalDataActivity screen = support.start(PersonalDataActivity.class);
        ActivityPersonalDataBinding b = MineTestSupport.binding(screen);
        // Logout takes two steps: the button opens the common dialog, and only its confirm button
        // logs out.
        b.tvLogOut.performClick();
        MineTestSupport.dialog(screen, DialogCommonBinding.class).tvSure.performClick();

        // Once confirmed, the screen finishes, the app reports logged out and the backend token is
        // cleared.
        await(screen::isFinishing);
        assertFalse(UserManager.isLogin());
        assertEquals(null, user.token);
    }

    @Test
    public void theChangedNicknameIsTheOneShown() throws Exception {
        User user = support.login(0);
        ChangeNameActivity screen = support.start(ChangeNameActivity.class);
        ActivityChangeNameBinding b = MineTestSupport.binding(screen);
        // The editor opens with the current nickname filled in.
        assertEquals(user.nickname, b.etName.getText().toString());
        // An empty name must be refused with the enter-nickname toast before the real rename is
        // tried.
        b.etName.setText("");
        b.head.menuRight.performClick();
        assertEquals("请输入昵称", MineTestSupport.toast());

        b.etName.setText("小明");
        b.head.menuRight.performClick();
        // The screen finishes when the rename succeeds, and then both the backend user and
        // UserManager must hold the new name.
        await(screen::isFinishing);
        assertEquals("小明", user.nickname);
        await(() -> "小明".equals(UserManager.getUserBean().nickName));
    }

    /**
     * Creates missing parent directories, writes a short fixed byte array into the file and
     * returns the same file so the result can be used as a path at once.
     */
    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }
}
