/*
 * Shows the cached user profile and lets the user edit the name, mail, sex and head image, writing
 * the profile back through PaperManager when leaving if a field changed. Row clicks land in
 * onItemClick, which opens a bottom sheet or starts the edit screen. Sheet buttons route through
 * onClick to the sex setter, the camera or the album. Results return to onActivityResult, where a
 * camera or album image is sent to cropPhoto. The cropped bitmap is then saved, uploaded and
 * loaded with Glide. Name and mail edits come back in the case 6 branch. The isChange flag, shared
 * by every edit path, decides whether toSubmit saves.
 */
package com.norretor.echarge.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.bumptech.glide.Glide;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.UserHeadBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.utils.ToastUtils;
import com.zalvaza.bluesky.library.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded once in obtainParams and edited in place. While it is null, onItemClick allows only
     * the head image, and the case 6 branch reloads it first.
     */
    private UserInfoBean userInfoBean;

    @BindView(R.id.ivHeadImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.llUserHead)
    LinearLayout llUserHead;
    @BindView(R.id.tvUserNameText)
    TextView tvUserNameText;
    @BindView(R.id.llUserName)
    LinearLayout llUserName;
    @BindView(R.id.tvUserMailText)
    TextView tvUserMailText;
    @BindView(R.id.llUserMail)
    LinearLayout llUserMail;
    @BindView(R.id.tvUserSexText)
    TextView tvUserSexText;
    @BindView(R.id.llUserSex)
    LinearLayout llUserSex;
    @BindView(R.id.tvUserPhoneText)
    TextView tvUserPhoneText;
    @BindView(R.id.tvUserIdText)
    TextView tvUserIdText;
    /**
     * Shared by both sheets. It is built on demand and set back to null on dismiss, so the next
     * sheet gets a new dialog with its own content view. If a dialog still exists, it is reshown
     * with the content it was built with.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Set by the sex, name and mail edits, which toSubmit saves only when this is true. A head
     * image upload does not set it.
     */
    private boolean isChange = false;

    private static final int ALBUM_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int CROP_REQUSET_CODE = 3;

    /**
     * The camera output file in the cache directory, named by the current time in milliseconds. It
     * must still be set when the camera result arrives, because that result carries no data.
     */
    private File tempFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        ButterKnife.bind(this);

        initTitleBar();
        // Must run before initLayout, which reads userInfoBean.
        obtainParams();

        initLayout();
    }

    private void initLayout() {
        // With no cached profile, the labels keep the text from the layout.
        if (null == userInfoBean) return;
        tvUserNameText.setText(userInfoBean.getUserName());
        tvUserMailText.setText(userInfoBean.getMailBox());
        tvUserIdText.setText(String.valueOf(userInfoBean.getUser_Id()));
        tvUserSexText.setText(userInfoBean.getSex());
        tvUserPhoneText.setText(userInfoBean.getMobileTelephone());
    }

    private void obtainParams() {
        userInfoBean = PaperManager.getPaperManager().getUserInfo();
    }

    /**
     * Builds the picture-source sheet. Its three buttons report to this activity's onClick.
     */
    private void showMyDialog(int layoutId) {
        View contentView = getLayoutInflater().inflate(layoutId, null);
        TextView tvTakePhoto = contentView.findViewById(R.id.tvTakePhoto);
        TextView tvGallery = contentView.findViewById(R.id.tvGallery);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvTakePhoto.setOnClickListener(this);
        tvGallery.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            mBottomSheetDialog.setContentView(contentView);
        }
        mBottomSheetDialog.show();

        // Set on every call. Dismissing clears the field so the next sheet builds a new dialog.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    @OnClick({R.id.llUserHead, R.id.llUserName, R.id.llUserMail, R.id.llUserSex})
    public void onItemClick(View view) {
        // Without a cached profile only the head image can be changed.
        if (null == userInfoBean && view.getId() != R.id.llUserHead) return;
        // Name and mail pass item types 0 and 1, which come back as the result code read in the
        // case 6 branch.
        switch (view.getId()) {
            case R.id.llUserHead:

                showMyDialog(R.layout.dialog_select_image);

                break;
            case R.id.llUserName:

                toCompleteInfo("用户昵称", "请输入昵称", userInfoBean.getUserName(), 0);

                break;
            case R.id.llUserMail:

                toCompleteInfo("用户邮箱", "请输入邮箱", userInfoBean.getMailBox(), 1);

                break;
            case R.id.llUserSex:

                showSexDialog();

                break;
        }
    }

    /**
     * Same build, show and clear-on-dismiss steps as showMyDialog, with male, female and cancel
     * buttons.
     */
    private void showSexDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_sex_selected, null);
        TextView tvMale = contentView.findViewById(R.id.tvMale);
        TextView tvFemale = contentView.findViewById(R.id.tvFemale);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            mBottomSheetDialog.setContentView(contentView);
        }
        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * The bundle keys match the ones UserInfoCompleteActivity.obtainParams reads, and the type is
     * what that screen returns as its result code.
     */
    private void toCompleteInfo(String title, String hint, String itemText, int type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("KEY_COMPLETE_TITLE", title);
        mBundle.putString("KEY_COMPLETE_HINT", hint);
        mBundle.putString("KEY_COMPLETE_TEXT", itemText);
        mBundle.putInt("KEY_COMPLETE_TYPE", type);
        SwitchUtils.switchToCompleteActivity(this, mBundle);
    }

    /**
     * Handles clicks from both bottom sheets. tvCancel carries the same id in each, so one case
     * covers both.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMale:

                toSetSexText(0);

                break;
            case R.id.tvFemale:

                toSetSexText(1);

                break;
            case R.id.tvCancel:

                mBottomSheetDialog.dismiss();

                break;
            case R.id.tvTakePhoto:

                getPicFromCamera();

                break;
            case R.id.tvGallery:

                getPicFromAlbum();

                break;
        }
    }

    /**
     * 0 gives "男" and any other value gives "女". The change is only saved later by toSubmit.
     */
    private void toSetSexText(int i) {
        isChange = true;
        userInfoBean.setSex(i == 0 ? "男" : "女");
        tvUserSexText.setText(userInfoBean.getSex());
        mBottomSheetDialog.dismiss();
    }

    /**
     * From Android N on, the file goes to the camera as a FileProvider content URI with a write
     * grant, because file URIs cannot be shared with other apps there. The same authority string
     * is used again in onActivityResult.
     */
    private void getPicFromCamera() {

        tempFile = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");

        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoUri = FileProvider.getUriForFile(this, "com.norretor.echarge.fileprovider", tempFile);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intentCamera, CAMERA_REQUEST_CODE);
        mBottomSheetDialog.dismiss();
    }

    /**
     * Picks any image from external media. The chosen URI arrives in the result Intent's data.
     */
    private void getPicFromAlbum() {
        Intent intentAlbum = new Intent(Intent.ACTION_PICK);
        intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentAlbum, ALBUM_REQUEST_CODE);
        mBottomSheetDialog.dismiss();
    }

    /**
     * Upload progress is ignored. Only the parsed response or error is handled.
     */
    private void toChangeUserHeadImg(File imgFile) {
        AppApiHelper.getAppApiHelper().uploadUserHeadImg(imgFile, new UploadProgressListener() {
            @Override
            public void onProgress(long bytesUploaded, long totalBytes) {

            }
        }, new ParsedRequestListener<BaseResponse<UserHeadBean>>() {
            @Override
            public void onResponse(BaseResponse<UserHeadBean> userHeadBeanBaseResponse) {
                // Only a reid of "1" counts as success. Any other code, and onError, leave the
                // current head image unchanged; onError says so.
                if (ProjectConstant.REQUEST_ID_SUCCESS.equals(userHeadBeanBaseResponse.getReid())) {
                    UserHeadBean userHeadBean = userHeadBeanBaseResponse.getRedata();
                    // A success with no payload leaves the current image shown.
                    if (null != userHeadBean) {
                        setUserHeadImg(userHeadBeanBaseResponse.getRedata().getImgPath());
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("上传头像失败");
            }
        });
    }

    /**
     * The URL is base_url followed directly by imgPath, with no separator added.
     */
    private void setUserHeadImg(String imgPath) {
        Glide.with(this).load(base_url + imgPath).into(ivHeadImg);
    }

    /**
     * Read once when the class loads, from the system property echarge.img.base, falling back to
     * the default given.
     */
    public static final String base_url = System.getProperty("echarge.img.base", "http://203.0.113.1/");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent ends handling for every request code but the camera's, which writes to
        // tempFile and returns no data.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null && requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // The photo is read back from tempFile, wrapped in the same URI form
                // getPicFromCamera used.
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoUri = FileProvider.getUriForFile(this, "com.norretor.echarge.fileprovider", tempFile);
                        cropPhoto(photoUri);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // The picked image's URI is passed to cropping as is.
                    cropPhoto(uri);
                }
                break;
            case CROP_REQUSET_CODE:
                // The cropped bitmap arrives in the "data" extra because cropPhoto asks for
                // return-data. Without extras or that bitmap, nothing is uploaded.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap mBitmap = bundle.getParcelable("data");
                    String imagePath = mBitmap == null ? null : saveImage("userHeader", mBitmap);
                    if (imagePath != null) {
                        File file = new File(imagePath);
                        toChangeUserHeadImg(file);
                    }
                }
                break;
            // result of UserInfoCompleteActivity; resultCode carries the edited item type
            case 6:
                // Each branch compares the new text with the stored value. For example, result
                // code 0 with text equal to the current name changes nothing and leaves isChange
                // alone.
                String changeValue = data.getStringExtra("changeValue");
                if (null == userInfoBean) {
                    userInfoBean = PaperManager.getPaperManager().getUserInfo();
                }
                if (resultCode == 0 && !changeValue.equals(userInfoBean.getUserName())) {
                    isChange = true;
                    userInfoBean.setUserName(changeValue);
                    tvUserNameText.setText(changeValue);
                } else if (resultCode == 1 && !changeValue.equals(userInfoBean.getMailBox())) {
                    isChange = true;
                    userInfoBean.setMailBox(changeValue);
                    tvUserMailText.setText(changeValue);
                }
                break;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named filename plus ".jpg" in the external storage
     * root. "userHeader" becomes "userHeader.jpg", overwritten on each crop. Returns the absolute
     * path, or null if the write throws.
     */
    private String saveImage(String filename, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        filename = filename + ".jpg";
        File file = new File(appDir, filename);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests a 1:1 crop scaled to 300 by 300 pixels. The read and write grants let the crop app
     * open the content URI. return-data asks for the bitmap in the result extras, which the
     * CROP_REQUSET_CODE branch reads.
     */
    private void cropPhoto(Uri photoUri) {
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCrop.setDataAndType(photoUri, "image/*");
        intentCrop.putExtra("crop", "true");
        intentCrop.putExtra("aspectX", 1);
        intentCrop.putExtra("aspectY", 1);
        intentCrop.putExtra("outputX", 300);
        intentCrop.putExtra("outputY", 300);
        intentCrop.putExtra("return-data", true);
        startActivityForResult(intentCrop, CROP_REQUSET_CODE);
    }

    @Override
    public void onLeftClick() {
        // Saves first, so edits are persisted before the title-bar action leaves the screen.
        toSubmit();
        super.onLeftClick();
    }

    @Override
    public void onBackPressed() {
        // Saves before the default back handling finishes the activity.
        toSubmit();
        super.onBackPressed();
    }

    private void toSubmit() {
        if (isChange) {
            PaperManager.getPaperManager().saveUserInfo(userInfoBean);
        }
    }
}
