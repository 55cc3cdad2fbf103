/*
 * Robolectric tests that log in from the Me tab and drive the user profile screen. The first test
 * edits the nickname and mail on the edit screen and the sex through a dialog. It then checks that
 * leaving the profile screen stores these values and that the Me tab shows the new nickname. The
 * second test sends the head-image sheet to the camera and then to the album, checks that each
 * answer leads to a crop request for the same URI, and checks that a cropped bitmap returned as
 * "data" ends up in the head view. Each test sets the backend field first, and tearDown stops it
 * after the test.
 */
package com.norretor.echarge.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.UserInfoActivity;
import com.norretor.echarge.ui.activity.UserInfoCompleteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile of the logged-in user, its edits and the head image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    /**
     * Set at the start of each test, because tearDown calls stop on it after every test.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void profileEditsAreStoredWhenTheScreenIsLeft() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        MeTab.logIn(main);
        UserInfoActivity info = open(main);
        // The expected rows are name, mail, sex, phone and id, in that order. Joining them with
        // newlines lets one failed assertion show every row that differs.
        assertEquals("陈志远\nchenzhiyuan@example.com\n男\n13800138000\n1024",
                text(info, R.id.tvUserNameText) + "\n" + text(info, R.id.tvUserMailText) + "\n"
                        + text(info, R.id.tvUserSexText) + "\n" + text(info, R.id.tvUserPhoneText) + "\n"
                        + text(info, R.id.tvUserIdText));

        MeTab.click(info.findViewById(R.id.llUserName));
        UserInfoCompleteActivity edit = AppRun.next(UserInfoCompleteActivity.class);
        assertEquals("用户昵称", text(edit, R.id.txvNavTitle));
        assertEquals("陈志远", text(edit, R.id.etCompleteText));
        // Clearing must empty the field and hide the clear icon. Both are checked before the new
        // nickname is typed.
        MeTab.click(edit.findViewById(R.id.ivClear));
        assertEquals("", text(edit, R.id.etCompleteText));
        assertEquals(ImageView.GONE, edit.findViewById(R.id.ivClear).getVisibility());
        save(edit, info, "小陈");
        MeTab.click(info.findViewById(R.id.llUserMail));
        save(AppRun.next(UserInfoCompleteActivity.class), info, "xiaochen@example.com");
        MeTab.click(info.findViewById(R.id.llUserSex));
        // The sex row opens a dialog rather than the edit screen, and picking the female item sets
        // the row directly.
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvFemale));
        assertEquals("小陈\nxiaochen@example.com\n女", text(info, R.id.tvUserNameText) + "\n"
                + text(info, R.id.tvUserMailText) + "\n" + text(info, R.id.tvUserSexText));

        // The stored profile is read only after the back arrow, because the claim under test is
        // that leaving the screen stores the edits.
        MeTab.click(info.findViewById(R.id.imvNavBack));
        UserInfoBean stored = PaperManager.getPaperManager().getUserInfo();
        assertEquals("小陈 xiaochen@example.com 女", stored.getUserName() + " " + stored.getMailBox() + " " + stored.getSex());
        // After returning to the main activity, the Me tab's login label must show the new
        // nickname.
        MeTab.back(info, main);
        assertEquals("小陈", ((TextView) MeTab.view(main).findViewById(R.id.tvLogin)).getText().toString());
    }

    @Test
    public void headImageFromCameraOrAlbumIsCroppedUploadedAndShown() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        MeTab.logIn(main);
        UserInfoActivity info = open(main);

        // the camera writes the file it is given and answers no data
        Intent camera = pick(info, R.id.tvTakePhoto);
        // The camera request carries a file-provider content URI as its output. The test writes a
        // red JPEG into the cache file named by the URI's last segment, so that file exists as if
        // the camera had written it.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.norretor.echarge.fileprovider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(new File(info.getCacheDir(), output.getLastPathSegment()))) {
            photo(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers with null data, so the app can only use the output URI. The crop
        // started next must be for that same URI.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP " + output, crop.getAction() + " " + crop.getData());

        // the album is asked for an image
        Intent album = pick(info, R.id.tvGallery);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " image/*", album.getData() + " " + album.getType());
        // Any media URI serves here; what matters is that the crop is then asked for exactly this
        // URI.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP " + picked, crop.getAction() + " " + crop.getData());

        // a crop app that answers without the image: nothing goes up
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", picked));
        // the cropped image goes up to the backend and comes back into the head view
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo(Color.GREEN)));
        // The head view gets a bitmap only after the upload comes back, so the test waits for a
        // BitmapDrawable instead of checking at once.
        ImageView head = info.findViewById(R.id.ivHeadImg);
        AppRun.waitUntil(() -> head.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        // The centre pixel is compared with a tolerance of 8 per channel, to absorb small colour
        // shifts along the way. The green crop must show as green near 255 and red near 0, which
        // rules out the earlier red camera photo.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertEquals(255, Color.green(pixel), 8);
        assertEquals(0, Color.red(pixel), 8);
    }

    /**
     * Clicks the avatar on the Me tab and returns the profile activity this starts.
     */
    private static UserInfoActivity open(MainActivity main) {
        MeTab.click(MeTab.view(main).findViewById(R.id.ivUser));
        return AppRun.next(UserInfoActivity.class);
    }

    /** Head row, then the sheet's camera or album item; returns the intent it started. */
    private static Intent pick(UserInfoActivity info, int item) {
        MeTab.click(info.findViewById(R.id.llUserHead));
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(item));
        // Returns the intent the sheet item fired, which the caller then answers through
        // receiveResult.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void save(UserInfoCompleteActivity edit, UserInfoActivity info, String value) {
        // Types the value and saves. It then goes back to the profile screen, so the caller's next
        // row click acts on that screen.
        MeTab.type(edit, R.id.etCompleteText, value);
        MeTab.click(edit.findViewById(R.id.btnSave));
        MeTab.back(edit, info);
    }

    private static Bitmap photo(int color) {
        // A 300 by 300 bitmap filled with one colour, so any pixel, the centre included, shows
        // which image reached the head view.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so an id that names another kind of view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
